/*
 * Callback set for WebView chrome events: file choosers, progress, titles, full-screen custom
 * views and media permission requests. The permission methods have defaults, so an implementer
 * that does not override onPermissionRequest denies every request, as PushWebView's
 * CustomViewClient does, and cancellations are ignored.
 */
package com.gardenor.hybird.widget.webview;

import android.net.Uri;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public interface WebChromeListener {
    void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture);

    void onProgressChanged(WebView view, int newProgress);

    void onReceivedTitle(WebView view, String title);

    boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    void onHideCustomView();

    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    default void onPermissionRequest(PermissionRequest request) {
        request.deny();
    }

    default void onPermissionRequestCanceled(PermissionRequest request) {
    }
}
