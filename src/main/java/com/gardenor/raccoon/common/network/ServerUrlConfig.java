/*
 * Chooses the server base address held in serverUrl, which stays empty until loadServerUrl runs. A
 * system property under ApiConfig's key takes precedence. Otherwise debuggable builds read a value
 * stored in private shared preferences, and other builds use DEFAULT_SERVER_URL.
 */
package com.gardenor.raccoon.common.network;

import android.content.Context;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;

public class ServerUrlConfig {

    public static final String DEFAULT_SERVER_URL_KEY = "picbook_server_url";

    // 线上域名
    public static final String DEFAULT_SERVER_URL = "https://gateway.example";
    public static final String FALLBACK_SERVER_URL = "https://gateway.example";

    /**
     * 当前服务器地址
     */
    public static String serverUrl = "";

    /**
     * 加载服务器地址
     */
    public static void loadServerUrl(Context context) {
        // The runs on this machine point it at the server replacement, as ApiConfig does.
        String configured = System.getProperty(ApiConfig.BASE_URL_PROPERTY);
        if (configured != null && configured.length() > 0) {
            // Drops one trailing slash, so a value ending in "api/" becomes one ending in "api".
            serverUrl = configured.endsWith("/") ? configured.substring(0, configured.length() - 1) : configured;
            return;
        }
        if (AppDeviceInfo.isDebuggable(context)) {
            serverUrl = context.getSharedPreferences(DEFAULT_SERVER_URL_KEY, Context.MODE_PRIVATE)
                    .getString(DEFAULT_SERVER_URL_KEY, FALLBACK_SERVER_URL);
            // A stored empty string also falls back.
            if (serverUrl.length() == 0) {
                serverUrl = FALLBACK_SERVER_URL;
            }
        } else {
            serverUrl = DEFAULT_SERVER_URL;
        }
    }
}
