/*
 * Static wrappers over one private preferences file. Every read and write opens the same named
 * file, and writes use apply, so they reach memory at once and disk in the background.
 */
package ai.selnetix.kid.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Unity lessons' saved values (login, features, lesson progress).
 */
public final class SharedPreferencesHelper {

    /**
     * Changing this name points every caller at a new, empty file.
     */
    private static final String NAME = "gkid";

    private SharedPreferencesHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        // apply reports no failure; a read made right after it already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
