// Stand-in for Google Mobile Ads' native ad options (not served).
package unnamed;

public class NativeAdSettings {
    public static class Builder {
        public VideoSettings videoSettings;

        public NativeAdSettings build() {
            return new NativeAdSettings();
        }
    }
}
