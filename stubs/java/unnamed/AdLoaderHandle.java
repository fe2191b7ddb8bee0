// Stand-in for Google Mobile Ads' AdLoader (not served): loadAd() does nothing, so no native
// ad is ever delivered.
package unnamed;

import android.content.Context;

public class AdLoaderHandle {
    public AdLoaderHandle(Context context, AdLoaderBuilderRemote.Loader loader) {
    }

    public void loadAd(AdRequest request) {
    }
}
