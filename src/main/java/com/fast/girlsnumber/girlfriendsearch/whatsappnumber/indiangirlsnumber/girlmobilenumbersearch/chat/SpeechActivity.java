/*
 * Simulates a chat with the contact chosen in Set_first: the "key" extra picks a name and a
 * picture from two parallel ten-entry arrays, and each message the user sends is answered three
 * seconds later by the next line of a fixed script. sendMessage adds the user's text, sets the
 * header to "typing..." and calls simulateReply, whose delayed runnable adds the reply, advances
 * replyIndex, restores "online" and re-enables the send button that the click handler disabled. A
 * DataSetObserver keeps the list scrolled to the newest message, and a Facebook native banner is
 * loaded into the layout and destroyed in onDestroy.
 */
package com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.chat;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SpeechActivity extends AppCompatActivity {

    /**
     * Disabled after each send and enabled again by the reply runnable, so at most one reply is
     * pending at a time.
     */
    public ImageView sendButton;

    public ListView listView;
    public EditText messageInput;
    /**
     * Shows "typing..." while a reply is pending and "online" once it has been added.
     */
    private TextView onlineStatus;
    public ChatMessageAdapter chatAdapter;
    private NativeBannerAd bannerAd;



    /**
     * Replies are used in order, one per message sent, whatever the user typed; there are 31
     * lines, so the last index is 30.
     */
    public String[] replies = new String[]{
            "Hi.", "How are you ?", "I'm also fine...", "Where are you from ?", "Oh, Thats Great , I love that place.",
            "What are you doing ?", "Ohh, I love to do things like that", "What's your hobbies.?", "Ohh really",
            "Well i like to swim , read and make new friends", "Where you been travel in the world.?",
            "Oh Yeah", "I also love tour and go around the world", "What is your age ?", "Ok I am also same as your age",
            "Tell me something about your likes & dislikes", "I love those things to do", "You're so good", "Ohh , thanks",
            "What are you doing for living", "That's good", "Well, I'm a professional model", "Do you like modeling",
            "Ohh really thank you", "You know it's passionate for me", "Well i have to go now",
            "Something argent come for me", "See you soon", "Nice to meet you", "Take care", "Ok Byee ,Talk to you later"
    };

    // Posts the next scripted reply after a delay; the last reply is repeated once the script runs out.
    private void simulateReply(){
        // The runnable reads this shared flag when it fires three seconds later; the send button
        // stays disabled until then, so sendMessage does not set it back to true in between.
        fromUser = false;

        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        // Worked example with 31 replies: indices 0 to 29 add their line and
                        // advance; at index 30 the test 30 >= 30 holds, so the last line is added
                        // again on every later send and replyIndex stays at 30.
                        if(replyIndex>=replies.length-1){
                            chatAdapter.add(new ChatMessage(fromUser, replies[replyIndex]));
                        }else {
                            chatAdapter.add(new ChatMessage(fromUser, replies[replyIndex]));
                            replyIndex++;
                        }
                        // Re-enabling here, and not in sendMessage, is what limits the chat to one
                        // pending reply.
                        sendButton.setEnabled(true);
                        onlineStatus.setText("online");

                    }
                }, 3000);
    }
    /**
     * Index of the next reply; it never goes past replies.length - 1.
     */
    public int replyIndex=0;
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
    /**
     * Always returns true and does not check for empty text itself; the send button's click
     * handler does that before calling.
     */
    public boolean sendMessage(){
        fromUser = true;
        chatAdapter.add(new ChatMessage(fromUser, messageInput.getText().toString()));
        messageInput.setText("");
        simulateReply();
        onlineStatus.setText("typing...");

        return true;
    }

    /**
     * True while the user's message is added and false for scripted replies; it is passed to each
     * ChatMessage to tell the two apart.
     */
    public boolean fromUser = true;


    /**
     * Indexed by the same position as names, so both arrays must keep the same length and order.
     */
    static final int[] profilePics = {
            R.drawable.pic1,R.drawable.pic2,R.drawable.pic3,R.drawable.pic4,R.drawable.pic5,R.drawable.pic6,
            R.drawable.pic7,R.drawable.pic8,R.drawable.pic9,R.drawable.pic10
    };
    static final String[] names = {
            "Emma","Olivia","Ava", "Isabella", "Sophia", "Charlotte", "Mia", "Amelia","Harper","Evelyn"
    };
    /**
     * Builds the native banner the same way as Set_first does: it hides the ad card on error,
     * inflates and binds the ad view on load, and keeps the ad in bannerAd for onDestroy.
     */
    private void loadNativeBannerAd(final Context context, final NativeAdLayout nativeAdContainer) {
        final LinearLayout[] ad_view_holder = new LinearLayout[1];
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(context, getString(R.string.fb_banner_native));
        bannerAd = nativeBannerAd;

        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("diversity", "onError: "+adError.getErrorMessage());
                // Hides the ad card when no ad arrives, so no empty slot is left above the chat.
                findViewById(R.id.cv_native_ad).setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("divrsity", "onAdLoaded: "+ ad);
                findViewById(R.id.cv_native_ad).setVisibility(View.VISIBLE);
                // Ignores callbacks for any ad other than the one created in this call.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Unregisters the earlier view before a new one is inflated and bound.
                nativeBannerAd.unregisterView();
                LayoutInflater inflater = LayoutInflater.from(context);
                ad_view_holder[0] = (LinearLayout) inflater.inflate(R.layout.s_ad_unit_fb_banner_native, nativeAdContainer, false);
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(ad_view_holder[0]);
                RelativeLayout adChoicesContainer = ad_view_holder[0].findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, nativeAdContainer);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);
                TextView nativeAdTitle = ad_view_holder[0].findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = ad_view_holder[0].findViewById(R.id.native_ad_social_context);
                TextView sponsoredLabel = ad_view_holder[0].findViewById(R.id.native_ad_sponsored_label);
                AdIconView nativeAdIconView = ad_view_holder[0].findViewById(R.id.native_icon_view);
                Button nativeAdCallToAction = ad_view_holder[0].findViewById(R.id.native_ad_call_to_action);
                nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                nativeAdCallToAction.setVisibility(
                        nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                nativeBannerAd.registerViewForInteraction(
                        ad_view_holder[0], nativeAdIconView, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }
            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // request an ad
        nativeBannerAd.loadAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech);

        loadNativeBannerAd(this, findViewById(R.id.native_banner_ad_container));
        // Defaults to 0 when the extra is missing; values outside 0 to 9 make the array lookups
        // below throw.
        final int pos = getIntent().getIntExtra("key",0);

        onlineStatus = findViewById(R.id.tvonline);
        final ImageView back = findViewById(R.id.back_button);
        final CircleImageView profilImage = findViewById(R.id.imageView_profil);
        TextView textViewProfil = findViewById(R.id.textView_profil);

        textViewProfil.setText(names[pos]);
        profilImage.setImageResource(profilePics[pos]);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });

        sendButton = findViewById(R.id.button_send);

        listView = findViewById(R.id.list_view_talking);

        // Messages are shown through the right-hand row layout, with the application context
        // passed to the adapter.
        chatAdapter = new ChatMessageAdapter(getApplicationContext(), R.layout.customlist_right);
        listView.setAdapter(chatAdapter);

        messageInput = findViewById(R.id.edit_text_message);

        sendButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only a fully empty field is refused; text made only of spaces is still sent.
                if (messageInput.getText().toString().isEmpty())
                    Toast.makeText(SpeechActivity.this, "Enter Message!", Toast.LENGTH_SHORT).show();
                else {
                    sendMessage();
                    // Disabled after sending and re-enabled by the reply runnable, so the user
                    // cannot send again until the reply appears.
                    sendButton.setEnabled(false);
                }
            }
        });

        // Always-scroll transcript mode moves the list to the bottom when new items are added.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        listView.setAdapter(chatAdapter);

        chatAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Selecting the last row, at index getCount() - 1, keeps the newest message in
                // view after each add.
                listView.setSelection(chatAdapter.getCount() - 1);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the native banner created in onCreate.
        bannerAd.destroy();
    }
}
