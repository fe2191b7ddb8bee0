package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import independenceday.selfie.beautycamera.facemakeup.Activity.ShareActivity;

/**
 * Listener of the share screen's Facebook interstitial, loaded on every resume.
 */
public class FbAdListener implements InterstitialAdListener {
    public ShareActivity activity;

    public FbAdListener(ShareActivity activity) {
        this.activity = activity;
    }

    /** Nothing to do: the screen shows the ad itself 3 seconds after resuming. */
    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.w("FbAdListener", "interstitial failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.d("FbAdListener", "interstitial dismissed");
    }
}
