package app.prefs;

import android.content.SharedPreferences;

/**
 * A preference store (an MMKV instance or any SharedPreferences) read and written through one
 * object: the put/remove/clear calls chain and end with commit() or apply().
 */
public class PreferencesWrapper {

    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    public PreferencesWrapper(SharedPreferences prefs) {
        this.prefs = prefs;
        this.editor = prefs.edit();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public PreferencesWrapper putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        return this;
    }

    public PreferencesWrapper putFloat(String key, float value) {
        editor.putFloat(key, value);
        return this;
    }

    public PreferencesWrapper putInt(String key, int value) {
        editor.putInt(key, value);
        return this;
    }

    public PreferencesWrapper putLong(String key, long value) {
        editor.putLong(key, value);
        return this;
    }

    public PreferencesWrapper putString(String key, String value) {
        editor.putString(key, value);
        return this;
    }

    public PreferencesWrapper remove(String key) {
        editor.remove(key);
        return this;
    }

    public PreferencesWrapper clear() {
        editor.clear();
        return this;
    }

    public boolean commit() {
        return editor.commit();
    }

    public void apply() {
        editor.apply();
    }
}
