/*
 * Posts one VoIP action log entry to the backend as form parameters taken from a VoipLogBean. The
 * request is fire-and-forget: the outcome is only written to the log, nothing is returned to the
 * caller and nothing is retried.
 */
package com.gardenor.voip.repo;

import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.util.record.audio.util.Logger;
import com.gardenor.voip.bean.VoipLogBean;

import java.util.HashMap;
import java.util.Map;

import network.callback.FastBaseRespCallback;

public class VoipLogRepository extends AbsRepository {

    /**
     * Sends every bean field under its own name except voip_action, which goes out as action;
     * values, including the "0"/"1" flags, are passed exactly as stored in the bean.
     */
    public void reportVoipLog(VoipLogBean logBean) {
        String url = ApiConfig.baseUrl + "/Conf/voipAppActionLog";

        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("action", logBean.voip_action);
        requestParams.put("voip_user_id", logBean.voip_user_id);
        requestParams.put("voip_admin_id", logBean.voip_admin_id);
        requestParams.put("call_id", logBean.call_id);
        requestParams.put("is_call_back", logBean.is_call_back);
        requestParams.put("is_bell", logBean.is_bell);
        requestParams.put("is_call_interface", logBean.is_call_interface);
        requestParams.put("is_open_push", logBean.is_open_push);
        requestParams.put("is_click_push", logBean.is_click_push);
        requestParams.put("is_off_line", logBean.is_off_line);
        requestParams.put("is_battery_optimization", logBean.is_battery_optimization);

        // The response body is typed as String and ignored; only success or failure is logged.
        postRequest(url, requestParams, new FastBaseRespCallback<FastBaseResp<String>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<String> response) {
                Logger.j("VoipLogRepository", "voip日志上报成功 >>>>>");

            }

            @Override
            public void onErrorBiz(int errno, String errMsg) {
                Logger.j("VoipLogRepository", "voip日志上报失败 >>>>>");
            }
        });
    }
}
