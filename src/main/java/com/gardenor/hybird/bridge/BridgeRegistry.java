/*
 * Fans one web view's bridge lifecycle out to eleven handler objects. attachBridge creates each
 * one and lets it register on the same web view, and onBridgeReady passes the ready signal to all
 * of them. onBridgeMessage forwards native-to-page messages to only the share and audio permission
 * bridges. The fields carry the state between these calls, so attachBridge must have run with
 * non-null arguments before onBridgeReady, which dereferences every field unchecked.
 */
package com.gardenor.hybird.bridge;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gardenor.hybird.BridgeWebViewHandler;

/**
 * bridge 注册管理
 */
public class BridgeRegistry implements BridgeWebViewHandler {

    private BridgeWebViewHandler shareBridge;
    // 检测音频权限、开始录音权限
    private BridgeWebViewHandler audioPermissionBridge;
    private BridgeWebViewHandler pageBridge;
    private BridgeWebViewHandler cameraBridge;
    private BridgeWebViewHandler deviceBridge;
    private BridgeWebViewHandler networkBridge;
    private BridgeWebViewHandler mediaBridge;
    private SaveImageBridge downloadBridge;
    private NativeJumpBridge navigationBridge;
    private BridgeWebViewHandler systemBridge;
    private DownloadVideoBridge imageSaveBridge;

    @Override
    public void onBridgeMessage(BridgeWebView webView, String handlerName, String data) {

        // Both targets get every message whatever its handlerName, and a null field, whether from
        // before attachBridge or after unbind, is skipped silently.
        if (shareBridge != null) {
            shareBridge.onBridgeMessage(webView, handlerName, data);
        }

        if (audioPermissionBridge != null) {
            audioPermissionBridge.onBridgeMessage(webView, handlerName, data); // 检测音频权限
        }

    }

    @Override
    public void onBridgeReady(BridgeWebView webView) {
        // A null web view returns before any field is touched; a non-null one requires every field
        // to be set.
        if (webView == null) {
            return;
        }

        shareBridge.onBridgeReady(webView);
        // 检测音频权限
        audioPermissionBridge.onBridgeReady(webView);
        pageBridge.onBridgeReady(webView);
        cameraBridge.onBridgeReady(webView);
        deviceBridge.onBridgeReady(webView);
        networkBridge.onBridgeReady(webView);
        mediaBridge.onBridgeReady(webView);
        downloadBridge.onBridgeReady(webView);
        navigationBridge.onBridgeReady(webView);
        systemBridge.onBridgeReady(webView);
        imageSaveBridge.onBridgeReady(webView);
    }

    /**
     * Drops the bridges; the page gets no further messages through this registry.
     */
    public void unbind(BridgeWebView webView) {
        // webView is not used; only the two fields that onBridgeMessage reads are cleared.
        shareBridge = null;
        audioPermissionBridge = null;
    }

    @Override
    public void attachBridge(Context context, BridgeWebView webView) {
        // With a null argument nothing is created, and all fields keep their previous values.
        if (context == null || webView == null) {
            return;
        }

        // Every call builds fresh instances, replacing any held from an earlier attach.
        shareBridge = new AppNativeBridge();
        shareBridge.attachBridge(context, webView);

        audioPermissionBridge = new AudioPermissionBridge();
        audioPermissionBridge.attachBridge(context, webView); // 检测音频、开始录音权限

        pageBridge = new PreviewDataBridge();
        pageBridge.attachBridge(context, webView);

        cameraBridge = new OnlineServiceBridge();
        cameraBridge.attachBridge(context, webView);

        deviceBridge = new WeChatBindingBridge();
        deviceBridge.attachBridge(context, webView);

        networkBridge = new UnitReViewBridge();
        networkBridge.attachBridge(context, webView);

        mediaBridge = new MiroRelBridge();
        mediaBridge.attachBridge(context, webView);

        downloadBridge = new SaveImageBridge();
        downloadBridge.attachBridge(context, webView);

        navigationBridge = new NativeJumpBridge();
        navigationBridge.attachBridge(context, webView);

        systemBridge = new LearnTaskBridge();
        systemBridge.attachBridge(context, webView);

        imageSaveBridge = new DownloadVideoBridge();
        imageSaveBridge.attachBridge(context, webView);
    }

}
