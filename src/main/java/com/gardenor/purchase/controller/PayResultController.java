package com.gardenor.purchase.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.purchase.bean.PayParams;
import com.gardenor.purchase.dao.PurchaseDao;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Pays an order: asks the server for the order's pay parameters (PurchaseDao.queryPayParams),
 * hands them to WeChat Pay (type 1, result through WXPayEntryActivity) or Alipay (type 2), and
 * tells the registered page when the payment starts, when the pay app takes over and how it ended.
 * Whether an order is paid is the server's word only.
 */
public class PayResultController {

    /** status: 0 paid, -1 failed, -2 cancelled; payType: 1 WeChat Pay, 2 Alipay. */
    public interface PayCallback {
        void onPayStart(int payType);

        void onSdkPayStart(int payType);

        void onPayResult(int status, int payType, String msg);
    }

    private static final PayResultController INSTANCE = new PayResultController();
    private static PayCallback callback;
    private static String prepayId;

    private final Handler main = new Handler(Looper.getMainLooper());

    public static PayResultController getInstance() {
        return INSTANCE;
    }

    public static void setCallback(PayCallback payCallback) {
        callback = payCallback;
    }

    public static PayCallback getCallback() {
        return callback;
    }

    /** The order last sent to be paid. */
    public static String getPrepayId() {
        return prepayId;
    }

    /** An order the purchase page prepared; the server chooses how it is paid unless payType says. */
    public void startPay(String prepayId, String totalFee, int payType, Activity activity) {
        PayResultController.prepayId = prepayId;
        pay(prepayId, totalFee, payType, activity);
    }

    /** Pays amount of the order by payType (1 WeChat Pay, 2 Alipay; -1 as the server says). */
    public void pay(String orderId, String amount, int payType, Activity activity) {
        PayResultController.prepayId = orderId;
        PayCallback start = callback;
        if (start != null) {
            start.onPayStart(payType);
        }
        new Thread(() -> {
            PayParams params = PurchaseDao.queryPayParams(activity, orderId, GlobalParams.userId, amount,
                    payType > 0 ? String.valueOf(payType) : "");
            if (params == null || !TextUtils.isEmpty(params.error)) {
                result(-1, payType, params == null ? null : params.error);
            } else if (params.type == 1 && params.wxPayParams != null) {
                main.post(() -> payByWeChat(params.wxPayParams, activity));
            } else if (params.type == 2 && params.aliPayParams != null) {
                payByAlipay(params.aliPayParams, activity);
            } else {
                result(-1, payType, null);
            }
        }).start();
    }

    private void payByWeChat(PayParams.WxPayParams wx, Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, wx.appId);
        PayReq req = new PayReq();
        req.appId = wx.appId;
        req.partnerId = wx.partnerId;
        req.prepayId = wx.prepayId;
        req.packageValue = wx.packageName;
        req.nonceStr = wx.noncestr;
        req.timeStamp = wx.timestamp;
        req.sign = wx.sign;
        sdkStart(1);
        AppLogger.logPay("wechat pay request, prepayId: " + wx.prepayId);
        // The answer comes to WXPayEntryActivity; a request WeChat did not take fails here.
        if (!api.registerApp(wx.appId) || !api.sendReq(req)) {
            result(-1, 1, null);
        }
    }

    /** On a worker thread: Alipay's payV2 blocks until the payment ends. */
    private void payByAlipay(PayParams.AliPayParams ali, Activity activity) {
        sdkStart(2);
        Map<String, String> answer = new PayTask(activity).payV2(ali.payInfoStr, true);
        String status = answer.get("resultStatus");
        if ("9000".equals(status)) {
            result(0, 2, null);
        } else if ("6001".equals(status)) {
            result(-2, 2, null);
        } else {
            result(-1, 2, answer.get("memo"));
        }
    }

    private void sdkStart(int payType) {
        main.post(() -> {
            PayCallback c = callback;
            if (c != null) {
                c.onSdkPayStart(payType);
            }
        });
    }

    private void result(int status, int payType, String msg) {
        main.post(() -> {
            PayCallback c = callback;
            if (c != null) {
                c.onPayResult(status, payType, msg);
            }
        });
    }
}
