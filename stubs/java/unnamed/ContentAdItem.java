// Stand-in for Google Mobile Ads' native content ad (not served): its texts are read through
// the delegate, its images are kept in fields. The stand-ins never make one.
package unnamed;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class ContentAdItem extends NativeAdItem {
    public Delegate delegate;
    public List<NativeAdAssets.Image> images = new ArrayList<>();
    public DrawableImage logo;

    /** The texts of the ad, read from the ad service. */
    public interface Delegate {
        String getHeadline() throws RemoteException;

        String getBody() throws RemoteException;

        String getCallToAction() throws RemoteException;

        String getAdvertiser() throws RemoteException;
    }
}
