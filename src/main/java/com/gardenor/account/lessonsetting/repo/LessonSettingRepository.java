/*
 * Posts lesson preference requests to the user service and turns each reply into a DataCallBack
 * success or error. getClassPreferencesConfig and loadData rely on typed callbacks that parse the
 * reply. saveLessonSetting instead flattens the preference list into form parameters and parses
 * the raw string itself, treating codes 1 and 10000 as success.
 */
package com.gardenor.account.lessonsetting.repo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.account.bean.ClassPreferencesConfigListBean;
import com.gardenor.account.bean.LessionMethodBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.util.ResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.callback.FastBaseRespCallback;
import network.callback.ParsedCallback;
import network.callback.StringCallback;

import app.api.ApiResponse;

public class LessonSettingRepository extends AbsRepository {

    /**
     * 获取上课偏好内容
     */
    public void getClassPreferencesConfig(DataCallBack<ClassPreferencesConfigListBean> callBack) {
        String url = ApiConfig.baseUrl + "/User/getClassPreferencesConfig";
        postRequest(url, null, new FastBaseRespCallback<FastBaseResp<ClassPreferencesConfigListBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<ClassPreferencesConfigListBean> result) {
                // No null check is made here, so callers of getClassPreferencesConfig must pass a
                // callback.
                callBack.onSuc(result.res);
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                callBack.onError(msg);
            }
        });
    }

    //获取上课类型
    public void loadData(String isAppointApp, DataCallBack<LessionMethodBean> callBack) {
        String url = ApiConfig.baseUrl + "/User/getClassType";
        Map<String, String> params = new HashMap<>();
        params.put("isAppointApp", isAppointApp);
        postRequest(url, params, new ParsedCallback<ApiResponse<LessionMethodBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<LessionMethodBean> apiResponse) {
                // A reply that arrives may still report a business failure, which is passed on as
                // the response message.
                if (apiResponse.isSuccess()) {
                    if (callBack != null)
                        callBack.onSuc(apiResponse.data);
                } else {
                    if (callBack != null) callBack.onError(apiResponse.message);
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                if (callBack != null) callBack.onError(msg);
            }
        });
    }

    public void saveLessonSetting(ArrayList<ClassPreferencesConfigListBean.ClassPreferencesConfigBean> list, DataCallBack<String> callBack) {
        String url = ApiConfig.baseUrl + "/User/setTeachType";
        Map<String, String> params = new HashMap<>();
        // A null list sends an empty parameter map.
        int length = list == null ? 0 : list.size();
        for (int index = 0; index < length; index++) {
            ClassPreferencesConfigListBean.ClassPreferencesConfigBean bean = list.get(index);
            if (bean != null) {
                // Each bean becomes one field named by its type, with the status as text; a bean
                // with status 1 adds its type mapped to "1". Beans sharing a type overwrite
                // earlier ones, so the last one wins.
                params.put(bean.type, bean.status + "");
            }
        }
        postRequest(url, params, new StringCallback() {
            @Override
            public void onSuccessBiz(String result) {
                JSONObject object = JSON.parseObject(result);
                int code = object.getIntValue("code");
                JSONObject resObj = object.getJSONObject("res");
                String remindMsg = resObj.getString("remindMsg");
                // On success the text falls back to the localized tab_account_success string when
                // the server sends no remindMsg. On failure remindMsg is passed as it is, which
                // may be null.
                if (code == 1 || code == 10000) {
                    callBack.onSuc(remindMsg == null ? ResourceUtil.getLocalizedString("tab_account_success") : remindMsg);
                } else {
                    if (callBack != null) {
                        callBack.onError(remindMsg);
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                if (callBack != null) {
                    callBack.onError(msg);
                }
            }
        });
    }
}
