/*
 * Unlike the library's DisplayImageOptions, which keeps its fields private behind getters and is
 * filled through Builder setter methods, this stub exposes public fields and has no failure image,
 * pre-processor, loading delay, scale type or handler.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

/**
 * Stands in for the image loader's display options, with the public fields its callers read and
 * the Builder they fill.
 */
public class DisplayImageOptions {
    public final int imageResOnLoading;
    public final int imageResForEmptyUri;
    public final Drawable imageOnLoading;
    public final Drawable imageForEmptyUri;
    public final boolean resetViewBeforeLoading;
    public final boolean cacheInMemory;
    public final boolean cacheOnDisk;
    public final boolean considerExifParams;
    public final boolean isSyncLoading;
    public final BitmapFactory.Options decodingOptions;
    public final BitmapProcessor postProcessor;
    public final BitmapDisplayer displayer;

    public DisplayImageOptions(Builder builder) {
        imageResOnLoading = builder.imageResOnLoading;
        imageResForEmptyUri = builder.imageResForEmptyUri;
        imageOnLoading = builder.imageOnLoading;
        imageForEmptyUri = builder.imageForEmptyUri;
        resetViewBeforeLoading = builder.resetViewBeforeLoading;
        cacheInMemory = builder.cacheInMemory;
        cacheOnDisk = builder.cacheOnDisk;
        considerExifParams = builder.considerExifParams;
        isSyncLoading = builder.isSyncLoading;
        decodingOptions = builder.decodingOptions;
        postProcessor = builder.postProcessor;
        displayer = builder.displayer;
    }

    public static class Builder {
        public int imageResOnLoading;
        public int imageResForEmptyUri;
        public Drawable imageOnLoading;
        public Drawable imageForEmptyUri;
        public boolean resetViewBeforeLoading;
        public boolean cacheInMemory;
        public boolean cacheOnDisk;
        public boolean considerExifParams;
        public boolean isSyncLoading;
        public BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
        public BitmapProcessor postProcessor;
        public BitmapDisplayer displayer = new SimpleBitmapDisplayer();

        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
