/*
 * Sends substitute-lesson requests to three ClassRoom endpoints under ApiConfig.classUrl through
 * the inherited postRequest, each with a fresh parameter map. Reading and saving pass the parsed
 * data or an error message to an optional DataCallBack. Setting the auto-substitute preference
 * discards the reply.
 */
package com.gardenor.cocosclass.substitute.repo;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.cocosclass.substitute.data.SubstituteBean;
import com.gardenor.cocosclass.substitute.data.SubstituteRespBean;

import java.util.HashMap;
import java.util.Map;

import network.callback.ParsedCallback;

import app.api.ApiResponse;

public class SubstatuteRepository extends AbsRepository {

    /**
     * 获取补课信息
     *
     * @param appointId  约课id
     * @param courseType 课程类型
     */
    public void getSubstituteData(String appointId, String courseType, final DataCallBack<SubstituteBean> callBack) {
        String url = ApiConfig.classUrl + "/ClassRoom/getSubstituteData";
        Map<String, String> params = new HashMap<>();
        params.put("appointId", appointId);
        params.put("courseType", courseType);

        // Each null check lets callers pass no callback; a successful reply hands apiResponse.data
        // to onSuc, and an unsuccessful one hands apiResponse.message to onError.
        postRequest(url, params, new ParsedCallback<ApiResponse<SubstituteBean>>() {
                    @Override
                    public void onSuccessBiz(ApiResponse<SubstituteBean> apiResponse) {
                        if (apiResponse.isSuccess()) {
                            if (callBack != null) {
                                callBack.onSuc(apiResponse.data);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onError(apiResponse.message);
                            }
                        }
                    }

                    @Override
                    public void onErrorBiz(int code, String msg) {
                        // The error code is dropped here, so callers receive only the message
                        // text.
                        if (callBack != null) {
                            callBack.onError(msg);
                        }
                    }
                }
        );
    }

    /**
     * 保存补课信息
     *
     * @param appointId        约课id
     * @param courseType       课程类型
     * @param isNeedSubstitute 是否需要补课
     */
    public void saveSubstituteData(String appointId, String courseType, String isNeedSubstitute, final DataCallBack<SubstituteRespBean> callBack) {
        // Follows the same flow as getSubstituteData, with isNeedSubstitute passed through as the
        // caller's string unchanged and the result parsed into SubstituteRespBean, whose only
        // field is status.
        String url = ApiConfig.classUrl + "/ClassRoom/saveSubstituteData";
        Map<String, String> params = new HashMap<>();
        params.put("appointId", appointId);
        params.put("courseType", courseType);
        params.put("isNeedSubstitute", isNeedSubstitute);

        postRequest(url, params, new ParsedCallback<ApiResponse<SubstituteRespBean>>() {
                    @Override
                    public void onSuccessBiz(ApiResponse<SubstituteRespBean> apiResponse) {
                        if (apiResponse.isSuccess()) {
                            if (callBack != null) {
                                callBack.onSuc(apiResponse.data);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onError(apiResponse.message);
                            }
                        }
                    }

                    @Override
                    public void onErrorBiz(int code, String msg) {
                        if (callBack != null) {
                            callBack.onError(msg);
                        }
                    }
                }
        );
    }

    /**
     * 设置是否同意补课
     *
     * @param isAllowSubstitute true 表示同意,false 表示不同意
     */
    public void setAutoSubstitute(boolean isAllowSubstitute) {
        String url = ApiConfig.classUrl + "/ClassRoom/setSubstitute";
        Map<String, String> params = new HashMap<>();
        // The boolean goes to the server as "1" for true and "0" for false.
        params.put("isAllowSubstitute", isAllowSubstitute ? "1" : "0");

        // Both callbacks are empty, so the caller gets no signal of whether the setting was saved
        // or the request failed.
        postRequest(url, params, new ParsedCallback<ApiResponse<SubstituteRespBean>>() {
                    @Override
                    public void onSuccessBiz(ApiResponse<SubstituteRespBean> apiResponse) {

                    }

                    @Override
                    public void onErrorBiz(int code, String msg) {

                    }
                }
        );
    }
}
