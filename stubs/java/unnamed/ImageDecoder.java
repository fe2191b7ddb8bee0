package unnamed;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;

/** Stands in for the image loader's bitmap decoder: the library's BaseImageDecoder. */
public class ImageDecoder extends BaseImageDecoder {
    public ImageDecoder(boolean loggingEnabled) {
        super(loggingEnabled);
    }
}
