/*
 * Turns a server payment response into parameters for one of two payment channels, picked by an
 * integer type: 1 reads WeChat Pay fields into WxPayParams, 2 reads Alipay fields into
 * AliPayParams. The outer parse returns null for any other type. Each nested parse returns null
 * when a required key is missing, which leaves the matching field of the returned PayParams null.
 * Callers therefore check both the result and the field for its type.
 */
package com.gardenor.purchase.bean;

import org.json.JSONObject;

/**
 * <p/>
 * 描述：PayParams
 */
public class PayParams {
    public String error;
    public WxPayParams wxPayParams;
    public AliPayParams aliPayParams;
    /**
     * Channel code given to parse: 1 for wxPayParams, 2 for aliPayParams; only that one field is
     * set.
     */
    public int type;

    public static PayParams parse(JSONObject obj, int type) {
        try {
            PayParams params = new PayParams();
            params.type = type;
            if (type == 1) {
                params.wxPayParams = WxPayParams.parse(obj);
            } else if (type == 2) {
                params.aliPayParams = AliPayParams.parse(obj);
            } else {
                return null;
            }
            return params;
        } catch (Exception e) {
        }
        return null;
    }

    public static class WxPayParams {
        public String appId;
        public String partnerId;
        public String packageName;
        public String prepayId;
        public String noncestr;
        public String timestamp;
        public String sign;

        public static WxPayParams parse(JSONObject obj) {
            WxPayParams params = new WxPayParams();
            try {
                params.appId = obj.optString("appid", "YOUR_WECHAT_APP_ID");
                params.partnerId = obj.optString("partnerid", "YOUR_WECHAT_PARTNER_ID");
                // prepayid, noncestr and sign use getString, so a missing key throws JSONException
                // and the catch below returns null; the other keys have defaults.
                params.prepayId = obj.getString("prepayid");
                params.packageName = obj.optString("package",
                        "Sign=WXPay");
                params.noncestr = obj.getString("noncestr");
                // The default is the current time in whole seconds, truncated by integer division;
                // e.g. 1234567 ms becomes "1234".
                params.timestamp = obj.optString("timestamp",
                        String.valueOf(System.currentTimeMillis() / 1000));
                params.sign = obj.getString("sign");
            } catch (Exception e) {
                return null;
            }
            return params;
        }
    }

    public static class AliPayParams {
        public String payInfoStr;
        public String service;
        public String partner;
        public String inputCharset;
        public String signType;
        public String sign;
        public String notifyUrl;
        public String appId;
        public String outTradeNo;
        public String subject;
        public String paymentType;
        public String sellerId;
        public String totalFee;
        public String body;

        public String goodsType;
        public String rnCheck;
        public String it_b_pay;
        public String externToken;
        public String outContext;

        public static AliPayParams parse(JSONObject obj) {
            AliPayParams params = new AliPayParams();
            try {
                // The only required key; without alipay_str the whole object is rejected as null.
                params.payInfoStr = obj.getString("alipay_str");

                params.service = obj.optString("service",
                        "mobile.securitypay.pay");
                // optString with no default yields an empty string for a missing key.
                params.partner = obj.optString("partner");
                params.inputCharset = obj.optString("_input_charset", "utf-8");
                params.signType = obj.optString("sign_type", "RSA");
                params.sign = obj.optString("sign");
                params.notifyUrl = obj.optString("notify_url");
                params.appId = obj.optString("appId", "");
                params.outTradeNo = obj.optString("out_trade_no");
                params.subject = obj.optString("subject");
                params.paymentType = obj.optString("payment_type");
                params.sellerId = obj.optString("seller_id");
                params.totalFee = obj.optString("total_fee");
                params.body = obj.optString("body");

                // The fields from here on are optional extras that default to empty strings.
                params.goodsType = obj
                        .optString("goodsType", "");
                params.rnCheck = obj.optString("rnCheck", "");
                params.it_b_pay = obj.optString("it_b_pay", "");
                params.externToken = obj.optString("externToken",
                        "");
                params.outContext = obj.optString("outContext", "");
            } catch (Exception e) {
                return null;
            }
            return params;
        }
    }
}
