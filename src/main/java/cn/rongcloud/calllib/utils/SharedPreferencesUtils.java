/*
 * Singleton wrapper over one private SharedPreferences file named CallLib2SP. init must run with a
 * Context first: until then every read and write only logs an error and returns a fixed fallback.
 * Writes go through an Editor with apply(), so reads see the new value at once while the disk
 * write happens in the background. The overloaded put methods return the stored value; the other
 * writers return nothing.
 */
package cn.rongcloud.calllib.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {

    private static final String CALL_LIB_2_SP_NAME = "CallLib2SP";
    /**
     * SP存储
     */
    private SharedPreferences sharedPreferences;

    /**
     * Returns the value written, or -1L before init.
     */
    public long put(String key, Long value) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|value|desc", key, value, "put");
            return -1L;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
        return value;
    }

    /**
     * Returns the value written, or an empty string before init.
     */
    public String put(String key, String value) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|value|desc", key, value, "put");
            return "";
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
        return value;
    }

    public void putString(String key, String value) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|value|desc", key, value, "putString");
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Returns the value written, or false before init.
     */
    public boolean put(String key, Boolean value) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|value|desc", key, value, "put");
            return false;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
        return value;
    }

    public void putBool(String key, boolean value) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|value|desc", key, value, "putBool");
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void putFloat(String key, float value) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|value|desc", key, value, "putFloat");
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public void putInt(String key, int value) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|value|desc", key, value, "putInt");
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * A missing key reads as an empty string.
     */
    public String getString(String key) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|desc", key, "getString");
            return "";
        }
        return sharedPreferences.getString(key, "");
    }

    /**
     * Before init this returns an empty string, not defaultValue; after init, defaultValue covers
     * a missing key.
     */
    public String getString(String key, String defaultValue) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|defaultValue|desc", key, defaultValue, "getString");
            return "";
        }
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
     * A missing key and a missing init both give false.
     */
    public Boolean getBoolean(String key) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|desc", key, "getBoolean");
            return false;
        }
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Before init this returns false whatever defaultValue is.
     */
    public boolean getBool(String key, boolean defaultValue) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|defaultValue|desc", key, defaultValue, "getBool");
            return false;
        }
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * Before init this returns 0f whatever defaultValue is.
     */
    public float getFloat(String key, float defaultValue) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|defaultValue|desc", key, defaultValue, "getFloat");
            return 0f;
        }
        return sharedPreferences.getFloat(key, defaultValue);
    }

    /**
     * Before init this returns -1, not defaultValue: getInt(k, 5) gives -1 until init, then 5 for
     * an absent key.
     */
    public int getInt(String key, int defaultValue) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|defaultValue|desc", key, defaultValue, "getInt");
            return -1;
        }
        return sharedPreferences.getInt(key, defaultValue);
    }

    /**
     * An absent key and an uninitialised store both give 0L; RCCallTimer writes its round-trip
     * time and offset as longs, which can be read back here.
     */
    public Long getLong(String key) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|desc", key, "getLong");
            return 0L;
        }
        return sharedPreferences.getLong(key, 0L);
    }

    public void remove(String key) {
        if (sharedPreferences == null) {
            CallReportUtil.libError("SharedPreferencesUtils", "key|desc", key, "remove");
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Only the first call takes effect, so later contexts are ignored; synchronized so two racing
     * first calls set the reference once. context must be non-null on that first call.
     */
    public synchronized void init(Context context){
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(CALL_LIB_2_SP_NAME, Context.MODE_PRIVATE);
        }
    }

    /**
     * Created lazily when getInstance first touches Holder.
     */
    private static class Holder {
        static SharedPreferencesUtils instance = new SharedPreferencesUtils();
    }

    public static SharedPreferencesUtils getInstance() {
        return SharedPreferencesUtils.Holder.instance;
    }
}
