package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import independenceday.selfie.beautycamera.facemakeup.Activity.ShareActivity;

/**
 * Listener of the share screen's interstitial, shown from the home button.
 */
public class AdHelperListener extends AdListener {
    public ShareActivity activity;

    public AdHelperListener(ShareActivity activity) {
        this.activity = activity;
    }

    /** Nothing to do: the screen checks isLoaded() itself before showing the ad. */
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.w("AdHelperListener", "interstitial failed to load: " + errorCode);
    }
}
