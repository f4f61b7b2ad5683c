/*
 * Sends a student's course evaluation to the server as a POST request and reports the outcome.
 * Each call fills the shared static requestParams map from the CourseBean and the given text,
 * overwriting the same 14 keys, and then executes the request. Before that it calls onSubmitStart
 * on the callback. The response code then picks onSubmitSuccess or onSubmitFailure. Callbacks are
 * held weakly, so if the UploadCallback has been released or was null, no result is delivered and
 * bottomBarCallback is not notified either.
 */
package com.gardenor.previewclass.evaluate;

import android.content.Context;

import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.DateTimeUtils;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.PostRequest;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import callback.BottomBarCallback;
import network.callback.StringCallback;

/**
 * Desc: 上传评价到服务器
 */
public class EvaluateUploader {
    /**
     * Static and shared by all calls. Its values stay in place between submissions until the next
     * call overwrites them.
     */
    public static Map<String, String> requestParams = new HashMap<>(14);
    private static final String APP_KEY = "junior_app";
    private static final String APP_CHANNEL = "android";

    public interface UploadCallback {
        void onSubmitSuccess(String res);
        void onSubmitFailure(String res);
        void onSubmitStart();
    }

    /**
     * Holds only the most recent non-null callback; the response handlers use requestCallbackRef
     * instead.
     */
    private static WeakReference<UploadCallback> callbackRef;

    public static void submitEvaluation(final Context context, String tag, String tvContent,
                                        CourseBean courseBean, UploadCallback callback, BottomBarCallback bottomBarCallback) {
        // A null callback gives a null reference, which suppresses onSubmitStart, the result calls
        // and the bottom bar update.
        final WeakReference<UploadCallback> requestCallbackRef =
                callback != null ? new WeakReference<>(callback) : null;
        if (callback != null) {
            // Each request keeps its own reference, so it reports only to the callback it was given.
            callbackRef = requestCallbackRef;
            if (callbackRef.get() != null) {
                callbackRef.get().onSubmitStart();
            }
        }

        // 填充HTTP请求参数
        requestParams.put("stu_id", courseBean.stuId);
        requestParams.put("appoint_id", courseBean.appointId);
        requestParams.put("teacher_id", courseBean.teacherId + "");
        requestParams.put("tea_type", "1");
        requestParams.put("course_type", courseBean.lessonType + "");
        requestParams.put("course_id", courseBean.courseId);
        requestParams.put("book_id", courseBean.textbookId);
        // startTime and endTime are in seconds and are turned into milliseconds before formatting;
        // for example, 60 becomes 60000 ms.
        requestParams.put("start_time", DateTimeUtils.formatTimeWithPattern(courseBean.startTime * 1000l,
                "yyyy-MM-dd HH:mm:ss"));
        requestParams.put("end_time", DateTimeUtils.formatTimeWithPattern(courseBean.endTime * 1000l,
                "yyyy-MM-dd HH:mm:ss"));
        requestParams.put("content", tvContent);
        requestParams.put("comment_channel", APP_CHANNEL);
        requestParams.put("satisfied_type", tag);
        requestParams.put("appkey", APP_KEY);
        requestParams.put("timestamp", System.currentTimeMillis() + "");

        String url = ApiConfig.BASE_URL + "evaluate/v1/1vn/student/add_comment";
        PostRequest request = HttpClientManager.newParamRequest(url)
                .params(requestParams).tag("class_upload_evaluation");
        request.execute(new StringCallback() {
            @Override
            public void onSuccessBiz(String s) {
                JSONObject json;
                // Defaults keep an unparseable body on the failure path, with res "".
                int code = -1;
                String res = "";
                try {
                    json = new JSONObject(s);
                    code = json.optInt("code");
                    res = json.optString("res");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only the codes 10000 and 1 count as success.
                if (code == 10000 || code == 1) {
                    // bottomBarCallback must be non-null here, and it is told 3 only while the
                    // upload callback is still reachable.
                    if (requestCallbackRef != null && requestCallbackRef.get() != null) {
                        requestCallbackRef.get().onSubmitSuccess(res);
                        bottomBarCallback.onStateChanged(3);
                    }
                } else {
                    if (requestCallbackRef != null && requestCallbackRef.get() != null) {
                        requestCallbackRef.get().onSubmitFailure(res);
                        bottomBarCallback.onStateChanged(3);
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String error) {
                // Network or business errors report failure with a null result string.
                if (requestCallbackRef != null && requestCallbackRef.get() != null) {
                    requestCallbackRef.get().onSubmitFailure(null);
                    bottomBarCallback.onStateChanged(3);
                }
            }
        });
    }
}
