/*
 * Collects key/value pairs in insertion order and renders them as an encoded query string on a
 * base URL. parseUrlParams goes the other way, splitting a URL's query into a map.
 */
package com.gardenor.basiclib.common.utils;

import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * url参数构造
 */

public class UrlBuilder {
    private static final String TAG = "UrlBuilder";

    private final List<String[]> params = new ArrayList<>();

    private String baseUrl;

    public UrlBuilder(String url) {
        this.baseUrl = url;
    }

    /**
     * The map always holds the full URL under "url", and a query parameter named url overwrites
     * it. Only pairs with exactly one "=" are kept, values are not decoded, and later duplicates
     * win, e.g. "p?a=1&b&a=2" gives {url=p?a=1&b&a=2, a=2}.
     */
    public static HashMap<String, String> parseUrlParams(String url) {
        HashMap<String, String> params = new HashMap<>();
        if (url.indexOf('?') == -1) {
            LogUtil.logError(TAG, "there is no params in url");
            params.put("url", url);
            return params;
        }
        String[] splitUrl = url.split("\\?");
        params.put("url", url);
        // A URL ending in "?" splits into one part, since split drops trailing empty strings.
        if (splitUrl.length < 2) {
            LogUtil.logError(TAG, "there is no params in url");
            return params;
        }
        String paramsPart = splitUrl[1];
        String[] paramsList = paramsPart.split("&");
        for (String param : paramsList) {
            String[] paramArr = param.split("=");
            if (paramArr.length == 2) {
                params.put(paramArr[0], paramArr[1]);
            }
        }
        return params;
    }

    public void addParam(String key, String value) {
        params.add(new String[]{key, value});
    }

    public String build() {
        if (params.isEmpty()) {
            return baseUrl;
        }
        StringBuilder sb = new StringBuilder();
        try {
            for (String[] strings : params) {
                String key = strings[0];
                String val = strings[1];
                // Pairs with an empty key or value are skipped. Only values are URL-encoded, so a
                // space becomes "+".
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(val)) {
                    continue;
                }
                sb.append(strings[0]).append("=")
                        .append(URLEncoder.encode(strings[1], "UTF-8")).append("&");
            }
            if (sb.length() == 0) {
                return baseUrl;
            }
            // Drops the trailing "&".
            String params = sb.substring(0, sb.length() - 1);
            if (baseUrl == null || baseUrl.length() == 0) {
                return params;
            }
            // Joins with "&" when the base already has a query, e.g. base "h/p?a=1" plus b="x y"
            // gives "h/p?a=1&b=x+y".
            return baseUrl.indexOf('?') >= 0 ? (baseUrl + "&" + params)
                    : (baseUrl + "?" + params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void reset(String url) {
        baseUrl = url;
        params.clear();
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public String toString() {
        return build();
    }
}
