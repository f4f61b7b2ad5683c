/*
 * Wraps the WeChat SDK's IWXAPI in a lazily created singleton that requests user authorization,
 * checks whether WeChat is installed and opens the app. The first getInstance call triggers the
 * holder class. Its constructor calls ShareHelper.registerWeChat with the app context and only
 * then reads ShareHelper.wxApi, and every later method uses that stored reference.
 */
package com.gardenor.basiclib.common.helper;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 微信授权
 */
public class WeChatAuthHelper {
    private IWXAPI api;    // 微信api

    public static final String AUTH_STATE = "we_chat_auth";    // 微信授权 state

    public static final String CODE_PREFIX = "code_";    // 前缀

    private WeChatAuthHelper() {
        ShareHelper.registerWeChat(AppDeviceInfo.getAppContext());
        api = ShareHelper.wxApi;
    }

    public static WeChatAuthHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    private static class InstanceHolder {
        /**
         * The JVM initializes this holder only on the first InstanceHolder.getInstance call, so
         * the helper is built once and lazily, without explicit locking.
         */
        private static WeChatAuthHelper instance = new WeChatAuthHelper();

        static WeChatAuthHelper getInstance() {
            return instance;
        }
    }

    /**
     * 请求授权
     */
    public void requestAuth(String state) {
        final SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for user info permission. The caller's state, for example
        // AUTH_STATE, is sent unchanged with the request so the auth response can be matched to
        // it.
        req.scope = "snsapi_userinfo";
        req.state = state;
        api.sendReq(req);
    }

    /**
     * 是否安装微信
     */
    public boolean isInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * 打开微信
     */
    public void openWeChatApp() {
        api.openWXApp();
    }
}
