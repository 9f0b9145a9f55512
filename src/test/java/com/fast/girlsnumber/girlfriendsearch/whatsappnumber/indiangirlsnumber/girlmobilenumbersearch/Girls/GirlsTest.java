/*
 * Checks the country list and each country's contacts. MainActivity must show ten countries and
 * pass a 1-based number. Given that number in "country_pos", MobileNumberActivity must list that
 * country's contacts with a picture on every row. Rows are bound through the adapter directly, so
 * rows off the screen are checked too.
 */
package com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.Girls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GirlsTest {

    @Test
    public void tappingACountryOpensItsContactsByNumber() {
        MainActivity countries = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = countries.findViewById(R.id.list_view);
        // The countries array has ten entries, so the last row is position 9.
        assertEquals(10, list.getCount());

        shadowOf(list).performItemClick(9);
        Intent started = shadowOf(countries).getNextStartedActivity();
        assertEquals(MobileNumberActivity.class.getName(), started.getComponent().getClassName());
        // The tenth entry is China, and its number, 10, is what MobileNumberActivity receives.
        assertEquals("China", list.getItemAtPosition(9));
        assertEquals(10, started.getIntExtra("country_pos", 0));
    }

    @Test
    public void eachCountryListsItsOwnContactsWithPictures() {
        assertRows(1, new String[][]{
                {"Priya", "+91 00000 10001"}, {"Ananya", "+91 00000 10002"}, {"Kavya", "+91 00000 10003"}});
        // Country 10's contacts are the ones listed for China, which ties the two numberings
        // together.
        assertRows(10, new String[][]{
                {"Mei", "+86 000 0000 0101"}, {"Li Na", "+86 000 0000 0102"}, {"Xiu", "+86 000 0000 0103"}});
    }

    @Test
    public void aPositionWithoutACountryListsIndia() {
        // 0 is below the 1-based range, and MobileNumberActivity falls back to the first country's
        // contacts.
        assertRows(0, new String[][]{
                {"Priya", "+91 00000 10001"}, {"Ananya", "+91 00000 10002"}, {"Kavya", "+91 00000 10003"}});
    }

    @Test
    public void aContactWithoutARelationStillGetsItsRow() {
        // Country 9's third contact, at position 2, binds with an empty relation text instead of
        // failing.
        View last = row(contacts(9), 2);
        assertEquals("Saoirse", text(last, R.id.tv_name));
        assertEquals("", text(last, R.id.tv_relation));
        assertEquals("+353 00 000 0103", text(last, R.id.tv_mobile_number));
    }

    private static void assertRows(int countryPos, String[][] expected) {
        RecyclerView list = contacts(countryPos);
        // Sized from the adapter's count, so a missing or extra contact changes the array length
        // and assertArrayEquals fails.
        String[][] rows = new String[list.getAdapter().getItemCount()][];
        for (int i = 0; i < rows.length; i++) {
            View row = row(list, i);
            rows[i] = new String[]{text(row, R.id.tv_name), text(row, R.id.tv_mobile_number)};
            // Every row needs a drawable, which shows that each contact's image index found a
            // picture.
            assertNotNull(((ImageView) row.findViewById(R.id.iv_girl)).getDrawable());
        }
        assertArrayEquals(expected, rows);
    }

    private static RecyclerView contacts(int countryPos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobileNumberActivity.class)
                .putExtra("country_pos", countryPos);
        // setup() runs the activity through resume, so the RecyclerView and its adapter exist.
        MobileNumberActivity activity = Robolectric.buildActivity(MobileNumberActivity.class, intent).setup().get();
        return activity.findViewById(R.id.recyclerViewGirlList);
    }

    /** The row that the list's adapter binds for a position, whether or not it fits on the screen. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creating and binding a holder here avoids depending on which rows the RecyclerView has
        // laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
