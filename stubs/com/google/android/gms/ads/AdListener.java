// Stand-in for the ads SDK's AdListener: the ad stand-ins report a shown ad's close here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
