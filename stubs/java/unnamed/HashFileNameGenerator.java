package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

/** Stands in for the image loader's hash-code file name generator: the library's own. */
public class HashFileNameGenerator extends HashCodeFileNameGenerator {
}
