package unnamed;

/** Stands in for the image loader's target size, with its public width and height. */
public class ImageSize {
    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
