/*
 * Wraps two requests made through AbsRepository: one fetches the page-router version timestamp and
 * one updates the user's email. Each turns the raw response string into a DataCallBack result. The
 * version fetch reports every failure as an empty string through onSuc. The email update tells
 * success from failure by the code field.
 */
package com.gardenor.basiclib.dao;

import android.text.TextUtils;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import network.callback.StringCallback;

/**
 * 通用请求数据处理仓库
 *
 */

public class CommonRepository extends AbsRepository {

    public void fetchRouterVersion(DataCallBack<String> callback) {
        Map<String, String> param = new HashMap<>();
        String url = ApiConfig.gatewayUrl + "talkplatform_page_router/v1/router/version";
        // The request is sent with an empty parameter map.
        getRequest(url, param, new StringCallback() {
            @Override
            public void onSuccessBiz(String value) {
                try {
                    JSONObject jsonObject = new JSONObject(value);
                    // A missing timestamp key yields an empty string, the same value a failed
                    // request produces.
                    String timestamp = jsonObject.optString("timestamp", "");
                    callback.onSuc(timestamp);
                } catch (JSONException e) {
                    callback.onSuc("");
                }
            }

            @Override
            public void onErrorBiz(int code, String errorMsg) {
                // Transport and business errors also end in onSuc with an empty string, so this
                // method never calls onError.
                callback.onSuc("");
            }
        });
    }

    public void updateEmail(String email, DataCallBack<String> callback) {
        String url = ApiConfig.apiUrl + "/EmailCollection/updateEmail";
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        postRequest(url, params, new StringCallback() {
            @Override
            public void onSuccessBiz(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optInt gives 0 when code is absent or not a number, and 0 falls into the
                    // error branch.
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    // Both 1 and 10000 count as success: code 10000 calls onSuc(msg), while code 0
                    // calls onError(msg).
                    if (code != 1 && code != 10000) {
                        callback.onError(msg);
                    } else {
                        callback.onSuc(msg);
                    }
                } catch (Exception e) {
                    callback.onError("");
                }
            }

            @Override
            public void onErrorBiz(int code, String errorMsg) {
                // A null or empty errorMsg is passed on as an empty string.
                callback.onError(TextUtils.isEmpty(errorMsg) ? "" : errorMsg);
            }
        });

    }
}
