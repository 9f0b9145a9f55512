/*
 * Shows one profile page from the static list ProfileActivity.guides, chosen by the index passed
 * in through the fragment arguments, and opens LGTBB_ContainText with that entry when the button
 * is tapped. newInstance stores the index under "param1", onCreate reads it back, and onCreateView
 * uses it to fill the name, age, city, rating and picture. Each resume builds and starts loading a
 * fresh AdMob interstitial, and revealNumber shows it after starting the next screen, but only
 * once it has finished loading. The ad listener clears the field when the ad closes or fails, so
 * showInterstitialAd skips it until the next resume loads a new one.
 */
package com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.Guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class GuideFragment extends Fragment {

    /**
     * Holds the profile bound in onCreateView; revealNumber looks its entry up again by position
     * instead of reading this field.
     */
    private GuideItem guideItem;
    /**
     * Index into ProfileActivity.guides; it stays 0 if the fragment was created without arguments.
     */
    int position;

    /**
     * Replaced on every resume and set to null by the listener once the ad closes or fails to
     * load, which is what showInterstitialAd checks before showing.
     */
    private InterstitialAd interstitialAd;

    /**
     * Each call drops the previous ad object and starts loading a new one at once; the ad can only
     * be shown after the SDK reports it loaded, which isLoaded checks later.
     */
    private void loadInterstitialAd(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Dropping the reference after close keeps the same ad object from being shown
                // again; the next onResume supplies a new one.
                interstitialAd = null;
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // A failed load leaves nothing to show, so the field is cleared and the error code
                // is logged.
                interstitialAd = null;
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

    /**
     * Passing the index through arguments lets the system recreate the fragment with the same
     * position after a restore, which a constructor argument would not survive.
     */
    public static GuideFragment newInstance(int position) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt("param1", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so coming back from the screen started by revealNumber requests a
        // new ad.
        loadInterstitialAd(getActivity());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the index keeps its default of 0, so the first profile is shown.
        if (getArguments() != null) {
            position = getArguments().getInt("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_activity, container, false);

        TextView title;
        ImageView call;
        TextView city;
        TextView age;
        RatingBar ratingBar;
        ImageView ivpic;
        ImageView back;


        title = view.findViewById(R.id.tvName);
        back = view.findViewById(R.id.iv_back);
        city = view.findViewById(R.id.tvCity);
        age = view.findViewById(R.id.tvAge);
        ratingBar = view.findViewById(R.id.ratebar);
        ivpic = view.findViewById(R.id.ivpic);
        call = view.findViewById(R.id.btn_get_number);

        // get throws if position is at or past the end of the static list; the pager only asks for
        // indices below its size.
        guideItem = ProfileActivity.guides.get(position);
        title.setText(guideItem.getTitle());
        age.setText(guideItem.getAge());
        // The rating is stored as text and must parse as a float, for example "4.5" gives four and
        // a half stars; non-numeric text throws NumberFormatException here.
        ratingBar.setRating(Float.parseFloat(guideItem.getRating()));
        city.setText(guideItem.getCity());
        ivpic.setImageResource(guideItem.getImageRes());

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the back tap to the hosting activity, so it behaves like the system back
                // button.
                getActivity().onBackPressed();

            }
        });

        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                revealNumber();


            }
        });
        return view;
    }

    /**
     * Sends the whole GuideItem under the key "data"; this works because GuideItem is
     * Serializable.
     */
    public void revealNumber() {
        Intent i;
        GuideItem guideItem = ProfileActivity.guides.get(position);

        if (position < 3) {
            i = new Intent(getActivity(), LGTBB_ContainText.class);
        } else {
            i = new Intent(getActivity(), LGTBB_ContainText.class);
        }
        i.putExtra("data", guideItem);
        startActivity(i);
        // The ad is shown after startActivity, so it appears over the new screen; nothing is shown
        // if the ad has not loaded or was already cleared.
        showInterstitialAd();
    }

    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
