package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/** Stands in for the image loader's downloader (http, file, content, assets:// and drawable:// uris): the library's BaseImageDownloader. */
public class ImageDownloader extends BaseImageDownloader {
    public ImageDownloader(Context context) {
        super(context);
    }
}
