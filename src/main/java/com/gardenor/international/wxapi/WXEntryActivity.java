/*
 * Receives WeChat SDK responses and re-posts auth and mini-program results on the default
 * EventBus. An auth response with empty state is posted as a login event; a state containing
 * "code_" posts a login event and one containing "we_chat_auth" a binding event, and both of these
 * close the activity without calling the superclass. Every other response, including mini-program
 * ones after they are posted, goes on to WXCallbackActivity.onResp.
 */
package com.gardenor.international.wxapi;

import android.text.TextUtils;

import com.gardenor.appstub.login.bean.WeChatBindingEvent;
import com.gardenor.appstub.login.bean.WeixinLoginEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    public void onResp(BaseResp baseResp) {
        // 1: 微信授权登录回调
        if (baseResp.getType() == 1) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            if (TextUtils.isEmpty(resp.state)) {
                EventBus.getDefault().post(new WeixinLoginEvent(resp.code, resp));
            } else {
                // "code_" is checked first, so a state containing both markers is treated as a
                // login.
                if (resp.state.contains("code_")) {
                    EventBus.getDefault().post(new WeixinLoginEvent(resp.code, resp));
                    finish();
                    return;
                } else if (resp.state.contains("we_chat_auth")) {
                    /** 微信绑定事件 */
                    EventBus.getDefault().post(new WeChatBindingEvent(resp.code, resp));
                    finish();
                    return;
                }
            }
        } else if (baseResp.getType() == 19) {
            // 19: 小程序回调
            EventBus.getDefault().post((WXLaunchMiniProgram.Resp) baseResp);
        }
        super.onResp(baseResp);
    }

}
