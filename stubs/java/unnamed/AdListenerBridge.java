// Stand-in for Google Mobile Ads' wrapper that hands an AdListener to the loader (not served).
package unnamed;

import com.google.android.gms.ads.AdListener;

public class AdListenerBridge {
    public AdListenerBridge(AdListener listener) {
    }
}
