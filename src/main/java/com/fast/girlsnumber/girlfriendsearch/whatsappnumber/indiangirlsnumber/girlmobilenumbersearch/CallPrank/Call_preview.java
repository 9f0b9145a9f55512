/*
 * Fake incoming-call screen, started by the Show_call_preview receiver, which has already started
 * the ringtone and vibration. The receiver shares that state through static fields. onCreate
 * applies the saved theme and, when the receiver flagged a pending call, loads a picture and a
 * caller line from files under external storage. The accept button silences the ring, starts the
 * music and runs the timer. The hang-up button silences the ring and ends the task. The center
 * decline button, shown only after accepting, stops the music and finishes.
 */
package com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.CallPrank;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.TimeZone;

public class Call_preview extends AppCompatActivity {


    Drawable backgroundDrawable;
    Bitmap backgroundBitmap;
    TextView callTimerText, callerNameText, callerNumberText, acceptText, declineText, callingText, bigProfileTimerText;
    Button acceptButton, hangUpButton, declineButton;
    CircleImageView profileImage;
    ImageView activeCallIcon, backgroundImage, slideLeft, slideRight;
    ConstraintLayout rootLayout;
    Toolbar toolbar;
    SharedPreferences preferences;
    MediaPlayer musicPlayer;
    int themeIndex;
    /**
     * The four icon and background arrays are indexed by selected_theme minus 1, so themes 1 to 5
     * use slots 0 to 4.
     */
    int[] startCallIcons = new int[5];
    Handler timerHandler = new Handler();
    int[] backgroundResIds = new int[5];
    /**
     * Holds the first line of TestFile.txt, expected as two comma-separated fields.
     */
    String savedCallerInfo;      // Used for fetching caller name , caller mobile number
    int[] endCallIcons = new int[5];
    int[] declineIcons = new int[5];

    boolean isPlaying;
    /**
     * callStartTime comes from SystemClock.uptimeMillis, set when the call is accepted.
     * elapsedMillis is derived from it on each timer tick.
     */
    long elapsedMillis = 0, callStartTime;

    /**
     * The GMT zone makes the formatter treat millis as a plain duration, not a local clock time.
     * For example, 65000 formats as 00:01:05. Durations of 24 hours or more wrap back to 00.
     */
    public static String formatDuration(long millis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return simpleDateFormat.format(millis);
    }

