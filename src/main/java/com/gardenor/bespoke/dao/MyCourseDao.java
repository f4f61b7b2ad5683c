/*
 * Static helpers that post form parameters to course, exercise and reservation endpoints and turn
 * the JSON replies into beans. Every network method first reads a token with
 * TokenUtils.getToken(context) and sends it as talk_token. It then posts through the one
 * HttpClientUtil in the static httpClient field, so all requests share that client. Replies are
 * parsed with org.json: getX lookups throw JSONException on a missing key, while optX lookups fall
 * back to defaults. The methods do not depend on each other and need no call order.
 */
package com.gardenor.bespoke.dao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.gardenor.basiclib.bean.CourseExerciseBean;
import com.gardenor.basiclib.bean.CourseExerciseBean.Exercise;
import com.gardenor.basiclib.bean.CourseExerciseBean.Options;
import com.gardenor.basiclib.bean.CourseExerciseBean.Questions;
import com.gardenor.basiclib.bean.ToastBean;
import com.gardenor.basiclib.common.download.DownloadHelper;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.TokenUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.bean.CourseStateBean;
import com.gardenor.bespoke.bean.JcInfoBean;

import bridge.message.JsBridgeEvent;
import app.api.RemindResult;
import httputil.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的课程教材相关
 */
public class MyCourseDao {

    private static final String TAG = "MyCourDao";
    /**
     * Created once when the class loads and used by every request below.
     */
    static HttpClientUtil httpClient = new HttpClientUtil();

    /**
     * 获取教材一级结构信息
     */
    public static List<JcInfoBean> getTopCourses(Context context, String userId, int appointType, String stuId, String teacherId)
            throws JSONException {

        String token = TokenUtils.getToken(context);
        Map<String, String> param = new HashMap<String, String>();
        param.put("talk_token", token);
        param.put("userId", userId);
        // parentId is fixed to 0, asking for the top level; the optional filters that follow are
        // added only when they carry a value.
        param.put("parentId", "0");
        if (!TextUtils.isEmpty(teacherId)) {
            param.put("teaId", teacherId);
        }
        if (!TextUtils.isEmpty(stuId)) {
            param.put("appointId", stuId);
        }
        // A negative appointType leaves the parameter out, e.g. -1 sends nothing while 0 sends
        // "0".
        if (appointType >= 0) {
            param.put("appointType", String.valueOf(appointType));
        }
        String url = ApiConfig.BASE_URL + "/User/getCourserTop";
        String result = httpClient.post3(url, param);

        JSONObject json = new JSONObject(result);
        int code = json.getInt("code");
        // Any code other than 1 gives null rather than an empty list, so callers must check for
        // null.
        if (1 == code) {
            List<JcInfoBean> list = new LinkedList<JcInfoBean>();

            JSONObject res = json.getJSONObject("res");
            JSONArray top_course = res.getJSONArray("top_course");
            int top_course_length = top_course.length();
            for (int m = 0; m < top_course_length; m++) {
                JcInfoBean jcInfo = new JcInfoBean();

                JSONObject topname = top_course.getJSONObject(m);
                // getString throws JSONException if an item lacks any of id, per, desc, name or
                // perInfo, which aborts the whole list.
                String tid = topname.getString("id");
                String per = topname.getString("per");
                String desc = topname.getString("desc");
                String jcname = topname.getString("name");
                String perInfo = topname.getString("perInfo");

                jcInfo.jcID = tid;
                jcInfo.promotion = desc;
                jcInfo.jcName = jcname;
                jcInfo.percent = perInfo;
                list.add(jcInfo);
            }
            return list;
        }
        return null;
    }

    /**
     * 返回第一个非空白的字符串
     */
    @SuppressLint("NewApi")
    public static String firstNonEmpty(String stringA, String stringB) {
        // Returns stringA only when it has at least one non-whitespace character, e.g. ("  ", "x")
        // gives "x", (null, "x") gives "x" and ("a", null) gives "a". stringB is returned
        // unchecked, even when null or blank.
        return (stringA != null && !stringA.isEmpty() && stringA.trim().length() != 0) ? stringA : stringB;
    }

