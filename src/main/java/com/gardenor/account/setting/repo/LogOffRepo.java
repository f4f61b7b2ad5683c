/*
 * Wraps the three account-cancellation server calls. sendCode asks the server to send a
 * verification code, applyOff submits that code as checkCode, and getOffStatus reads the current
 * cancellation state. All three POST to paths under ApiConfig.baseUrl and send
 * GlobalParams.lastMessage as userId, read at call time. Results and errors go back through a
 * DataCallBack. The two calls returning OnlyMsgResp share one rule: a transport-level success
 * whose business flag is false becomes an error, carrying the server's remindMsg or a localized
 * fallback.
 */
package com.gardenor.account.setting.repo;

import android.text.TextUtils;

import com.gardenor.account.bean.LogOffResp;
import com.gardenor.account.bean.OnlyMsgResp;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.util.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

import network.callback.FastBaseRespCallback;

public class LogOffRepo extends AbsRepository {

    /**
     * 1.申请注销
     * @param code 验证码
     * @param callBack 成功后的内部回调
     */
    public void applyOff(String code, DataCallBack<OnlyMsgResp> callBack) {
        // A null callback means nothing is sent, because no one could receive the result.
        if (callBack == null) {
            return;
        }
        String url = ApiConfig.baseUrl + "/User/applyOff";
        Map<String, String> params = new HashMap<>();
        // The user id is read from global state on each call, so it must be set before any method
        // here runs.
        params.put("userId", GlobalParams.lastMessage);
        params.put("checkCode", code);
        postRequest(url, params, new FastBaseRespCallback<FastBaseResp<OnlyMsgResp>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<OnlyMsgResp> response) {
                // Reaching onSuccessBiz only means a response was parsed; isSuccessful decides
                // whether it counts as success.
                if (response.isSuccessful()) {
                    callBack.onSuc(response.res);
                } else {
                    // Example: if res is null or remindMsg is "", the error text becomes the
                    // localized account_check_fail string; otherwise the server's remindMsg is
                    // shown as is.
                    String errorMsg = isRemindMsgEmpty(response.res) ? ResourceUtil.getLocalizedString("account_check_fail") : response.res.remindMsg;
                    callBack.onError(errorMsg);
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                // Network or parse failures pass the library's message straight through, with no
                // localized fallback.
                callBack.onError(msg);
            }
        });
    }

    /**
     * 2.获取注销状态
     * @param callBack 成功后的内部回调
     */
    public void getOffStatus(DataCallBack<LogOffResp> callBack) {
        if (callBack == null) {
            return;
        }
        String url = ApiConfig.baseUrl + "/User/getOffStatus";
        Map<String, String> params = new HashMap<>();
        params.put("userId", GlobalParams.lastMessage);
        postRequest(url, params, new FastBaseRespCallback<FastBaseResp<LogOffResp>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<LogOffResp> response) {
                // Unlike the other two calls, this one passes res on without checking
                // isSuccessful.
                callBack.onSuc(response.res);
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                callBack.onError(msg);
            }
        });
    }

    /**
     * 3.注销-发送验证码
     * @param callBack 成功后的内部回调
     */
    public void sendCode(DataCallBack<OnlyMsgResp> callBack) {
        if (callBack == null) {
            return;
        }
        String url = ApiConfig.baseUrl + "/User/sendCode";
        Map<String, String> params = new HashMap<>();
        params.put("userId", GlobalParams.lastMessage);
        postRequest(url, params, new FastBaseRespCallback<FastBaseResp<OnlyMsgResp>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<OnlyMsgResp> response) {
                if (response.isSuccessful()) {
                    callBack.onSuc(response.res);
                } else {
                    // Uses the same fallback rule as applyOff but with the
                    // account_verification_code_send_fail text.
                    String errorMsg = isRemindMsgEmpty(response.res) ? ResourceUtil.getLocalizedString("account_verification_code_send_fail") : response.res.remindMsg;
                    callBack.onError(errorMsg);
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                callBack.onError(msg);
            }
        });
    }

    /**
     * Null-safe check: both a missing response body and an empty remindMsg count as empty.
     */
    private boolean isRemindMsgEmpty(OnlyMsgResp res) {
        return res == null || TextUtils.isEmpty(res.remindMsg);
    }

}
