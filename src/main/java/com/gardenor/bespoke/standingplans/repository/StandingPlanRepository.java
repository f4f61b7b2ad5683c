/*
 * Wraps the standing-plan network calls: each public method builds a string map of request
 * parameters, adds the student id and app key from GlobalParams, and sends it through the
 * inherited postRequest or getRequest. Some replies arrive as raw strings that are parsed here
 * with org.json and fastjson, while others arrive as FastBaseResp wrappers already deserialized by
 * the callback. The methods keep no state of their own, so they can be called in any order, and
 * results reach the caller only through the DataCallBack.
 */
package com.gardenor.bespoke.standingplans.repository;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.bean.BookClassInfoBean;
import com.gardenor.bespoke.bean.QueryTeacherParams;
import com.gardenor.bespoke.bean.TeacherDetailsBean;
import com.gardenor.bespoke.standingplans.bean.BingPlanSuccessBean;
import com.gardenor.bespoke.standingplans.bean.FixedTeacherListBean;
import com.gardenor.bespoke.standingplans.bean.PlanStartDateListBean;
import com.gardenor.bespoke.standingplans.bean.TeacherFixTimesBean;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import network.callback.FastBaseRespCallback;
import network.callback.StringCallback;

public class StandingPlanRepository extends AbsRepository {

    public static final String PLAN_TYPE_CODE = "10";

