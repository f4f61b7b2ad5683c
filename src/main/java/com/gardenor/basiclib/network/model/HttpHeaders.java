/*
 * Holds the header pairs that BaseRequest copies into an OkHttp request builder.
 */
package com.gardenor.basiclib.network.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request headers, one value per name, in insertion order.
 */
public class HttpHeaders {

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    /**
     * Pairs with a null name or value are dropped. A repeated name replaces the value but keeps
     * the name's first position.
     */
    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null) {
            headersMap.putAll(headers.headersMap);
        }
    }

    /**
     * Goes through put, so null names and values in the map are skipped.
     */
    public void putAll(Map<String, String> headers) {
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, String> e : headers.entrySet()) {
            put(e.getKey(), e.getValue());
        }
    }

    public void remove(String key) {
        headersMap.remove(key);
    }

    public boolean isEmpty() {
        return headersMap.isEmpty();
    }

    @Override
    public String toString() {
        return "HttpHeaders{" + headersMap + "}";
    }
}
