package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/** Stands in for the image loader's task that post-processes a bitmap from the memory cache and shows it. */
public class ProcessAndDisplayImageTask implements Runnable {
    public final ImageLoaderEngine engine;
    public final Bitmap bitmap;
    public final ImageLoadingInfo info;
    public final Handler handler;

    public ProcessAndDisplayImageTask(ImageLoaderEngine engine, Bitmap bitmap, ImageLoadingInfo info, Handler handler) {
        this.engine = engine;
        this.bitmap = bitmap;
        this.info = info;
        this.handler = handler;
    }

    @Override
    public void run() {
        LoadAndDisplayImageTask.display(info.options.postProcessor.process(bitmap), LoadedFrom.MEMORY_CACHE, info, engine, handler);
    }
}
