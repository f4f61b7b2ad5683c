/*
 * Registers three WeChat-related JS handlers: bind the app account, bind the official account, and
 * add a teacher's WeChat. The two binding handlers only post EventBus messages that carry the
 * payload and jsCallback. The work and the reply are left to the subscriber for codes 10005 and
 * 10010. With a null context or view, nothing is registered.
 */
package com.gardenor.hybird.bridge;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.helper.WeChatAuthHelper;
import com.gardenor.basiclib.common.utils.FileUriUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.hybird.BridgeWebViewHandler;

import bridge.message.JsBridgeMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * <p> Description :
 *   <br>1.绑定 APP 微信账号
 *   <br>2.绑定微信公众号
 *   <br>3.添加老师微信
 * </p>
 */
public class WeChatBindingBridge implements BridgeWebViewHandler {

    @Override
    public void onBridgeReady(BridgeWebView webView) {
        if (webView == null) return;
        webView.unregisterHandler("invokeBindingWeChat");
        webView.unregisterHandler("invokeBindingWeChatOfficialAccount");
        webView.unregisterHandler("addTeacherWeChat");
    }

    @Override
    public void attachBridge(final Context context, BridgeWebView webView) {
        if (context == null || webView == null) return;

        // 绑定微信号
        webView.registerHandler("invokeBindingWeChat", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                // Only account binding checks that WeChat is installed. When it is missing, a
                // toast is shown and the page's callback is never answered.
                if (WeChatAuthHelper.getInstance().isInstalled()) {
                    EventBus.getDefault().post(new JsBridgeMessage(10005, data, jsCallback));
                } else {
                    PromptManager.showToast(ResourceUtil.getLocalizedString("share_wechat_install_tips"));
                }
            }
        });

        // 绑定微信公众号
        webView.registerHandler("invokeBindingWeChatOfficialAccount", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                // There is no install check here; message 10010 is posted in every case.
                EventBus.getDefault().post(new JsBridgeMessage(10010, data, jsCallback));
            }
        });

        // 添加老师微信
        webView.registerHandler("addTeacherWeChat", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                // AppNativeBridge registers this same handler name with the same call.
                FileUriUtils.addTeacherWeChat(context);
            }
        });
    }
}
