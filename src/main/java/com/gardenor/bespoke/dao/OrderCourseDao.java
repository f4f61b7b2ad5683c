/*
 * Two static calls: one posts a message to a set of reservations and the other searches teachers
 * by name. Each sends the token as talk_token through the class's shared httpClient and maps the
 * JSON reply into a result bean. Both use optX lookups, so a missing code becomes 0 instead of
 * throwing.
 */
package com.gardenor.bespoke.dao;

import android.content.Context;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.TokenUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.bean.ColTeaInfoBean;

import app.api.RemindResult;
import httputil.HttpClientUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrderCourseDao {
    private static final String TAG = "OrderCourDao";
    static HttpClientUtil httpClient = new HttpClientUtil();

    /**
     * 发送统一留言
     */
    public static RemindResult sendReserveMessage(String stuId, String query, String content, Context context)
            throws Exception {
        String token = TokenUtils.getToken(context);
        Map<String, String> param = new HashMap<String, String>();
        param.put("talk_token", token);
        param.put("userId", stuId);
        // The caller's query string is sent unchanged as appointIds.
        param.put("appointIds", query);
        param.put("content", content);
        String url = ApiConfig.BASE_URL + "/Reserve/reserveMessage";
        String result = httpClient.post3(url, param);
        JSONObject json = new JSONObject(result);
        int code = json.optInt("code", 0);
        JSONObject res = json.optJSONObject("res");
        String defaultMsg = ResourceUtil.getLocalizedString("net_error_again");
        // A missing res gives the localized net_error_again text, while a res without remindMsg
        // gives an empty string.
        String remindMsg = (res != null) ? res.optString("remindMsg", "") : defaultMsg;
        RemindResult result2 = new RemindResult();
        result2.code = code;
        result2.remindMsg = remindMsg;
        return result2;
    }

    public static ColTeaInfoBean searchTeacherByName(String stuId, String teacherName, int page, String classType, Context context)
            throws Exception {
        String token = TokenUtils.getToken(context);
        Map<String, String> param = new HashMap<String, String>();
        param.put("talk_token", token);
        param.put("userId", stuId);
        param.put("name", teacherName);
        // page goes out as its decimal text, e.g. 2 becomes "2".
        param.put("page", String.valueOf(page));
        param.put("type", classType);
        String url = ApiConfig.BASE_URL + "/Teacher/searchTeacherByName";
        String result = httpClient.post3(url, param);
        LogUtil.logInfo(TAG, "按照姓名搜索老师...  " + result);
        JSONObject json = new JSONObject(result);
        JSONObject res = json.optJSONObject("res");

        ColTeaInfoBean colTeaInfo = new ColTeaInfoBean();
        colTeaInfo.code = json.optInt("code", 0);
        colTeaInfo.reqSig = json.optString("reqSig", "");
        // res is null when the reply has no res object, and it is handed to
        // ColTeaInfoBean.parseRes as it is.
        colTeaInfo.parseRes(res);
        return colTeaInfo;
    }
}
