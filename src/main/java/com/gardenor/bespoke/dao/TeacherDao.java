/*
 * Wraps the teacher-related server calls. Each static method builds a form parameter map holding
 * the login token from TokenUtils and the user id, posts it through one shared HttpClientUtil to a
 * path under ApiConfig.baseUrl, and parses the JSON reply. A code of 1 means success. Most methods
 * then hand the "res" object to a bean's parse routine, while a failure gives either null or a
 * bean carrying the code and a reminder message, depending on the method. A malformed reply or a
 * missing required key propagates as JSONException.
 */
package com.gardenor.bespoke.dao;

import android.content.Context;
import android.text.TextUtils;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.TokenUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.bean.AllOpenTimesTeacherBean;
import com.gardenor.bespoke.bean.AtOnceHaveTestInfoBean;
import com.gardenor.bespoke.bean.CommentInfoBean;
import com.gardenor.bespoke.bean.FreeTailTeacherDetailsBean;
import com.gardenor.bespoke.bean.SmallClassReserveBean;
import com.gardenor.bespoke.bean.TeacherBadEvaluateBean;
import com.gardenor.bespoke.bean.TeacherDetailsBean;
import com.gardenor.bespoke.bean.TeacherPinJiaBean;
import com.gardenor.bespoke.bean.TeacherScoreBean;

import httputil.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 教师相关数据层
 */
public class TeacherDao {

    private static final String TAG = "TeacherDao";
    /**
     * Static and shared by every method in this class, so all requests go through the same client
     * instance.
     */
    static HttpClientUtil httpClient = new HttpClientUtil();

    public static AtOnceHaveTestInfoBean getFreeTailTeachers(String userId, Context context, int pageIndex) throws JSONException {
        Map<String, String> params = new HashMap<String, String>();
        String token = TokenUtils.getToken(context);
        params.put("userId", userId);
        params.put("talk_token", token);
        params.put("page", String.valueOf(pageIndex));
        String siggestruct = httpClient.post3(ApiConfig.baseUrl + "/Teacher/freeTailTeachers", params);
        JSONObject json = new JSONObject(siggestruct);
        // optInt with a default of -1 makes a missing or non-numeric code count as failure rather
        // than throwing.
        int code = json.optInt("code", -1);
        if (code == 1) {
            // optJSONObject passes null to parse if "res" is absent, so the bean's parser sees
            // whatever the server omitted.
            return AtOnceHaveTestInfoBean.parse(json.optJSONObject("res"), code);
        } else {
            return null;
        }

    }

