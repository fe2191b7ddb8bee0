// Stand-in for Google Mobile Ads' image asset (not served): an image given as a Drawable.
package unnamed;

import android.graphics.drawable.Drawable;

public class DrawableImage extends NativeAdAssets.Image {
    public Drawable drawable;
}
