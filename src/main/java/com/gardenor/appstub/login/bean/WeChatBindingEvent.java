package com.gardenor.appstub.login.bean;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * WeChat's answer to an authorisation asked for to bind the account.
 */
public class WeChatBindingEvent {
    public String code;
    public SendAuth.Resp resp;

    public WeChatBindingEvent(String code, SendAuth.Resp resp) {
        this.code = code;
        this.resp = resp;
    }
}
