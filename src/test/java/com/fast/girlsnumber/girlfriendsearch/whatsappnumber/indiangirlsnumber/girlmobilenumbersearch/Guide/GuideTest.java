/*
 * Covers ProfileActivity's pager of seven guides and its wait dialog. Arrow taps move the pager
 * one page. The back arrow is hidden on the first page and the forward arrow on the last. A page's
 * button opens LGTBB_ContainText with that guide's text. Pages are found by the fragment tag
 * "android:switcher:" plus the pager id and position. The dialog must appear one second after
 * setup and close five seconds later, and never appear if the activity is destroyed first.
 */
package com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.Guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void arrowsPageThroughTheGuidesAndHideAtTheEnds() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        View next = profile.findViewById(R.id.iv_forward);
        View previous = profile.findViewById(R.id.iv_previous);
        assertEquals("Indian Girls", pageTitle(profile, 0));
        assertEquals(View.GONE, previous.getVisibility());

        next.performClick();
        // Runs the posted work, so the page change and the arrow visibility are applied before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Russian Girls", pageTitle(profile, 1));
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.VISIBLE, previous.getVisibility());

        // Five more taps from page 1 reach page 6, the seventh and last guide.
        for (int page = 2; page < 7; page++) {
            next.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Thailand Girls", pageTitle(profile, 6));
        assertEquals(View.GONE, next.getVisibility());
    }

    @Test
    public void getNumberOpensThatGuidesText() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.iv_forward).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Taps the button on the Russian page, so the guide opened must begin with the Russian
        // text.
        page(profile, 1).findViewById(R.id.btn_get_number).performClick();

        Intent started = shadowOf(profile).getNextStartedActivity();
        assertEquals(LGTBB_ContainText.class.getName(), started.getComponent().getClassName());
        LGTBB_ContainText guide = Robolectric.buildActivity(LGTBB_ContainText.class, started).setup().get();
        String text = ((TextView) guide.findViewById(R.id.viewguide)).getText().toString();
        assertTrue(text, text.startsWith("Russian Video Call Guide"));
    }

    @Test
    public void waitDialogShowsAfterOneSecondAndGoesFiveSecondsLater() {
        Robolectric.buildActivity(ProfileActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        // After one second of simulated time the dialog is showing; before that, ShadowDialog had
        // none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // Five more seconds, six in all from setup, and the dialog is dismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(wait.isShowing());
    }

    @Test
    public void closingWithinTheFirstSecondShowsNoWaitDialog() {
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        // Destroyed before the one-second mark; two seconds later no dialog exists, so the delayed
        // show must be cancelled on the way out.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static View page(ProfileActivity profile, int position) {
        return profile.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.dataPager + ":" + position).getView();
    }

    private static String pageTitle(ProfileActivity profile, int position) {
        return ((TextView) page(profile, position).findViewById(R.id.tvName)).getText().toString();
    }
}
