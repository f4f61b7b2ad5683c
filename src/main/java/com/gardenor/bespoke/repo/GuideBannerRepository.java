/*
 * Loads the banner list for a success page by posting an empty parameter map and passing the data
 * of the ApiResponse to the caller.
 */
package com.gardenor.bespoke.repo;

import app.api.ApiResponse;
import network.callback.ParsedCallback;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.bespoke.bean.OCGuideListResp;

import java.util.HashMap;
import java.util.Map;

public class GuideBannerRepository extends AbsRepository {

    public void getGuideBanners(DataCallBack<OCGuideListResp> callBack){
        Map<String, String> paramsMap = new HashMap<>();
        postRequest(ApiConfig.serviceBaseHttpsUrl + "/successPage/banner", paramsMap, new ParsedCallback<ApiResponse<OCGuideListResp>>() {
            @Override
            public void onSuccessBiz(ApiResponse<OCGuideListResp> response) {
                // When isSuccess is false the caller receives an empty string rather than any
                // server message, so there is no specific text to show.
                if(response.isSuccess()){
                    callBack.onSuc(response.data);
                }else{
                    callBack.onError("");
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                callBack.onError(msg);
            }
        });
    }
}
