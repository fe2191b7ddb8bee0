// Stand-in for Google Mobile Ads' call that makes a native ad loader builder (not served).
package unnamed;

import android.content.Context;

public class AdLoaderBuilderCall {
    public AdLoaderBuilderCall(AdClient client, Context context, String adUnitId, AdapterCreator adapterCreator) {
    }

    public Object create(Context context, boolean remote) {
        return new AdLoaderBuilderRemote();
    }
}
