package com.gardenor.account.bean;

import java.util.List;

/**
 * Account deregistration check. status 0 is the only value that allows closing, and assetStatus 0
 * the only value with no assets.
 */
public class LogOffResp {

    /**
     * status : 0
     * assetStatus : 0
     * point :
     * assetMsg :
     * tabMsg :
     * remindMsg:"该帐号下有3节1v1课, , 不可注销"
     */

    public int status; //0：可注销账户，其他值不可注销
    public int assetStatus;//0：无资产账户，其他值有资产账户
    public String point;
    public String assetMsg;
    public String tabMsg;
    public String remindMsg;

    /**
     * title : 身份验证
     * content : 您将使用注册的手机号接收验证码，进行身份确认
     */

    public List<LogOffTip> list;

    public static class LogOffTip {
        public String title;
        public String content;
    }
}
