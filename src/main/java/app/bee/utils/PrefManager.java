/*
 * Static wrapper over one private preferences file named "bee", opened through the application
 * context on each call. Missing keys read as an empty string or false, writes use apply so they
 * are visible in memory at once and reach disk later, and clear wipes every key.
 */
package app.bee.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    private static final String PREF_NAME = "bee";

    private static SharedPreferences getPref() {
        return Bee.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getPref().getString(key, "");
    }

    public static void putString(String key, String value) {
        getPref().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getPref().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        getPref().edit().putBoolean(key, value).apply();
    }

    public static void clear() {
        getPref().edit().clear().apply();
    }
}
