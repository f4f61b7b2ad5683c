/*
 * Keeps string and object values in memory as one JSON object and mirrors it in a single file:
 * load replaces the in-memory map with the file's contents, save writes the map back as UTF-8
 * text, and the getters and setters work only on the map. Every public method is synchronized on
 * the store, so load, save and the accessors never interleave. Nothing is read from disk until
 * load is called; before that, every getter sees an empty map.
 */
package com.gardenor.coursedetail.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A small key-value store kept as one JSON file (dir/name): exercise answers and the time stamp
 * of unpacked exercise resources. With autoSave every put is written at once.
 */
public class ConfigStore {

    private final File file;
    private final boolean autoSave;
    private JSONObject values = new JSONObject();

    public ConfigStore(String dir, String name, boolean autoSave) {
        this.file = new File(dir, name);
        this.autoSave = autoSave;
    }

    public ConfigStore(File dir, String name, boolean autoSave) {
        this(dir.getAbsolutePath(), name, autoSave);
    }

    public synchronized void load() {
        JSONObject loaded = null;
        if (file.isFile()) {
            try {
                loaded = JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException e) {
                loaded = null;
            }
        }
        // A missing file, a read or parse error, and a null parse result all end in an empty map,
        // so the earlier values are dropped rather than kept.
        values = loaded != null ? loaded : new JSONObject();
    }

    public synchronized void save() {
        try {
            File parent = file.getParentFile();
            // Missing parent folders are created first so the write can succeed; a failed write is
            // swallowed and the in-memory values stay as they are.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            Files.write(file.toPath(), values.toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    public synchronized String getString(String key, String def) {
        String value = values.getString(key);
        return value != null ? value : def;
    }

    public synchronized void putString(String key, String value) {
        values.put(key, value);
        if (autoSave) {
            save();
        }
    }

    public synchronized <T> T getObject(String key, Class<T> clazz) {
        // Returns null both when the key is absent and when the stored value can't be converted to
        // clazz.
        try {
            return values.getObject(key, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public synchronized void putObject(String key, Object value) {
        // The object is stored in fastjson's JSON form so it is written out with the rest of the
        // map and can be read back through getObject; a null value stores a null entry.
        values.put(key, value == null ? null : JSON.toJSON(value));
        if (autoSave) {
            save();
        }
    }
}
