/*
 * Rewrites plain-http URLs to https before handing them to a WebView: through NBSWebLoadInstrument
 * for GET loads and through WebView.postUrl for POST requests.
 */
package com.gardenor.basiclib.util;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.gardenor.basiclib.common.utils.log.AppLog;

@NBSInstrumented
public class WebUrlUtils {

    /**
     * 将 Url 中 http 扭转为 https
     */
    public static String toHttps(String url) {
        String https = url;
        if (!TextUtils.isEmpty(url) && isHttpScheme(url)) {
            https = url.startsWith("http://") ? "https://" + url.substring("http://".length()) : url;
        }
        return https;
    }

    public static Uri toHttpsUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        // Goes through the string form, so the returned Uri is a newly parsed object even when
        // nothing changed.
        String httpsUrl = toHttps(uri.toString());
        return Uri.parse(httpsUrl);
    }

    public static boolean isHttpScheme(String url) {
        return TextUtils.equals("http", Uri.parse(url).getScheme());
    }


    public static void loadUrl(WebView webView, String url) {
        // 设置 webview 加载 url
        if (webView == null || TextUtils.isEmpty(url)) {
            AppLog.error("[NetWorkUtil - webViewLoadUrl] webview 加载 url 出错, url 是否为空 : " + url);
            return;
        }

        String httpsUrl = toHttps(url);
        AppLog.error("[NetWorkUtil - webViewLoadUrl] webview 最终加载的 url : " + httpsUrl);
        NBSWebLoadInstrument.loadUrl((View) webView, httpsUrl);
    }

    public static void postUrl(WebView webView, String url, byte[] postParams) {
        // Unlike loadUrl, a null WebView or empty url is ignored without any log.
        if (webView == null || TextUtils.isEmpty(url)) return;

        String httpsUrl = toHttps(url);
        webView.postUrl(httpsUrl, postParams);
    }
}
