/*
 * Reads and writes SharedPreferences files in private mode, taking each file by name from the
 * application context that AppDeviceInfo supplies. The Default methods use the file named by
 * DEFAULT_FILE_NAME. The InFile, Or and 3 methods take the file name as an argument, and the 3
 * getters fall back to an empty string, false or zero for an absent key. Typed writes use commit
 * and finish synchronously, while clearFile and removeKey use apply and persist in the background.
 * putAllTyped and getAllTyped batch several keys of mixed types, choosing the operation by the
 * exact boxed class of each value.
 */
package com.gardenor.raccoon.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SpUtil {

    /**
     * Name of the preferences file behind every Default method.
     */
    public static final String DEFAULT_FILE_NAME = "talk51_daltenix";

    public static final int FLAG_NONE = 0;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;

    public static void putDefaultString(String key, String value) {
        putStringInFile(DEFAULT_FILE_NAME, key, value);
    }

    /**
     * The Boolean, Float and Long putters take boxed values that are unboxed for the editor, so
     * passing null throws NullPointerException; the int putter cannot receive null.
     */
    public static void putDefaultBoolean(String key, Boolean value) {
        putBooleanInFile(DEFAULT_FILE_NAME, key, value);
    }

    public static void putDefaultFloat(String key, Float value) {
        putFloatInFile(DEFAULT_FILE_NAME, key, value);
    }

    public static void putDefaultLong(String key, Long value) {
        putLongInFile(DEFAULT_FILE_NAME, key, value);
    }

    public static void putDefaultInt(String key, int value) {
        putIntInFile(DEFAULT_FILE_NAME, key, value);
    }

    /**
     * An absent key reads as "", a Boolean as false, and numbers as 0.
     */
    public static String getDefaultString(String key) {
        return getString3(DEFAULT_FILE_NAME, key);
    }

    public static boolean getDefaultBoolean(String key) {
        return getBoolean3(DEFAULT_FILE_NAME, key);
    }

    public static Float getDefaultFloat(String key) {
        return getFloat3(DEFAULT_FILE_NAME, key);
    }

    public static Long getDefaultLong(String key) {
        return getLong3(DEFAULT_FILE_NAME, key);
    }

    public static int getDefaultInt(String key) {
        return getInt3(DEFAULT_FILE_NAME, key);
    }


    public static void putStringInFile(String fileName, String key, String value) {
        Context context = AppDeviceInfo.getAppContext();
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // commit writes to disk before it returns, so a value written here can be read straight
        // back from any later call.
        preferences.edit().putString(key, value).commit();
    }

    public static void putIntInFile(String fileName, String key, int value) {
        Context context = AppDeviceInfo.getAppContext();
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        preferences.edit().putInt(key, value).commit();
    }

    public static void putLongInFile(String fileName, String key, Long value) {
        Context context = AppDeviceInfo.getAppContext();
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        preferences.edit().putLong(key, value).commit();
    }

    public static void putBooleanInFile(String fileName, String key, Boolean value) {
        Context context = AppDeviceInfo.getAppContext();
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(key, value).commit();
    }

    public static void putFloatInFile(String fileName, String key, Float value) {
        Context context = AppDeviceInfo.getAppContext();
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        preferences.edit().putFloat(key, value).commit();
    }


    public static void clearFile(String fileName) {
        Context context = AppDeviceInfo.getAppContext();
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().clear().apply();
    }

    public static void removeKey(String fileName, String key) {
        Context context = AppDeviceInfo.getAppContext();
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // Checking first avoids creating an editor when the key is absent.
        if (preferences.contains(key)) {
            preferences.edit().remove(key).apply();
        }
    }

    public static Map<String, ?> getAllFromFile(String fileName) {
        Context context = AppDeviceInfo.getAppContext();
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // Returns every key in the file mapped to its stored value, with each value in the type it
        // was written as.
        return preferences.getAll();
    }

    public static String getString3(String fileName, String key) {
        return getStringOr(fileName, key, "");
    }

    public static boolean getBoolean3(String fileName, String key) {
        return getBooleanOr(fileName, key, Boolean.FALSE);
    }

    public static Float getFloat3(String fileName, String key) {
        return getFloatOr(fileName, key, 0f);
    }

    public static int getInt3(String fileName, String key) {
        return getIntOr(fileName, key, 0);
    }

    public static Long getLong3(String fileName, String key) {
        return getLongOr(fileName, key, 0L);
    }

    public static boolean getBooleanOr(String fileName, String key, Boolean defaultValue) {
        Context context = AppDeviceInfo.getAppContext();
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // The stored value must have the requested type; reading a key written as a different type
        // throws ClassCastException. A null Boolean, Long or Float default throws
        // NullPointerException when unboxed.
        return preferences.getBoolean(key, defaultValue);
    }

    public static int getIntOr(String fileName, String key, int defaultValue) {
        Context context = AppDeviceInfo.getAppContext();
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return preferences.getInt(key, defaultValue);
    }

    public static Long getLongOr(String fileName, String key, Long defaultValue) {
        Context context = AppDeviceInfo.getAppContext();
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return preferences.getLong(key, defaultValue);
    }

    public static Float getFloatOr(String fileName, String key, Float defaultValue) {
        Context context = AppDeviceInfo.getAppContext();
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return preferences.getFloat(key, defaultValue);
    }

    public static String getStringOr(String fileName, String key, String defaultValue) {
        Context context = AppDeviceInfo.getAppContext();
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // A key stored with a null string value also returns null here, not the default.
        return preferences.getString(key, defaultValue);
    }

    public static boolean containsKey(String fileName, String key) {
        Context context = AppDeviceInfo.getAppContext();
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return preferences.contains(key);
    }

    public static void putAllTyped(String fileName, HashMap<String, Object> startUpMap) {
        Context context = AppDeviceInfo.getAppContext();
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // A null or empty map writes nothing and skips the commit.
        if (startUpMap != null && startUpMap.isEmpty() == false) {
            Iterator<String> iterator = startUpMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = startUpMap.get(key);
                // Dispatch compares exact classes. A value of any other type, such as Double, is
                // skipped silently, and a null value throws NullPointerException at getClass.
                if (value.getClass() == String.class) {
                    editor.putString(key, (String) value);
                    continue;
                }
                if (value.getClass() == Integer.class) {
                    editor.putInt(key, (Integer) value);
                    continue;
                }
                if (value.getClass() == Boolean.class) {
                    editor.putBoolean(key, (Boolean) value);
                    continue;
                }
                if (value.getClass() == Long.class) {
                    editor.putLong(key, (Long) value);
                    continue;
                }
                if (value.getClass() == Float.class) {
                    editor.putFloat(key, (Float) value);
                    continue;
                }
            }
            // All entries go into a single commit, so they are saved together.
            editor.commit();
        }
    }

    /**
     * Here the map values are Class objects naming the expected type, e.g. {"a": String.class,
     * "b": Integer.class}, not stored values. The list follows HashMap iteration order, not
     * insertion order, and a key with an unlisted class adds nothing, which shifts later
     * positions.
     */
    public static List<Object> getAllTyped(String fileName, HashMap<String, Object> startUpMap) {
        List<Object> list = new ArrayList<>();
        Context context = AppDeviceInfo.getAppContext();
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (startUpMap != null && startUpMap.isEmpty() == false) {
            Iterator<String> iterator = startUpMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = startUpMap.get(key);
                // Reference comparison with the Class object itself, unlike putAllTyped, which
                // compares value.getClass().
                if (value == String.class) {
                    list.add(preferences.getString(key, ""));
                    continue;
                }
                if (value == Integer.class) {
                    list.add(preferences.getInt(key, 0));
                    continue;
                }
                if (value == Boolean.class) {
                    list.add(preferences.getBoolean(key, false));
                    continue;
                }
                if (value == Long.class) {
                    list.add(preferences.getLong(key, 0l));
                    continue;
                }
                if (value == Float.class) {
                    list.add(preferences.getFloat(key, 0f));
                    continue;
                }
            }
        }
        return list;
    }

}
