package com.gardenor.appstub.login.bean;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * WeChat's answer to an authorisation asked for to sign in.
 */
public class WeixinLoginEvent {
    public String code;
    public SendAuth.Resp resp;

    public WeixinLoginEvent(String code, SendAuth.Resp resp) {
        this.code = code;
        this.resp = resp;
    }
}
