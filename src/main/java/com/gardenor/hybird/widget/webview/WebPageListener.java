/*
 * Callback set for page load events: start, finish, load errors, SSL errors and URL overrides.
 * onVisitedHistoryUpdated has an empty default, so implementers such as PushWebView's PageListener
 * can leave it out.
 */
package com.gardenor.hybird.widget.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public interface WebPageListener {
    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onReceivedError3(WebView view, int errorCode, String description, String failingUrl);

    void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

    boolean shouldOverrideUrlLoading(String url);

    void onPageFinished(WebView view, String url);

    default void onVisitedHistoryUpdated(WebView view, String url, boolean isReload) {
    }
}
