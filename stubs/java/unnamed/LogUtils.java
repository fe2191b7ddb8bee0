package unnamed;

import com.nostra13.universalimageloader.utils.L;

/** Stands in for the image loader's log helper: the library's L. */
public class LogUtils {
    public static void debug(String message) {
        L.d(message);
    }

    public static void warn(String message) {
        L.w(message);
    }

    public static void error(Throwable e) {
        L.e(e);
    }
}
