/*
 * Reads and updates the user's preferred teaching style on the server. setTeachType posts the
 * chosen style and preference values and wraps the reply's code and reminder message in a
 * RemindResult for the caller to inspect. getTeachType fetches the current style and hands the
 * nested teachType object to UserSKMethodBean.parse. Both methods send the login token and user id
 * through one shared HttpClientUtil.
 */
package com.gardenor.bespoke.dao;

import android.content.Context;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.TokenUtils;
import com.gardenor.bespoke.bean.UserSKMethodBean;

import app.api.RemindResult;
import httputil.HttpClientUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSkMethodDao {
    private final static String TAG = "UserSkMethodDao";

    static HttpClientUtil httpClient = new HttpClientUtil();

    /**
     * 修改老师授课风格
     * 
     * @throws JSONException
     */
    public static RemindResult setTeachType(String userId, String value, String defaultType, String introPreference, String correctPreference,
            Context context) throws JSONException {
    	String token = TokenUtils.getToken(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("talk_token", token);
        params.put("userId", userId);
        params.put("value", value);
        params.put("defaultType", defaultType);
        params.put("introPreference", introPreference);
        params.put("correctPreference", correctPreference);
        String s = httpClient.post3(ApiConfig.baseUrl + "/User/setTeachType", params);
        JSONObject json = new JSONObject(s);

        // The code is taken as is, 0 when missing, and no success check is made here, so the
        // caller decides from code.
        int code = json.optInt("code");
        // getJSONObject throws JSONException when "res" is absent, even if a code was returned.
        String remindMsg = json.getJSONObject("res").optString("remindMsg", "");
        RemindResult remindResult = new RemindResult();
        remindResult.code = code;
        remindResult.remindMsg = remindMsg;

        return remindResult;
    }

    public static UserSKMethodBean getTeachType(String userId, Context context) throws Exception {
        new UserSKMethodBean();
        Map<String, String> params = new HashMap<String, String>();
        String token = TokenUtils.getToken(context);
        params.put("talk_token", token);
        params.put("userId", userId);
        String info = httpClient.post3(ApiConfig.baseUrl + "/Reserve/getTeachType", params);
        LogUtil.logInfo(TAG, "用户上课方式...." + info);
        // Only an empty response string returns null. Any other reply must contain res.teachType,
        // or JSONException is thrown.
        if ("".equals(info)) {
            return null;
        }
        JSONObject root = new JSONObject(info);

        JSONObject object = root.getJSONObject("res");
        JSONObject json = object.getJSONObject("teachType");

        return UserSKMethodBean.parse(json);
    }

}
