/*
 * Requests the supported language list from the server's /Conf/getLanguageList endpoint with an
 * empty POST body. It passes the decoded list, or an error, to a DataCallBack. A single lazily
 * created instance is shared.
 */
package com.gardenor.basiclib.util.language;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.bean.LanguageBean;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.resp.FastBaseResp;

import java.util.ArrayList;
import java.util.HashMap;

import network.callback.FastBaseRespCallback;

public class LanguageRepository extends AbsRepository {

    private static LanguageRepository instance;

    /**
     * Created on first use without locking, so two threads racing on the first call could each
     * build an instance.
     */
    public static LanguageRepository getInstance() {
        if (instance == null) {
            instance = new LanguageRepository();
        }
        return instance;
    }

    public void fetchLanguageList(DataCallBack<ArrayList<LanguageBean>> callback) {
        String url = ApiConfig.BASE_URL + "/Conf/getLanguageList";
        HashMap<String, String> map = new HashMap<>();
        postRequest(url, map, new FastBaseRespCallback<FastBaseResp<LanguageListResp>>() {

            @Override
            public void onSuccessBiz(FastBaseResp<LanguageListResp> resp) {
                // A successful response passes resp.res.languages, which may be null, to onSuc; a
                // response not marked successful reports an empty error message.
                if (resp.isSuccessful()) {
                    callback.onSuc(resp.res.languages);
                } else {
                    callback.onError("");
                }
            }

            // The error code and message are dropped, so callers only ever receive an empty
            // string.
            @Override
            public void onErrorBiz(int errorCode, String
                    errorMsg) {
                // 业务异常
                callback.onError("");
            }
        });
    }
}
