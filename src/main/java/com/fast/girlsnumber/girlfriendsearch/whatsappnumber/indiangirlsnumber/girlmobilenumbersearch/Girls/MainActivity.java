/*
 * Shows the countries string array in a plain ListView. A tap starts MobileNumberActivity with the
 * tapped country's 1-based number in the "country_pos" extra, and a back arrow in the layout
 * closes the screen.
 */
package com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.Girls;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.R;

/** Lists the countries; a tap opens that country's contacts. */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the on-screen arrow act like the system back button, so both leave this
                // screen the same way.
                onBackPressed();
            }
        });

        ListView countryList = findViewById(R.id.list_view);
        // simple_list_item_1 shows each array string as the row's only text, and row positions
        // follow the array's order.
        countryList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.countries)));
        countryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // MobileNumberActivity numbers the countries from 1, in the order of the array.
                Intent intent = new Intent(MainActivity.this, MobileNumberActivity.class);
                // The tenth row, position 9, sends 10; the key must match the one
                // MobileNumberActivity reads.
                intent.putExtra("country_pos", position + 1);
                startActivity(intent);
            }
        });
    }
}
