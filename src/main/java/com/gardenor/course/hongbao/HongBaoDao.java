/*
 * Wraps the red-packet and WeChat-info server endpoints. Every method reads the token through
 * TokenUtils and builds a string map that includes talk_token. It posts the map with the shared
 * HttpClientUtil's post3 and parses the returned string with org.json. The "code" and "res" fields
 * are then copied into a result bean. Because post3 returns the body directly, each method returns
 * only after the reply is in. A missing "code" becomes -1, and a body that is not JSON raises
 * JSONException to the caller.
 */
package com.gardenor.course.hongbao;

import android.content.Context;

import com.gardenor.basiclib.bean.HongBaoToastBean;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.SharedHolder;
import com.gardenor.basiclib.common.utils.TokenUtils;

import java.util.HashMap;
import java.util.Map;

import app.api.RemindResult;
import httputil.HttpClientUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包数据接口
 */
public class HongBaoDao {
    private static final String TAG = "HongBaoDao";
    /**
     * Shared client taken from SharedHolder when the class loads; all four methods use it.
     */
    static HttpClientUtil httpClient = SharedHolder.sharedInstance;

    /**
     * 上传微信信息
     */
    public static RemindResult uploadWxAuthUser(Context ctx, String userId, String unionid, String nickname, String headImgUrl, String country, String province, String city, String sex)
            throws JSONException {
        String token = TokenUtils.getToken(ctx);
        Map<String, String> params = new HashMap<String, String>();
        params.put("talk_token", token);
        params.put("userId", userId);
        params.put("unionid", unionid);
        params.put("country", country);
        params.put("nickname", nickname);
        params.put("city", city);
        params.put("province", province);
        params.put("headimgurl", headImgUrl);
        params.put("sex", sex);
        String retVal = httpClient.post3(ApiConfig.baseUrl + "/User/getWxAuthUser", params);
        JSONObject rootVal = new JSONObject(retVal);
        // The log runs after parsing, so a reply that cannot be parsed is never logged.
        LogUtil.logInfo(TAG, "上传微信信息接口返回数据>>>>>  " + retVal);

        int code = rootVal.optInt("code", -1);
        JSONObject resVal = rootVal.optJSONObject("res");
        // A missing "res" yields the fixed fallback message. A "res" present without "remindMsg"
        // makes getString throw JSONException.
        String msg = resVal != null ? resVal.getString("remindMsg") : "上传wechat信息失败";

        RemindResult remindResult = new RemindResult();
        remindResult.code = code;
        remindResult.remindMsg = msg;

        return remindResult;
    }


    /**
     * 领取红包
     */
    public static HongBaoToastBean pickHongbao(Context ctx, String userId, String openId, String sign, String hongbaoType, String hongbaoId) throws JSONException {
        String token = TokenUtils.getToken(ctx);
        Map<String, String> params = new HashMap<>();
        params.put("talk_token", token);
        params.put("userId", userId);
        params.put("openid", openId);
        params.put("type", hongbaoType);
        params.put("hongbaoId", hongbaoId);
        params.put("sign", sign);

        String result = httpClient.post3(ApiConfig.baseUrl + "/Hongbao/pick", params);

        JSONObject resultObject = new JSONObject(result);
        LogUtil.logInfo(TAG, "获取红包返回数据>>>>>  " + result);

        int retCode = resultObject.optInt("code", -1);
        // Unlike uploadWxAuthUser, a reply without "res" throws JSONException here instead of
        // falling back.
        JSONObject msgObject = resultObject.getJSONObject("res");
        // A missing "type" is reported as 0.
        int type = msgObject.optInt("type", 0);// 红包获取结果
        String remindMsg = msgObject.optString("remindMsg", "");// 获取红包结果提示

        // A missing link becomes an empty string, not null.
        String url = msgObject.optString("url", ""); // 红包领取链接

        HongBaoToastBean bean = new HongBaoToastBean();
        bean.code = retCode;
        bean.type = type;
        bean.toastContent = remindMsg;
        bean.url = url;

        return bean;
    }

    /**
     * 调用 openClassPick 接口领取红包
     */
    public static HongBaoToastBean openClassPick(String userId, String classId, String supportSign, Context ctx, String hongbaoId) throws JSONException {
        Map<String, String> params = new HashMap<String, String>();
        String token = TokenUtils.getToken(ctx);
        params.put("userId", userId);
        params.put("classId", classId);
        params.put("hongbaoId", hongbaoId);
        params.put("sign", supportSign);
        params.put("talk_token", token);

        // This endpoint's reply is not logged, unlike pickHongbao.
        String result = httpClient.post3(ApiConfig.baseUrl + "/Hongbao/openClassPick", params);
        JSONObject resultObject = new JSONObject(result);

        int retCode = resultObject.optInt("code", -1);
        JSONObject msgObject = resultObject.getJSONObject("res");
        int type = msgObject.optInt("type", 0);// 红包获取结果
        // optString without a default also yields an empty string when "url" is missing.
        String url = msgObject.optString("url");// 红包链接
        String remindMsg = msgObject.optString("remindMsg", "");// 红包结果提示

        HongBaoToastBean bean = new HongBaoToastBean();
        bean.code = retCode;
        bean.type = type;
        bean.url = url;
        bean.toastContent = remindMsg;

        return bean;
    }

    /**
     * 抢红包
     */
    public static HongBaoToastBean grabHongbao(Context ctx, String userId, String courseId, String hongbaoId, String openId, String token, String simpleType) throws JSONException {
        String talkToken = TokenUtils.getToken(ctx);
        Map<String, String> params = new HashMap<String, String>();
        params.put("talk_token", talkToken);
        params.put("userId", userId);
        params.put("classId", courseId);
        params.put("hongbaoId", hongbaoId);
        params.put("openid", openId);
        // The token parameter goes out as "sign"; talk_token still comes from TokenUtils.
        params.put("sign", token);
        params.put("type", simpleType);

        String result = httpClient.post3(ApiConfig.baseUrl + "/Hongbao/grabHongbao", params);
        JSONObject resultObject = new JSONObject(result);

        int retCode = resultObject.optInt("code", -1);
        JSONObject msgObject = resultObject.getJSONObject("res");
        int type = msgObject.optInt("type", 0);// 红包获取结果
        String remindMsg = msgObject.optString("remindMsg", "");// 红包结果提示

        // No url is read here, so the bean's url field is left as HongBaoToastBean initialises it.
        HongBaoToastBean bean = new HongBaoToastBean();
        bean.code = retCode;
        bean.type = type;
        bean.toastContent = remindMsg;

        return bean;
    }
}
