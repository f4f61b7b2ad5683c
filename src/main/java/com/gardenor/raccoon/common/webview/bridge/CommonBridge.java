/*
 * Registers the shared JavaScript handlers on a BridgeWebView and turns most page requests into
 * BridgeEvent posts on the default EventBus, so the hosting screen reacts without holding a
 * reference to the bridge. initBridge must run first to install the handlers, and onBridgeReady
 * later removes the finish and get-back handlers. onJsMessage works in the other direction: it
 * calls a page handler and watches the reply for a request to close.
 */
package com.gardenor.raccoon.common.webview.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.raccoon.common.utils.IntentUtils;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.webview.WebBridgeHandler;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonBridge implements WebBridgeHandler {
    private static final String TAG = "webview-CommonBridge";

    /**
     * 更新app
     */
    private static void updateApp(Context context, String data, CallBackFunction callback) {
        // Opens the app store through IntentUtils; the page gets no reply from this handler.
        IntentUtils.openAppStore(context);
    }

    @Override
    public void onJsMessage(BridgeWebView webView, String type, String data) {
        // Invokes the page handler registered under type with data. If the reply is a JSON object
        // whose code is 1, ACTIVITY_FINISHED is posted carrying the raw reply string. A reply such
        // as {"code":0} posts nothing, a missing code reads as 0, and non-JSON text only prints a
        // stack trace.
        webView.callHandler(type, data, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                try {
                    JSONObject obj = new JSONObject(data);
                    if (obj.optInt("code") == 1) {
                        EventBus.getDefault().post(new BridgeEvent(BridgeEvent.ACTIVITY_FINISHED, data));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBridgeReady(BridgeWebView webView) {
        if (webView == null) {
            return;
        }
        // Removes the first two handlers installed by initBridge, so later page calls to these
        // names no longer reach EventBus; the other handlers stay registered.
        webView.unregisterHandler("invokeActivityFinished");
        webView.unregisterHandler("registeredGetBack");
    }

    @Override
    public void initBridge(final Context context, BridgeWebView webView) {
        // The page asks to close its screen. Its data becomes the event payload, but no callback
        // is kept, so the page is never answered.
        webView.registerHandler("invokeActivityFinished", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction callback) {
                RaccoonLog.warnTagged(TAG, "CommonBridge \u63a5\u6536\u5230js finish activity \u56de\u8c03   ");
                // 页面finish
                EventBus.getDefault().post(new BridgeEvent(BridgeEvent.ACTIVITY_FINISHED, data));
            }
        });

        webView.registerHandler("registeredGetBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // 获取到返回信息
                RaccoonLog.warnTagged(TAG, "\uff01\uff01\uff01\uff01REGISTERED_GET_BACK");
                // The page callback travels inside the event so that the subscriber can answer the
                // page later through invokeCallback.
                EventBus.getDefault().post(new BridgeEvent(BridgeEvent.GET_BACK, data, callback));
            }
        });

        webView.registerHandler("backToMainInterface", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
            }
        });

        /**
         * 升级app
         */
        webView.registerHandler("updateAPP", (data, callback) -> {
            updateApp(context, data, callback);
        });

        /**
         * 添加老师微信
         */
        webView.registerHandler("addTeacherWeChat", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction jsCallback) {
                // Opens WeChat through IntentUtils; the page gets no reply.
                IntentUtils.openWechat(context);
            }
        });

        webView.registerHandler("jumpToWechatMiniProgram", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction jsCallback) {
            }
        });

        /**
         * 点击返回键请求H5触发的方法
         */
        webView.registerHandler("registerReturnAlert", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                RaccoonLog.warnTagged(TAG, "\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\u8fd4\u56de\u5f39\u6846\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01");
                // Works like the get-back handler: the subscriber receives the page callback and
                // decides when to reply.
                EventBus.getDefault().post(new BridgeEvent(BridgeEvent.RETURN_ALERT, data, callback));
            }
        });

        webView.registerHandler("openPageByUrl", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction jsCallback) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String url = jsonObject.optString("url", "");
                    TextUtils.isEmpty(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
