package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import independenceday.selfie.beautycamera.facemakeup.Activity.Home_activity;

/**
 * Listener of the photo-pick screen's native ad loader. A content ad that arrives goes to
 * ContentAdLoadedListener.
 */
public class NativeAdLoadListener extends AdListener {
    public Home_activity activity;

    public NativeAdLoadListener(Home_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.w("NativeAdLoadListener", "native ad failed to load: " + errorCode);
    }
}
