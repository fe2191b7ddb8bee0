package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import independenceday.selfie.beautycamera.facemakeup.MainActivity;

/**
 * Listener of the home screen's interstitial, shown when Start is tapped.
 */
public class MainInterstitialListener extends AdListener {
    public MainActivity activity;

    public MainInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    /** Nothing to do: the screen checks isLoaded() itself before showing the ad. */
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.w("MainInterstitialListener", "interstitial failed to load: " + errorCode);
    }
}
