/*
 * Loads user achievements from the Achieve endpoints. Each request posts the user's session token
 * under "talk_token" together with the user id. The raw list call returns the response text
 * unchanged, while fetchFirstAchieve parses its response and reduces it to one Achievement.
 */
package com.gardenor.course.dao;

import android.content.Context;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.SharedHolder;
import com.gardenor.basiclib.common.utils.TokenUtil;
import com.gardenor.course.achievement.Achievement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AchieveDao {

    public static final String TAG = "com.gardenor.course.dao.a";

    /**
     * 获取用户获得的成就
     */
    public static String fetchUserAchieves(String uid, Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("talk_token", TokenUtil.getToken(context));
        params.put("userId", uid);
        return SharedHolder.sharedInstance.post3(ApiConfig.baseUrl + "/Achieve/userAchieve", params);
    }

    /**
     * A body that is not valid JSON, or a success response without "res" or "userAchieve", throws
     * JSONException to the caller.
     */
    public static Achievement fetchFirstAchieve(String uid, Context context) throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("talk_token", TokenUtil.getToken(context));
        params.put("userId", uid);
        String json = SharedHolder.sharedInstance.post3(ApiConfig.baseUrl + "/Achieve/showAchieve", params);

        JSONObject object = new JSONObject(json);
        int code = object.optInt("code");
        // "res" is required when code is 1; on the failure path it may be absent.
        JSONObject res = code == 1 ? object.getJSONObject("res") : object.optJSONObject("res");
        if (code == 1) {
            // Achievement.parseList receives the uid along with the array. Only the first parsed
            // entry is returned.
            List<Achievement> achieves = Achievement.parseList(res.getJSONArray("userAchieve"), uid);
            // A null or empty parse result falls through to return null, the same as a failed
            // request.
            if (achieves != null && achieves.size() >= 1) {
                return achieves.get(0);
            }
        } else {
            // "remindMsg" may be absent; an empty message is logged then.
            LevelLogger.logError(TAG, res != null ? res.optString("remindMsg") : "");
        }
        return null;
    }
}
