// Stand-in for Google Mobile Ads' ad request (not served): an empty request.
package unnamed;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
