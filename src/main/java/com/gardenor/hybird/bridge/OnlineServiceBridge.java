/*
 * Registers JS handlers that send an H5 page to the customer-service, WeChat-binding, feedback and
 * question-detail screens, plus one handler that posts a close message. None of them uses
 * jsCallback, so the page never gets a reply. onBridgeReady removes four of the registered names.
 */
package com.gardenor.hybird.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.hybird.BridgeWebViewHandler;

import bridge.message.JsBridgeMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * <p> Description :在线客服</p>
 */
public class OnlineServiceBridge implements BridgeWebViewHandler {

    @Override
    public void onBridgeReady(BridgeWebView webView) {
        if (webView == null) return;
        webView.unregisterHandler("gotoOnlineService");
        webView.unregisterHandler("gotoBindingWeChatAccount");
        webView.unregisterHandler("gotoOpinion");
        webView.unregisterHandler("closeWebDialog");
    }

    @Override
    public void attachBridge(final Context context, BridgeWebView webView) {
        // With a null context or a null view, no handler is registered.
        if (context == null || webView == null) return;
        // 前往在线客服
        webView.registerHandler("gotoOnlineService", (data, callBackFunction) -> openOnlineService(context, data, callBackFunction));
        // 前往绑定微信页面
        webView.registerHandler("gotoBindingWeChatAccount", (data, callBackFunction) -> openBindingWeChatAccount(context, data, callBackFunction));
        // 前往意见反馈
        webView.registerHandler("gotoOpinion", (data, callBackFunction) -> openOpinion(context, data, callBackFunction));

        // 打开问题详情网页
        webView.registerHandler("gotoQuestionDetail", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String url = jsonObject.optString("url", "");
                    // Only a non-empty url opens a page. Malformed JSON is printed and ignored.
                    if (!TextUtils.isEmpty(url)) {
                        PageRouterUtil.openWebPage(context, url, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 关闭H5 dialog
        webView.registerHandler("closeWebDialog", (s, callBackFunction) -> notifyDialogClosed(s, callBackFunction));
    }

    /**
     * 前往在线客服
     */
    private static void openOnlineService(Context context, String s, CallBackFunction callBackFunction) {
        // Passes the localized string tab_account_service along with the context. The payload and
        // callback are unused.
        PageRouterUtil.openOnlineService(context, ResourceUtil.getLocalizedString("tab_account_service"));
    }

    /**
     * 前往绑定微信页面
     */
    private static void openBindingWeChatAccount(Context context, String s, CallBackFunction callBackFunction) {
        // The payload and callback are ignored, as in the other routing helpers here.
        PageRouterUtil.openBindingWeChatAccountActivity(context);
    }

    /**
     * 前往意见反馈
     */
    private static void openOpinion(Context context, String s, CallBackFunction callBackFunction) {
        PageRouterUtil.openOpinion(context);
    }

    /**
     * 关闭 H5 Dialog
     */
    private static void notifyDialogClosed(String s, CallBackFunction callBackFunction) {
        // Posts the same code, 10003, with the raw payload that AppNativeBridge uses for its
        // page-close handlers.
        EventBus.getDefault().post(new JsBridgeMessage(10003, s));
    }
}
