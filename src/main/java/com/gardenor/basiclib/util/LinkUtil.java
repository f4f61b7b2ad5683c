/*
 * Removes every occurrence of the app's custom scheme prefix from a link; null or empty input
 * yields an empty string.
 */
package com.gardenor.basiclib.util;

import android.text.TextUtils;

/**
 * 链接处理工具类
 */
public class LinkUtil {
    /**
     * 去掉51talk://
     */
    public static String removeScheme(String url) {
        String linkUrl = "";
        if (!TextUtils.isEmpty(url)) {
            linkUrl = url.replace("51talk://", "");
        }

        return linkUrl;
    }
}
