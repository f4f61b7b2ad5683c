/*
 * Fetches the device's IP information with a single POST request and hands the parsed IPBean to a
 * DataCallBack. Nothing is cached: each call sends a new request.
 */
package com.gardenor.account.setting.repo;

import com.gardenor.account.bean.IPBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.network.resp.FastBaseResp;

import java.util.HashMap;

import network.callback.FastBaseRespCallback;

public class IPRepo extends AbsRepository {

    public void getIPAddress(DataCallBack<IPBean> callBack) {
        // Returns before any network work when there is no callback.
        if (callBack == null) {
            return;
        }
        String url = "https://pv.sohu.com/cityjson?ie=utf-8";
        HashMap<String, String> params = new HashMap<String, String>();
        // The request body is an empty map.
        postRequest(url, params, new FastBaseRespCallback<FastBaseResp<IPBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<IPBean> response) {
                // Forwards response.res without checking isSuccessful, so the value passed on may
                // be null.
                callBack.onSuc(response.res);
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                // Only the message is forwarded; the numeric error code is dropped.
                callBack.onError(msg);
            }
        });
    }

}
