// Stand-in for the ads SDK's InterstitialAd: loadAd makes it loaded at once, with no network;
// show() draws nothing, clears it and reports onAdClosed to the listener at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is ignored here; the ads SDK stores it and throws from loadAd if no ad unit id was
     * set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        // The callback runs at once inside show here, while the ads SDK calls onAdClosed only
        // after the user dismisses the full-screen ad.
        adListener.onAdClosed();
    }
}
