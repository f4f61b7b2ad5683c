/*
 * Wraps SharedPreferences so callers can read and write values by file name and key without
 * holding a Context. Every call opens its file through sp, which takes the application context
 * from AppDeviceInfo and uses private mode. The overloads that take only a key pass
 * DEFAULT_FILE_NAME, and many differently named methods forward to the same few readers and
 * writers. Writes use apply, so a value is visible to later reads at once while the disk write
 * runs in the background. Per-appointment flags and the translation cache reuse these calls, using
 * the appointment id or a prefixed language code as the file name.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Map;

/**
 * SharedPreferences 读写工具。一个参数的 key 版本读写默认文件 talk51_kid，
 * 其余版本第一个参数为文件名（组名）。
 */
public class SpUtil {

    /**
     * Public so callers can pass the default file to the named-file overloads and reach the same
     * entries as the key-only methods.
     */
    public static final String DEFAULT_FILE_NAME = "talk51_kid";

    private static SharedPreferences sp(String fileName) {
        Context context = AppDeviceInfo.getAppContext();
        if (context == null) {
            // Any read or write before AppDeviceInfo has its context throws here instead of
            // returning a default, so code that runs early must wait until the context is set.
            throw new IllegalStateException("AppDeviceInfo app context not set");
        }
        // getSharedPreferences returns the same instance for the same name within a process, so
        // repeated lookups share one in-memory copy of each file.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * Stores by the value's runtime type; any other type is stored as its toString().
     */
    private static void putTyped(SharedPreferences.Editor editor, String key, Object value) {
        if (value == null) {
            // A null value deletes the key, so a later read returns the caller's default rather
            // than a stored null.
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            // SharedPreferences has no double type, so a Double is narrowed to float. It must be
            // read back with getFloat, and 0.1 comes back as 0.1f.
            editor.putFloat(key, ((Double) value).floatValue());
        } else {
            // The fallback stores toString(), so a Character or any other object comes back only
            // as a String through getString.
            editor.putString(key, value.toString());
        }
    }

    // ---------------- default file ----------------

    public static void putString(String key, String value) {
        putString(DEFAULT_FILE_NAME, key, value);
    }

    public static String getString(String key) {
        return getString(DEFAULT_FILE_NAME, key);
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        return getString(DEFAULT_FILE_NAME, key, defaultValue);
    }

    public static void putInt(String key, int value) {
        putInt(DEFAULT_FILE_NAME, key, value);
    }

    /**
     * A missing key reads as 0 here, as false for getBoolean and as 0L for getLong. A stored zero
     * and an absent key therefore look the same; use contains to tell them apart.
     */
    public static int getInt(String key) {
        return getInt(DEFAULT_FILE_NAME, key, 0);
    }

    public static void putBoolean(String key, boolean value) {
        putBoolean(DEFAULT_FILE_NAME, key, value);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(DEFAULT_FILE_NAME, key, false);
    }

    public static void putLong(String key, long value) {
        putLong(DEFAULT_FILE_NAME, key, value);
    }

    public static long getLong(String key) {
        return getLong(DEFAULT_FILE_NAME, key, 0L);
    }

    public static void put(String key, Object value) {
        put(DEFAULT_FILE_NAME, key, value);
    }

    public static void putValue(String key, Object value) {
        put(DEFAULT_FILE_NAME, key, value);
    }

    public static void saveString(String key, String value) {
        putString(DEFAULT_FILE_NAME, key, value);
    }

    public static void saveBoolean(String key, boolean value) {
        putBoolean(DEFAULT_FILE_NAME, key, value);
    }

    public static String getStringValueFromSP(String key) {
        return getString(DEFAULT_FILE_NAME, key, "");
    }

    public static void saveStringValueToSP(String key, String value) {
        putString(DEFAULT_FILE_NAME, key, value);
    }

    // ---------------- named file ----------------

    public static void putString(String fileName, String key, String value) {
        // Each put opens its own editor and applies it, so writing several keys this way makes
        // separate commits rather than one batch.
        sp(fileName).edit().putString(key, value).apply();
    }

    public static String getString(String fileName, String key) {
        // A missing key returns "", not null, so an absent entry and a stored empty string can
        // only be told apart with contains.
        return getString(fileName, key, "");
    }

    public static String getString(String fileName, String key, String defaultValue) {
        return sp(fileName).getString(key, defaultValue);
    }

    public static String getStringOrDefault(String fileName, String key, String defaultValue) {
        return getString(fileName, key, defaultValue);
    }

    public static void putInt(String fileName, String key, int value) {
        sp(fileName).edit().putInt(key, value).apply();
    }

    public static int getInt(String fileName, String key) {
        return getInt(fileName, key, 0);
    }

    public static int getInt(String fileName, String key, int defaultValue) {
        return sp(fileName).getInt(key, defaultValue);
    }

    public static void putBoolean(String fileName, String key, boolean value) {
        sp(fileName).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String fileName, String key) {
        return getBoolean(fileName, key, false);
    }

    public static boolean getBoolean(String fileName, String key, boolean defaultValue) {
        return sp(fileName).getBoolean(key, defaultValue);
    }

    public static void putLong(String fileName, String key, long value) {
        sp(fileName).edit().putLong(key, value).apply();
    }

    public static long getLong(String fileName, String key) {
        return getLong(fileName, key, 0L);
    }

    public static long getLong(String fileName, String key, long defaultValue) {
        return sp(fileName).getLong(key, defaultValue);
    }

    public static void put(String fileName, String key, Object value) {
        // One editor carries both the typed put and the apply, so a null value becomes a removal
        // within the same commit.
        SharedPreferences.Editor editor = sp(fileName).edit();
        putTyped(editor, key, value);
        editor.apply();
    }

    public static void putValue(String fileName, String key, Object value) {
        put(fileName, key, value);
    }

    public static void saveValue(String fileName, String key, Object value) {
        put(fileName, key, value);
    }

    public static void putGroupString(String fileName, String key, String value) {
        putString(fileName, key, value);
    }

    public static void putStringInFile(String fileName, String key, String value) {
        putString(fileName, key, value);
    }

    public static String getStringInFile(String fileName, String key) {
        return getString(fileName, key, "");
    }

    public static String readString(String fileName, String key) {
        return getString(fileName, key, "");
    }

    public static int readInt(String fileName, String key) {
        return getInt(fileName, key, 0);
    }

    public static String getStringValueFromSP(String fileName, String key, String defaultValue) {
        return getString(fileName, key, defaultValue);
    }

    public static void saveStringValueToSP(String fileName, String key, String value) {
        putString(fileName, key, value);
    }

    public static int getIntValueFromSP(String fileName, String key, int defaultValue) {
        return getInt(fileName, key, defaultValue);
    }

    public static void saveIntValueToSP(String fileName, String key, int value) {
        putInt(fileName, key, value);
    }

    public static void saveBooleanValueToSP(String fileName, String key, boolean value) {
        putBoolean(fileName, key, value);
    }

    public static boolean getBooleanValueFromSP(String fileName, String key, boolean defaultValue) {
        return getBoolean(fileName, key, defaultValue);
    }

    public static void setBooleanValueToSP(String fileName, String key, boolean value) {
        putBoolean(fileName, key, value);
    }

    public static long getLongValueFromSP(String fileName, String key, long defaultValue) {
        return getLong(fileName, key, defaultValue);
    }

    public static void setLongValueToSP(String fileName, String key, long value) {
        putLong(fileName, key, value);
    }

    public static boolean getBooleanFrom(String fileName, String key, boolean defaultValue) {
        return getBoolean(fileName, key, defaultValue);
    }

    public static int getIntByGroup(String fileName, String key, int defaultValue) {
        return getInt(fileName, key, defaultValue);
    }

    public static boolean contains(String fileName, String key) {
        return sp(fileName).contains(key);
    }

    public static Map<String, ?> getAll(String fileName) {
        Map<String, ?> all = sp(fileName).getAll();
        // Callers always get a map, never null. They must not modify it, because the empty
        // fallback is unmodifiable.
        return all == null ? Collections.<String, Object>emptyMap() : all;
    }

    public static Map<String, ?> getMap(String fileName) {
        return getAll(fileName);
    }

    public static void remove(String fileName) {
        // This one-argument remove clears every key in the file, unlike remove(fileName, key),
        // which drops a single key.
        clear(fileName);
    }

    public static void remove(String fileName, String key) {
        sp(fileName).edit().remove(key).apply();
    }

    public static void clear(String fileName) {
        sp(fileName).edit().clear().apply();
    }

    public static void clearByName(String fileName) {
        clear(fileName);
    }

    // ---------------- per-appointment flags (one file per appointment id) ----------------

    public static boolean isFlagSet(String appointId, String flag) {
        // Each appointment id is its own preferences file, so flags for different appointments
        // never collide, and clearAppointFlags wipes one appointment's flags with a single clear.
        return getBoolean(appointId, flag, false);
    }

    public static void setFlag(String appointId, String flag, boolean value) {
        putBoolean(appointId, flag, value);
    }

    public static void clearAppointFlags(String appointId) {
        clear(appointId);
    }

    // ---------------- timestamps and md5 ----------------

    /**
     * Returns the stored timestamp; when there is none, stores the given one and returns it.
     */
    public static Long getOrPutTimestamp(String fileName, String key, long timestamp) {
        SharedPreferences preferences = sp(fileName);
        // contains is checked first because the default passed to getLong cannot tell the caller's
        // timestamp from a stored one. A stored 1000 with a passed 2000 returns 1000, while a
        // missing key stores 2000 and returns it.
        if (preferences.contains(key)) {
            return preferences.getLong(key, timestamp);
        }
        preferences.edit().putLong(key, timestamp).apply();
        return timestamp;
    }

    public static void setTimestamp(String fileName, String key, long timestamp) {
        putLong(fileName, key, timestamp);
    }

    public static void saveMd5(String fileName, String key, String md5) {
        putString(fileName, key, md5);
    }

    // ---------------- translation cache (one file per target language) ----------------

    private static final String TRANSLATION_FILE_PREFIX = "translation_cache_";

    public static String getCachedTranslation(String language, String text) {
        // The source text itself is the key, and a separate file per language keeps translations
        // of the same text apart. A miss returns "".
        return getString(TRANSLATION_FILE_PREFIX + language, text, "");
    }

    public static void saveCachedTranslation(String language, String text, String translation) {
        putString(TRANSLATION_FILE_PREFIX + language, text, translation);
    }
}
