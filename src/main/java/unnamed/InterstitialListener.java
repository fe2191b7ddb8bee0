package unnamed;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;

/**
 * Listener of a screen's interstitial: the splash's Google one and the sticker editor's Facebook
 * one, so it takes both kinds of callbacks.
 */
public class InterstitialListener extends AdListener implements InterstitialAdListener {
    public Activity activity;

    public InterstitialListener(Activity activity) {
        this.activity = activity;
    }

    /** Nothing to do: the splash checks isLoaded() itself before showing the ad. */
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.w("InterstitialListener", "interstitial failed to load: " + errorCode);
    }

    /** Nothing to do: the editor shows the ad itself 3 seconds after resuming. */
    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.w("InterstitialListener", "interstitial failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.d("InterstitialListener", "interstitial dismissed");
    }
}
