package unnamed;

import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.Comparator;

/**
 * Stands in for the image loader's memory cache key comparator: keys of the same uri at any size
 * count as equal (the library's fuzzy key comparator).
 */
public class MemoryCacheKeyComparator implements Comparator<String> {
    public final Comparator<String> comparator = MemoryCacheUtils.createFuzzyKeyComparator();

    @Override
    public int compare(String key1, String key2) {
        return comparator.compare(key1, key2);
    }
}
