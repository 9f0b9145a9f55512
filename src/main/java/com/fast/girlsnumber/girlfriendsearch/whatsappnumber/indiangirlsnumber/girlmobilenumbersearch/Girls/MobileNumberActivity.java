/*
 * Shows a full-screen list of contacts for one country, chosen by the "country_pos" int extra,
 * with a native banner ad above it. onCreate starts the ad load and then calls loadGirls.
 * loadGirls reads the girl.json asset, picks that country's array, fills countryDrawables from an
 * asset folder through loadDrawables, and builds one GirlContact for each array entry. The
 * contacts, the drawables and this activity go to GirlListAdapter. The ad listener runs later,
 * when the load succeeds or fails: it shows or hides the cv_native_ad card and fills
 * native_banner_ad_container. bannerAd keeps the ad so that onDestroy can release it.
 */
package com.fast.girlsnumber.girlfriendsearch.whatsappnumber.indiangirlsnumber.girlmobilenumbersearch.Girls;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapter.GirlListAdapter;
import model.GirlContact;

public class MobileNumberActivity extends AppCompatActivity {

    ImageView backButton;
    RecyclerView girlList;
    /**
     * Filled once by loadGirls, in JSON array order, and handed to the adapter. Each new activity
     * instance starts with an empty list.
     */
    private ArrayList<GirlContact> girls = new ArrayList<>();

