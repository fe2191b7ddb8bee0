// Stand-in for Google Mobile Ads' video options (not served): no options.
package unnamed;

public class VideoSettings {
    public VideoSettings(Builder builder) {
    }

    public static class Builder {
    }
}
