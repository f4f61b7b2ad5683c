package com.gardenor.raccoon.common.net.utils;

/**
 * 网络层用的 JSON 工具，转到 basiclib 的 JsonHelper (fastjson): what it writes (the grading page's
 * book levels) is read back with JsonHelper.parseBean, by field name.
 */
public class JsonUtils {
    private JsonUtils() {
    }

    public static String toJson(Object o) {
        return com.gardenor.basiclib.network.utils.JsonHelper.toJsonString(o);
    }
}
