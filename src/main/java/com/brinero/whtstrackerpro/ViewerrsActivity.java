/*
 * Shows ten key/value pairs drawn at random from the "keys" and "values" string lists in the
 * launching Intent, and can show an interstitial ad before opening TrkPage5. onCreate loads the
 * ad, wires the more-options button, fills randomKeys and randomValues through addRandomContacts,
 * then hands them to ResultAdpater in a vertical RecyclerView. Both lists are read at the same
 * index, so values must hold at least as many entries as keys.
 */
package com.brinero.whtstrackerpro;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Random;

public class ViewerrsActivity extends AppCompatActivity {

    /**
     * Counts draws, not distinct entries: with three keys the list still gets ten rows, so some
     * repeat.
     */
    public int NUMBER_OF_CONTACTS_TO_DISPLAY = 10;

    ArrayList<String> keys, values;

    ResultAdpater resultAdpater;
    RecyclerView recyclerView;
    ArrayList<String> randomKeys, randomValues;

    private InterstitialAd intertitialAd;

    TextView moreOptionTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewerrs);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        intertitialAd=new InterstitialAd(this);
        intertitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest  adRequest=new AdRequest.Builder().build();
        intertitialAd.loadAd(adRequest);

        intertitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Closing the ad opens TrkPage5 and requests a fresh ad, so a later click can show
                // an ad again.
                startActivity(new Intent(ViewerrsActivity.this,TrkPage5.class));
                AdRequest  adRequest=new AdRequest.Builder().build();
                intertitialAd.loadAd(adRequest);

            }
        });

        moreOptionTextView=findViewById(R.id.moreoptiontbn);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "RobotoMedium.ttf");
        moreOptionTextView.setTypeface(typeface);




        moreOptionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ViewerrsActivity.this, TrkPage5.class);
                // A loaded ad opens TrkPage5 when it closes; if no ad has loaded yet, the click
                // just opens TrkPage5 without one.
                if (intertitialAd.isLoaded()){
                    intertitialAd.show();
                } else {
                    startActivity(i);
                }
            }
        });
        getSupportActionBar().setTitle("Who viewed my profile");


        recyclerView = findViewById(R.id.recycler_view);

        keys = new ArrayList<>();
        values = new ArrayList<>();
        randomKeys = new ArrayList<>();
        randomValues = new ArrayList<>();

        // If the Intent lacks either extra, getStringArrayListExtra returns null and
        // addRandomContacts then fails.
        keys = getIntent().getStringArrayListExtra("keys");
        values = getIntent().getStringArrayListExtra("values");

        // Runs before the adapter is built, so ResultAdpater is created with the filled lists.
        addRandomContacts();


        resultAdpater = new ResultAdpater(randomKeys, randomValues);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(resultAdpater);

    }


    // Picks random key/value pairs (repeats allowed) to fill the displayed list
    public void addRandomContacts(){
        Random rand = new Random();
        for (int i=0; i<NUMBER_OF_CONTACTS_TO_DISPLAY; i++){
            // nextInt(n) gives 0 to n-1, so with four keys the index is 0 to 3; an empty keys list
            // makes nextInt throw IllegalArgumentException.
            int random = rand.nextInt(keys.size());
            randomKeys.add(keys.get(random));
            randomValues.add(values.get(random));

        }
    }
}
