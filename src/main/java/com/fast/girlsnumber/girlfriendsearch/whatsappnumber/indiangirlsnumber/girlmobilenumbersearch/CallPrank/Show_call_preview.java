/*
 * Broadcast receiver that starts a fake incoming call. It plays the default ringtone in a loop
 * and, when the vibration preference is on, vibrates in a repeating pattern. It then sets
 * callPending and opens Call_preview in a new task. The static player, vibrator and flag are how
 * Call_preview later finds and stops them.
 */
package com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.CallPrank;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;

public class Show_call_preview extends BroadcastReceiver {

    /**
     * Read and cleared by Call_preview.onCreate to decide whether to load the caller files.
     */
    public static boolean callPending;
    public static MediaPlayer ringtonePlayer;
    public static Vibrator vibrator;
    SharedPreferences preferences;
    int vibrationSetting;



    @SuppressLint("MissingPermission")
    public void onReceive(Context context, Intent intent) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        int selectedRingtone = preferences.getInt("selected_ringtone", 0);
        vibrationSetting = preferences.getInt("selected_vibration", 0);


        // Each broadcast assigns a new player to the static field, so only the latest one can be
        // stopped from Call_preview.
        ringtonePlayer = MediaPlayer.create(context, Settings.System.DEFAULT_RINGTONE_URI);
        // create gives null when the device has no default ringtone; the call then comes silently.
        if (ringtonePlayer != null) {
            ringtonePlayer.setLooping(true);
            ringtonePlayer.start();
        }

        if (vibrationSetting == 1) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Repeat index 0 loops the pattern until cancel() is called.
            vibrator.vibrate(new long[]{1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000, 1000}, 0);
        }
        callPending = true;



        Intent startIntent = new Intent(context, Call_preview.class);
        // NEW_TASK is required to start an activity from a receiver's context. SINGLE_TOP reuses
        // an instance already at the top instead of stacking another.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(startIntent);

    }

}
