/*
 * Rewrites http URLs to https and loads or posts them into a WebView only after that rewrite,
 * skipping null views and empty URLs.
 */
package com.gardenor.raccoon.common.network;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;

/**
 * URL 通用工具类
 */
@NBSInstrumented
public class UrlUtils {
    /**
     * 将链接转换为https形式
     */
    public static String toHttps(String url) {
        if (!TextUtils.isEmpty(url) && isHttp(url)) {
            url = url.startsWith("http://") ? "https://" + url.substring("http://".length()) : url;
        }
        return url;
    }

    /**
     * A null Uri yields null; otherwise the text is rewritten and parsed again.
     */
    public static Uri toHttps(Uri url) {
        if (null == url) {
            return null;
        }
        return Uri.parse(toHttps(url.toString()));
    }

    public static boolean isHttp(String url) {
        return TextUtils.equals("http", Uri.parse(url).getScheme());
    }

    /**
     * 加载url，https形式通用方法
     */
    public static void loadUrlSecurely(WebView webView, String url) {
        if (null != webView && !TextUtils.isEmpty(url)) {
            // Loading goes through NBSWebLoadInstrument rather than a direct WebView.loadUrl call.
            NBSWebLoadInstrument.loadUrl((View) webView, toHttps(url));
        }
    }

    /**
     * 以post方式加载url，https形式通用方法
     */
    public static void postUrlSecurely(WebView webView, String url, byte[] postData) {
        // postData is sent unchanged; only the URL is rewritten.
        if (null != webView && !TextUtils.isEmpty(url))
            webView.postUrl(toHttps(url), postData);
    }
}
