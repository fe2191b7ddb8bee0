package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

/** Stands in for the image loader's default disk cache file name generator: the library's hash-code one. */
public class DefaultFileNameGenerator extends HashCodeFileNameGenerator {
}
