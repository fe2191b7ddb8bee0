package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import independenceday.selfie.beautycamera.facemakeup.Activity.Home_activity;

/**
 * Listener of the photo-pick screen's Facebook interstitial, loaded on every resume.
 */
public class FbInterstitialListener implements InterstitialAdListener {
    public Home_activity activity;

    public FbInterstitialListener(Home_activity activity) {
        this.activity = activity;
    }

    /** Nothing to do: the screen shows the ad itself 3 seconds after resuming. */
    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.w("FbInterstitialListener", "interstitial failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.d("FbInterstitialListener", "interstitial dismissed");
    }
}
