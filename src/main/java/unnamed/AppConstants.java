package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Links, names and pictures shared by the screens, and the small settings stored in the
 * SharedPreferences named by the package.
 */
public class AppConstants {

    /**
     * Address of the app's web server. The setting "app.server" points it elsewhere; by default it
     * is the server replacement on this machine.
     */
    public static String serverUrl = System.getProperty("app.server", "http://localhost:8080/");
    /** Base address of the other apps' icons, on the app's web server. */
    public static String iconBaseUrl = serverUrl + "images/";

    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=independenceday.selfie.beautycamera.facemakeup";
    /** Replaced by the server's "ac_link" when it gives one. */
    public static String moreAppsLink = playStoreUrl;
    /** Replaced by the server's "privacy_link" when it gives one. */
    public static String privacyLink = serverUrl + "privacy_policy.html";

    /** The picked picture, its crop that the editor draws on, and the trimmed saved picture. */
    public static Bitmap selectedBitmap;
    public static Bitmap sourceBitmap;
    public static Bitmap croppedBitmap;
    public static String savedImagePath;

    /** Cleared by "not now" in the rate prompt, for the rest of this run. */
    public static boolean rateDialogEnabled = true;

    public static int getInt(Context context, String key) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(key, 1);
    }

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
