// Stand-in for the ads SDK's rewarded video: loadAd makes it loaded at once, with no network;
// show() plays nothing and clears it; destroy(context) drops it.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Unlike the ads SDK, where RewardedVideoAd is an interface whose listener reports loading,
 * closing and rewards, this class has no listener, so no reward is ever reported.
 */
public class RewardedVideoAd {
    private boolean loaded;

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }

    public void destroy(Context context) {
        loaded = false;
    }
}
