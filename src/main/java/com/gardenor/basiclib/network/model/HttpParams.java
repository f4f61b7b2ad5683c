/*
 * Collects the text and file parameters of a request. A text key holds one value, which each put
 * replaces, while a file key collects every file put under it. remove and clear act on both maps
 * at once.
 */
package com.gardenor.basiclib.network.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Request parameters: text values, and files for multipart bodies, each key in insertion order.
 */
public class HttpParams {

    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public void put(HttpParams params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            // Each list is copied, so later appends under a file key in one object do not change
            // the other. Keys present in both objects take the incoming lists.
            urlParamsMap.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
            fileParamsMap.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
    }

    /**
     * Replaces any value already stored under the key. A null key is ignored, a null value is
     * stored as "".
     */
    public void put(String key, String value) {
        if (key == null) {
            return;
        }
        // A fresh one-element list is made on every call, so the stored list is never shared with
        // a caller.
        List<String> values = new ArrayList<>(1);
        values.add(value == null ? "" : value);
        urlParamsMap.put(key, values);
    }

    public void putAll(Map<String, String> params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, String> e : params.entrySet()) {
            put(e.getKey(), e.getValue());
        }
    }

    public void put(String key, File file) {
        if (key == null || file == null) {
            return;
        }
        List<File> files = fileParamsMap.get(key);
        if (files == null) {
            files = new ArrayList<>();
            fileParamsMap.put(key, files);
        }
        // Appends rather than replaces: put("img", a) then put("img", b) leaves img=[a, b].
        files.add(file);
    }

    public void remove(String key) {
        urlParamsMap.remove(key);
        fileParamsMap.remove(key);
    }

    public void clear() {
        urlParamsMap.clear();
        fileParamsMap.clear();
    }

    @Override
    public String toString() {
        return "HttpParams{" + urlParamsMap + ", files=" + fileParamsMap.keySet() + "}";
    }
}
