package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import independenceday.selfie.beautycamera.facemakeup.Activity.Home_activity;

/**
 * Listener of the photo-pick screen's interstitial, shown when a picture or the album is opened.
 */
public class HomeInterstitialListener extends AdListener {
    public Home_activity activity;

    public HomeInterstitialListener(Home_activity activity) {
        this.activity = activity;
    }

    /** Nothing to do: the screen checks isLoaded() itself before showing the ad. */
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.w("HomeInterstitialListener", "interstitial failed to load: " + errorCode);
    }
}
