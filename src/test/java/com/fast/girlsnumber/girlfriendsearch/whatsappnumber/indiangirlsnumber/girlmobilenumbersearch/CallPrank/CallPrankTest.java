/*
 * Drives the fake incoming call end to end under Robolectric. Each test delivers the broadcast to
 * Show_call_preview, which starts Call_preview, and then checks the ring, the caller details,
 * answering, hanging up and the call timer. Show_call_preview keeps its ringtone player and
 * vibrator in static fields that the tests read. The caller comes from a text file in the external
 * storage's background folder. The @Before step registers media for the default ringtone and the
 * music, and one test clears that again.
 */
package com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.CallPrank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.TextView;

import com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CallPrankTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File folder = new File(Environment.getExternalStorageDirectory() + "/background/");
    /**
     * ShadowMediaPlayer accepts a data source only after MediaInfo is registered for it, so no
     * real music file is written.
     */
    private final Uri music = Uri.parse(Environment.getExternalStorageDirectory().getPath() + "/background/Music.mp3");
    private ActivityController<Call_preview> controller;

    @Before
    public void deviceHasARingtoneAndMusic() {
        // Without these entries the players cannot be prepared; the test that resets them shows
        // the ringtone player then stays null.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_RINGTONE_URI), new MediaInfo());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, music), new MediaInfo());
    }

    @Test
    public void theCallRingsShowsTheCallerAndTimesTheAcceptedCall() throws Exception {
        // The folder may not exist yet, so it is created first. The one line holds the name, a
        // comma, then the number, which the screen shows split into callerName and callerMobileNo.
        folder.mkdirs();
        try (FileWriter writer = new FileWriter(new File(folder, "TestFile.txt"))) {
            writer.write("Lily,+1 202 555 0199\n");
        }
        Call_preview call = receiveCall();
        MediaPlayer ring = Show_call_preview.ringtonePlayer;
        assertTrue(ring.isPlaying());
        assertTrue(ring.isLooping());
        assertEquals("Lily", text(call, R.id.callerName));
        assertEquals("+1 202 555 0199", text(call, R.id.callerMobileNo));

        // Answering releases the ringtone player, hence END and the cleared static field, and
        // starts the background music looping.
        call.findViewById(R.id.button).performClick();
        assertNull(Show_call_preview.ringtonePlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ring).getState());
        assertTrue(call.musicPlayer.isPlaying());
        assertTrue(call.musicPlayer.isLooping());
        // Two and a half seconds after the tap, the timer has ticked twice after its first tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // The timer reads hours:minutes:seconds with zero padding, so two seconds show as
        // 00:00:02.
        assertEquals("00:00:02", text(call, R.id.callingTimer));

        // centerdecline ends the answered call: the music is stopped rather than released, and the
        // activity finishes.
        call.findViewById(R.id.centerdecline).performClick();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(call.musicPlayer).getState());
        assertTrue(call.isFinishing());
        controller.destroy();
        // Checked after destroy, which must have removed the pending tick so that no update runs
        // on a dead screen.
        assertFalse(call.timerHandler.hasCallbacks(call.timerRunnable));
    }

    @Test
    public void withoutARingtoneOrTheMusicTheCallStillOpensAndConnects() throws Exception {
        // Drops the MediaInfo registered in @Before, so neither the ringtone nor the music can be
        // prepared.
        ShadowMediaPlayer.resetStaticState();
        Call_preview call = receiveCall();
        // There is no playable ringtone, yet answering still starts the timer: 1.5 seconds later
        // it shows 00:00:01.
        assertNull(Show_call_preview.ringtonePlayer);

        call.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("00:00:01", text(call, R.id.callingTimer));
    }

    @Test
    public void aStoredThemeOtherThanTheFourthKeepsTheBackgroundAndButtons() throws Exception {
        // Stores theme 1; the screen must still keep a background on bg and on both buttons.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("selected_theme", 1).commit();
        Call_preview call = receiveCall();
        assertNotNull(call.findViewById(R.id.bg).getBackground());
        assertNotNull(call.findViewById(R.id.button).getBackground());
        assertNotNull(call.findViewById(R.id.button2).getBackground());
    }

    @Test
    public void hangingUpStopsTheRingAndTheVibration() throws Exception {
        // Turns vibration on, so the static vibrator starts along with the ring.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("selected_vibration", 1).commit();
        Call_preview call = receiveCall();
        MediaPlayer ring = Show_call_preview.ringtonePlayer;
        Vibrator vibrator = Show_call_preview.vibrator;
        assertTrue(shadowOf(vibrator).isVibrating());

        // button2 declines while ringing: the ringtone player is released and the vibration is
        // cancelled before the screen finishes.
        call.findViewById(R.id.button2).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ring).getState());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertTrue(call.isFinishing());
    }

    @Test
    public void withoutTheCallerFileTheLayoutsTextsStay() throws Exception {
        // This test writes no caller file, so the layout's own "Unknown" and "Mobile" texts
        // remain.
        Call_preview call = receiveCall();
        assertEquals("Unknown", text(call, R.id.callerName));
        assertEquals("Mobile", text(call, R.id.callerMobileNo));
    }

    /** Delivers the broadcast as the system does to the receiver that the manifest declares, and opens the screen it starts. */
    private Call_preview receiveCall() throws Exception {
        ComponentName component = new ComponentName(app, Show_call_preview.class);
        ActivityInfo declared = app.getPackageManager().getReceiverInfo(component, 0);
        // The receiver must be exported in the manifest for broadcasts from outside the app to
        // reach it.
        assertTrue(declared.exported);
        // Built from the class name the manifest declares, so a manifest that points at another
        // class fails here.
        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(declared.name).newInstance();
        receiver.onReceive(app, new Intent().setComponent(component));
        // onReceive must start the screen itself; its intent is reused, extras included, to build
        // the activity.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Call_preview.class.getName(), started.getComponent().getClassName());
        // setup() runs create, start, resume and the first layout, so the views and players are
        // ready when returned.
        controller = Robolectric.buildActivity(Call_preview.class, started).setup();
        return controller.get();
    }

    private static String text(Call_preview call, int id) {
        return ((TextView) call.findViewById(id)).getText().toString();
    }
}
