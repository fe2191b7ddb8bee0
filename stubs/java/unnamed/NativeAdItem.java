// Stand-in for Google Mobile Ads' native ad (not served), with the listener that receives a
// content ad.
package unnamed;

public abstract class NativeAdItem {
    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeAdItem ad);
    }
}
