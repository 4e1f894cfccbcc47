/*
 * Screen with a banner ad, a privacy link and a button that moves on to TrkPage3. An interstitial
 * ad is requested at creation and requested again each time one closes, so one may be ready by the
 * next click. The button starts TrkPage3 first and then shows the interstitial only if it has
 * loaded. When no ad is ready, navigation still happens without one.
 */
package com.brinero.whtstrackerpro;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class TrkPage2 extends AppCompatActivity {
    AdView mAdview;
    private InterstitialAd intertitialAd;
    TextView titleText;
    TextView privacyButton;
    TextView loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trk_page2);
        // The SDK is initialized with the app id before either ad below is requested.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~YYYYYYYYYY");
        mAdview = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdview.loadAd(adRequest);

        intertitialAd = new InterstitialAd(this);
        intertitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/ZZZZZZZZZZ");
        // A shown interstitial cannot be shown again, so closing it triggers a fresh request into
        // the same object.
        intertitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();






        titleText = findViewById(R.id.safitxtdisplay);
        Typeface typeface = Typeface.createFromAsset(getAssets(),  "Merriweather.otf");
        titleText.setTypeface(typeface);

        privacyButton = findViewById(R.id.readurprivc);
        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "RobotoBold.ttf");
        privacyButton.setTypeface(typeface2);

        // Opens the privacy page in whichever app handles a browsable web link.
        privacyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse("https://apps.example/"));
                startActivity(intent);
            }
        });

        loginButton = findViewById(R.id.logtoinbtn);
        Typeface typeface3 = Typeface.createFromAsset(getAssets(), "RobotoBold.ttf");
        loginButton.setTypeface(typeface3);


        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(TrkPage2.this, TrkPage3.class);
                startActivity(i);
                // isLoaded is false while a request is still pending or after it failed, and then
                // no ad appears.
                if (intertitialAd.isLoaded()){
                    intertitialAd.show();
                }
            }
        });
    }
    /**
     * Builds a request that marks the listed test device, then starts an asynchronous load into
     * the single interstitial field that the click handler checks.
     */
    private void requestNewInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

        intertitialAd.loadAd(adRequest);
    }


}