    /**
     * 修改执行情况
     *
     * @return 直接返回结果。code关注成功与否，remindMsg用于提示信息。
     */
    public static RemindResult updateCourseExecute(String appointId,
                                                   String courseTopId, String courseSubId, String courseId, Context context, String userId)
            throws Exception {
        String token = TokenUtils.getToken(context);

        Map<String, String> param = new HashMap<String, String>();
        param.put("talk_token", token);
        param.put("appointId", appointId);
        param.put("courseTopId", courseTopId);
        param.put("courseSubId", courseSubId);
        param.put("courseId", courseId);
        param.put("userId", userId);

        String url = ApiConfig.BASE_URL + "/User/upCourseExecute";
        String result = httpClient.post3(url, param);
        LogUtil.logInfo(TAG, "修改教材..  " + result);
        JSONObject json = new JSONObject(result);
        // optInt gives 0 when code is missing, and remindMsg is empty when res or its remindMsg is
        // missing, so only a reply that is not JSON makes this method throw.
        int code = json.optInt("code");
        JSONObject res = json.optJSONObject("res");

        String remindMsg = (res != null) ? res.optString("remindMsg", "")
                : "";

        RemindResult result2 = new RemindResult();
        result2.code = code;
        result2.remindMsg = remindMsg;
        return result2;
    }

    /**
     * 获取练习内容数据
     */
    public static CourseExerciseBean getExerciseList(Context context, String courseId, String userId) throws JSONException {
        String token = TokenUtils.getToken(context);

        Map<String, String> param = new HashMap<String, String>();
        param.put("talk_token", token);
        param.put("courseId", courseId);
        param.put("userId", userId);
        String url = ApiConfig.BASE_URL + "/Efl/getExerciseList";
        String result = httpClient.post3(url, param);
        JSONObject json = new JSONObject(result);
        // code, res and res.remindMsg are all required, even for failure codes; any of them
        // missing throws JSONException.
        int code = json.getInt("code");
        JSONObject res = json.getJSONObject("res");

        CourseExerciseBean courseExerciseBean = new CourseExerciseBean();
        courseExerciseBean.code = code;
        courseExerciseBean.remindMsg = res.getString("remindMsg");

        JSONArray list = res.optJSONArray("list");
        // A missing list counts as zero exercises and leaves every list in the bean unset.
        int listLength = (list == null) ? 0 : list.length();
        // totalExercise counts every raw item, including types skipped below, e.g. 5 items with
        // one unsupported give totalExercise 5 but only 4 Exercise entries.
        courseExerciseBean.totalExercise += listLength;
        for (int i = 0; i < listLength; i++) {
            JSONObject exerciseObj = list.optJSONObject(i);
            // A missing type reads as 0, which is then judged by CourseExerciseBean.checkIfSupport
            // like any other value.
            int type = exerciseObj.optInt("type");
            if (!CourseExerciseBean.checkIfSupport(type)) {//跳过不支持的类型
                continue;
            }

            // Lists are created lazily, so exerciseList stays null when no item is supported, and
            // audioList, questionsList and optionsList likewise stay null when they would be
            // empty.
            if (courseExerciseBean.exerciseList == null) {
                courseExerciseBean.exerciseList = new ArrayList<Exercise>(listLength);
            }

            Exercise eExercise = new Exercise();
            // exerciseIndex keeps the position in the raw list, so it can skip numbers: with item
            // 2 unsupported, the indices run 0, 1, 3, 4.
            eExercise.exerciseIndex = i;//隶属   ---------- 关系
            eExercise.type = type;
            eExercise.title = exerciseObj.optString("title");
            eExercise.content = exerciseObj.optString("content");
            eExercise.mp3 = DownloadHelper.parseTargetUrl(exerciseObj.optString("mp3"));
            if (!TextUtils.isEmpty(eExercise.mp3)) {
                if (courseExerciseBean.audioList == null) {
                    courseExerciseBean.audioList = new ArrayList<String>();
                }
                // Each distinct audio URL is kept once, in first-seen order, even when several
                // exercises share it.
                if (!courseExerciseBean.audioList.contains(eExercise.mp3)) {
                    courseExerciseBean.audioList.add(eExercise.mp3);
                }
            }

            JSONArray questions = exerciseObj.optJSONArray("questions");
            int questionsLengh = (questions == null) ? 0 : questions.length();
            // totalQuestion counts only the questions of supported exercises, since skipped items
            // never reach this line.
            courseExerciseBean.totalQuestion += questionsLengh;

            for (int j = 0; j < questionsLengh; j++) {
                if (eExercise.questionsList == null) {
                    eExercise.questionsList = new ArrayList<Questions>(questionsLengh);
                }

                JSONObject questionsObj = questions.optJSONObject(j);
                Questions questions2 = new Questions();
                questions2.questionIndex = j;//隶属于    ---------- 关系
                // Titles are numbered only when an exercise has more than one question: with three
                // they become "1.title", "2.title", "3.title", while a lone question keeps its
                // bare title.
                String addTitle = (questionsLengh == 1) ? "" : (j + 1) + ".";
                questions2.title = addTitle + questionsObj.optString("title");

                questions2.answer = questionsObj.optString("answer");
                // The answer here and each option letter below are both lowercased, so "B" from
                // the answer and "b" from an option end up as equal strings.
                if (!TextUtils.isEmpty(questions2.answer)) {
                    questions2.answer = questions2.answer.toLowerCase();
                }

                JSONArray options = questionsObj.optJSONArray("options");
                int optionsLength = (options == null) ? 0 : options.length();

                for (int k = 0; k < optionsLength; k++) {
                    if (questions2.optionsList == null) {
                        questions2.optionsList = new ArrayList<Options>(optionsLength);
                    }
                    JSONObject enity = options.optJSONObject(k);
                    Options optionsBean = new Options();
                    optionsBean.currentIndex = k;//隶属于
                    // A null option entry still yields an Options bean with empty option and text,
                    // so currentIndex always matches the JSON position.
                    optionsBean.option = (enity == null) ? "" : enity.optString("option");
                    if (!TextUtils.isEmpty(optionsBean.option)) {
                        optionsBean.option = optionsBean.option.toLowerCase();
                    }
                    optionsBean.text = (enity == null) ? "" : enity.optString("text");
                    questions2.optionsList.add(optionsBean);
                }
                eExercise.questionsList.add(questions2);
            }

            courseExerciseBean.exerciseList.add(eExercise);
        }

        return courseExerciseBean;
    }

