package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Stands in for the image loader singleton: its configuration and engine, set once, and the
 * default loading listener.
 */
public class ImageLoader {
    public static volatile ImageLoader instance;

    public ImageLoaderConfiguration configuration;
    public ImageLoaderEngine engine;
    public ImageLoadingListener defaultListener = new SimpleImageLoadingListener();

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /** Loaded images are shown on the main thread, or on the loading thread for synchronous loads. */
    public static Handler defineHandler(DisplayImageOptions options) {
        return options.isSyncLoading ? null : new Handler(Looper.getMainLooper());
    }
}
