/*
 * Shared WebView setup: it recognises one login URL path, and it applies a fixed set of
 * WebSettings with optional media-gesture and user-agent changes.
 */
package com.gardenor.basiclib.util;

import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.LevelLogger;

/**
 * @desc : WebSettings 相关工具类
 */
public class WebSettingsUtils {

    /**
     * 是否为自动登录的 url
     */
    public static boolean isAutoLoginUrl(Uri newUri) {
        // newUri must be non-null. The test is a substring match on the path only, so
        // "/api/User/userAutoLoginV2" also matches, and the query string is never examined.
        return (newUri.getPath() == null ? false : newUri.getPath().contains("/User/userAutoLogin"));
    }

    /**
     * 初始化 WebSettings，webView 为空时返回 null
     */
    public static WebSettings initWebSettings(final WebView webView, boolean requireUserGestureMediaPlayback, boolean setUserAgent) {
        // A null WebView returns null before cookies or settings are touched, so callers must
        // handle a null result.
        if (webView == null) {
            return null;
        }

        // CookieManager is a process-wide singleton, so this turns on cookie acceptance for every
        // WebView in the app, not only this one.
        CookieManager.getInstance().setAcceptCookie(true);
        WebSettings webSettings = webView.getSettings();
        //设置支持js
        webSettings.setJavaScriptEnabled(true);
        //设置允许加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //将图片调整为适应webview的大小
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //设置是否保存表单数据
        webSettings.setSaveFormData(true);
        //设置是否保存密码
        webSettings.setSavePassword(false);
        //设置WebView中显示的页面的默认缩放系数
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        // 设置WebView中的缩放是否可用
        webSettings.setSupportZoom(true);
        webSettings.setTextZoom(100);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //不支持多窗口
        webSettings.setSupportMultipleWindows(false);
        // 允许https加载http图片、音视频资源
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        //开启本地dom存储
        webSettings.setDomStorageEnabled(true);

        //是否需要用户手势播放视频音频
        webSettings.setMediaPlaybackRequiresUserGesture(requireUserGestureMediaPlayback);

        //userAgent
        if (setUserAgent) {
            // The suffix is added to the WebView's current user agent string, so calling this
            // twice on the same WebView adds it twice. With versionName "2.5.0" the result ends in
            // " AcmeHybridWebView-Kid-android-2.5.0-andrKG".
            String saveUA = webSettings.getUserAgentString(); // 默认UA

            String versionName = AppDeviceInfo.versionName;
            String phoneSystem = "andrKG";

            String ua = String.format("%s AcmeHybridWebView-Kid-android-%s-%s", saveUA, versionName, phoneSystem);

            LevelLogger.logFileOnly("webview", "ua = " + ua);
            webSettings.setUserAgentString(ua);
        }
        //缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);

        // Returns the same WebSettings object already changed, so callers can adjust it further.
        return webSettings;
    }

}
