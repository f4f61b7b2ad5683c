/*
 * Fetches AI conversation topic info and uploads conversation records through gateway endpoints,
 * passing each outcome to a caller-supplied DataCallBack as either onSuc or onError. Both methods
 * log their start, the server message and any failure through AiConversationLogger under the
 * shared TAG. The callback may be null, and every branch checks it before calling.
 */
package com.gardenor.belvero.repo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.gardenor.belvero.data.AIConversationRecord;
import com.gardenor.belvero.data.AiConversationInfoBean;
import com.gardenor.belvero.util.AiConversationLogger;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.global.GlobalParams;

import java.util.HashMap;

import app.api.ApiResponse;
import network.callback.ParsedCallback;
import network.callback.StringCallback;

/**
 * ai 对话模块相关网络请求
 */
public class AiConversationRepository extends AbsRepository {
    /**
     * Static tag shared by the outer methods and, through getTag(), by the anonymous callbacks.
     */
    private static String TAG = "AiConversationRepository";

    /**
     * The student id is not an argument; it is read from GlobalParams.lastMessage each time this
     * method is called.
     */
    public void getAiConversationInfo(String appointId, String courseId, DataCallBack<AiConversationInfoBean> callback) {
        AiConversationLogger.INSTANCE.logInfo(TAG, "start getAiConversationInfo");
        HashMap<String, String> params = new HashMap<>();
        params.put("appoint_id", appointId);
        params.put("course_id", courseId);
        params.put("stu_id", GlobalParams.lastMessage);
        getRequestGetawayUrl("talkplatform_ai_stage/conversation/front/topic", params, new ParsedCallback<ApiResponse<AiConversationInfoBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<AiConversationInfoBean> response) {
                // A delivered response can still report failure, in which case response.message
                // goes to onError instead of data going to onSuc.
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onSuc(response.data);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response.message);
                    }
                }
                // This runs after either branch, so "success" here only means a response arrived,
                // not that isSuccess was true.
                AiConversationLogger.INSTANCE.logInfo(getTag(), "getAiConversationInfo success : " + response.message);
            }

            @Override
            public void onErrorBiz(int code, String message) {
                // Only the message is forwarded and logged; the numeric code is dropped.
                if (callback != null) {
                    callback.onError(message);
                }
                AiConversationLogger.INSTANCE.logError(getTag(), "getAiConversationInfo fail : " + message);
            }
        });
    }

    /**
     * 上传AI会话记录
     */
    public void postConversationRecord(AIConversationRecord aiConversationRecord, DataCallBack<String> callback) {
        AiConversationLogger.INSTANCE.logInfo(TAG, "start post Conversation Record");
        // The whole record is serialized with Gson and sent as the single form field "body", not
        // as separate fields.
        Gson gson = new Gson();
        String body = gson.toJson(aiConversationRecord);
        HashMap<String, String> params = new HashMap<>();
        params.put("body", body);
        postRequestGetawayUrl("talkplatform_ai_stage/conversation/front", params, new StringCallback() {


            @Override
            public void onSuccessBiz(String result) {
                // The raw string is parsed by hand with fastjson; getIntValue gives 0 when "code"
                // is missing, so such a reply goes to onError.
                JSONObject jsonObject = JSON.parseObject(result);
                int code = jsonObject.getIntValue("code");
                String message = jsonObject.getString("message");
                String res = jsonObject.getString("res");
                // code 为 1 或 10000 时表示成功
                if (code == 1 || code == 10000) {
                    // For example, {"code":10000,"res":"abc"} passes "abc" to onSuc, while
                    // {"code":0,"message":"x"} passes "x" to onError.
                    if (callback != null) {
                        callback.onSuc(res);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(message);
                    }
                }
                AiConversationLogger.INSTANCE.logInfo(getTag(), "post Conversation Record success: code = " + code + " , message = " + message);
            }

            @Override
            public void onErrorBiz(int code, String message) {
                if (callback != null) {
                    callback.onError(message);
                }
                AiConversationLogger.INSTANCE.logError(getTag(), "post Conversation Record fail: " + message);
            }
        });
    }

    /**
     * Package-private static accessor that lets the anonymous callbacks log under the same tag as
     * the outer methods.
     */
    static String getTag() {
        return TAG;
    }
}
