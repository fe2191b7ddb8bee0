// Stand-in for Google Mobile Ads' native ad asset types (not served).
package unnamed;

public class NativeAdAssets {
    /** An image asset of a native ad. */
    public abstract static class Image {
    }
}
