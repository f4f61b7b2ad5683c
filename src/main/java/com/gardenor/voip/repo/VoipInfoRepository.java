/*
 * Fetches VoIP data from the backend with GET requests built on ApiConfig.baseUrl and hands each
 * result to a DataCallBack. Each request ends in one callback: onSuc with the parsed res payload
 * when the response reports success, otherwise an error carrying the server message or the
 * transport error text.
 */
package com.gardenor.voip.repo;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.voip.bean.VOIPTokenBean;
import com.gardenor.voip.bean.VOIPUserInfoBean;

import java.util.HashMap;
import java.util.Map;

import network.callback.FastBaseRespCallback;

public class VoipInfoRepository extends AbsRepository {

    /**
     * Sends forId as voipUserId and eivCallId as callId; business and transport failures both
     * reach onError, so callers cannot tell them apart and the errno is dropped.
     */
    public void getVoipUserInfo(String forId, String eivCallId, DataCallBack<VOIPUserInfoBean> callback) {
        String url = ApiConfig.baseUrl + "/Conf/getVoipInfoByVoipUserId";
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("callId", eivCallId);
        paramsMap.put("voipUserId", forId);
        getRequest(url, paramsMap, new FastBaseRespCallback<FastBaseResp<VOIPUserInfoBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<VOIPUserInfoBean> response) {
                if (response.isSuccessful()) {
                    callback.onSuc(response.res);
                } else {
                    callback.onError(response.message);
                }
            }

            @Override
            public void onErrorBiz(int errno, String errMsg) {
                callback.onError(errMsg);
            }
        });
    }

    /**
     * Asks for a VoIP token, sending isTablet as "1" when GlobalParams.isLocked is set and "0"
     * otherwise.
     */
    public void getVoipToken(DataCallBack<VOIPTokenBean> callback) {
        String url = ApiConfig.baseUrl + "/Conf/getVoipToken";

        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("isTablet", GlobalParams.isLocked ? "1" : "0");

        getRequest(url, paramsMap, new FastBaseRespCallback<FastBaseResp<VOIPTokenBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<VOIPTokenBean> response) {
                if (response.isSuccessful()) {
                    callback.onSuc(response.res);
                } else {
                    // Unlike getVoipUserInfo, a business failure passes the response code along so
                    // callers can branch on it.
                    callback.onErrorWithCode(response.code, response.message);
                }
            }

            @Override
            public void onErrorBiz(int errno, String errMsg) {
                callback.onError(errMsg);
            }
        });
    }
}
