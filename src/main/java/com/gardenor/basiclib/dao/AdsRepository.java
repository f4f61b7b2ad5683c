/*
 * Sends the install's AppsFlyer id to the ads callback endpoint through AbsRepository.postRequest.
 * The request also carries GlobalParams.recordName and, when one is known, the advertising id. A
 * successful response sets GlobalParams.isTutorialShown, and an error response changes nothing.
 */
package com.gardenor.basiclib.dao;

import android.text.TextUtils;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.resp.FastBaseResp;

import network.callback.FastBaseRespCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 投放&推广相关接口数据处理仓库
 *
 */

public class AdsRepository extends AbsRepository {

    /**
     * Created lazily on the first getInstance call and reused on every later call.
     */
    private static AdsRepository instance;

    public static AdsRepository getInstance() {
        if (instance == null) {
            instance = new AdsRepository();
        }
        return instance;
    }

    /**
     * 将AppsFlyer安装信息上报到投放回调接口
     */
    public void sendAdsCallback(String appsFlyerUID, DataCallBack<String> callBack) {
        String url = ApiConfig.apiUrl + "/Ads/adsCallback";
        Map<String, String> param = new HashMap<>();
        param.put("appsflyer_id", appsFlyerUID);
        param.put("app_instance_id", GlobalParams.recordName);
        // advertising_id is left out entirely when gaid is null or empty, rather than sent blank.
        if (!TextUtils.isEmpty(AppDeviceInfo.gaid)) {
            param.put("advertising_id", AppDeviceInfo.gaid);
        }
        postRequest(url, param, new FastBaseRespCallback<FastBaseResp<String>>() {
            @Override
            public void onErrorBiz(int code, String errorMsg) {
            }

            @Override
            public void onSuccessBiz(FastBaseResp<String> resp) {
                // Only a response whose isSuccessful is true sets the flag; any other response
                // leaves it as it was.
                if (resp.isSuccessful()) {
                    GlobalParams.isTutorialShown = true;
                }
            }
        });
    }
}
