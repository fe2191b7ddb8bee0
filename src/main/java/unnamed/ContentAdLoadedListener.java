package unnamed;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAdView;

import independenceday.selfie.beautycamera.facemakeup.Activity.Home_activity;
import independenceday.selfie.beautycamera.facemakeup.R;

/**
 * Shows a content ad that arrives in the photo-pick screen's ad placeholder.
 */
public class ContentAdLoadedListener implements NativeAdItem.OnContentAdLoadedListener {
    public Home_activity activity;

    public ContentAdLoadedListener(Home_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onContentAdLoaded(NativeAdItem ad) {
        FrameLayout placeholder = activity.findViewById(R.id.fl_adplaceholder);
        NativeContentAdView adView = (NativeContentAdView) activity.getLayoutInflater().inflate(R.layout.ad_content, null);
        Home_activity.populateNativeAdView(activity, ad, adView);
        // A later ad replaces the one shown.
        placeholder.removeAllViews();
        placeholder.addView(adView);
    }
}