    /**
     * Refreshes the call timer once a second until onDestroy removes it. uptimeMillis does not
     * count deep sleep, so the timer can run behind wall time.
     */
    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            elapsedMillis = SystemClock.uptimeMillis() - callStartTime;
            callTimerText.setText(formatDuration(elapsedMillis));
            // Theme 5 uses the big-picture layout, so its second timer view is kept in step with
            // the main one.
            if (themeIndex - 1 == 4) {
                bigProfileTimerText.setText(formatDuration(elapsedMillis));
            }
            timerHandler.postDelayed(this, 1000L);
        }
    };

    public void setButtonListeners() {
        // The decline button appears only after accepting, so it stops the call music instead of
        // the ringtone.
        declineButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (musicPlayer != null) {
                    musicPlayer.stop();
                }
                finish();
            }
        });

        hangUpButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("MissingPermission")
            public void onClick(View view) {
                // The ringtone player is released and set to null, so the null check also keeps a
                // second stop or release from reaching a released player.
                if (Show_call_preview.ringtonePlayer != null) {
                    Show_call_preview.ringtonePlayer.stop();
                    Show_call_preview.ringtonePlayer.release();
                    Show_call_preview.ringtonePlayer = null;
                }
                preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                // The static vibrator is only assigned when the receiver saw selected_vibration
                // equal to 1, so the same preference is checked before use.
                if (preferences.getInt("selected_vibration", 0) == 1 && Show_call_preview.vibrator.hasVibrator()) {
                    Show_call_preview.vibrator.cancel();
                }
                // finishAndRemoveTask, from API 21, also drops the task from recents. Older
                // versions only finish the activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAndRemoveTask();
                } else {
                    finish();
                }

                // Runs after the finish call and sends the task to the background.
                moveTaskToBack(false);
            }
        });

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("MissingPermission")
            public void onClick(View view) {

                callingText.setVisibility(View.INVISIBLE);
                slideLeft.setVisibility(View.INVISIBLE);
                slideRight.setVisibility(View.INVISIBLE);
                // Music starts while the call UI switches from the ringing layout to the in-call
                // layout, which leaves only the center decline button visible.
                startMusic();
                acceptText.setVisibility(View.INVISIBLE);

                declineButton.setVisibility(View.VISIBLE);
                declineText.setVisibility(View.GONE);
                hangUpButton.setVisibility(View.GONE);
                acceptButton.setVisibility(View.GONE);

                // To stop ringtone
                if (Show_call_preview.ringtonePlayer != null) {
                    Show_call_preview.ringtonePlayer.stop();
                    Show_call_preview.ringtonePlayer.release();
                    Show_call_preview.ringtonePlayer = null;
                }

                // to stop vibration
                preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                if (preferences.getInt("selected_vibration", 0) == 1) {
                    Show_call_preview.vibrator.cancel();
                }
                // The start time is set before the first post, and the runnable is posted with no
                // delay, so the timer first reads 00:00:00 and then ticks every second.
                callStartTime = SystemClock.uptimeMillis();
                timerHandler.postDelayed(timerRunnable, 0L);
            }
        });
    }

    /**
     * Must run after setContentView, since every lookup searches the layout just set.
     */
    public void bindViews(){

        toolbar = findViewById(R.id.toolbar);
        callTimerText = findViewById(R.id.callingTimer);
        callerNameText = findViewById(R.id.callerName);
        callerNumberText = findViewById(R.id.callerMobileNo);
        profileImage = findViewById(R.id.imageView6);
        activeCallIcon = findViewById(R.id.imageView7);
        backgroundImage = findViewById(R.id.imageView8);
        rootLayout = findViewById(R.id.bg);
        acceptButton = findViewById(R.id.button);
        hangUpButton = findViewById(R.id.button2);
        declineButton = findViewById(R.id.centerdecline);
        acceptText = findViewById(R.id.accept_text);
        declineText = findViewById(R.id.decline_text);
        callingText = findViewById(R.id.calling_text);
        bigProfileTimerText = findViewById(R.id.big_profile_pic_timer);
        slideLeft = findViewById(R.id.slide1);
        slideRight = findViewById(R.id.slide2);
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_call_preview);
        // Window flags are added before anything is drawn, so the call can appear over the lock
        // screen and wake the display.
        showOverLockScreen();

        bindViews();

        // Every slot holds the one look there is; slot 3 is also the look for selected_theme 0.
        Arrays.fill(backgroundResIds, R.mipmap.backgroung_fourth);
        Arrays.fill(startCallIcons, R.mipmap.start_call);
        Arrays.fill(endCallIcons, R.mipmap.end_call);
        Arrays.fill(declineIcons, R.mipmap.end_call);

        activeCallIcon.setVisibility(View.INVISIBLE);
        backgroundImage.setVisibility(View.INVISIBLE);
        slideLeft.setVisibility(View.INVISIBLE);
        slideRight.setVisibility(View.INVISIBLE);
        declineButton.setVisibility(View.INVISIBLE);
        callingText.setVisibility(View.INVISIBLE);

        // Slot 3 is applied first as the look for theme 0, and is overwritten below when a theme
        // is saved.
        rootLayout.setBackgroundResource(backgroundResIds[3]);
        acceptButton.setBackgroundResource(startCallIcons[3]);
        hangUpButton.setBackgroundResource(endCallIcons[3]);
        declineButton.setBackgroundResource(declineIcons[3]);
        // themeIndex has not yet been read from preferences here, so this test sees the field's
        // default value.
        if (themeIndex == 3) {
            slideLeft.setVisibility(View.VISIBLE);
            slideRight.setVisibility(View.VISIBLE);
        }
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Call_preview.this.finish();
            }
        });
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A theme above 5 or below 0 would index past the arrays and throw.
        themeIndex = preferences.getInt("selected_theme", 0);
        if (themeIndex - 1 == 4) {
            backgroundImage.setVisibility(View.VISIBLE);
            profileImage.setVisibility(View.INVISIBLE);
        }
        if (themeIndex - 1 == 3) {
            slideLeft.setVisibility(View.VISIBLE);
            slideRight.setVisibility(View.VISIBLE);
        }
        if (themeIndex != 0) {
            rootLayout.setBackgroundResource(backgroundResIds[themeIndex - 1]);
            acceptButton.setBackgroundResource(startCallIcons[themeIndex - 1]);
            hangUpButton.setBackgroundResource(endCallIcons[themeIndex - 1]);
            declineButton.setBackgroundResource(declineIcons[themeIndex - 1]);
        }
        // callPending is set only by the receiver, so the files are read only for a call that
        // arrived through it.
        if (Show_call_preview.callPending) {
            loadBackgroundImage();
            loadCallerInfo();
        }
        toolbar.setVisibility(View.INVISIBLE);
        callingText.setVisibility(View.VISIBLE);
        setButtonListeners();
        // After the flag is cleared, a later re-creation of this activity skips reading the files
        // again.
        Show_call_preview.callPending = false;
    }

    /**
     * Shows the two fields of the line: the first in the name view, the second in the number view.
     * A missing file, an empty file or a line with no comma ends in an exception that is
     * swallowed, leaving the texts from the layout.
     */
    public void loadCallerInfo() {
        File file = new File(Environment.getExternalStorageDirectory() + "/background/", "TestFile.txt");
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
            savedCallerInfo = bufferedReader.readLine();
            bufferedReader.close();
            String[] split = savedCallerInfo.split(",");
            callerNameText.setText(split[0]);
            callerNumberText.setText(split[1]);
        } catch (Exception unused) {
        }
    }

    @SuppressLint("NewApi")
    public void loadBackgroundImage() {
        // The same image fills both the circular profile view and the full background view used by
        // theme 5.
        File file = new File(Environment.getExternalStorageDirectory() + "/background/", "background.png");
        try (FileInputStream in = new FileInputStream(file)) {
            this.backgroundBitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            // If the file cannot be opened, neither view is changed.
            return;
        }
        this.backgroundDrawable = new BitmapDrawable(getResources(), this.backgroundBitmap);
        this.profileImage.setImageBitmap(this.backgroundBitmap);
        this.backgroundImage.setBackground(this.backgroundDrawable);
    }

    /**
     * Loops Music.mp3 for the call. isPlaying flips on each call, and only the first, third and
     * later odd calls leave it playing.
     */
    public void startMusic() {
        this.musicPlayer = MediaPlayer.create(getApplicationContext(), Uri.parse(Environment.getExternalStorageDirectory().getPath() + "/background/Music.mp3"));
        // create gives null when Music.mp3 is absent; the call then goes on in silence.
        if (this.musicPlayer == null) {
            this.activeCallIcon.setVisibility(View.VISIBLE);
            return;
        }
        this.musicPlayer.setLooping(true);
        Log.d("getTokens", String.valueOf(preferences.getInt("coins", 0)));
        // The girls_volume value only controls whether start is called early. The flip below still
        // decides whether playback ends up running.
        if (this.preferences.getInt("girls_volume", 0) == 5) {
            this.musicPlayer.start();
        }
        this.activeCallIcon.setVisibility(View.VISIBLE);
        this.isPlaying = !this.isPlaying;
        if (this.isPlaying) {
            this.musicPlayer.start();
            return;
        }
        // On even calls the player is started and paused at once, so it is prepared but silent.
        this.musicPlayer.start();
        this.musicPlayer.pause();
    }
    /**
     * Keeps the screen on, shows the window over the lock screen, turns the display on and asks to
     * dismiss the keyguard.
     */
    public void showOverLockScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback stops the runnable from posting itself again after the activity is
        // gone.
        timerHandler.removeCallbacks(timerRunnable);
        if (musicPlayer != null) {
            musicPlayer.release();
        }
    }
}
