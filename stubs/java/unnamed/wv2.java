package unnamed;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** Stands in for the image loader's loading listener; the default one does nothing (the library's SimpleImageLoadingListener). */
public class wv2 extends SimpleImageLoadingListener {
}
