package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.gardenor.basiclib.common.global.GlobalParams;

import java.net.URI;

/**
 * 接口域名配置。
 * <p>
 * The base URL comes from the system property {@value #BASE_URL_PROPERTY} when it is set (the start
 * command and the tests set it after starting the local server); otherwise debuggable builds use
 * the server picked on the debug config screen, and other builds the production hosts. Every
 * field ends with '/': callers append both "/Login/x" and "userprofile/v1/...".
 */
public class ApiConfig {

    public static final String BASE_URL_PROPERTY = "gardenor.api.baseUrl";
    /** The AI conversation's TTS WebSocket (ws://host:port/path); without it, path voice on the base URL's host. */
    public static final String TTS_WS_URL_PROPERTY = "gardenor.tts.wsUrl";

    private static final String SP_NAME = "api_config";
    private static final String KEY_SERVER_URL = "server_url";
    private static final String KEY_JAVA_SERVER_URL = "java_server_url";
    private static final String KEY_AC_URL = "ac_url";

    /** php 服务器 */
    private static final String DEFAULT_SERVER_URL = "https://api-prod-main.example/";
    /** java 网关 */
    private static final String DEFAULT_JAVA_SERVER_URL = "https://gateway.example/";

    public static String serverUrl = DEFAULT_SERVER_URL;
    public static String server = DEFAULT_SERVER_URL;
    public static String gateway = DEFAULT_JAVA_SERVER_URL;

    public static String baseUrl = DEFAULT_SERVER_URL;
    public static String BASE_URL = DEFAULT_SERVER_URL;
    public static String apiHost = DEFAULT_SERVER_URL;
    public static String apiUrl = DEFAULT_SERVER_URL;
    public static String API_HOST = DEFAULT_SERVER_URL;
    public static String APP_HOST = DEFAULT_SERVER_URL;
    public static String BACKUP_HOST = DEFAULT_SERVER_URL;
    public static String ONLINE_BASE_URL = DEFAULT_SERVER_URL;
    public static String apiBaseUrl = DEFAULT_SERVER_URL;
    public static String classUrl = DEFAULT_SERVER_URL;

    public static String gatewayUrl = DEFAULT_JAVA_SERVER_URL;
    public static String serviceBaseUrl = DEFAULT_JAVA_SERVER_URL;
    public static String serviceBaseHttpsUrl = DEFAULT_JAVA_SERVER_URL;
    public static String userProfileBaseHttpsUrl = DEFAULT_JAVA_SERVER_URL;
    public static String userProfileUrl = DEFAULT_JAVA_SERVER_URL;
    public static String userServiceUrl = DEFAULT_JAVA_SERVER_URL;
    public static String userCenterBaseUrl = DEFAULT_JAVA_SERVER_URL;
    public static String platformHost = DEFAULT_JAVA_SERVER_URL;
    public static String midPlatformUrl = DEFAULT_JAVA_SERVER_URL;
    public static String IMAGE_API_HOST = DEFAULT_JAVA_SERVER_URL;

    public static String appKey = "";
    public static String channel = "";

    static {
        String configured = System.getProperty(BASE_URL_PROPERTY);
        if (!TextUtils.isEmpty(configured)) {
            apply(configured, configured);
        }
    }

    public static String ttsWebSocketUrl() {
        String configured = System.getProperty(TTS_WS_URL_PROPERTY);
        return !TextUtils.isEmpty(configured) ? configured : baseUrl.replaceFirst("^http", "ws") + "voice";
    }

    /**
     * An OSS endpoint (or another fixed host the code names: the translation service's, the binding page's, the pay host); while
     * {@value #BASE_URL_PROPERTY} is set, that URL's scheme, host and port, where the server replacement answers those calls (the OSS SDK addresses an IP host path style: /bucket/key).
     */
    public static String ossEndpoint(String endpoint) {
        String configured = System.getProperty(BASE_URL_PROPERTY);
        if (TextUtils.isEmpty(configured)) {
            return endpoint;
        }
        URI base = URI.create(configured);
        return base.getScheme() + "://" + base.getRawAuthority();
    }

    /** A bucket's address the code names; at the replacement, the bucket's path on {@link #ossEndpoint}. */
    public static String ossBucketUrl(String bucket, String bucketUrl) {
        String endpoint = ossEndpoint(null);
        return endpoint == null ? bucketUrl : endpoint + "/" + bucket;
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    private static void apply(String phpServer, String javaServer) {
        String php = withSlash(phpServer);
        String java = withSlash(javaServer);
        serverUrl = server = php;
        baseUrl = BASE_URL = apiHost = apiUrl = API_HOST = APP_HOST = BACKUP_HOST = php;
        ONLINE_BASE_URL = apiBaseUrl = classUrl = php;
        gateway = gatewayUrl = serviceBaseUrl = serviceBaseHttpsUrl = java;
        userProfileBaseHttpsUrl = userProfileUrl = userServiceUrl = userCenterBaseUrl = java;
        platformHost = midPlatformUrl = IMAGE_API_HOST = java;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        appKey = GlobalParams.appType;
        channel = AppDeviceInfo.getChannel();
        String configured = System.getProperty(BASE_URL_PROPERTY);
        if (!TextUtils.isEmpty(configured)) {
            apply(configured, configured);
            return;
        }
        if (context != null && AppDeviceInfo.isDebuggable(context)) {
            SharedPreferences sp = prefs(context);
            apply(sp.getString(KEY_SERVER_URL, DEFAULT_SERVER_URL),
                    sp.getString(KEY_JAVA_SERVER_URL, DEFAULT_JAVA_SERVER_URL));
        } else {
            apply(DEFAULT_SERVER_URL, DEFAULT_JAVA_SERVER_URL);
        }
    }

    public static void setServerUrl(Context context, String url) {
        prefs(context).edit().putString(KEY_SERVER_URL, url).apply();
        apply(url, gateway);
    }

    public static void setJavaServerUrl(Context context, String url) {
        prefs(context).edit().putString(KEY_JAVA_SERVER_URL, url).apply();
        apply(serverUrl, url);
    }

    /**
     * Classroom (load balance) host picked on the debug config screen; "" when none was set.
     */
    public static String getAcUrl(Context context) {
        return prefs(context).getString(KEY_AC_URL, "");
    }

    public static void setAcUrl(Context context, String url) {
        prefs(context).edit().putString(KEY_AC_URL, url).apply();
    }
}
