/*
 * Sends three substitute-teacher calls to ClassRoom endpoints under ApiConfig.baseUrl as form
 * parameters, through AbsRepository.postRequest. getSubstituteData fetches a SubstituteBean for an
 * appointment, saveSubstituteData posts the student's answer, and setAutoSubstitute stores the
 * automatic-substitute preference without reporting back. In the first two calls the DataCallBack
 * gets onSuc with the parsed data only when the response reports success. A failed business
 * response and a transport error both end in onError with a message. A null callback is allowed
 * and then receives nothing.
 */
package com.gardenor.youthclass.substitute.repo;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.youthclass.substitute.data.SubstituteBean;
import com.gardenor.youthclass.substitute.data.SubstituteRespBean;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiResponse;
import network.callback.ParsedCallback;

public class SubstituteRepository extends AbsRepository {

    /**
     * 调代接口获取
     */
    public void getSubstituteData(String appointId, String lessonType, DataCallBack<SubstituteBean> callback) {
        String url = ApiConfig.baseUrl + "/ClassRoom/getSubstituteData";
        Map<String, String> params = new HashMap<>();
        params.put("appointId", appointId);
        // The lessonType argument is sent under the key courseType.
        params.put("courseType", lessonType);
        postRequest(url, params, new ParsedCallback<ApiResponse<SubstituteBean>>() {

            @Override
            public void onSuccessBiz(ApiResponse<SubstituteBean> resp) {
                if (resp.isSuccess()) {
                    if (callback != null) {
                        callback.onSuc(resp.data);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(resp.message);
                    }
                }
            }

            // errno is dropped, so callers only see errmsg.
            @Override
            public void onErrorBiz(int errno, String errmsg) {
                if (callback != null) {
                    callback.onError(errmsg);
                }
            }
        });
    }

    /**
     * 接口 - 提交调代弹窗内容
     */
    public void saveSubstituteData(String appointId, String lessonType, String showType, DataCallBack<SubstituteRespBean> callback) {
        String url = ApiConfig.baseUrl + "/ClassRoom/saveSubstituteData";
        Map<String, String> params = new HashMap<>();
        params.put("appointId", appointId);
        params.put("courseType", lessonType);
        // showType is sent unchanged as isNeedSubstitute.
        params.put("isNeedSubstitute", showType);

        postRequest(url, params, new ParsedCallback<ApiResponse<SubstituteRespBean>>() {

            @Override
            public void onSuccessBiz(ApiResponse<SubstituteRespBean> resp) {
                if (resp.isSuccess()) {
                    if (callback != null) {
                        callback.onSuc(resp.data);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(resp.message);
                    }
                }
            }

            @Override
            public void onErrorBiz(int errno, String errmsg) {
                if (callback != null) {
                    callback.onError(errmsg);
                }
            }
        });
    }

    /**
     * 是否开启自动调代
     */
    public void setAutoSubstitute(boolean autoSubstitute) {
        String url = ApiConfig.baseUrl + "/ClassRoom/setSubstitute";
        Map<String, String> params = new HashMap<>();
        // The flag travels as the string "1" or "0".
        params.put("isAllowSubstitute", autoSubstitute ? "1" : "0");
        postRequest(url, params, new ParsedCallback<ApiResponse<SubstituteRespBean>>() {

            // Both outcomes are ignored, so the caller never learns whether the setting was saved.
            @Override
            public void onSuccessBiz(ApiResponse<SubstituteRespBean> resp) {
            }

            @Override
            public void onErrorBiz(int errno, String errmsg) {
            }
        });
    }

}
