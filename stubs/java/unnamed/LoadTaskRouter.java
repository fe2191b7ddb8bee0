package unnamed;

import java.io.File;

/**
 * Stands in for the image loader's task distributor step: a load whose uri is already in the disk
 * cache goes to the executor for cached images, any other to the main task executor.
 */
public class LoadTaskRouter implements Runnable {
    public final ImageLoaderEngine engine;
    public final LoadAndDisplayImageTask task;

    public LoadTaskRouter(ImageLoaderEngine engine, LoadAndDisplayImageTask task) {
        this.engine = engine;
        this.task = task;
    }

    @Override
    public void run() {
        File image = engine.configuration.diskCache.get(task.info.uri);
        engine.initExecutorsIfNeed();
        if (image != null && image.exists()) {
            engine.taskExecutorForCachedImages.execute(task);
        } else {
            engine.taskExecutor.execute(task);
        }
    }
}
