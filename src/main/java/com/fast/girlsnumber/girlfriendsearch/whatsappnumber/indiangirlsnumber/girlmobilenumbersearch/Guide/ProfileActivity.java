/*
 * Pages through seven guide entries in a ViewPager with next and previous arrows, and opens a
 * full-screen interstitial ad shortly after the screen appears. onCreate first schedules the ad on
 * a Handler for one second later, then fills the static guides list and attaches a
 * GuidePagerAdapter to the dataPager view. When the runnable fires, it shows a non-cancelable wait
 * dialog and starts loading the ad. The dialog closes when the ad loads, when it fails, or after
 * five seconds, whichever comes first. The page listener and the arrows keep arrow visibility in
 * step with the current page. onDestroy tears down the pending runnable, the dialog and the ad.
 */
package com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.Guide;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.R;

import java.util.ArrayList;

public class ProfileActivity extends AppCompatActivity {


    FragmentPagerAdapter pagerAdapter;

    ImageView nextButton;
    ImageView previousButton;
    /**
     * Static, so it outlives this activity and is shared by every instance; populateGuides clears
     * it before refilling it. The page listener compares page indexes against its size.
     */
    public static ArrayList<GuideItem> guides = new ArrayList<>();


    /**
     * Non-null only while an ad is loading or showing. The timeout, onError and
     * onInterstitialDismissed each reset it to null.
     */
    private InterstitialAd interstitialAd;
    private ProgressDialog loadingDialog;
    private Handler handler;
    private Runnable showAdRunnable;

    /**
     * Posts showAdRunnable 1000 ms later on a Handler kept in a field, so onDestroy can remove it.
     * When it runs, the runnable shows the dialog, starts a 5000 ms timeout on a separate Handler,
     * and then creates and loads the interstitial.
     */
    private void scheduleInterstitialAd(Context context) {
        handler = new Handler();
        showAdRunnable = new Runnable() {
            @Override
            public void run() {
                // Built from the passed activity context with the FbAdDialogStyle theme. The user
                // cannot dismiss it while the ad loads.
                loadingDialog = new ProgressDialog(context, R.style.FbAdDialogStyle);
                loadingDialog.setMessage("Please wait ad is loading..");
                loadingDialog.setCancelable(false); // disable dismiss
                loadingDialog.show();
                // Timeout: if the dialog is still showing after 5000 ms, it is closed and
                // interstitialAd is cleared. The runnable fires about 1 s after onCreate, so this
                // check runs at about 6 s. Any exception from the dialog calls is swallowed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (loadingDialog.isShowing() && loadingDialog != null)
                            {
                                loadingDialog.dismiss();
                                interstitialAd = null;
                            }

                        } catch (Exception ignored) {

                        }

                    }
                }, 5000);
                loadingDialog.setCancelable(false); // disable dismiss
                // A new ad object on each run. The listener reads the field rather than a local,
                // so the timeout's reset to null is visible to it.
                interstitialAd = new InterstitialAd(context, getString(R.string.fb_interstitial));
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        interstitialAd=null;
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.i("hr", "onError:n " + adError.getErrorCode()+ " "+ adError.getErrorMessage() );
                        interstitialAd = null;
                        try {
                            if (loadingDialog.isShowing() && loadingDialog != null)
                                loadingDialog.dismiss();
                        } catch (Exception ignored) {

                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // An ad whose wait has already timed out is not shown. For example, an ad
                        // that loads at 7 s finds the field nulled by the 6 s timeout and is
                        // dropped.
                        if (interstitialAd != null && interstitialAd.isAdLoaded())
                        {
                            // The wait dialog is closed before the interstitial is shown.
                            try {
                                if (loadingDialog.isShowing() && loadingDialog != null)
                                    loadingDialog.dismiss();
                            } catch (Exception ignored) {

                            }
                            interstitialAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                interstitialAd.loadAd();
            }
        };
        handler.postDelayed(showAdRunnable, 1000);
    }


    /**
     * Must run after setContentView, because it looks up the arrows and the pager. It starts on
     * page 0 with the previous arrow hidden.
     */
    private void setupViewPager() {
        nextButton = findViewById(R.id.iv_forward);
        previousButton = findViewById(R.id.iv_previous);

        previousButton.setVisibility(View.GONE);
        populateGuides();
        ViewPager viewPager = findViewById(R.id.dataPager);
        pagerAdapter = new GuidePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            // Page 0 hides only the previous arrow. The last page, index 6 with seven guides,
            // hides only the next arrow. A middle page shows both, so moving back from page 6 to 5
            // shows the next arrow again.
            @Override
            public void onPageSelected(int i) {

                if (viewPager.getCurrentItem() != 0) {
                    if (viewPager.getCurrentItem() == guides.size()-1) {

                        nextButton.setVisibility(View.GONE);
                    } else {
                        nextButton.setVisibility(View.VISIBLE);
                        previousButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    previousButton.setVisibility(View.GONE);
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next arrow is hidden on the last page, and ViewPager clamps the requested
                // index to its page range.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        });
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        });
    }

    /**
     * Adds seven entries in a fixed order. The last-page check in the page listener depends on
     * guides.size() being 7 after this call, which gives index 6.
     */
    public void populateGuides() {
        // the list is static, so entries from an earlier visit are dropped first
        guides.clear();
        guides.add(new GuideItem("Indian Girls", "3", "Indian Video Call Guide", R.drawable.vid1, "2.1 M", "1"));
        guides.add(new GuideItem("Russian Girls", "4", "Russian Video Call Guide", R.drawable.vid2, "4.2 M", "2"));
        guides.add(new GuideItem("USA Girls", "4.2", "USA Video Call Guide", R.drawable.vid3, "3.2 M", "3"));
        guides.add(new GuideItem("African Girls", "4.4", "African Video Call Guide", R.drawable.vid4, "4.5 M", "4"));
        guides.add(new GuideItem("Philippino Girls", "4.6", "Philippino Video Call Guide", R.drawable.vid5, "5.2 M", "5"));
        guides.add(new GuideItem("Brazilian Girls", "4.8", "Brazilian Video Call Guide", R.drawable.vid6, "2.9 M", "6"));
        guides.add(new GuideItem("Thailand Girls", "3.9", "Thailand Video Call Guide", R.drawable.vid7, "4.6 M", "7"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_profile);

        // The one-second delay is counted from this call, before the pager is set up.
        scheduleInterstitialAd(this);


        setupViewPager();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending 1 s runnable is cancelled, and a wait dialog or ad already started is
        // closed. The 5 s dismiss timer runs on its own Handler and then finds no dialog showing.
        handler.removeCallbacks(showAdRunnable);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Releases an ad that is still loading or showing, so none of its callbacks reach this
        // finished activity's dialog.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }
}
