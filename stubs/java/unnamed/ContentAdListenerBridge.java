// Stand-in for Google Mobile Ads' wrapper that hands a content-ad listener to the loader (not
// served).
package unnamed;

public class ContentAdListenerBridge {
    public ContentAdListenerBridge(NativeAdItem.OnContentAdLoadedListener listener) {
    }
}
