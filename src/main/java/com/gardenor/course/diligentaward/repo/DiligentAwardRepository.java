/*
 * Posts award requests to the server and hands the results to a DataCallBack. Both methods build
 * the URL from ApiConfig.baseUrl and send one form parameter. A reply counts as success only when
 * its code is 10000, and then res goes to onSuc. Any other code sends the server message to
 * onError. A request failure sends its error text to onError and drops bizCode.
 */
package com.gardenor.course.diligentaward.repo;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.course.bean.diligentaward.DiligentAwardListBean;

import java.util.HashMap;
import java.util.Map;

import network.callback.FastBaseRespCallback;

/**
 * Description 全勤之星相关接口
 */
public class DiligentAwardRepository extends AbsRepository {

    public void loadHistory(int page, DataCallBack<DiligentAwardListBean> callBack) {
        String REQ_URL = ApiConfig.baseUrl + "/StudiousAward/historyList";
        Map<String, String> params = new HashMap<>();
        // The page number is sent as a string; the history screen counts pages from 1.
        params.put("page", String.valueOf(page));
        postRequest(REQ_URL, params, new FastBaseRespCallback<FastBaseResp<DiligentAwardListBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<DiligentAwardListBean> resp) {
                if (10000 == resp.code) {
                    callBack.onSuc(resp.res);
                } else {
                    callBack.onError(resp.message);
                }
            }

            @Override
            public void onErrorBiz(int bizCode, String errorMsg) {
                callBack.onError(errorMsg);
            }
        });
    }

    public void loadIndex(String appInfo, DataCallBack<DiligentAwardListBean> callBack) {
        String REQ_URL = ApiConfig.baseUrl + "/StudiousAward/index";
        Map<String, String> params = new HashMap<>();
        // appInfo is sent unchanged as the installedSocialApp value.
        params.put("installedSocialApp", appInfo);
        postRequest(REQ_URL, params, new FastBaseRespCallback<FastBaseResp<DiligentAwardListBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<DiligentAwardListBean> resp) {
                if (10000 == resp.code) {
                    callBack.onSuc(resp.res);
                } else {
                    callBack.onError(resp.message);
                }
            }

            @Override
            public void onErrorBiz(int bizCode, String errorMsg) {
                callBack.onError(errorMsg);
            }
        });
    }

}