    public static FreeTailTeacherDetailsBean getFreeTailTeacherDetails(String userId, String teacherId, Context context) throws JSONException {
        LogUtil.logInfo(TAG, "tea_id:" + teacherId);
        String token = TokenUtils.getToken(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("teaId", teacherId);
        params.put("talk_token", token);
        params.put("userId", userId);
        String siggestruct = httpClient.post3(ApiConfig.baseUrl + "/Teacher/freeTailTeacherInfo", params);
        JSONObject json = new JSONObject(siggestruct);
        int code = json.optInt("code", -1);
        if (code == 1) {//解析数据成功
            // Unlike the free-trail list call, getJSONObject here throws when a successful reply
            // lacks "res".
            return FreeTailTeacherDetailsBean.parse(json.getJSONObject("res"), code);
        } else {
            return null;
        }

    }

    /**
     * Returns null for any code other than 1, and a page count defaults to "0" when the server
     * leaves it out.
     */
    public static AllOpenTimesTeacherBean searchTeacherCourses(Context context, String userId, int pageIndex) throws JSONException {
        AllOpenTimesTeacherBean allTeacher = null;
        Map<String, String> map = new HashMap<String, String>();
        String token = TokenUtils.getToken(context);
        map.put("talk_token", token);
        map.put("userId", userId);
        map.put("page", String.valueOf(pageIndex));
        String reponse = httpClient.post3(ApiConfig.baseUrl + "/Teacher/searchTeacherCourseList", map);
        JSONObject json = new JSONObject(reponse);
        // Both code and "res" are read with throwing getters before the code is checked, so a
        // failure reply without a "res" object raises JSONException instead of returning null.
        int code = json.getInt("code");
        JSONObject res = json.getJSONObject("res");
        // 总页数
        String totalPageNum = res.optString("totalPageNum", "0");
        // Page counts stay as strings and are passed through to the bean's parse method unchanged.
        String surplusPageNum = res.optString("surplusPageNum", "0");
        if (code == 1) {
            allTeacher = AllOpenTimesTeacherBean.parse(res, totalPageNum, surplusPageNum, code);
        }
        return allTeacher;
    }

    /**
     * 获取老师的详细资料
     * 
     * @throws JSONException
     */
    public static TeacherDetailsBean getTeacherDetails(String userId, String tid, Context context) throws JSONException {
        LogUtil.logInfo(TAG, "tea_id:" + tid);
        String token = TokenUtils.getToken(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("tid", tid);//老师id
        params.put("talk_token", token);
        params.put("userId", userId);
        String siggestruct = httpClient.post3(ApiConfig.baseUrl + "/Teacher/getTeacherDetailInfo", params);
        JSONObject json = new JSONObject(siggestruct);
        // The code is read as a string defaulting to "0", so any reply whose code is not the text
        // "1" returns null.
        String codeStr = json.optString("code", "0");
        if (!TextUtils.equals(codeStr, "1")) {
            return null;
        }
        JSONObject resJSONObject = json.optJSONObject("res");
        // A success code with no "res" object is also treated as failure.
        if (resJSONObject == null) {
            return null;
        } else {
            // This bean is filled through the instance method parseRes rather than a static parse
            // factory.
            TeacherDetailsBean tDetailsBeanBespoke = new TeacherDetailsBean();
            tDetailsBeanBespoke.parseRes(resJSONObject);
            return tDetailsBeanBespoke;
        }
    }

    /**
     * 获取差评理由
     * 
     * @param tid
     *            老师id
     * @return 差评理由列表数据
     */
    public static TeacherBadEvaluateBean getUnsatisfiedComments(String tid) throws JSONException {
        Map<String, String> params = new HashMap<String, String>();
        // There is no context parameter: the token comes from the application context in
        // AppDeviceInfo, and the user id is taken from GlobalParams.lastMessage.
        String token = TokenUtils.getToken(AppDeviceInfo.getAppContext());

        params.put("userId", GlobalParams.lastMessage);
        params.put("talk_token", token);
        params.put("tid", tid);

        String info = httpClient.post3(ApiConfig.baseUrl + "/Teacher/getUnsatisfiedComment", params);
        LogUtil.logInfo(TAG, "获取评价列表信息...  " + info);
        JSONObject object = new JSONObject(info);

        // The whole reply, including its code, is handed to the bean, so success checking is left
        // to TeacherBadEvaluateBean.parse.
        return TeacherBadEvaluateBean.parse(object);
    }

    /**
     * 老师评价列表
     * 
     * @param comFlag
     *            评价类型（3：取差评列表，4：取其他评价列表）
     * @param pageNum
     *            当前页
     * @param pageNumCount
     *            每页几条评价
     */
    public static CommentInfoBean getCommentList(String userId, String tid, int comFlag, int pageNum, int pageNumCount, Context context)
            throws JSONException {

        Map<String, String> params = new HashMap<String, String>();
        String token = TokenUtils.getToken(context);

        params.put("userId", userId);
        params.put("talk_token", token);
        params.put("tid", tid);
        params.put("type", String.valueOf(comFlag));
        params.put("page", String.valueOf(pageNum));
        params.put("pagesize", String.valueOf(pageNumCount));

        CommentInfoBean bean = null;
        List<TeacherPinJiaBean> list = new ArrayList<TeacherPinJiaBean>();

        // The generic list path is used for every comFlag except 3 and 4. For example, comFlag 3
        // posts to getCriticalCommentList, and the "type" parameter is still sent either way.
        String url = ApiConfig.baseUrl + "/Teacher/getCommentList";
        if (comFlag == 3) {
            url = ApiConfig.baseUrl + "/Teacher/getCriticalCommentList";
        } else if (comFlag == 4) {
            url = ApiConfig.baseUrl + "/Teacher/getOtherCommentList";
        }
        String info = httpClient.post3(url, params);
        LogUtil.logInfo(TAG, "获取评价列表信息...  " + info);
        JSONObject object = new JSONObject(info);

        // optInt without a default yields 0 when the code is missing, which falls into the failure
        // branch.
        int code = object.optInt("code");

        if (1 == code) {// 成功返回

            // The page count is read from the top level of the reply, not from inside "res".
            int totalPageNum = object.optInt("totalPageNum", 0);

            // A successful reply with zero pages becomes a bean with code 202, no list and a
            // localized empty-comments message, replacing the server's code.
            if (totalPageNum > 0) {

                // On this path "res" is expected to be an array of comment objects.
                JSONArray array = object.optJSONArray("res");

                int len = array.length();
                JSONObject jobject = null;

                String name = "";
                String star = "";
                String time = "";
                String content = "";
                String avatar = "";

                for (int i = 0; i < len; i++) {
                    // Each element is cast to JSONObject, and any missing field falls back to an
                    // empty string.
                    jobject = (JSONObject) array.get(i);
                    name = jobject.optString("name", "");
                    star = jobject.optString("star", "");
                    time = jobject.optString("time", "");
                    content = jobject.optString("content", "");
                    avatar = jobject.optString("avatar", "");

                    // The avatar is set after construction because the constructor takes only the
                    // four other fields.
                    TeacherPinJiaBean teacherPinJiaBean = new TeacherPinJiaBean(name, star, time, content);
                    teacherPinJiaBean.avatar = avatar;
                    list.add(teacherPinJiaBean);
                }
                // A filled list carries an empty message, and otherCommentTip is read from the top
                // level of the reply.
                bean = new CommentInfoBean(code, totalPageNum, list, "");
                bean.otherCommentTip = object.optString("otherCommentTip", "");
            } else {

                bean = new CommentInfoBean(202, 0, null, ResourceUtil.getLocalizedString("bespoke_comments_tmpty"));

            }
        } else {// 失败时返回
            JSONObject resObj = object.optJSONObject("res");
            // The failure message comes from res.remindMsg. It is empty when "res" is missing.
            String reminMsg = resObj != null ? resObj.optString("remindMsg", "") : "";
            bean = new CommentInfoBean(code, 0, null, reminMsg);
        }

        return bean;

    }

    /**
     * 学生评分信息获取的接口
     * 
     * @throws JSONException
     */
    public static TeacherScoreBean getCommentScore(String userId, String tid, Context context) throws JSONException {

        Map<String, String> params = new HashMap<String, String>();
        String token = TokenUtils.getToken(context);

        params.put("userId", userId);
        params.put("talk_token", token);
        params.put("tid", tid);

        TeacherScoreBean bean = null;
        List<String> list = null;

        String info = httpClient.post3(ApiConfig.baseUrl + "/Teacher/getCommentInfo", params);
        LogUtil.logInfo(TAG, "获取用户评价信息...  " + info);
        JSONObject object = new JSONObject(info);

        // A missing code reads as 0 and takes the failure branch.
        int code = object.optInt("code");

        if (1 == code){	// 成功返回
            
        	// complaint sits at the top level of the reply, beside "res".
        	String complaint = object.optString("complaint", "");
        	
        	JSONObject jobject = object.optJSONObject("res");

            // When the code is 1 but "res" is missing, bean stays null, so the caller gets null
            // rather than a failure bean.
            if (null != jobject) {
	            
	            String point = jobject.optString("point", "");
			            
	            String good = jobject.optString("good", "");
	            
	            String bad = jobject.optString("bad", "");
	            
	            // The tag array is optional. Without it the tags list stays null.
	            JSONArray array = jobject.optJSONArray("teacher_comment_tags");
	
	            if (null != array) {
	
	                int len = array.length();
	                
	                list = new ArrayList<String>(len);
	                
	                JSONObject labObject = null;
	                String tag="";
	                String num="";
	                
	                for (int i = 0; i < len; i++) {
	                    labObject = (JSONObject) array.get(i);
	                    tag = labObject.optString("tag", "");
	                    num = labObject.optString("num", "");
	                    // Each tag is shown with its count in brackets, e.g. tag "patient" and num
	                    // "12" give "patient(12)". A missing num gives "patient()".
	                    list.add(tag+"("+num+")");
	                }
	                
	            }
	
	            bean = new TeacherScoreBean(code, point, good, bad);
	            bean.complaint = complaint;
	            bean.tags = list;
	            // optInt defaults abTest to 0 when the key is absent.
	            bean.abTest = jobject.optInt("abTest");
            }
            
        } else {// 失败时返回
        	
            // The failure bean keeps the server code and empty point, good and bad strings.
            bean = new TeacherScoreBean(code, "", "", "");
        }

        return bean;
    }

    /**
     * 预约小班课
     * 
     * @throws JSONException
     */
    public static SmallClassReserveBean reserveSmallClass(Context context, String userId, String teacherId, String courseId, String startTime) throws JSONException {

        Map<String, String> map = new HashMap<String, String>();
        String token = TokenUtils.getToken(context);

        map.put("talk_token", token);
        map.put("userId", userId);
        map.put("teacherId", teacherId);
        map.put("courseId", courseId);
        map.put("startTime", startTime);

        String info = httpClient.post3(ApiConfig.baseUrl + "/MiniClass/reserve", map);
        JSONObject json = new JSONObject(info);
        // A bean is always returned, so callers must check its code string to tell whether the
        // reservation succeeded.
        SmallClassReserveBean bean = new SmallClassReserveBean();
        // The code is kept as a string, and it is "" when absent.
        bean.code = json.optString("code", "");
        JSONObject resObject = json.optJSONObject("res");
        // optString without a default gives "" for a missing remindMsg, and a missing "res" also
        // gives "".
        bean.remindMsg = resObject != null ? resObject.optString("remindMsg") : "";

        return bean;
    }
}
