/*
 * Screen with a button to TrkPage6, a button back to MainActivity and a button styled for a video,
 * alongside banner, interstitial and rewarded video ads. The rewarded video instance is fetched
 * and loaded in onCreate, shown by startVideoAd only once loaded, and released in onDestroy. The
 * interstitial is requested again after each close and shown after either navigation click if it
 * is ready. The order in onCreate matters, because loadRewardedVideoAd dereferences mAd.
 */
package com.brinero.whtstrackerpro;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class TrkPage5 extends AppCompatActivity {
    TextView titleText;

    TextView nextButton;

    TextView scanAgainButton;

    TextView watchVideoButton;


    AdView mAdview;
    private InterstitialAd intertitialAd;
    /**
     * Set in onCreate before its first use; loadRewardedVideoAd, startVideoAd and onDestroy all
     * dereference it.
     */
    private RewardedVideoAd mAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trk_page5);
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~YYYYYYYYYY");
        mAdview = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdview.loadAd(adRequest);

        intertitialAd = new InterstitialAd(this);
        intertitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/ZZZZZZZZZZ");
        intertitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
        // Use an activity context to get the rewarded video instance.
        mAd = MobileAds.getRewardedVideoAdInstance(this);

        // This needs mAd to be set on the line above; calling it earlier would throw
        // NullPointerException.
        loadRewardedVideoAd();






        titleText = findViewById(R.id.safitxtdisplay);
        Typeface typeface = Typeface.createFromAsset(getAssets(),  "Merriweather.otf");
        titleText.setTypeface(typeface);

        nextButton = findViewById(R.id.watcvid4);
        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "RobotoMedium.ttf");
        nextButton.setTypeface(typeface2);


        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation happens before the ad check, so the click always leads to TrkPage6.
                Intent i = new Intent(TrkPage5.this, TrkPage6.class);
                startActivity(i);
                if (intertitialAd.isLoaded()){
                    intertitialAd.show();

                }
            }
        });


        scanAgainButton = findViewById(R.id.watcvid24);
        Typeface typeface3 = Typeface.createFromAsset(getAssets(), "RobotoMedium.ttf");
        scanAgainButton.setTypeface(typeface3);


        scanAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished, so it remains on the back stack under MainActivity.
                Intent i = new Intent(TrkPage5.this, MainActivity.class);

                startActivity(i);
                if (intertitialAd.isLoaded()){
                    intertitialAd.show();

                }
            }
        });

        watchVideoButton = findViewById(R.id.watchbvid);
        Typeface typeface4 = Typeface.createFromAsset(getAssets(), "RobotoBold.ttf");
        // The typeface is the only setup for this button in this class.
        watchVideoButton.setTypeface(typeface4);




    }

    private void requestNewInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

        intertitialAd.loadAd(adRequest);
    }


    //Video ad
    private void loadRewardedVideoAd() {
        // Skips the request when a video is already loaded, so repeated calls do not fetch a
        // second ad.
        if (!mAd.isLoaded()) {
            mAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/RRRRRRRRRR",
                    new AdRequest.Builder().build());
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the rewarded video instance for this activity context before the activity is
        // torn down.
        mAd.destroy(this);
        super.onDestroy();
    }

    /** Shows the rewarded video if it has finished loading. */
    public void startVideoAd(View view) {
        if (mAd.isLoaded()) {
            mAd.show();
        }
    }
}