    /**
     * Confirms a batch of reservation times, sent as timeList, with the given teacher. It returns
     * the parsed CourseStateBean for code 1 and null for any other code. The bean is parsed with
     * the flag false, while both reserve calls below pass true.
     */
    public static CourseStateBean confirmReserveBatch(String stuId, String teachId, String courseIds, Context context)
            throws JSONException {
        String token = TokenUtils.getToken(context);
        Map<String, String> param = new HashMap<String, String>();

        param.put("talk_token", token);
        param.put("userId", stuId);
        param.put("teacherId", teachId);
        param.put("timeList", courseIds);
        String url = ApiConfig.BASE_URL + "/Reserve/confirmReserveBatch";
        String result = httpClient.post3(url, param);
        LogUtil.logInfo(TAG, "获取确认预约课程信息数据为..  " + result);
        JSONObject json = new JSONObject(result);
        int code = json.getInt("code");
        if (1 == code) {
            return CourseStateBean.parse(json.getJSONObject("res"), false, code);
        }
        return null;
    }

    /**
     * Reserves several slots in one request: courseId is sent as reserveList, classType as
     * teachType, and fromAppointType is always "andr".
     */
    public static CourseStateBean reserveBatch(String stuId, Context context, String teacherId, String classType, String courseId, String enableBreak)
            throws JSONException {
        String token = TokenUtils.getToken(context);
        Map<String, String> param = new HashMap<String, String>();
        param.put("talk_token", token);
        param.put("userId", stuId);
        param.put("teacherId", teacherId);
        param.put("reserveList", courseId);
        param.put("teachType", classType);
        param.put("enableBreak", enableBreak);
        param.put("fromAppointType", "andr");
        LogUtil.logInfo(TAG, "userId>>>" + stuId + "\nteacherId>>>" + teacherId + "\ntimeList>>>" + courseId + "\nteachType>>>" + classType
                + "\nfromAppointType>>> andr");
        String url = ApiConfig.BASE_URL + "/Reserve/doReserveBatch";
        String result = httpClient.post3(url, param);
        LogUtil.logInfo(TAG, "预约多节课的数据为..  " + result);
        JSONObject json = new JSONObject(result);
        int code = json.getInt("code");
        // res is required even on failure; if it is missing, JSONException is thrown before the
        // code is examined.
        JSONObject res = json.getJSONObject("res");
        // Codes 1, 100 and 101 are all parsed in full. Any other code gives a bare bean holding
        // the code and the server's remindMsg, or the localized common_operation_failed_try text
        // when remindMsg is absent.
        if (code == 1 || code == 100
                || code == 101) {
            return CourseStateBean.parse(res, true, code);
        } else {
            CourseStateBean bean = new CourseStateBean();
            bean.code = code;
            bean.remindMsg = res.optString("remindMsg",
                    ResourceUtil.getLocalizedString("common_operation_failed_try"));
            return bean;
        }
    }

