// Stand-in for the ads SDK's MobileAds: no ads service is reached; it only lets the app run.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    /**
     * The ads SDK starts its services here; this body does nothing.
     */
    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // This returns a new object on every call, while the ads SDK hands back one shared
        // instance.
        return new RewardedVideoAd();
    }
}
