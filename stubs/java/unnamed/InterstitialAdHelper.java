// Stand-in for Google Mobile Ads' interstitial (not served): it never loads, so isLoaded() is
// false and show() does nothing. No network; the listener is never called.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class InterstitialAdHelper {
    public InterstitialAdHelper(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
