package unnamed;

/**
 * One sticker picked from a strip: its image uri ("assets://folder/file") and whether it comes
 * from the app's assets.
 */
public class StickerEntry {
    public String uri;
    public boolean loadFromAssets;

    public StickerEntry(String uri, boolean loadFromAssets) {
        this.uri = uri;
        this.loadFromAssets = loadFromAssets;
    }
}
