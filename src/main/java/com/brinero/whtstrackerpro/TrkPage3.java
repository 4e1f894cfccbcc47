/*
 * Screen with a title, two text fields and a button that opens LoadinTr, plus a banner and an
 * interstitial ad. The text fields only get a typeface; the click handler reads neither of them.
 * The interstitial follows the same cycle as the other pages: it is requested at creation,
 * requested again after each close, and shown after navigation only when ready.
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

public class TrkPage3 extends AppCompatActivity {

    AdView mAdview;
    private InterstitialAd intertitialAd;
    TextView titleText;
    TextView userInput;
    TextView passwordInput;
    TextView loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trk_page3);
        // Initialization comes before the banner and interstitial requests on the following lines.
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










        titleText = findViewById(R.id.hadgretitle);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Merriweather.otf");
        titleText.setTypeface(typeface);

        userInput = findViewById(R.id.inpusert);
        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "RobotoMedium.ttf");
        userInput.setTypeface(typeface2);


        passwordInput = findViewById(R.id.inputdepaass);
        Typeface typeface3 = Typeface.createFromAsset(getAssets(), "RobotoMedium.ttf");
        passwordInput.setTypeface(typeface3);


        loginButton = findViewById(R.id.logtoinbtn);
        Typeface typeface4 = Typeface.createFromAsset(getAssets(), "RobotoBold.ttf");
        loginButton.setTypeface(typeface4);


        // finish is not called, so this screen stays on the back stack under LoadinTr.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(TrkPage3.this, LoadinTr.class);
                startActivity(i);

                if (intertitialAd.isLoaded()){
                    intertitialAd.show();
                }
            }
        });
    }
    /**
     * Called from onCreate and from onAdClosed; each call asks for a new ad for the same unit.
     */
    private void requestNewInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

        intertitialAd.loadAd(adRequest);
    }

}
