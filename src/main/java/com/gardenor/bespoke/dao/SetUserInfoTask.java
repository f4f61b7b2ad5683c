/*
 * Background task that updates one user field by posting type and value to the setUserInfo
 * endpoint. The constructor stores type and value. doInBackground passes them to setNewUserInfo,
 * with GlobalParams.lastMessage as the user id, and setNewUserInfo can also be called directly.
 * The request goes through SharedHolder.sharedInstance rather than a client owned by this class.
 */
package com.gardenor.bespoke.dao;

import android.app.Activity;
import android.content.Context;

import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.SharedHolder;
import com.gardenor.basiclib.common.utils.TokenUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新修改用户信息
 */
public class SetUserInfoTask extends AsyncTaskBase {
    public static final String TAG = "com.gardenor.bespoke.dao.a";
    public static final String TYPEGENDER = "1";
    public static final String TYPEBIRTH = "2";
    public static final String TYPECN_NAME = "3";

    String type;
    String value;

    public SetUserInfoTask(Activity activity, TaskCallback callback, int taskId, String type,
                           String value) {
        super(activity, callback, taskId);
        this.type = type;
        this.value = value;
    }

    public static String setNewUserInfo(Context context, String userId, String type, String value) throws
            JSONException {
        String token = TokenUtils.getToken(context);
        Map<String, String> param = new HashMap<String, String>();
        param.put("talk_token", token);
        param.put("userId", userId);
        param.put("type", type);
        param.put("value", value);
        String url = ApiConfig.BASE_URL + "/UserCenter/setUserInfo";
        String Sex = SharedHolder.sharedInstance.post3(url, param);
        LogUtil.logInfo(TAG, "NewUserInfo：" + Sex);
        String remindmsg = "";
        JSONObject json = new JSONObject(Sex);
        // Only code 1 yields the server's remindMsg; any other code returns an empty string, so an
        // empty result does not by itself tell a failure from a success that carried no message.
        int code = json.getInt("code");
        if (code == 1) {
            JSONObject res = json.getJSONObject("res");
            remindmsg = res.optString("remindMsg", "");
        }
        return remindmsg;
    }


    @Override
    protected String doInBackground(Void... params) {
        try {
            // mAppContext comes from AsyncTaskBase; the user id is read from GlobalParams at the
            // moment the task runs, not when it is built.
            return setNewUserInfo(mAppContext, GlobalParams.lastMessage, type, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException: the error screen is opened through PromptManager and
        // null is returned. Other exceptions are not caught here.
        PromptManager.toPostErrorActivity(mAppContext);
        return null;
    }

}
