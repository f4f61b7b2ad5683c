package com.gardenor.basiclib.network.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Static JSON helpers: beans to and from JSON text, and single values read out of a JSON object
 * text. Null or unparsable input gives null (or the default).
 */
public class JsonUtils {

    // An instance carries one JSON text: the AI room's actions hold their payload this way.
    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public static String toJson(Object obj) {
        return JsonHelper.toJsonString(obj);
    }

    public static String toJSONString(Object obj) {
        return JsonHelper.toJsonString(obj);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JsonHelper.parseBean(json, clazz);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JsonHelper.parseBean(json, clazz);
    }

    public static int getInt(String json, String key, int defaultValue) {
        JSONObject obj = parse(json);
        Integer value;
        try {
            value = obj != null ? obj.getInteger(key) : null;
        } catch (Exception e) {
            value = null;
        }
        return value != null ? value : defaultValue;
    }

    /**
     * The value under key as text; a nested object or array comes back as its JSON text.
     */
    public static String getOneString(String json, String key) {
        JSONObject obj = parse(json);
        return obj != null ? obj.getString(key) : null;
    }

    public static String getString(String json, String key) {
        return getOneString(json, key);
    }

    private static JSONObject parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json);
        } catch (Exception e) {
            return null;
        }
    }
}
