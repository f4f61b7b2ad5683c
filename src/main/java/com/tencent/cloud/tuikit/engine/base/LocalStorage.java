/*
 * Gives native code a key-value store backed by a private SharedPreferences file. Each accessor
 * prefixes the caller's key with a fixed namespace string, so key "volume" is stored as
 * "__tuikit_room_engine__volume". A null key makes getters return the supplied default and
 * isKeyExists return false, and makes removeKey and the setters do nothing.
 */
package com.tencent.cloud.tuikit.engine.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.cloud.tuikit.engine.common.ContextProvider;
import com.tencent.liteav.base.annotations.CalledByNative;
import com.tencent.liteav.base.annotations.JNINamespace;

@JNINamespace("tuikit::engine::basic")
public class LocalStorage {
    private static final String LOCAL_STORAGE_KEY_PREFIX = "__tuikit_room_engine__";
    private static final String PREFERENCE_FILE_NAME = "tuikit_room_engine_settings";

    private final SharedPreferences mPreferences;
    /**
     * Handle to the native peer, given at construction and set to 0 by destroy.
     */
    private long                    mNativeLocalStorage;

    @CalledByNative
    public LocalStorage(long nativeLocalStorage) {
        // Needs the application context to be available already; the file is opened once here and
        // shared by all accessors.
        mPreferences = ContextProvider.getApplicationContext()
                .getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        mNativeLocalStorage = nativeLocalStorage;
    }

    @CalledByNative
    public void destroy() {
        mNativeLocalStorage = 0;
    }

    @CalledByNative
    public boolean getBool(String key, boolean defaultValue) {
        if (key == null) {
            return defaultValue;
        }
        key = LOCAL_STORAGE_KEY_PREFIX + key;
        return mPreferences.getBoolean(key, defaultValue);
    }

    @CalledByNative
    public String getString(String key, String defaultValue) {
        if (key == null) {
            return defaultValue;
        }
        key = LOCAL_STORAGE_KEY_PREFIX + key;
        return mPreferences.getString(key, defaultValue);
    }

    @CalledByNative
    public long getUInt64(String key, long defaultValue) {
        if (key == null) {
            return defaultValue;
        }
        key = LOCAL_STORAGE_KEY_PREFIX + key;
        // The value is a Java signed long; reading a key that holds another type throws
        // ClassCastException from SharedPreferences.
        return mPreferences.getLong(key, defaultValue);
    }

    @CalledByNative
    public boolean isKeyExists(String key) {
        if (key == null) {
            return false;
        }
        key = LOCAL_STORAGE_KEY_PREFIX + key;
        return mPreferences.contains(key);
    }

    @CalledByNative
    public void removeKey(String key) {
        if (key == null) {
            return;
        }
        key = LOCAL_STORAGE_KEY_PREFIX + key;
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get sees the change, but a process crash right after may lose it.
        mPreferences.edit().remove(key).apply();
    }

    @CalledByNative
    public void setBool(String key, boolean value) {
        if (key == null) {
            return;
        }
        key = LOCAL_STORAGE_KEY_PREFIX + key;
        mPreferences.edit().putBoolean(key, value).apply();
    }

    @CalledByNative
    public void setString(String key, String value) {
        if (key == null) {
            return;
        }
        key = LOCAL_STORAGE_KEY_PREFIX + key;
        mPreferences.edit().putString(key, value).apply();
    }

    @CalledByNative
    public void setUInt64(String key, long value) {
        if (key == null) {
            return;
        }
        key = LOCAL_STORAGE_KEY_PREFIX + key;
        // Same prefix and asynchronous apply as the other setters; writing another type to the
        // same key later replaces both the stored value and its type.
        mPreferences.edit().putLong(key, value).apply();
    }
}
