/*
 * Shows the text of one guide, chosen by the GuideItem passed in the "data" extra, under a native
 * banner ad. onCreate starts the ad load, parses the item's number and, for 1 to 7, reads the
 * matching guideN.txt asset into the viewguide TextView. The ad listener later either hides the
 * cv_native_ad card or fills native_banner_ad_container with the inflated ad layout. onDestroy
 * releases the ad kept in bannerAd.
 */
package com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.Guide;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LGTBB_ContainText extends AppCompatActivity {
    ImageView backButton;
    TextView guideText;
    /**
     * Parsed from GuideItem.getNumber. A value that is not an integer makes Integer.parseInt throw
     * NumberFormatException in onCreate.
     */
    private int guideId;
    /**
     * Set before loadAd, so onDestroy always finds an ad to destroy.
     */
    private NativeBannerAd bannerAd;

    /**
     * Builds the ad from the fb_banner_native string, registers the listener and starts an
     * asynchronous load. The one-element arrays give the anonymous listener mutable access to the
     * ad and to the inflated view.
     */
    private void loadNativeBannerAd(Context context, NativeAdLayout adContainer) {
        final LinearLayout[] adView = new LinearLayout[1];
        final NativeBannerAd[] nativeBannerAd = {new NativeBannerAd(context, getString(R.string.fb_banner_native))};
        bannerAd = nativeBannerAd[0];
        nativeBannerAd[0].setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // On failure the ad card is removed from the layout with GONE.
                Log.e("diversity", "onError: "+adError.getErrorMessage() );
                CardView cvNativeAd = findViewById(R.id.cv_native_ad);
                cvNativeAd.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("divrsity", "onAdLoaded: "+ad );
                CardView cvNativeAd = findViewById(R.id.cv_native_ad);
                cvNativeAd.setVisibility(View.VISIBLE);
                // A callback for any other Ad object returns here, after the card was already made
                // visible just above.
                if (nativeBannerAd[0] == null || nativeBannerAd[0] != ad) {

                    return;
                }
                // Inflate Native Banner Ad into Container
                nativeBannerAd[0].unregisterView();
                // Inflated with attachToRoot false so that it can be added only after the
                // container has been cleared.
                LayoutInflater inflater = LayoutInflater.from(context);
                adView[0] = (LinearLayout) inflater.inflate(R.layout.s_ad_unit_fb_banner_native, adContainer, false);

                // Clearing keeps exactly one ad view in the container, even if the ad loads more
                // than once.
                adContainer.removeAllViews();
                adContainer.addView(adView[0]);

                // Add the AdChoices icon
                RelativeLayout adChoicesContainer = adView[0].findViewById(R.id.ad_choices_container);
                // The AdChoices view is built against the ad and the outer NativeAdLayout, then
                // placed first in ad_choices_container.
                AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd[0], adContainer);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                // Create native UI using the ad metadata.
                TextView nativeAdTitle = adView[0].findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = adView[0].findViewById(R.id.native_ad_social_context);

                TextView sponsoredLabel = adView[0].findViewById(R.id.native_ad_sponsored_label);
                AdIconView nativeAdIconView = adView[0].findViewById(R.id.native_icon_view);
                Button nativeAdCallToAction = adView[0].findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdCallToAction.setText(nativeBannerAd[0].getAdCallToAction());
                // INVISIBLE rather than GONE keeps the button's space in the row when the ad has
                // no call to action.
                nativeAdCallToAction.setVisibility(
                        nativeBannerAd[0].hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdTitle.setText(nativeBannerAd[0].getAdvertiserName());

                nativeAdSocialContext.setText(nativeBannerAd[0].getAdSocialContext());

                sponsoredLabel.setText(nativeBannerAd[0].getSponsoredTranslation());
                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // Only the title and the call-to-action button are registered as clickable; the
                // icon view shows the ad icon.
                nativeBannerAd[0].registerViewForInteraction(
                        adView[0], nativeAdIconView, clickableViews);


            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeBannerAd[0].loadAd();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lgtbb__contain_text);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The ad request is already in flight while the guide asset is read.
        NativeAdLayout adContainer = findViewById(R.id.native_banner_ad_container);
        loadNativeBannerAd(this,adContainer);

        backButton = findViewById(R.id.img_back);
        guideText = findViewById(R.id.viewguide);
        // getSerializableExtra returns null when no "data" extra is present, and the getNumber
        // call below then throws.
        GuideItem guideItem = (GuideItem) getIntent().getSerializableExtra("data");
        guideId = Integer.parseInt(guideItem.getNumber());
        // Each branch reads guideN.txt, where N equals guideId, into a buffer sized by
        // available(). Because no charset is passed, the text is decoded with the platform
        // default. An id outside 1 to 7 leaves the TextView with whatever the layout set. A read
        // failure is rethrown as RuntimeException and propagates out of onCreate.
        if (guideId == 1) {
            try {
                InputStream is = getAssets().open("guide1.txt");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                String text = new String(buffer);
                guideText.setText(text);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } else if (guideId == 2) {
            try {
                InputStream is = getAssets().open("guide2.txt");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                String text = new String(buffer);
                guideText.setText(text);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } else if (guideId == 3) {
            try {
                InputStream is = getAssets().open("guide3.txt");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                String text = new String(buffer);
                guideText.setText(text);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } else if (guideId == 4) {
            try {
                InputStream is = getAssets().open("guide4.txt");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                String text = new String(buffer);
                guideText.setText(text);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } else if (guideId == 5) {
            try {
                InputStream is = getAssets().open("guide5.txt");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                String text = new String(buffer);
                guideText.setText(text);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } else if (guideId == 6) {
            try {
                InputStream is = getAssets().open("guide6.txt");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                String text = new String(buffer);
                guideText.setText(text);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } else if (guideId == 7) {
            try {
                InputStream is = getAssets().open("guide7.txt");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                String text = new String(buffer);
                guideText.setText(text);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        // The back icon goes through onBackPressed, which here only calls the default behaviour
        // and so finishes the activity.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bannerAd.destroy();
    }
}
