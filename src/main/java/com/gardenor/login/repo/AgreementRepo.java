/*
 * Fetches the agreement configuration by posting the current user id to the Agreement/config
 * endpoint and reports the parsed result through a DataCallBack.
 */
package com.gardenor.login.repo;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.login.bean.AgreementUpdateResp;

import java.util.HashMap;
import java.util.Map;

import network.callback.FastBaseRespCallback;

public class AgreementRepo extends AbsRepository {
    /**
     * @param callback
     * @Description:协议地址获取数据请求
     */
    public void fetchAgreementConfig(final DataCallBack<AgreementUpdateResp> callback) {
        // With no callback nothing is requested, so the branches below can call it.
        if (callback == null) return;
        String url = ApiConfig.baseUrl + "/Agreement/config";
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", GlobalParams.lastMessage);
        postRequest(url, params, new FastBaseRespCallback<FastBaseResp<AgreementUpdateResp>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<AgreementUpdateResp> rst) {
                if (rst.isSuccessful()) {
                    if (null != callback) {
                        callback.onSuc(rst.res);
                    }
                } else {
                    // A non-success business response reports an empty message rather than the
                    // server text.
                    callback.onError("");
                }
            }

            @Override
            public void onErrorBiz(int code, String remindMsg) {
                // Transport-level errors pass the server reminder, or an empty string when it is
                // null.
                callback.onError(null == remindMsg ? "" : remindMsg);
            }
        });
    }
}
