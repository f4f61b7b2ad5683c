/*
 * Replaces MMKV under Robolectric with in-memory stores. mmkvWithID hands out one MMKV per id,
 * built through its long-taking constructor. Each shadowed instance keeps its strings, ints and
 * booleans in its own maps. Writes take effect at once, and the editor methods return the same
 * store, so put calls chain and commit has nothing to flush.
 */
package com.gardenor.daltenix.changeskin;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * MMKV's native library does not load on the JVM: stores opened by id keep their strings, ints and booleans in memory
 * for the test.
 */
@Implements(MMKV.class)
public class ShadowMMKVStore {

    /**
     * Static, so opening the same id again returns the same MMKV along with its values.
     */
    private static final Map<String, MMKV> STORES = new HashMap<>();

    @RealObject
    private MMKV realObject;

    private final Map<String, String> strings = new HashMap<>();
    private final Map<String, Integer> ints = new HashMap<>();
    private final Map<String, Boolean> booleans = new HashMap<>();

    @Implementation
    public static String initialize(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    @Implementation
    public static MMKV mmkvWithID(String id) {
        // The handle passed to the constructor is the store count before insertion plus one, so
        // the first id gets 1 and the second gets 2.
        return STORES.computeIfAbsent(id, k -> ReflectionHelpers.callConstructor(MMKV.class,
                ReflectionHelpers.ClassParameter.from(long.class, (long) (STORES.size() + 1))));
    }

    @Implementation
    public String getString(String key, String defValue) {
        return strings.getOrDefault(key, defValue);
    }

    @Implementation
    public SharedPreferences.Editor putString(String key, String value) {
        strings.put(key, value);
        // Returning the real object rather than a separate editor means chained puts write into
        // this same store.
        return realObject;
    }

    @Implementation
    public int getInt(String key, int defValue) {
        return ints.getOrDefault(key, defValue);
    }

    @Implementation
    public SharedPreferences.Editor putInt(String key, int value) {
        ints.put(key, value);
        return realObject;
    }

    @Implementation
    public boolean getBoolean(String key, boolean defValue) {
        return booleans.getOrDefault(key, defValue);
    }

    @Implementation
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        booleans.put(key, value);
        return realObject;
    }

    @Implementation
    public boolean commit() {
        // Always true, because each put has already stored its value.
        return true;
    }

    @Implementation
    public SharedPreferences.Editor edit() {
        return realObject;
    }
}
