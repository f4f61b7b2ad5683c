// Stand-in for Alipay's client payment SDK (com.alipay.sdk.app.PayTask), which no registry serves.
// There is no Alipay app or server here: every order string is answered unpaid ("4000", the order
// could not be paid); nothing is charged.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * @param orderInfo the signed order string the app's server built
     * @return resultStatus, result and memo of the attempt
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", orderInfo == null || orderInfo.isEmpty() ? "no order" : "payment unavailable");
        return result;
    }
}
