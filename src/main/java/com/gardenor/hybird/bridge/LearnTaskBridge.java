/*
 * Registers three JS bridge handlers that open native learning pages: after-class homework,
 * before-class exercises, and preparation materials. Each handler parses the JSON string from the
 * page and logs it. The isOld flag chooses between the legacy course screen and the new exercise
 * screen. For materials, the document viewer opens with either one URL or a list of URLs.
 * onBridgeReady removes the same three handler names, and none of the handlers reply through
 * jsCallback.
 */
package com.gardenor.hybird.bridge;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.hybird.BridgeWebViewHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课后作业相关
 */
public class LearnTaskBridge implements BridgeWebViewHandler {
    @Override
    public void onBridgeReady(BridgeWebView bridgeWebView) {
        // A null view is ignored; otherwise the three names registered by attachBridge are
        // removed.
        if (bridgeWebView == null) return;
        bridgeWebView.unregisterHandler("gotoAfterClassHomework");//课后作业
        bridgeWebView.unregisterHandler("gotoBeforeClassExercise");//课前练习
        bridgeWebView.unregisterHandler("gotoPrepareMaterial");//备课资料
    }

    @Override
    public void attachBridge(Context context, BridgeWebView bridgeWebView) {
        if (context == null || bridgeWebView == null)
            return;

        // Each lambda captures the Context given here, so the pages are opened from that Context.
        bridgeWebView.registerHandler("gotoAfterClassHomework", (data, jsCallback) -> handleAfterClassHomework(context, data, jsCallback));
        bridgeWebView.registerHandler("gotoBeforeClassExercise", (data, jsCallback) -> handleBeforeClassExercise(context, data, jsCallback));
        bridgeWebView.registerHandler("gotoPrepareMaterial", (data, jsCallback) -> handlePrepareMaterial(context, data, jsCallback));
    }

    private static void handleAfterClassHomework(Context context, String data, CallBackFunction jsCallback) {
        LevelLogger.logError("LearnTaskBridge", "gotoAfterClassHomework  data === " + data);
        // These defaults survive a JSON parse failure. With isOld left at 0, the new-course page
        // opens with empty ids.
        int isOld = 0;
        String courseId = "";
        String appointId = "";
        String homeWorkId = "";
        String packageUrl = "";
        int exerciseCompleteStatus = 0;
        try {
            JSONObject obj = new JSONObject(data);
            isOld = obj.optInt("isOld", 0);
            exerciseCompleteStatus = obj.optInt("exerciseCompleteStatus", 0);
            courseId = obj.optString("courseId", "");
            appointId = obj.optString("appointId", "");
            homeWorkId = obj.optString("homeWorkId", "");
            packageUrl = obj.optString("packageUrl", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only an isOld value of exactly 1 takes the legacy review page, which gets a bean with
        // just appointId, courseId and exerciseCompleteStatus set. Any other value, including a
        // missing one, opens the new after-class page.
        if (isOld == 1) {//老课
            Course1v1DetailBean courseDetail = new Course1v1DetailBean();
            courseDetail.appointId = appointId;
            courseDetail.courseId = courseId;
            courseDetail.exerciseCompleteStatus = exerciseCompleteStatus;
            PageRouterUtil.getCourseService().openCourseReview(context, courseDetail);
        } else {
            PageRouterUtil.getCourseService().openNewCourseExercisesAfterClass(context, appointId, courseId, homeWorkId, packageUrl);
        }
    }

    private static void handleBeforeClassExercise(Context context, String data, CallBackFunction jsCallback) {
        LevelLogger.logError("LearnTaskBridge", "gotoBeforeClassExercise  data === " + data);
        int isOld = 0;
        int isH5PreviewClass = 0;
        String courseId = "";
        String appointId = "";
        String homeWorkId = "";
        String packageUrl = "";
        String previewUrl = "";
        try {
            JSONObject obj = new JSONObject(data);
            isOld = obj.optInt("isOld", 0);
            // The payload key "h5PreviewSwitch" is read into isH5PreviewClass; together with
            // previewUrl it is passed only on the new-course path.
            isH5PreviewClass = obj.optInt("h5PreviewSwitch", 0);
            courseId = obj.optString("courseId", "");
            appointId = obj.optString("appointId", "");
            homeWorkId = obj.optString("homeWorkId", "");
            packageUrl = obj.optString("packageUrl", "");
            previewUrl = obj.optString("previewUrl", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (isOld == 1) {//老课
            // The legacy path uses only courseId and appointId; homeWorkId, packageUrl and
            // previewUrl are ignored here.
            PageRouterUtil.openYuXiActivity(context, courseId, appointId, 0);
        } else {
            PageRouterUtil.getCourseService().openNewCourseExercisesBeforeClass(context, appointId, courseId, homeWorkId, packageUrl, isH5PreviewClass, previewUrl);
        }
    }

    private static void handlePrepareMaterial(Context context, String data, CallBackFunction jsCallback) {
        LevelLogger.logError("LearnTaskBridge", "gotoPrepareMaterial  data === " + data);
        try {
            JSONObject obj = new JSONObject(data);
            JSONArray packages = obj.optJSONArray("courseUrlList");
            // A missing or empty courseUrlList opens nothing.
            if (packages == null || packages.length() == 0) {
                return;
            }

            // A single entry uses the single-URL viewer; getJSONObject(0) throws if that entry is
            // not an object, and the catch below only prints the trace.
            if (packages.length() == 1) {
                //讲义
                PageRouterUtil.goMupdfActivity(context, packages.getJSONObject(0).optString("url", ""), ResourceUtil.getLocalizedString("course_detail_teaching_material"), null);
            } else {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < packages.length(); i++) {
                    JSONObject json = packages.optJSONObject(i);
                    // Entries that aren't objects become "" so that positions are kept. For
                    // example, [{url:"a"}, 5, {url:"b"}] gives ["a", "", "b"].
                    list.add(json == null ? "" : json.optString("url", ""));
                }
                PageRouterUtil.goMupdfActivity(context, list, ResourceUtil.getLocalizedString("course_detail_teaching_material"), null);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
