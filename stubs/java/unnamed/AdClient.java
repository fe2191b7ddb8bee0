// Stand-in for Google Mobile Ads' client (not served): it connects to nothing.
package unnamed;

public class AdClient {
}
