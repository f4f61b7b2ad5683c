/*
 * Fetches a lightweight user profile and publishes it. A successful response is written to shared
 * preferences, set on the UserInfoHolder singleton and posted on the default EventBus. A snapshot
 * of GlobalParams.retryCount and a uid comparison with GlobalParams.lastMessage decide whether the
 * response is still applied after the network call.
 */
package com.gardenor.course.dao;

import android.content.Context;
import android.text.TextUtils;

import com.gardenor.basiclib.bean.UserSampleRep;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.global.UserInfoHolder;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.SharedHolder;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.TokenUtil;
import com.gardenor.basiclib.network.utils.JsonHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoDao {

    /**
     * 轻量级的用户信息
     */
    public static UserSampleRep fetchUserInfoSample(String uid) throws JSONException {

        // This snapshot is taken before the request. If GlobalParams.retryCount changes while the
        // call is in flight, the result is discarded below.
        int temRetryCount = GlobalParams.retryCount;
        Context context = AppDeviceInfo.getAppContext();
        String token = TokenUtil.getToken(context);
        Map<String, String> params = new HashMap<>();
        params.put("talk_token", token);
        params.put("userId", uid);
        // This sends the saved "school_lastTime" value for this uid, or "0" when none is stored.
        params.put("lastTime", SpUtil.getString("school", uid + "school_lastTime", "0"));
        // Unlike AchieveDao, this request uses postForm and passes the retry count snapshot.
        String json = SharedHolder.sharedInstance.postForm(ApiConfig.baseUrl + "/User/getUserInfoSample", params, temRetryCount);
        JSONObject resRoot = new JSONObject(json);
        int resCode = resRoot.optInt("code", 0);
        UserSampleRep rep = new UserSampleRep();
        // rep.code mirrors the server code here. It is reset to 0 later when the response is
        // discarded, so a non-1 code is the only failure signal callers get.
        rep.code = resCode;
        if (resCode == 1) {
            synchronized (GlobalParams.lock) {
                // The response is dropped if GlobalParams.lastMessage no longer equals uid or the
                // retry count has moved.
                if (!TextUtils.equals(uid, GlobalParams.lastMessage) || temRetryCount != GlobalParams.retryCount) {
                    rep.code = 0;
                    return rep;
                }
                rep.parseRes(resRoot.optJSONObject("res"));
                // The same check runs again after parsing, right before anything is stored or
                // posted. A stale result is then never cached or broadcast.
                if (!TextUtils.equals(uid, GlobalParams.lastMessage) || temRetryCount != GlobalParams.retryCount) {
                    rep.code = 0;
                    return rep;
                }

                // The parsed rep is serialised to JSON and stored under uid in the
                // "user_info_bean" preferences.
                SpUtil.putString("user_info_bean", uid, JsonHelper.toJsonString(rep));
                UserInfoHolder.getInstance().setUserSample(rep);
                EventBus.getDefault().post(rep);
            }
        }
        return rep;
    }

}
