// Stand-in for the Facebook Audience Network SDK (not served): a native ad that never loads.
// No network; the listener is never called.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