    /**
     * Holds one Drawable per file in the chosen country's asset folder, in the order
     * AssetManager.list returns the names. It stays null if the listing throws, and the adapter
     * then receives null.
     */
    Drawable[] countryDrawables;
    /**
     * Set inside loadNativeBannerAd before loadAd, so it is non-null once onCreate has returned;
     * onDestroy relies on that.
     */
    private NativeBannerAd bannerAd;
    /**
     * Creates the ad from the fb_banner_native string, attaches a listener and starts an
     * asynchronous load. The result arrives later through onAdLoaded or onError. The one-element
     * arrays let the anonymous listener read and replace the ad and the inflated view, because an
     * inner class can capture only effectively final locals.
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
                // A failed load hides the whole ad card with GONE, so it takes no space above the
                // list.
                Log.e("diversity", "onError: "+adError.getErrorMessage() );
                CardView cvNativeAd = findViewById(R.id.cv_native_ad);

                cvNativeAd.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("divrsity", "onAdLoaded: "+ad );
                CardView cvNativeAd = findViewById(R.id.cv_native_ad);
                cvNativeAd.setVisibility(View.VISIBLE);
                // Only the ad created above is rendered. A callback carrying any other Ad object
                // returns here, after the card has already been made visible.
                if (nativeBannerAd[0] == null || nativeBannerAd[0] != ad) {

                    return;
                }
                // Inflate Native Banner Ad into Container
                nativeBannerAd[0].unregisterView();
                // The ad unit layout is inflated with attachToRoot false so that it can be added
                // on its own after the container is cleared. The unregisterView call above drops
                // any earlier binding first.
                LayoutInflater inflater = LayoutInflater.from(context);
                adView[0] = (LinearLayout) inflater.inflate(R.layout.s_ad_unit_fb_banner_native, adContainer, false);

                // Clearing first leaves exactly one ad view in the container, even if onAdLoaded
                // runs more than once.
                adContainer.removeAllViews();
                adContainer.addView(adView[0]);

                // Add the AdChoices icon
                RelativeLayout adChoicesContainer = adView[0].findViewById(R.id.ad_choices_container);
                // The AdChoices view is built against the ad and the outer NativeAdLayout, then
                // placed at index 0 of the inflated layout's ad_choices_container.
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
                // With no call to action the button becomes INVISIBLE rather than GONE, so it
                // still takes its space in the ad row.
                nativeAdCallToAction.setVisibility(
                        nativeBannerAd[0].hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdTitle.setText(nativeBannerAd[0].getAdvertiserName());
                nativeAdSocialContext.setText(nativeBannerAd[0].getAdSocialContext());
                sponsoredLabel.setText(nativeBannerAd[0].getSponsoredTranslation());

                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // Binds the whole inflated view for the ad, uses the icon view for the ad icon,
                // and makes only the title and the button clickable.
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
    /**
     * Lists the asset folder named by path and decodes each file with Drawable.createFromStream,
     * so index i matches the i-th listed name. For a folder holding four files, countryDrawables
     * gets four entries. An IOException, from the listing or from opening any one file, ends the
     * method quietly. The array is then left unset, or its later slots stay null.
     */
    private void loadDrawables(String path) {
        try {
            String[] fileNames = getAssets().list(path);
            countryDrawables = new Drawable[fileNames.length];
            for (int i = 0; i < fileNames.length; i++) {
                // create a Drawable object from the file name and the path
                InputStream image = getAssets().open(path + "/" + fileNames[i]);
                countryDrawables[i] = Drawable.createFromStream(image, null);
                image.close();
            }
        } catch (IOException e) {
        }
    }
    /**
     * Must run after girlList has been found in onCreate. Maps the country position to a JSON
     * array name and to an asset folder name, which differ for India and the USA, then turns every
     * object in that array into a GirlContact.
     */
    private void loadGirls() {
        girlList.setLayoutManager(new LinearLayoutManager(this));
        try {
            Intent intent = getIntent();
            // A missing extra gives 0, which no case names, so it falls to the default branch.
            int countryPosition = intent.getIntExtra("country_pos", 0);

            JSONObject obj = new JSONObject(readJsonAsset());
            JSONArray objArray = null;
            // Starts as the Indian folder name, so the default branch can call loadDrawables
            // before it assigns key.
            String key = "indian";
            switch (countryPosition)
            {
                // Positions 1 to 10 each name one country. A switch jumps by value, so placing
                // case 10 first changes nothing.
                case 10:
                    objArray = obj.getJSONArray("china");
                    key = "china";
                    loadDrawables(key);
                    break;
                // A position that names no country, such as the default 0, lists india.
                default:
                case 1:
                    objArray = obj.getJSONArray("india");
                    loadDrawables(key);
                    key = "indian";
                    break;
                case 2:
                    // For the USA the asset folder is "us" while the JSON array is "usa".
                    key = "us";
                    objArray = obj.getJSONArray("usa");
                    loadDrawables(key);
                    break;
                case 3:
                    objArray = obj.getJSONArray("canada");
                    key = "canada";
                    loadDrawables(key);
                    break;
                case 4:
                    objArray = obj.getJSONArray("uk");
                    key = "uk";
                    loadDrawables(key);
                    break;
                case 5:
                    objArray = obj.getJSONArray("korea");
                    key = "korea";
                    loadDrawables(key);
                    break;
                case 6:
                    objArray = obj.getJSONArray("brazil");
                    key = "brazil";
                    loadDrawables(key);
                    break;
                case 7:
                    objArray = obj.getJSONArray("australia");
                    key = "australia";
                    loadDrawables(key);
                    break;
                case 8:
                    objArray = obj.getJSONArray("belgium");
                    key = "belgium";
                    loadDrawables(key);
                    break;
                case 9:
                    objArray = obj.getJSONArray("ireland");
                    key = "ireland";
                    loadDrawables(key);
                    break;
            }
            // Each contact gets an image index from 1 to 4: nextInt(4) gives 0 to 3 and the +1
            // shifts it, so a draw of 3 becomes 4. optString does not throw on a missing key, so
            // an entry that lacks a field still becomes a contact.
            for (int i = 0; i < objArray.length(); i++) {
                Random random = new Random();
                int imageIndex = random.nextInt(4) + 1;
                JSONObject jo_inside = objArray.getJSONObject(i);
                GirlContact girlContact = new GirlContact();
                String id = jo_inside.optString("app_id");
                girlContact.setAppId(id);
                String name = jo_inside.optString("name");
                girlContact.setName(name);
                String age = jo_inside.optString("age");
                girlContact.setAge(age);
                String location = jo_inside.optString("location");
                girlContact.setLocation(location);
                String relation = jo_inside.optString("relation");
                girlContact.setRelation(relation);
                String mobNumber = jo_inside.optString("mobile_number");
                girlContact.setMobileNumber(mobNumber);
                girlContact.setImageIndex(imageIndex);
                girls.add(girlContact);
            }

            // The adapter is set only after the loop, so the list first appears complete. A
            // JSONException anywhere above skips this line, and the list then has no adapter.
            girlList.setAdapter(new GirlListAdapter(girls, this, countryDrawables));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads the whole girl.json asset into one buffer sized by available() and decodes it as
     * UTF-8. On an IOException it prints the stack trace and returns null.
     */
    public String readJsonAsset() {
        try {
            InputStream inputStream = getAssets().open("girl.json");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this activity's window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_girls);
        // The ad request starts before the list is built, and its callbacks arrive asynchronously.
        NativeAdLayout adContainer = findViewById(R.id.native_banner_ad_container);
        loadNativeBannerAd(this,adContainer);
        girlList = findViewById(R.id.recyclerViewGirlList);
        backButton = findViewById(R.id.img_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Runs last, after girlList has been looked up.
        loadGirls();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bannerAd.destroy();
    }
}
