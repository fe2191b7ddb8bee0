package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings of the screens, such as the cached server answer and the time it came.
 */
public class PreferenceStore {

    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static PreferenceStore getInstance(Context context) {
        return new PreferenceStore(context.getApplicationContext());
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** An unset key gives "". */
    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
