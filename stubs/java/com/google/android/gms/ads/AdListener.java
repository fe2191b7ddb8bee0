// Stand-in for Google Mobile Ads (not served): callbacks of an ad load. The stand-ins never
// call them.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