    /**
     * Searches teachers for a fixed slot; page is sent as a decimal string and fixTime is passed
     * unchanged, while date, time, type and is_default are fixed so every search covers all dates
     * and times.
     */
    public void searchFixedTeachers(QueryTeacherParams params,String fixTime, int page,DataCallBack<BookClassInfoBean> callBack) {
        String url = ApiConfig.apiBaseUrl + "/Teacher/searchFixTeacher";
        HashMap<String, String> param = new HashMap<>();
        param.put("page", page + "");
        param.put("userId", GlobalParams.lastMessage);
        // Unset levels are sent as placeholders rather than the text "null": a null nowLevel
        // becomes "-1" and a null currentLevel becomes "0".
        param.put("now_level", GlobalParams.nowLevel == null ? "-1" : GlobalParams.nowLevel + "");
        param.put("current_level", GlobalParams.currentLevel == null ? "0" : GlobalParams.currentLevel + "");
        param.put("is_default", "2");
        param.put("date", "all");
        param.put("time", "all");
        param.put("type", "ph");
        param.put("sex", params.getSex());
        param.put("labels", params.getLabels());
        param.put("goodClass", params.getGoodClass());
        param.put("supportH5Teacher", params.getSupportH5Teacher() + "");
        param.put("is_levelk",params.isLevelK() + "");
        param.put("fix_time", fixTime);

        postRequest(url, param, new StringCallback() {
            @Override
            public void onSuccessBiz(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject resJson = jsonObject.optJSONObject("res");
                    BookClassInfoBean btb = new BookClassInfoBean();
                    // A reply without a code is treated as 202 and one without serviceTime as 0,
                    // while res may be null and is handed to parseRes as it is.
                    btb.setCode(jsonObject.optInt("code", 202));
                    btb.setServiceTime(jsonObject.optLong("serviceTime", 0));
                    btb.parseRes(resJson);
                    callBack.onSuc(btb);
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onError(ResourceUtil.getLocalizedString("common_data_load_fail_try_again"));
                }
            }

            @Override
            public void onErrorBiz(int code, String message) {
                callBack.onError(message);
            }
        });
    }

    /**
     * Binds the chosen teachers into a fixed plan: id goes out as unfix_id, fixTeacherIds as
     * uniq_ids and startDate as start_time, and the same user id fills both stu_id and admin_id.
     */
    public void addFixedPlan(String id, String fixTeacherIds,String startDate, DataCallBack<BingPlanSuccessBean> callBack) {
        String url = ApiConfig.serviceBaseUrl + "userprofile/v1/teacher_bind/front/add_bind";
        HashMap<String, String> param = new HashMap<>();
        param.put("unfix_id", id);
        param.put("uniq_ids", fixTeacherIds);
        param.put("start_time", startDate);
        param.put("stu_id", GlobalParams.lastMessage);
        param.put("admin_id", GlobalParams.lastMessage);
        param.put("appkey", GlobalParams.appKey);
        postRequest(url, param, new StringCallback() {
            @Override
            public void onSuccessBiz(String result) {
                // The bean is created before parsing, so onSuc receives an object even if the body
                // is not JSON; in that case code stays 0 and message and list stay null.
                BingPlanSuccessBean successBean = new BingPlanSuccessBean();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing code becomes 202, and optString yields an empty message when the
                    // key is absent.
                    int code = jsonObject.optInt("code", 202);
                    String message = jsonObject.optString("message");
                    successBean.code = code;
                    successBean.message = message;
                    JSONObject resJson = jsonObject.optJSONObject("res");
                    // bindPlanBeanList stays null both when res is absent and when res has no list
                    // array; a present list is mapped by fastjson through the uniq_id and
                    // start_time keys.
                    if (resJson != null) {
                        JSONArray jsonArray = resJson.optJSONArray("list");
                        List<BingPlanSuccessBean.BindPlanBean> bindPlanBeans;
                        if (jsonArray != null) {
                            bindPlanBeans = JSON.parseArray(jsonArray.toString(), BingPlanSuccessBean.BindPlanBean.class);
                        } else {
                            bindPlanBeans = null;
                        }
                        successBean.bindPlanBeanList = bindPlanBeans;
                    }
                } catch (Exception e) {
                    // Parse errors are only logged, and the caller is still sent onSuc with
                    // whatever fields were filled before the failure.
                    AppLog.error("添加固定计划接口异常 >>>>> " + e.getMessage());
                }

                callBack.onSuc(successBean);
            }

            @Override
            public void onErrorBiz(int code, String message) {
                AppLog.error("添加固定计划接口异常: code >>>" + code + ", msg >>>>>> " + message);
                callBack.onError(message);
            }
        });
    }

    /**
     * Fetches the student's fixed-teacher list; only the res payload of the already deserialized
     * FastBaseResp is passed on, so the wrapper's code and message do not reach the caller.
     */
    public void queryFixedTeacherList(DataCallBack<FixedTeacherListBean> callBack) {
        String url = ApiConfig.serviceBaseUrl + "userprofile/v1/teacher_bind/front/query_stu_fix_list";
        HashMap<String, String> param = new HashMap<>();
        param.put("stu_id", GlobalParams.lastMessage);
        param.put("appkey", GlobalParams.appKey);
        getRequest(url, param,new FastBaseRespCallback<FastBaseResp<FixedTeacherListBean>>(){

            @Override
            public void onSuccessBiz(FastBaseResp<FixedTeacherListBean> fastResp) {
                callBack.onSuc(fastResp.res);
            }

            @Override
            public void onErrorBiz(int code, String message) {
                callBack.onError(message);
            }
        });
    }

    /**
     * Asks for the possible start dates of a fixed slot identified by uniqId and teacherGroup,
     * which are sent as uniq_id and teacher_group.
     */
    public void queryFixStartDates(String uniqId,String teacherGroup, DataCallBack<PlanStartDateListBean> callBack) {
        String url = ApiConfig.serviceBaseUrl + "teacher/v1/1v1/appoint_search_fix_start_time";
        HashMap<String, String> param = new HashMap<>();
        param.put("uniq_id", uniqId);
        param.put("teacher_group", teacherGroup);
        param.put("appkey", GlobalParams.appKey);
        param.put("stu_id",GlobalParams.lastMessage);
        getRequest(url, param, new StringCallback() {
            @Override
            public void onSuccessBiz(String result) {
                PlanStartDateListBean startDateListBean = new PlanStartDateListBean();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code", 202);
                    // Unlike the opt calls, getJSONArray throws when res is missing or is not an
                    // array, so such a reply goes to onError rather than to onSuc with an empty
                    // list.
                    JSONArray jsonArray = jsonObject.getJSONArray("res");
                    List<PlanStartDateListBean.StartDateBean> dateBeans = JSON.parseArray(jsonArray.toString(),PlanStartDateListBean.StartDateBean.class);
                    startDateListBean.code = code;
                    startDateListBean.startDateList = dateBeans;
                    callBack.onSuc(startDateListBean);
                } catch (Exception e) {
                    AppLog.error("获取固定计划的开始日期接口异常 >>>>> " + e.getMessage());
                    callBack.onError(ResourceUtil.getLocalizedString("common_data_load_fail_try_again"));
                }
            }

            @Override
            public void onErrorBiz(int code, String message) {
                callBack.onError(message);
            }
        });
    }

    /**
     * Loads a teacher's profile by tid from apiBaseUrl, the same base that searchFixedTeachers
     * uses.
     */
    public void getTeacherDetail(String teacherId, DataCallBack<TeacherDetailsBean> callBack){
        String url = ApiConfig.apiBaseUrl + "/Teacher/getTeacherDetailInfo";
        HashMap<String, String> param = new HashMap<>();
        param.put("tid", teacherId);
        param.put("userId", GlobalParams.lastMessage);
        postRequest(url, param, new StringCallback() {
            @Override
            public void onSuccessBiz(String result) {

                try {
                    JSONObject resp = new JSONObject(result);
                    // The code is read as text so that numeric and string codes compare alike: 1
                    // or 10000 passes, while a missing code becomes "0" and, like any other value
                    // such as 202, is reported as a load failure.
                    String retCode = resp.optString("code", "0");
                    if (!TextUtils.equals(retCode, "1") && !TextUtils.equals(retCode, "10000")) {
                        callBack.onError(ResourceUtil.getLocalizedString("common_data_load_fail_try_again"));
                        return;
                    }

                    JSONObject jsonRes = resp.optJSONObject("res");
                    TeacherDetailsBean bean = new TeacherDetailsBean();
                    // A success code without a res object still counts as a failure, so parseRes
                    // is never called with null here.
                    if(jsonRes == null){
                        callBack.onError(ResourceUtil.getLocalizedString("common_data_load_fail_try_again"));
                        return;
                    }

                    bean.parseRes(jsonRes);
                    callBack.onSuc(bean);
                } catch (Exception e) {
                    AppLog.error("添加固定计划接口异常 >>>>> " + e.getMessage());
                    callBack.onError(ResourceUtil.getLocalizedString("common_data_load_fail_try_again"));
                }
            }

            @Override
            public void onErrorBiz(int code, String message) {
                AppLog.error("添加固定计划接口异常: code >>>" + code + ", msg >>>>>> " + message);
                callBack.onError(message);
            }
        });
    }

    /**
     * Reads the time slots a teacher can be fixed to, with source sent as teacher_detail; as in
     * queryFixedTeacherList, only fastResp.res reaches onSuc.
     */
    public void queryTeacherFixTimes(String teacherId,DataCallBack<TeacherFixTimesBean> callBack){
        String url = ApiConfig.serviceBaseUrl + "userprofile/v1/teacher_bind/front/query_teacher_time";
        HashMap<String, String> param = new HashMap<>();
        param.put("teacher_id", teacherId);
        param.put("appkey", GlobalParams.appKey);
        param.put("stu_id",GlobalParams.lastMessage);
        param.put("source","teacher_detail");
        getRequest(url, param,new FastBaseRespCallback<FastBaseResp<TeacherFixTimesBean>>(){
            @Override
            public void onSuccessBiz(FastBaseResp<TeacherFixTimesBean> fastResp) {
                callBack.onSuc(fastResp.res);
            }

            @Override
            public void onErrorBiz(int code, String message) {
                callBack.onError(message);
            }
        });
    }
}
