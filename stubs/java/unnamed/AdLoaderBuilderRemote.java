// Stand-in for Google Mobile Ads' native ad loader builder (not served): it keeps nothing, and
// the loader it builds never delivers an ad.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzadx;

public class AdLoaderBuilderRemote {
    public void addContentAdListener(ContentAdListenerBridge listener) throws RemoteException {
    }

    public void setNativeAdOptions(zzadx options) throws RemoteException {
    }

    public void setAdListener(AdListenerBridge listener) throws RemoteException {
    }

    public Loader build() throws RemoteException {
        return new Loader();
    }

    /** The built loader. */
    public static class Loader {
    }
}
