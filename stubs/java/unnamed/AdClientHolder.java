// Stand-in for Google Mobile Ads' shared client holder (not served).
package unnamed;

public class AdClientHolder {
    public static final AdClientHolder instance = new AdClientHolder();

    public final AdClient client = new AdClient();
}
