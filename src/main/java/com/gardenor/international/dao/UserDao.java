/*
 * Wraps several user and course requests to the server and turns push message JSON into NotiBean
 * objects. Each request method puts the session token from TokenUtil into a parameter map, posts
 * it with the requester's post3, logs the raw reply, then reads the top-level code and parses res
 * only when code is 1, returning null or an empty string otherwise. exchangeCoupon differs by
 * returning the reply text unparsed. parseNotiMessage makes no request and branches on the
 * message's type field.
 */
package com.gardenor.international.dao;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.common.utils.SharedHolder;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.TokenUtil;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.bean.CourseRelationInfoBean;
import com.gardenor.coursedetail.bean.LookbackOneToManyBean;
import com.gardenor.login.bean.NotiBean;
import com.gardenor.login.bean.NotiCourseInfo;
import com.gardenor.login.bean.NotiTeaGradeInfo;
import com.gardenor.login.bean.NotificationAccountBindingWeChatInfo;
import com.gardenor.login.bean.NotifyInfoItem;

import httputil.HttpClientUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDao {
    private static final String TAG = "UserDao";
    /**
     * Taken from SharedHolder.sharedInstance, unlike RankDao, which builds its own HttpClientUtil.
     */
    static HttpClientUtil requester = SharedHolder.sharedInstance;

    /**
     * 获取课程信息（1对1）
     * 
     * @param appointmentid
     *            预约id
     * @param context
     *            上下文
     * @return
     * @throws JSONException
     */

    public static Course1v1DetailBean getCourse1v1Detail(final String appointmentid, final Context context, String isSale, int lessonType,
            String userId, int isVC) throws JSONException {
        String talkToken = TokenUtil.getToken(context);
        Course1v1DetailBean classFinishedBean = null;
        Map<String, String> params = new HashMap<String, String>();
        params.put("talk_token", talkToken);
        params.put("appointId", appointmentid);
        params.put("isSale", isSale);
        params.put("userId", userId);
        // isVC is sent as its decimal text, so 1 becomes "1".
        params.put("is_vc", String.valueOf(isVC));
        String getUrl = null;
        // The same parameters go to one of three endpoints: lessonType 10 selects
        // getNewVsClassPoint, 11 selects getUrClassInfo, and every other value, such as 0 or -1,
        // falls back to getAppoint.
        if (lessonType == 10) {
            getUrl = ApiConfig.baseUrl + "/Classes/getNewVsClassPoint";
        } else if (lessonType == 11) {
            getUrl = ApiConfig.baseUrl + "/Ur/getUrClassInfo";
        } else {
            getUrl = ApiConfig.baseUrl + "/User/getAppoint";
        }
        String response = requester.post3(getUrl, params);
        LevelLogger.logInfo(TAG, "获取课程信息返回json内容是" + response);
        JSONObject data = new JSONObject(response);
        // A missing code reads as -1, so only an explicit 1 yields a bean; otherwise null is
        // returned.
        int successFlag = data.optInt("code", -1);
        if (1 == successFlag) {// 成功
            classFinishedBean = new Course1v1DetailBean();
            // Even on code 1, a missing res object makes getJSONObject throw JSONException instead
            // of returning an empty bean.
            classFinishedBean.parseRes(data.getJSONObject("res"));
        }
        return classFinishedBean;
    }

    /**
     * 解析推送消息
     * 
     * @param notifyMsg
     * @return
     * @throws JSONException
     */

    public static NotiBean parseNotiMessage(String notifyMsg) throws JSONException {
        // notifyMsg must be a JSON object text; anything else throws JSONException here.
        JSONObject data = new JSONObject(notifyMsg);
        String type = data.optString("type", "");
        LevelLogger.logError(TAG, "type>>>>>> " + type);
        // Starts from a bean holding only the type; types matched by no branch below are returned
        // in this state.
        NotiBean notiBean = new NotiBean(type, null, null);
        // dataPoint is read before the type branches; the branches that build a new NotiBean, such
        // as teaGrade, openClass and bbsPosts, discard it.
        if(data.has("info")) {
        	JSONObject infoJsonObject = data.optJSONObject("info");
			notiBean.dataPoint = infoJsonObject.optString("dataPoint","");
        }
        // Most types match case-sensitively, but appointManage, classStartRemind and
        // openClassStart use equalsIgnoreCase. Branches using getJSONObject throw when info is
        // absent, while those using optJSONObject tolerate it.
        if ("LearnResultRemind".equals(type)) {
            JSONObject info = data.getJSONObject("info");
            // optString without a default gives an empty string when link is absent.
            notiBean.arg1 = info.optString("link");
        } else if ("webView".equals(type)) {
        	JSONObject info = data.getJSONObject("info");
        	// A missing url falls back to a fixed site address and a missing title to the
        	// localized app_name string.
        	String url = info.optString("url", "https://www.school.example");
        	String title = info.optString("title", ResourceUtil.getLocalizedString("app_name"));
            notiBean.noticeAdBean = new AdExtendBean("",title,url,"");
        }
		else if ("webViewDalteNix".equals(type)) {
			JSONObject info = data.getJSONObject("info");
			String url = info.optString("url", "https://www.school.example");
			String title = info.optString("title", ResourceUtil.getLocalizedString("app_name"));
			// book_id and unit_id default to 0 when absent or not numeric.
			int bookId = info.optInt("book_id", 0);
			int unitId = info.optInt("unit_id", 0);
			notiBean.noticeAdBean = new AdExtendBean("", title, url, "",bookId,unitId);
		}  else if ("msg_picture_book".equals(type)) {
			JSONObject info = data.getJSONObject("info");
			int bookId = info.optInt("book_id", 0);
			int unitId = info.optInt("unit_id", 0);
			// This type carries only the book and unit ids, so the text fields are left empty.
			notiBean.noticeAdBean = new AdExtendBean("", "", "", "",bookId,unitId);
		} else if ("teaGrade".equals(type)) {
        	JSONObject info = data.getJSONObject("info");
            // info is serialized back to text and mapped onto NotiTeaGradeInfo with fastjson, then
            // passed as the second constructor argument.
            NotiTeaGradeInfo notiTeaGradeInfo = JSON.parseObject(info.toString(), NotiTeaGradeInfo.class);

            notiBean = new NotiBean(type, notiTeaGradeInfo, null);
        } else if ("appointTip30".equals(type) || "cn_preview_class_remind".equals(type)|| "sync_coach_class_remind".equals(type)) {
        	JSONObject info = data.getJSONObject("info");
            NotiCourseInfo notiCourseInfo = JSON.parseObject(info.toString(), NotiCourseInfo.class);
            notiBean = new NotiBean(type, null, notiCourseInfo);
        } else if ("openClass".equals(type)) {
        	JSONObject info = data.getJSONObject("info");
        	// Unlike the branch above, only teaID, slot and expid are copied by hand, each
        	// defaulting to an empty string.
        	NotiCourseInfo notiCourseInfo = new NotiCourseInfo();
        	notiCourseInfo.teaID = info.optString("teaID", "");
        	notiCourseInfo.slot = info.optString("slot", "");
        	notiCourseInfo.expid = info.optString("expid", "");
            notiBean = new NotiBean(type, null, notiCourseInfo);
        } else if (TextUtils.equals("bbsPosts",type)) {
            JSONObject info = data.getJSONObject("info");
            notiBean = new NotiBean(type,null,null);
            // The server key is postsId, stored on the bean as postId.
            notiBean.postId = info.optString("postsId","");
        } else if ("classAtMsg".equals(type)) {
            JSONObject info = data.getJSONObject("info");
            // classId is read as a long, giving 0 when absent or not numeric.
            notiBean.atEventClassId = info.optLong("classId", 0);
        } else if ("appointManage".equalsIgnoreCase(type)) {
            JSONObject info = data.getJSONObject("info");
            notiBean.appointId = info.optString("appointId", "");
            notiBean.endTime = info.optString("endTime", "");
            notiBean.usePoint = info.optString("usePoint", "");
            notiBean.isSale = info.optString("isSale", "");
            notiBean.isPreview = info.optString("isPreview", "");
            // 课程类型，-1 为默认值
            notiBean.lessonType = ScoreUtils.parseIntOrDefault(info.optString("lessonType", ""), -1);
        } else if ("classStartRemind".equalsIgnoreCase(type)) {
            JSONObject info = data.getJSONObject("info");
            notiBean.appointId = info.optString("appointId", "");
            notiBean.roomId = info.optString("roomId", "");
        } else if ("openClassStart".equalsIgnoreCase(type)) {
        	 // A missing info is tolerated here and leaves classId unset.
        	 JSONObject info = data.optJSONObject("info");
        	 if (info != null) {
        		notiBean.classId = info.optString("classId", "");
        	}
        } else if (TextUtils.equals(type, "lessonRemind") || TextUtils.equals(type, "serviceMsg")) {
        	// The title comes from the top level of the message, not from info.
        	notiBean.title = data.optString("title", "");
            JSONObject msgJsonObject = data.getJSONObject("info");
            if (msgJsonObject != null) {
                NotifyInfoItem notifyInfoItem = new NotifyInfoItem();
                notifyInfoItem.value = msgJsonObject.optString("value", "");
                notifyInfoItem.landPage = msgJsonObject.optString("land_page", "");
                // auto_login is required: getInt throws JSONException if it is absent or not
                // numeric, unlike the optional reads beside it.
                notifyInfoItem.autoLogin = msgJsonObject.getInt("auto_login");
                notiBean.notifyInfoItem = notifyInfoItem;
            }
        } else if (TextUtils.equals(type, "attendRemind")) {
            JSONObject msgJsonObject = data.getJSONObject("info");
            // Gives an empty string when appointId is absent.
            notiBean.appointId = msgJsonObject.optString("appointId");
        } else if (TextUtils.equals(type, "gift_bag_download")) {
        	JSONObject msgJsonObject = data.optJSONObject("info");
        	if (msgJsonObject != null) {
				// The info object is mapped with fastjson and attached through setInfo only when
				// parsing yields a non-null result.
				NotificationAccountBindingWeChatInfo detail = JSON.parseObject(msgJsonObject.toString(), NotificationAccountBindingWeChatInfo.class);
				if(detail != null){
					notiBean.setInfo(detail);
				}
			}
        } else if (TextUtils.equals("teaGrading", type)) {//评价老师
        	JSONObject info = data.optJSONObject("info");
        	if (info != null) {
				// appointId comes from info but the title from the top level, and both are set
				// only when info is an object.
				notiBean.appointId = info.optString("appointId", "");
				notiBean.title = data.optString("title");
			}
        } else if ("cn_preview_appoint_entrance".equals(type)) {
        	JSONObject info = data.getJSONObject("info");
        	// Handled like webView: the same url fallback and app name title default.
        	String url = info.optString("url", "https://www.school.example");
        	String title = info.optString("title", ResourceUtil.getLocalizedString("app_name"));
        	notiBean.noticeAdBean = new AdExtendBean("",title,url,"");
        }else if("gradingTest".equals(type)){
        	JSONObject info = data.getJSONObject("info");
        	// As with LearnResultRemind, the target address is stored in arg1, here read from url.
        	notiBean.arg1 = info.optString("url","");
        }
        else if("openWxMiniProgram".equals(type)){  //跳转到小程序
        	JSONObject info = data.getJSONObject("info");
        	// Both values are empty strings when their keys are absent.
        	notiBean.wxMiniAppId = info.optString("wxMiniAppId");
        	notiBean.wxMiniPagePath = info.optString("wxMiniPagePath");
        }
        return notiBean;
    }

    /**
     * 更新用户信息
     * 
     * @param context
     * @param userId
     *            用户id
     * @param type
     *            修改的类型
     * @param value
     *            要修改的数值
     * @return
     * @throws JSONException
     */

    public static String updateUserInfo(final Context context, final String userId, final String type, final String value) throws JSONException {
        // type names the field to change and value is sent unchanged as its new content.
        String path = ApiConfig.baseUrl + "/UserCenter/setUserInfo";
        Map<String, String> params = new HashMap<String, String>();
        params.put("talk_token", TokenUtil.getToken(context));
        params.put("userId", userId);
        params.put("type", type);
        params.put("value", value);
        String response = requester.post3(path, params);
        LevelLogger.logInfo(TAG, "NewUserInfo：" + response);
        String msg = "";
        JSONObject data = new JSONObject(response);
        // getInt throws JSONException when code is absent, unlike the optInt reads elsewhere in
        // this class.
        int success = data.getInt("code");
        if (1 == success) {
            JSONObject res = data.getJSONObject("res");
            // Returns the server's remindMsg on success, or an empty string when code is not 1 or
            // remindMsg is absent.
            msg = res.optString("remindMsg", "");
        }
        return msg;
    }

    /**
     * 获取课程关联信息
     * @param userId
     * @param appointId
     * @param context
     * @return
     * @throws JSONException
     */
    public static CourseRelationInfoBean getCourseRelationInfo(final String userId, final String appointId, Context context) throws JSONException {
        // Returns null when code is not 1; a reply without code throws JSONException.
        String path = ApiConfig.baseUrl + "/User/checkRelationCancelReserved";
        String token = TokenUtil.getToken(context);
        Map<String, String> params = new HashMap<String, String>();
        params.put("talk_token", token);
        params.put("appointId", appointId);
        params.put("userId", userId);
        String response = requester.post3(path, params);
        LevelLogger.logInfo(TAG, "获取该节课程是否有关联课程的json内容是" + response);
        JSONObject data = new JSONObject(response);
        CourseRelationInfoBean courseRelationInfoBean = null;
        if (1 == data.getInt("code")) {
            courseRelationInfoBean = new CourseRelationInfoBean();
            JSONObject val = data.getJSONObject("res");
            // getString makes status and remindMsg required, so a res lacking either throws
            // instead of returning a partly filled bean.
            courseRelationInfoBean.status = val.getString("status");
            courseRelationInfoBean.remindMsg = val.getString("remindMsg");
        }
        return courseRelationInfoBean;
    }

    /**
     * 获取一节课程的详情
     * @param appointmentid
     * @param userid
     * @param context
     * @return
     * @throws JSONException
     */
    public static LookbackOneToManyBean getLookbackOneToManyBean(final String appointmentid, final String userid,Context context) throws JSONException {
        // Follows the same pattern as getCourse1v1Detail, posting to the single getNewAppoint
        // endpoint.
        Map<String, String> params = new HashMap<String, String>();
        params.put("appointId", appointmentid);
        params.put("userId", userid);
        String talkToken = TokenUtil.getToken(context);
        params.put("talk_token", talkToken);
        String getUrl = ApiConfig.baseUrl + "/Classes/getNewAppoint";
        String response = requester.post3(getUrl, params);
        LevelLogger.logInfo(TAG, "获取课程信息返回json内容是" + response);
        JSONObject data = new JSONObject(response);
        LookbackOneToManyBean lookbackOneToManyBean = null;
        // A missing code reads as -1, so the result is null unless code is exactly 1.
        int isSuccess = data.optInt("code", -1);
        if (1 == isSuccess) {
            lookbackOneToManyBean = new LookbackOneToManyBean();
            // A code of 1 without a res object throws JSONException.
            lookbackOneToManyBean.parseRes(data.getJSONObject("res"));
        }
        return lookbackOneToManyBean;
    }

    /**
     * Exchange coupon。
     *
     * @param user_id The ID of the user.
     * @param couponCode The coupon code of an exchange
     * @throws JSONException Json exception
     */
    public static String exchangeCoupon(String user_id, String couponCode, Context context) throws JSONException {

        String talkToken = TokenUtil.getToken(context);

        final String exchangeUrl = ApiConfig.baseUrl + "/UserCenter/useCoupon";
        Map<String, String> params = new HashMap<String, String>();
        params.put("talk_token", talkToken);
        params.put("userId", user_id);
        // The user's code is sent under the parameter name coupon.
        params.put("coupon", couponCode);


        String response = requester.post3(exchangeUrl, params);
        LevelLogger.logInfo(TAG, "确定兑换返回json内容是" + response);

        // The reply text is returned without being parsed, so deciding whether the exchange
        // succeeded is left to the caller.
        return response;
    }

}
