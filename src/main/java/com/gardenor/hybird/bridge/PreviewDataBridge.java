/*
 * Registers four JS bridge calls that do no work here and forward each request to EventBus
 * subscribers as a JsBridgeMessage with a fixed code. onBridgeReady removes the same four names.
 * getPreviewData, setPreviewData and getBeansData pass the JS callback along, so the subscriber
 * that handles each message is the one that must answer H5.
 */
package com.gardenor.hybird.bridge;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.hybird.BridgeWebViewHandler;

import org.greenrobot.eventbus.EventBus;

import bridge.message.JsBridgeMessage;

public class PreviewDataBridge implements BridgeWebViewHandler {

    @Override
    public void onBridgeReady(BridgeWebView view) {
        if (view == null) {
            return;
        }
        view.unregisterHandler("getPreviewData");
        view.unregisterHandler("setPreviewData");
        view.unregisterHandler("closeCurrentPage");
        view.unregisterHandler("getBeansData");
    }

    @Override
    public void attachBridge(Context context, BridgeWebView view) {
        // Nothing is registered without both a context and a view.
        if (context == null || view == null) return;
        view.registerHandler("getPreviewData", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction jsCallback) {
                EventBus.getDefault().post(new JsBridgeMessage(10001,s,jsCallback));
            }
        });
        view.registerHandler("setPreviewData", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction jsCallback) {
                EventBus.getDefault().post(new JsBridgeMessage(10002,s,jsCallback));
            }
        });
        // Unlike the other three calls, this one does not forward the callback, so H5 gets no
        // answer from it. Its message uses code 10003, the same code NativeJumpBridge posts.
        view.registerHandler("closeCurrentPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                //返回
                EventBus.getDefault().post(new JsBridgeMessage(10003,data));
            }
        });
        view.registerHandler("getBeansData", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction jsCallback) {
                EventBus.getDefault().post(new JsBridgeMessage(10008,s,jsCallback));
            }
        });
    }
}
