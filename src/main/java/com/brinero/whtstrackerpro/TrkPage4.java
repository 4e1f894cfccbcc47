/*
 * Screen that LoadinTr opens once its timer ends. It has a button to MainActivity, a button that
 * opens the app's store page, and banner and interstitial ads. The interstitial is requested at
 * creation and after every close, and it is shown after the MainActivity click only if loaded. The
 * rate button has the one failure path here: when no app accepts the market link, a toast replaces
 * the exception.
 */
package com.brinero.whtstrackerpro;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class TrkPage4 extends AppCompatActivity {
    AdView mAdview;
    private InterstitialAd intertitialAd;
    TextView titleText;

    TextView loginButton;
    TextView rateButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trk_page4);
        // This must run before any ad request in this screen.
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
















        titleText = findViewById(R.id.safitxtdisplay);
        Typeface typeface = Typeface.createFromAsset(getAssets(),  "Merriweather.otf");
        titleText.setTypeface(typeface);





        loginButton = findViewById(R.id.logtoinbtn);
        Typeface typeface3 = Typeface.createFromAsset(getAssets(), "RobotoBold.ttf");
        loginButton.setTypeface(typeface3);


        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity is started whether or not an interstitial is ready, and this screen
                // is not finished.
                Intent i = new Intent(TrkPage4.this, MainActivity.class);
                startActivity(i);

                if (intertitialAd.isLoaded()){
                    intertitialAd.show();
                }
            }
        });

        rateButton = findViewById(R.id.ratebtnus);
        Typeface typeface4 = Typeface.createFromAsset(getAssets(), "RobotoBold.ttf");
        rateButton.setTypeface(typeface4);



        rateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // The market scheme needs an installed store app to handle it; with none, it
                // shows "Failed".
                intent.setData(Uri.parse("market://details?id=com.brinero.whtstrackerpro"));
                // Only startActivity is guarded, and ActivityNotFoundException is the only
                // exception caught.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Failed", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }
    /**
     * Shared by onCreate and onAdClosed, so the same interstitial object is reloaded after each
     * display.
     */
    private void requestNewInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

        intertitialAd.loadAd(adRequest);
    }
}
