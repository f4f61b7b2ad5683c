/*
 * Static calls that add a teacher to a student's favorites, remove one, or ask whether one is
 * already a favorite. Each sends talk_token plus the student and teacher ids through the shared
 * httpClient. Replies are read with getX lookups, so missing keys raise JSONException. The three
 * calls differ in what they return on failure, as noted at each.
 */
package com.gardenor.bespoke.dao;

import android.content.Context;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.TokenUtils;

import app.api.RemindResult;
import httputil.HttpClientUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 老师收藏数据模型类
 */
public class TeacherCollectionDao {
    private static final String TAG = "JsonTeacCollected";
    static HttpClientUtil httpClient = new HttpClientUtil();

    /**
     * 添加老师到收藏列表
     */
    public static RemindResult addFavoriteTeacher(String stuId, String teacherId, Context context)
            throws JSONException {
        String token = TokenUtils.getToken(context);
        Map<String, String> param = new HashMap<String, String>();
        param.put("talk_token", token);
        param.put("userId", stuId);
        param.put("tid", teacherId);
        String url = ApiConfig.BASE_URL + "/Teacher/addStuBestList";
        String result = httpClient.post3(url, param);
        LogUtil.logInfo(TAG, result);
        JSONObject json = new JSONObject(result);
        // A result is built for any code, but res and its remindMsg must be present or
        // JSONException is thrown.
        int code = json.getInt("code");
        JSONObject res = json.getJSONObject("res");
        String remindMsg = res.getString("remindMsg");
        RemindResult result2 = new RemindResult();
        result2.code = code;
        result2.remindMsg = remindMsg;
        return result2;
    }

    /**
     * 从收藏列表移除老师
     */
    public static RemindResult removeFavoriteTeacher(String stuId, String teacherId, Context context)
            throws JSONException {
        String token = TokenUtils.getToken(context);
        Map<String, String> param = new HashMap<String, String>();
        param.put("talk_token", token);
        param.put("userId", stuId);
        param.put("tid", teacherId);
        String url = ApiConfig.BASE_URL + "/Teacher/delStuBestList";
        String result = httpClient.post3(url, param);
        JSONObject json = new JSONObject(result);
        int code = json.getInt("code");
        RemindResult result2 = null;

        // Unlike addFavoriteTeacher, any code other than 1 returns null, so callers must
        // null-check.
        if (1 == code) {
            JSONObject res = json.getJSONObject("res");
            String remindMsg = res.getString("remindMsg");
            result2 = new RemindResult();
            result2.code = code;
            result2.remindMsg = remindMsg;
        }
        return result2;
    }

    /**
     * 判断老师是否已收藏
     */
    public static String isTeacherCollected(String stuId, String teacherId, Context context)
            throws JSONException {
        String token = TokenUtils.getToken(context);
        Map<String, String> param = new HashMap<String, String>();
        param.put("talk_token", token);
        // This call posts to the bare BASE_URL and picks the handler through the m and f
        // parameters; its ids use the keys teaID and stuID instead of userId and tid.
        param.put("m", "User");
        param.put("f", "is_collected");
        param.put("app_key", "YOUR_APP_KEY");
        param.put("teaID", teacherId);
        param.put("stuID", stuId);
        String url = ApiConfig.BASE_URL;
        String result = httpClient.post3(url, param);
        JSONObject json = new JSONObject(result);
        // The code is returned as an uninterpreted string, and a missing code throws
        // JSONException.
        return json.getString("code");
    }

}
