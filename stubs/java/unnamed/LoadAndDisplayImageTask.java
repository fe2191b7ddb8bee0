package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;
import com.nostra13.universalimageloader.utils.L;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stands in for the image loader's load task (the library's own takes its own engine types): under
 * the uri's lock it takes the bitmap from the memory cache, or decodes it from the disk cache,
 * saving the uri's stream there first when the options ask, and caches it in memory; then it shows
 * it through the handler.
 */
public class LoadAndDisplayImageTask implements Runnable {
    public final ImageLoaderEngine engine;
    public final ImageLoadingInfo info;
    public final Handler handler;

    public LoadAndDisplayImageTask(ImageLoaderEngine engine, ImageLoadingInfo info, Handler handler) {
        this.engine = engine;
        this.info = info;
        this.handler = handler;
    }

    @Override
    public void run() {
        ImageLoaderConfiguration configuration = engine.configuration;
        Bitmap bitmap;
        LoadedFrom loadedFrom = LoadedFrom.MEMORY_CACHE;
        info.uriLock.lock();
        try {
            bitmap = configuration.memoryCache.get(info.memoryCacheKey);
            if (bitmap == null || bitmap.isRecycled()) {
                File file = configuration.diskCache.get(info.uri);
                loadedFrom = file != null && file.exists() ? LoadedFrom.DISC_CACHE : LoadedFrom.NETWORK;
                bitmap = decode(configuration, file);
                if (bitmap != null && info.options.cacheInMemory) {
                    configuration.memoryCache.put(info.memoryCacheKey, bitmap);
                }
            }
        } catch (IOException e) {
            L.e(e);
            return;
        } finally {
            info.uriLock.unlock();
        }
        if (bitmap == null) {
            return;
        }
        if (info.options.postProcessor != null) {
            bitmap = info.options.postProcessor.process(bitmap);
        }
        display(bitmap, loadedFrom, info, engine, handler);
    }

    /** Decodes the uri's disk cache file, given as looked up before (null or missing when absent). */
    public Bitmap decode(ImageLoaderConfiguration configuration, File file) throws IOException {
        if ((file == null || !file.exists()) && info.options.cacheOnDisk) {
            try {
                InputStream in = configuration.downloader.getStream(info.uri, null);
                configuration.diskCache.save(info.uri, in, null);
                in.close();
            } catch (IOException e) {
                L.e(e);
            }
            file = configuration.diskCache.get(info.uri);
        }
        String decodeUri = file != null && file.exists() ? Scheme.FILE.wrap(file.getAbsolutePath()) : info.uri;
        com.nostra13.universalimageloader.core.DisplayImageOptions options =
                new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                        .considerExifParams(info.options.considerExifParams)
                        .decodingOptions(info.options.decodingOptions).build();
        return configuration.decoder.decode(new ImageDecodingInfo(info.memoryCacheKey, decodeUri, info.uri,
                new com.nostra13.universalimageloader.core.assist.ImageSize(info.targetSize.width, info.targetSize.height),
                info.imageAware.getScaleType(), configuration.downloader, options));
    }

    /**
     * Shows the bitmap if the view still waits for this key (a later load into the same view
     * replaces it), on the handler's thread, or right here when there is no handler.
     */
    public static void display(final Bitmap bitmap, final LoadedFrom loadedFrom, final ImageLoadingInfo info,
                               final ImageLoaderEngine engine, Handler handler) {
        Runnable displayTask = new Runnable() {
            @Override
            public void run() {
                Integer id = info.imageAware.getId();
                if (!info.memoryCacheKey.equals(engine.cacheKeysForImageAwares.get(id))) {
                    info.listener.onLoadingCancelled(info.uri, info.imageAware.getWrappedView());
                    return;
                }
                info.options.displayer.display(bitmap, info.imageAware, loadedFrom);
                engine.cacheKeysForImageAwares.remove(id);
                info.listener.onLoadingComplete(info.uri, info.imageAware.getWrappedView(), bitmap);
            }
        };
        if (handler == null) {
            displayTask.run();
        } else {
            handler.post(displayTask);
        }
    }
}
