/*
 * Callback contract for a JsBridge web view: set up, told when ready, optionally given JS
 * messages.
 */
package com.gardenor.raccoon.common.webview;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public interface WebBridgeHandler {
    void initBridge(Context context, BridgeWebView webView);

    void onBridgeReady(BridgeWebView webView);

    default void onJsMessage(BridgeWebView webView, String data, String callbackId) {

    }
}
