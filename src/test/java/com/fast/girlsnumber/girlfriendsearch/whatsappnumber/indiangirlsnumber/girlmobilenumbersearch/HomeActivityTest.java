/*
 * Opens HomeActivity and checks that each of its three buttons starts the matching screen, and
 * that the native ad card is hidden when no ad loads.
 */
package com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.Activity.HomeActivity;
import com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.Girls.MainActivity;
import com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.Guide.ProfileActivity;
import com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.chat.Set_first;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void buttonsOpenTheirScreensAndTheAdCardGoesWhenNoAdComes() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The stand-in reports its failed load on the main looper, which setup() has run.
        assertEquals(View.GONE, home.findViewById(R.id.cv_native_ad).getVisibility());

        assertOpens(home, R.id.iv_girls, MainActivity.class);
        assertOpens(home, R.id.iv_grid, ProfileActivity.class);
        assertOpens(home, R.id.iv_chat, Set_first.class);
    }

    private static void assertOpens(HomeActivity home, int buttonId, Class<?> screen) {
        // getNextStartedActivity takes the oldest start not yet read, so checking right after each
        // click keeps buttons and screens paired.
        home.findViewById(buttonId).performClick();
        assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
