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
import com.google.android.gms.ads.k_2;

public class GuideFragment extends Fragment {

    private GuideItem guideItem;
    int position;

    private k_2 interstitialAd;

    private void loadInterstitialAd(Context context) {
        interstitialAd = new k_2(context);
        interstitialAd.a(context.getResources().getString(R.string.admob_interstitial));
        com.google.android.gms.ads.e_2 adRequest = new com.google.android.gms.ads.e_2.a_2().a();
        interstitialAd.a(adRequest);
        interstitialAd.a(new com.google.android.gms.ads.c_2() {
            @Override
            public void a() {
                super.a();
                interstitialAd = null;
            }

            @Override
            public void a(int i) {
                super.a(i);
                interstitialAd = null;
                Log.i("dsityadmobintr", "onAdFailedToLoad: " + i);
            }

            @Override
            public void c() {
                super.c();
                Log.i("dsityadmobintr", "onAdLeftApplication: ");
            }

            @Override
            public void d() {
                super.d();
            }

            @Override
            public void e() {
                super.e();
            }
        });
    }

    public static GuideFragment newInstance(int position) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt("param1", position);
        fragment.m(args);
        return fragment;
    }

    @Override
    public void U() {
        super.U();
        loadInterstitialAd(f());

    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        if (k() != null) {
            position = k().getInt("param1");
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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

        guideItem = ProfileActivity.guides.get(position);
        title.setText(guideItem.getTitle());
        age.setText(guideItem.getAge());
        ratingBar.setRating(Float.parseFloat(guideItem.getRating()));
        city.setText(guideItem.getCity());
        ivpic.setImageResource(guideItem.getImageRes());

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                f().onBackPressed();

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

    public void revealNumber() {
        Intent i;
        GuideItem guideItem = ProfileActivity.guides.get(position);

        if (position < 3) {
            i = new Intent(f(), LGTBB_ContainText.class);
        } else {
            i = new Intent(f(), LGTBB_ContainText.class);
        }
        i.putExtra("data", guideItem);
        a(i);
        showInterstitialAd();
    }

    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.b()) {
            interstitialAd.c();
        }
    }
}
