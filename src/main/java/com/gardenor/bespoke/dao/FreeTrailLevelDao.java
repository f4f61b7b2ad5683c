/*
 * Posts the user's login token and id to the free-trail level endpoint and turns a successful
 * reply into a FreeTrailLevelRep holding the current level and a reminder message. A failure code
 * returns null, and a malformed reply surfaces as JSONException to the caller.
 */
package com.gardenor.bespoke.dao;

import android.content.Context;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.TokenUtils;
import com.gardenor.bespoke.bean.FreeTrailLevelRep;

import httputil.HttpClientUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FreeTrailLevelDao {
    private final static String TAG = "TestCourseDao";
    static HttpClientUtil httpClient = new HttpClientUtil();

    public static FreeTrailLevelRep getFreeTrailLevel(Context context, String userId) throws JSONException {
        Map<String, String> params = new HashMap<String, String>();
        String token = TokenUtils.getToken(context);
        params.put("talk_token", token);
        params.put("userId", userId);
        String siggestruct = httpClient.post3(ApiConfig.baseUrl + "/FreeTrail/getFreeTrailLevel", params);
        LogUtil.logInfo(TAG, "获取体验课评价后,用户等级返回的json:" + siggestruct);
        JSONObject json = new JSONObject(siggestruct);
        // The code is compared as the string "1", and getString throws JSONException when the code
        // key is missing instead of treating it as failure.
        if ("1".equals(json.getString("code"))) {
            json = json.getJSONObject("res");
        } else {
            return null;
        }
        // Both keys are read with getString, so a successful reply missing either one throws
        // rather than producing a partly filled result.
        String currentLevel = json.getString("currentLevel");
        String remindMsg = json.getString("remindMsg");
        FreeTrailLevelRep repPo = new FreeTrailLevelRep(currentLevel, remindMsg);
        return repPo;
    }
}
