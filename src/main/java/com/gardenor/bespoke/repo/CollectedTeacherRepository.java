/*
 * Fetches teacher lists for the current user from two server endpoints: one searches by name with
 * a page and type, the other pages through collected teachers. Both methods build a string
 * parameter map with GlobalParams.lastMessage as userId and post it through the inherited
 * postRequest. Each then parses the raw response text by hand into a ColTeaInfoBean, taking code
 * and reqSig from the top level of the reply and the rest from its "res" object. isSuccessful on
 * that bean then decides whether the caller gets onSuc or onError.
 */
package com.gardenor.bespoke.repo;

import network.callback.StringCallback;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.bean.ColTeaInfoBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectedTeacherRepository extends AbsRepository {

    /**
     * page is sent as its decimal string, so page 2 goes out as "2"; name and type go in as given.
     */
    public void searchTeacherByName(String name, int page, String type, DataCallBack<ColTeaInfoBean> dataCallBack) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userId", GlobalParams.lastMessage);
        paramsMap.put("name", name);
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("type", type);
        postRequest(ApiConfig.serviceBaseHttpsUrl + "/Teacher/searchTeacherByName", paramsMap,
                new StringCallback() {
                    @Override
                    public void onSuccessBiz(String response) {
                        try {
                            // A body that is not a JSON object throws JSONException here and ends
                            // in the catch below, so the caller gets a localized fallback text
                            // instead of a server message.
                            JSONObject retData = new JSONObject(response);
                            // optJSONObject yields null when "res" is missing or is not an object,
                            // and that null is handed straight to parseRes.
                            JSONObject register = retData.optJSONObject("res");
                            ColTeaInfoBean dataBean = new ColTeaInfoBean();
                            // Missing top-level fields fall back to code 0 and an empty reqSig
                            // instead of throwing.
                            dataBean.code = retData.optInt("code", 0);
                            dataBean.reqSig = retData.optString("reqSig", "");
                            dataBean.parseRes(register);
                            if (dataBean.isSuccessful()) {
                                dataCallBack.onSuc(dataBean);
                            } else {
                                // On an unsuccessful code the caller sees remindMsg, which is only
                                // filled if parseRes set it from the "res" object.
                                dataCallBack.onError(dataBean.remindMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallBack.onError(ResourceUtil.getLocalizedString("bespoke_filter_empty"));
                        }
                    }

                    @Override
                    public void onErrorBiz(int errorNo, String errorMsg) {
                        // Failures reported by the request callback skip parsing and forward its
                        // message; errorNo is dropped.
                        dataCallBack.onError(errorMsg);
                    }
                });

    }

    /**
     * Follows the same flow as searchTeacherByName, differing only in the endpoint, the pageNo and
     * pageSize parameters, and the string key used for the parse-failure message.
     */
    public void getCollectedTeachers(int pageNo, int pageSize, DataCallBack<ColTeaInfoBean> dataCallBack){
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userId", GlobalParams.lastMessage);
        paramsMap.put("pageNo", String.valueOf(pageNo));
        paramsMap.put("pageSize", String.valueOf(pageSize));
        postRequest(ApiConfig.serviceBaseHttpsUrl + "/Teacher/getCollectedTeacher", paramsMap,
                new StringCallback() {
                    @Override
                    public void onSuccessBiz(String response) {
                        try {
                            JSONObject retData = new JSONObject(response);
                            JSONObject register = retData.optJSONObject("res");
                            ColTeaInfoBean dataBean = new ColTeaInfoBean();
                            dataBean.code = retData.optInt("code", 0);
                            dataBean.reqSig = retData.optString("reqSig", "");
                            dataBean.parseRes(register);
                            if (dataBean.isSuccessful()) {
                                dataCallBack.onSuc(dataBean);
                            } else {
                                dataCallBack.onError(dataBean.remindMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dataCallBack.onError(ResourceUtil.getLocalizedString("bespoke_collect"));
                        }
                    }

                    @Override
                    public void onErrorBiz(int errorNo, String errorMsg) {
                        dataCallBack.onError(errorMsg);
                    }
                });

    }
}
