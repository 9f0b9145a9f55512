/*
 * Lists chat contacts through ChatListAdapter and opens SpeechActivity with the tapped row's index
 * under "key". Three ad flows run alongside it: onCreate schedules a Facebook interstitial one
 * second later behind a wait dialog that cannot be cancelled, a Facebook native banner is loaded
 * into the layout's container, and each onResume loads an AdMob interstitial that is shown after a
 * row opens the chat screen. The handler, runnable, dialog and ad fields are shared between these
 * callbacks and onDestroy, which cancels the pending runnable, closes the dialog and destroys the
 * Facebook ads.
 */
package com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.chat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class Set_first extends AppCompatActivity {
    /**
     * Replaced on each resume and set to null by its listener when the ad closes or fails to load.
     */
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Created inside the delayed runnable; set to null when the ad is dismissed, when it errors,
     * or when the five-second dialog timeout fires first.
     */
    private InterstitialAd fbInterstitial;
    /**
     * Kept so onDestroy can remove showAdRunnable before it fires.
     */
    private Handler handler;
    private Runnable showAdRunnable;
    /**
     * Created only when the runnable runs, so it is still null if the activity is destroyed within
     * the first second.
     */
    private ProgressDialog loadingDialog;
    /**
     * Kept so onDestroy can release the native banner.
     */
    private NativeBannerAd bannerAd;

    /**
     * Each call drops the previous ad and starts a new load; the ad can be shown only once
     * isLoaded reports true.
     */
    private void loadAdMobInterstitial(Context context) {
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
        adMobInterstitial.setAdUnitId(context.getResources().getString(R.string.admob_interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitial.loadAd(adRequest);
        adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Dropping the reference after close means this ad object is not shown again; the
                // next onResume loads a new one.
                adMobInterstitial = null;
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                adMobInterstitial = null;
                Log.i("dsityadmobintr", "onAdFailedToLoad: " + i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.i("dsityadmobintr", "onAdLeftApplication: ");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

    }

    private ImageView back;
    private ListView listView;

    private void loadNativeBannerAd(final Context context, final NativeAdLayout nativeAdContainer) {
        // A one-element array lets the anonymous listener store the inflated view, because local
        // variables captured by an inner class must be effectively final.
        final LinearLayout[] ad_view_holder = new LinearLayout[1];
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(context, getString(R.string.fb_banner_native));
        bannerAd = nativeBannerAd;

        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("diversity", "onError: " + adError.getErrorMessage());
                // Hides the card holding the ad when none arrives, so no empty slot is left in the
                // layout.
                findViewById(R.id.cv_native_ad).setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("divrsity", "onAdLoaded: " + ad);
                findViewById(R.id.cv_native_ad).setVisibility(View.VISIBLE);
                // Ignores callbacks for any ad other than the one created in this call.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Unregisters first so the earlier view stops tracking clicks before a new view is
                // bound.
                nativeBannerAd.unregisterView();
                LayoutInflater inflater = LayoutInflater.from(context);
                ad_view_holder[0] = (LinearLayout) inflater.inflate(R.layout.s_ad_unit_fb_banner_native, nativeAdContainer, false);
                // Clearing the container first keeps only one ad view in it if onAdLoaded runs
                // more than once.
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(ad_view_holder[0]);
                RelativeLayout adChoicesContainer = ad_view_holder[0].findViewById(R.id.ad_choices_container);
                // The options view is put at index 0 of its own container, after any earlier one
                // is removed.
                AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, nativeAdContainer);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);
                TextView nativeAdTitle = ad_view_holder[0].findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = ad_view_holder[0].findViewById(R.id.native_ad_social_context);
                TextView sponsoredLabel = ad_view_holder[0].findViewById(R.id.native_ad_sponsored_label);
                AdIconView nativeAdIconView = ad_view_holder[0].findViewById(R.id.native_icon_view);
                Button nativeAdCallToAction = ad_view_holder[0].findViewById(R.id.native_ad_call_to_action);
                nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when the ad has no call to action.
                nativeAdCallToAction.setVisibility(
                        nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
                sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
                // Only the title and the call-to-action button are registered as clickable, with
                // the icon view passed as the ad's icon.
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
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so returning from SpeechActivity requests a fresh AdMob ad.
        loadAdMobInterstitial(this);
    }

    private void showAdMobInterstitial() {
        // Does nothing if the ad has not finished loading or was cleared by its listener.
        if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
        }
    }

    // Shows a loading dialog one second after start and then loads and shows the Facebook interstitial.
    private void scheduleFbInterstitial(final Context context) {
        // A Handler built with no arguments posts to the calling thread's looper, here the main
        // thread, so the runnable may touch views and dialogs.
        handler = new Handler();
        showAdRunnable = new Runnable() {
            @Override
            public void run() {
                loadingDialog = new ProgressDialog(context, R.style.FbAdDialogStyle);
                loadingDialog.setMessage("Please wait ad is loading..");
                // The dialog cannot be cancelled by the user; it closes only through the timeout,
                // the ad loading, or an error.
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                // Timeout: if the dialog is still up five seconds after it appeared, it is closed
                // and fbInterstitial is cleared, so an ad that loads later fails the null check in
                // onAdLoaded and is not shown; with the one-second start delay this happens six
                // seconds after onCreate.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (loadingDialog.isShowing() && loadingDialog != null) {
                                loadingDialog.dismiss();
                                fbInterstitial = null;
                            }
                        } catch (Exception e) {
                        }

                    }
                }, 5000);
                loadingDialog.setCancelable(false);

                // Created and loaded only when the runnable fires, with the listener attached
                // before loadAd.
                fbInterstitial = new InterstitialAd(context, getString(R.string.fb_interstitial));
                InterstitialAdListener adListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Clearing on dismiss lets onDestroy skip destroying an ad that has
                        // already been closed.
                        fbInterstitial = null;
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
                        // On error the ad is cleared and the dialog is closed right away, instead
                        // of waiting for the timeout.
                        fbInterstitial = null;

                        try {
                            if (loadingDialog.isShowing() && loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Fails when the timeout or an error has already cleared the field, so a
                        // late ad is dropped; otherwise the dialog is closed and the ad shown at
                        // once.
                        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                            try {
                                if (loadingDialog.isShowing() && loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            } catch (Exception e) {
                            }
                            fbInterstitial.show();
                        }
                    }
                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(final Ad ad) {
                    }
                };

                fbInterstitial.setAdListener(adListener);
                fbInterstitial.loadAd();
            }
        };

        // One-second delay between onCreate and the wait dialog appearing.
        handler.postDelayed(showAdRunnable, 1000);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_first);
        // Scheduled first, so the dialog and ad load begin about one second after creation,
        // whatever the list setup below does.
        scheduleFbInterstitial(this);

        loadNativeBannerAd(this, findViewById(R.id.native_banner_ad_container));
        // Puts the window in full-screen mode, hiding the status bar.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        listView = findViewById(R.id.list_view);
        back = findViewById(R.id.img_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        BaseAdapter adapter = new ChatListAdapter(this);

        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(Set_first.this, SpeechActivity.class);
                // The row position goes under "key"; SpeechActivity uses it to index ten-entry
                // arrays, so only positions 0 to 9 are valid there.
                i.putExtra("key", position);
                startActivity(i);
                // Shown after startActivity, so the AdMob ad appears over the chat screen if it
                // has loaded.
                showAdMobInterstitial();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the delayed runnable if it has not fired yet, so no dialog or Facebook ad is
        // started for a destroyed activity.
        handler.removeCallbacks(showAdRunnable);
        // The dialog is null if the runnable never ran, hence the null check before dismissing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (fbInterstitial != null) {
            // Releases the Facebook interstitial if it was not already cleared by dismiss, error
            // or timeout.
            fbInterstitial.destroy();
            fbInterstitial = null;
        }
        bannerAd.destroy();
    }

}
