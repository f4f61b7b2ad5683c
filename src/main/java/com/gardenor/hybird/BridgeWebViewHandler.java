/*
 * Contract for attaching a JS bridge to a BridgeWebView, with a ready callback and an optional
 * no-op message hook.
 */
package com.gardenor.hybird;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public interface BridgeWebViewHandler {
	void attachBridge(Context context, BridgeWebView webView);

	void onBridgeReady(BridgeWebView webView);

	default void onBridgeMessage(BridgeWebView webView, String method, String data) {
	}
}
