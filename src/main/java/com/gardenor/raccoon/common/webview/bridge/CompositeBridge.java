/*
 * Combines the common and game bridges behind one WebBridgeHandler. initBridge creates both and
 * registers their handlers on the same web view, and onBridgeReady forwards to both.
 */
package com.gardenor.raccoon.common.webview.bridge;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gardenor.raccoon.common.webview.WebBridgeHandler;

public class CompositeBridge implements WebBridgeHandler {
    private WebBridgeHandler commonBridge;
    private GameBridge gameBridge;

    @Override
    public void onJsMessage(BridgeWebView webView, String type, String data) {
        // Outgoing page calls go through the common bridge only; before initBridge has run the
        // field is null and the call is dropped.
        if (commonBridge != null) {
            commonBridge.onJsMessage(webView, type, data);
        }
    }

    @Override
    public void onBridgeReady(BridgeWebView webView) {
        if (webView == null) {
            return;
        }
        // Relies on initBridge having run with non-null arguments, since neither field is checked
        // here.
        commonBridge.onBridgeReady(webView);
        gameBridge.onBridgeReady(webView);
    }

    @Override
    public void initBridge(Context context, BridgeWebView webView) {
        if (context == null || webView == null) {
            return;
        }
        commonBridge = new CommonBridge();
        commonBridge.initBridge(context, webView);
        gameBridge = new GameBridge();
        gameBridge.initBridge(context, webView);
    }
}
