/*
 * Wraps the study-plan endpoints: close, detail, reset check, plan options, submit, history and
 * award claim. Each method uses AbsRepository's getRequest or postRequest and turns the business
 * result into onSuc or onError on a DataCallBack. The typed calls rely on
 * FastBaseResp.isSuccessful. closePlan instead accepts codes 1 and 10000 itself. receiveAward
 * parses the raw string body. The calls share no state and can be made in any order.
 */
package com.gardenor.course.planning.repo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.course.planning.bean.NewStudyPlanHistoryBean;
import com.gardenor.course.planning.bean.StudyPlanBean;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import network.callback.FastBaseRespCallback;
import network.callback.StringCallback;

import app.api.RemindResult;

import studyplan.StatusTip;
import studyplan.StudyPlanSetup;

/**
 * Each call joins ApiConfig.baseUrl with a fixed path and sends a small parameter map. Every callback
 * except receiveAward's is null-checked before use.
 */
public class StudyPlanRepository extends AbsRepository {

    /**
     * A POST with no parameters. It succeeds only on code 1 or 10000 and ignores resp.res.
     */
    public void closePlan(final DataCallBack<RemindResult> callback) {
        String url = ApiConfig.baseUrl + "userprofile/study_plan/close";
        Map<String, String> params = new HashMap<>();
        postRequest(url, params, new FastBaseRespCallback<FastBaseResp<RemindResult>>() {

            @Override
            public void onSuccessBiz(FastBaseResp<RemindResult> resp) {
                // Example: code 10000 gives onSuc with a fresh RemindResult whose code is 10000
                // and other fields unset; code 0 gives onError(resp.message).
                if (resp.code == 1 || resp.code == 10000) {
                    RemindResult bean = new RemindResult();
                    bean.code = resp.code;
                    if (callback != null) {
                        callback.onSuc(bean);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(resp.message);
                    }
                }
            }

            // The numeric code is dropped, so callers see only the message, the same as with a
            // business failure.
            @Override
            public void onErrorBiz(int code, String message) {
                if (callback != null) {
                    callback.onError(message);
                }
            }
        });
    }

    /**
     * A GET with no parameters. On success it passes resp.res through without checking it.
     */
    public void getPlanDetail(final DataCallBack<StudyPlanBean> callback) {
        String url = ApiConfig.baseUrl + "userprofile/study_plan/detail";
        Map<String, String> params = new HashMap<>();
        getRequest(url, params, new FastBaseRespCallback<FastBaseResp<StudyPlanBean>>() {

            @Override
            public void onSuccessBiz(FastBaseResp<StudyPlanBean> resp) {
                // The rule for success lives in FastBaseResp.isSuccessful, not here, unlike the
                // explicit code check in closePlan.
                if (resp.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuc(resp.res);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(resp.message);
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String message) {
                if (callback != null) {
                    callback.onError(message);
                }
            }
        });
    }

    /**
     * Same flow as getPlanDetail, but the result is parsed as StatusTip.
     */
    public void checkResetPlan(final DataCallBack<StatusTip> callback) {
        String url = ApiConfig.baseUrl + "userprofile/study_plan/check_reset_plan";
        Map<String, String> params = new HashMap<>();
        getRequest(url, params, new FastBaseRespCallback<FastBaseResp<StatusTip>>() {

            @Override
            public void onSuccessBiz(FastBaseResp<StatusTip> resp) {
                if (resp.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuc(resp.res);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(resp.message);
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String message) {
                if (callback != null) {
                    callback.onError(message);
                }
            }
        });
    }

    /**
     * 获取学习计划选项
     */
    public void selectPlan(final DataCallBack<StudyPlanSetup> callback) {
        // Loads the plan choices for setup; the result is passed through as StudyPlanSetup.
        String url = ApiConfig.baseUrl + "userprofile/study_plan/select_plan";
        Map<String, String> params = new HashMap<>();
        getRequest(url, params, new FastBaseRespCallback<FastBaseResp<StudyPlanSetup>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<StudyPlanSetup> resp) {
                if (resp.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuc(resp.res);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(resp.message);
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String message) {
                if (callback != null) {
                    callback.onError(message);
                }
            }
        });
    }

    /**
     * A POST whose two strings go to the server under the keys set below.
     */
    public void submitPlan(String targetIDs, String targetTime, @NotNull DataCallBack<RemindResult> callback) {
        String url = ApiConfig.baseUrl + "userprofile/study_plan/submit_plan";
        Map<String, String> params = new HashMap<>();
        // targetTime is sent as study_plan_id and targetIDs as study_purpose, so callers must pass
        // the arguments in that order.
        params.put("study_plan_id", targetTime);
        params.put("study_purpose", targetIDs);
        postRequest(url, params, new FastBaseRespCallback<FastBaseResp<RemindResult>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<RemindResult> resp) {
                if (resp.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuc(resp.res);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(resp.message);
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String message) {
                if (callback != null) {
                    callback.onError(message);
                }
            }
        });
    }

    // 新版本调用历史任务
    public void getHistoryTaskList(final DataCallBack<NewStudyPlanHistoryBean> callback) {
        // A GET with no parameters; the body is parsed into NewStudyPlanHistoryBean with its week
        // and month lists.
        String url = ApiConfig.baseUrl + "userprofile/study_plan/history_task_list";
        Map<String, String> params = new HashMap<>();
        getRequest(url, params, new FastBaseRespCallback<FastBaseResp<NewStudyPlanHistoryBean>>() {

            @Override
            public void onSuccessBiz(FastBaseResp<NewStudyPlanHistoryBean> resp) {
                if (resp.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuc(resp.res);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(resp.message);
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String message) {
                if (callback != null) {
                    callback.onError(message);
                }
            }
        });
    }

    // 领取奖励
    public void receiveAward(NewStudyPlanHistoryBean.StudyPlanTaskBean bean,final DataCallBack<String> callback){
        // bean is dereferenced at once, so it must be non-null; its three ids are sent as the
        // claim key.
        String url = ApiConfig.baseUrl + "userprofile/study_plan/receive_award";
        Map<String, String> params = new HashMap<>();
        params.put("task_config_id", bean.taskConfigId);
        params.put("task_id", bean.taskId);
        params.put("task_tag", bean.taskTag);
        // Uses a raw string callback, so the code and message are read from the body by hand
        // instead of through FastBaseResp.
        postRequest(url, params, new StringCallback() {
            @Override
            public void onSuccessBiz(String strData) {
                JSONObject jsonObject = JSON.parseObject(strData);
                // fastjson's getIntValue yields 0 when the code key is missing, so such a body
                // goes to onError.
                int anInt = jsonObject.getIntValue("code");
                String message = jsonObject.getString("message");
                if (anInt == 1 || anInt == 10000) {
                    // Example: {"code":1} with no message calls onSuc with the localized "received
                    // successfully" string; {"code":1,"message":"ok"} calls onSuc("ok").
                    callback.onSuc(message == null ?ResourceUtil.getLocalizedString("course_planning_received_successfully"):message);
                }else{
                    if (callback != null)
                        callback.onError(message);
                }
            }


            // Network or transport failure; only the message reaches the caller.
            @Override
            public void onErrorBiz(int code, String msg) {
                if (callback != null)
                    callback.onError(msg);
            }
        });
    }
}
