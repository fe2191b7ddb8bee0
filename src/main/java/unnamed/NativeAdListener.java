/*
 * Receives the load result of the start screen's Facebook native ad. Both callbacks only write to
 * the log under the tag NativeAdListener: a debug line on load, and a warning with the error
 * message on failure.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

import independenceday.selfie.beautycamera.facemakeup.Splash_activity.Second_Start_Activity;

/**
 * Listener of the start screen's Facebook native ad.
 */
public class NativeAdListener implements com.facebook.ads.NativeAdListener {
    public Second_Start_Activity activity;

    public NativeAdListener(Second_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("NativeAdListener", "native ad loaded");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.w("NativeAdListener", "native ad failed to load: " + adError.getErrorMessage());
    }
}
