/*
 * Screen with banner and interstitial ads, a button that opens the app's store page, a button to
 * LoadinTr, and an image whose display depends on a remote JSON file. onCreate enqueues an
 * asynchronous Retrofit call for brdndm.json. When the response succeeds and its appimgshow field
 * is "1", Picasso loads a fixed image URL into safinaimg. An HTTP error, network failure,
 * unreadable body or missing field instead ends in a short toast and leaves the image as the
 * layout set it.
 */
package com.brinero.whtstrackerpro;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrkPage6 extends AppCompatActivity {

    AdView mAdview;
    private InterstitialAd intertitialAd;
    ImageView safinaimg;

    TextView titleText;
    TextView rateButton;
    TextView loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trk_page6);
        // Initialization precedes both ad requests in this method.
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

        rateButton = findViewById(R.id.rateusnow);
        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "RobotoBold.ttf");
        rateButton.setTypeface(typeface2);


        // Opens this app's store page; if no app handles the market scheme, it shows "Failed".
        rateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse("market://details?id=com.brinero.whtstrackerpro"));
                // Only startActivity is guarded, so the toast appears only when resolving the
                // intent fails.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Failed", Toast.LENGTH_SHORT).show();
                }
            }
        });


        loginButton = findViewById(R.id.logtoinbtn);
        Typeface typeface3 = Typeface.createFromAsset(getAssets(), "RobotoBold.ttf");
        loginButton.setTypeface(typeface3);


        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // LoadinTr waits and then opens TrkPage4, so this button leads back into the
                // earlier screens rather than ending the flow.
                Intent i = new Intent(TrkPage6.this, LoadinTr.class);
                startActivity(i);
                if (intertitialAd.isLoaded()){
                    intertitialAd.show();
                }
            }
        });

        // The view must be found before the call is enqueued, because the callback writes into it.
        safinaimg = findViewById(R.id.safinaimg);
        // Fetch the remote JSON config; it decides whether the image is shown.
        Call<ResponseBody> responseBodyCall = RetrofitUtility.getAPIService().getJson();
        // enqueue runs the request off the main thread, and on Android Retrofit delivers
        // onResponse and onFailure on the main thread, which lets the toasts and the Picasso call
        // touch views directly.
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // isSuccessful is true only for HTTP codes 200 to 299; any other code goes to the
                // else branch and its plain "Failed" toast.
                if (response.isSuccessful()){
                    try {
                        // string() reads the whole body in one pass and can throw IOException,
                        // which leads to the "Failed 1" toast.
                        String res = response.body().string();
                        JSONObject json = new JSONObject(res);

                        // getString throws JSONException when a key is missing. So a document
                        // without dialog shows "Failed 2" and no image, even when appimgshow is
                        // "1".
                        String appImageShow=json.getString("appimgshow") ;
                        String dialog=json.getString("dialog");

                        // Only a value that reads as "1" loads the image:
                        // {"appimgshow":"1","dialog":"x"} shows it, while "0" leaves the view
                        // unchanged. A numeric 1 also works, because getString converts it to "1".
                        if (appImageShow.equals("1")) {
                            Picasso.get().load("http://images.example/apps/wtstrack1/mopsw.png").into(safinaimg);
                        }


                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Failed 1", Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Failed 2", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getApplicationContext(), "Failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // This is reached for network errors and for exceptions while creating the request
                // or handling the response, not for HTTP error codes.
                Toast.makeText(getApplicationContext(),"Failed", Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * Same request builder as the other screens; called at creation and after every interstitial
     * close.
     */
    private void requestNewInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

        intertitialAd.loadAd(adRequest);
    }
}