    /**
     * 预约或者当前课程（一节连排）
     *
     * @param stuId        当前用户id
     * @param teacherId    老师id
     * @param classType    课程类型
     * @param courseId     课程id
     * @param courseTime   时间戳
     * @param courseDate   日期
     */
    public static CourseStateBean reserveSingle(String stuId, Context context, String teacherId,
                                                String classType, String courseId, String courseTime, String courseDate,
                                                String fromAppinter, String source) throws JSONException {
        String token = TokenUtils.getToken(context);
        Map<String, String> param = new HashMap<String, String>();

        param.put("talk_token", token);
        param.put("userId", stuId);
        param.put("teacherId", teacherId);
        param.put("courseId", courseId);
        param.put("time", courseTime);
        param.put("date", courseDate);
        param.put("source", source);
        param.put("appointId", fromAppinter);
        /** 课程类型 */
        param.put("teachType", classType);
        param.put("fromAppointType", "andr");

        String url = ApiConfig.BASE_URL + "/Reserve/doReserve";
        String result = httpClient.post3(url, param);
        LogUtil.logInfo(TAG, "预约一节课的数据为..  " + result);
        JSONObject json = new JSONObject(result);
        int code = json.getInt("code");
        JSONObject res = json.getJSONObject("res");
        // Unlike reserveBatch, the reply is parsed whatever code came back, so failure codes also
        // go through CourseStateBean.parse.
        CourseStateBean bean = CourseStateBean.parse(res, true, code);
        return bean;
    }

    /**
     * 更新标志
     */
    public static ToastBean signAppointFlag(Context context, String courseId, String stuId, String appointId, String status)
            throws JSONException {
        String token = TokenUtils.getToken(context);
        Map<String, String> param = new HashMap<String, String>();
        param.put("talk_token", token);
        param.put("courseId", courseId);
        param.put("userId", stuId);
        param.put("appointId", appointId);
        param.put("type", status);
        String url = ApiConfig.BASE_URL + "/User/signAppointFlag";
        String result = httpClient.post3(url, param);
        JSONObject json = new JSONObject(result);
        JSONObject res = json.getJSONObject("res");
        ToastBean bean = new ToastBean();
        // code is kept as the raw string rather than an int.
        bean.code = json.optString("code");
        bean.remindMsg = res.optString("remindMsg");
        // Event 10002 is posted on the default EventBus for any code, but only once the reply has
        // parsed without an exception.
        org.greenrobot.eventbus.EventBus.getDefault().post(new JsBridgeEvent(10002));
        return bean;
    }

}
