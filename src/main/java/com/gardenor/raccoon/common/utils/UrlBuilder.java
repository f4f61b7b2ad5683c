/*
 * Builds URLs by appending ordered key/value pairs to a base URL, and separately offers a static
 * parser that splits a URL's query into a map. build encodes only values and skips pairs with an
 * empty key or value. It joins with '?' or '&' depending on whether the base already has a query.
 * toString simply returns build.
 */
package com.gardenor.raccoon.common.utils;

import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.LevelLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UrlBuilder {
    private static final String TAG = "UrlBuilder";

    private String baseUrl;

    /**
     * Kept in insertion order and may hold duplicate keys, which build emits as repeated
     * parameters.
     */
    private final List<String[]> params = new ArrayList<>();

    public UrlBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    //parse url,eg url=http://host.example?a=yyy&b=xxx&c=zzz&d=iiii,parse it to hashMap
    public static HashMap<String, String> parseUrlParams(String url) {
        HashMap<String, String> paramsMap = new HashMap<>();
        // A null url throws NullPointerException here.
        int i = url.indexOf('?');
        if (i == -1) {
            LevelLogger.logError(TAG, "there is no params in url");
            paramsMap.put("url", url);
            return paramsMap;
        }
        // Everything after a second '?' is dropped and values are not URL-decoded. For example,
        // "h?a=1&b&c=2=3" yields only a=1 plus the url entry.
        String[] split = url.split("\\?");
        // The full input is stored under "url" before parsing, so a query parameter named url
        // replaces it.
        paramsMap.put("url", url);
        if (split.length < 2) {
            LevelLogger.logError(TAG, "there is no params in url");
            return paramsMap;
        }
        String p = split[1];
        String[] queryParams = p.split("&");
        for (String param : queryParams) {
            String[] pair = param.split("=");
            if (pair.length == 2) {
                paramsMap.put(pair[0], pair[1]);
            }
        }
        return paramsMap;
    }


    public void addParam(String key, String value) {
        // Null or empty keys and values are accepted here and filtered out only in build.
        params.add(new String[]{key, value});
    }

    public String build() {
        if (params.isEmpty()) return baseUrl;
        final StringBuilder builder = new StringBuilder();
        try {
            for (String[] ss : params) {
                String key = ss[0];
                String value = ss[1];
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    builder.append(ss[0]).append("=");
                    // Only the value is form-encoded as UTF-8, so a space becomes '+'; the key is
                    // appended raw.
                    builder.append(URLEncoder.encode(ss[1], "UTF-8"));
                    builder.append("&");
                }
            }
            // If every pair was skipped, the base URL is returned unchanged.
            if (builder.length() == 0) return baseUrl;
            // Drops the trailing '&' left by the loop.
            String s = builder.substring(0, builder.length() - 1);
            if (baseUrl == null || baseUrl.length() == 0) return s;
            // For example, base "h?x=1" with the pair a="b c" gives "h?x=1&a=b+c".
            if (baseUrl.indexOf('?') >= 0) return baseUrl + "&" + s;
            else return baseUrl + "?" + s;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only when UTF-8 encoding throws UnsupportedEncodingException.
        return "";
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Unlike setBaseUrl, this also discards all added pairs.
     */
    public void resetBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        this.params.clear();
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public String toString() {
        return build();
    }
}
