package com.gardenor.raccoon.common.net.utils;

/**
 * 网络层用的 JSON 工具，转到 common.utils.JsonUtils 的同一个 Gson
 */
public class JsonUtils {
    private JsonUtils() {
    }

    public static String toJson(Object o) {
        return com.gardenor.raccoon.common.utils.JsonUtils.toJson2(o);
    }
}
