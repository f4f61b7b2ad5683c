/*
 * Wraps four class-booking endpoints as static calls. Each one builds a form map that carries
 * talk_token from TokenUtil, posts it with post3 through one shared HttpClientUtil, and parses the
 * reply with org.json. loadMakeupLessons, applyMakeupLesson and getLessonWayType treat only code 1
 * as success and return null for any other code. setTeachType makes no such check and instead
 * hands the code back inside a PublicBeanRep for the caller to judge. getLessonWayType and
 * setTeachType use throwing getters for fields they require, so a missing field there surfaces as
 * JSONException.
 */
package com.gardenor.coursedetail.dao;

import android.content.Context;

import com.gardenor.basiclib.bean.LessionWayBean;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.SharedHolder;
import com.gardenor.basiclib.common.utils.TokenUtil;
import com.gardenor.coursedetail.bean.PublicBeanRep;
import com.gardenor.coursedetail.ui.BankeBukeActivity;

import httputil.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassApplyApi {
	public static final String LOG_TAG = "com.gardenor.coursedetail.dao.a";
	/**
	 * One client instance, read from SharedHolder when the class loads, serves every request in
	 * this class.
	 */
	static HttpClientUtil httpClient = SharedHolder.sharedInstance;
	
	/**
	 * 获取补课列表
	 * @param userId
	 * @param courseId
	 * @param appointId 预约id 
	 * @return 返回一个 MakeUpItem 的集合
	 */
	public static Object loadMakeupLessons(Context context, String userId, String courseId, String lessonId, String appointId)
			throws JSONException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("talk_token", TokenUtil.getToken(context));
		params.put("userId", userId);
		params.put("courseId", courseId);
		params.put("lessonId", lessonId);
		params.put("appointId", appointId);
		String url = ApiConfig.baseUrl + "/Classes/apply";
		String json = httpClient.post3(url, params);
		JSONObject jObject = new JSONObject(json);

		// optInt falls back to -2, so a reply without code is handled like any other non-1 code
		// and the method returns null.
		if (jObject.optInt("code", -2) == 1) {
			JSONObject resJson = jObject.optJSONObject("res");
			if (null != resJson) {
				JSONArray jArray = resJson.optJSONArray("list");

				// A res object with no list gives size 0 and an empty list. That differs from the
				// null returned when code is not 1 or res is missing.
				int size = jArray == null ? 0 : jArray.length();
				List<BankeBukeActivity.MakeUpItem> makeUpList = new ArrayList<BankeBukeActivity.MakeUpItem>(size);
				for (int i = 0; i < size; i++) {
					// Entries that are not JSON objects are skipped, so the returned list can be
					// shorter than the array.
					JSONObject jo = jArray.optJSONObject(i);
					if (null != jo) {
						BankeBukeActivity.MakeUpItem item = new BankeBukeActivity.MakeUpItem();
						item.date = jo.optString("date", "");
						// slotId is filled from the server's oldLessonId, and timeSlot from its
						// lessonName.
						item.slotId = jo.optString("oldLessonId", "");
						item.lessonId = jo.optString("lessonId", "");
						item.timeSlot = jo.optString("lessonName", "");
						makeUpList.add(item);
					}
				}
				// The return type is Object, so callers cast this to
				// List<BankeBukeActivity.MakeUpItem>.
				return makeUpList;
			}
		}

		return null;
	}
	/** 提交补课申请 */
	public static Object applyMakeupLesson(Context context, String userId, String courseId , String lessonId ,String oldLessonId, String appointId)
			throws JSONException {
		Map<String, String> params = new HashMap<String, String>();
		params.put("talk_token", TokenUtil.getToken(context));
		params.put("userId", userId);
		params.put("courseId", courseId);
		params.put("oldLessonId", oldLessonId);
		params.put("lessonId", lessonId);
		params.put("appointId", appointId);
		String url = ApiConfig.baseUrl + "/Classes/doApply";
		String json = httpClient.post3(url, params);
		JSONObject jObject = new JSONObject(json);
		
		if (jObject.optInt("code", -2) == 1) {
			JSONObject resJson = jObject.optJSONObject("res");
			if(null != resJson){
				// On success this returns remindMsg, or an empty string when the key is absent.
				// Null means code was not 1 or res was missing.
				return resJson.optString("remindMsg", "");
			}
		}
		
		return null;
	}
	
	public static LessionWayBean getLessonWayType(String userId,String isAppointApp, Context ctx) throws JSONException{
		String token= TokenUtil.getToken(ctx); //获取token
		String url = ApiConfig.baseUrl + "/User/getClassType";
		Map<String, String> params =new HashMap<String, String>();
		params.put("talk_token", token);
		params.put("userId", userId);
		params.put("isAppointApp", isAppointApp);
		String jsonString = httpClient.post3(url, params);
		
		// A null reply is logged and rethrown as JSONException, so callers handle it through the
		// same exception type as a malformed reply.
		if(jsonString !=null){
			LevelLogger.logInfo(LOG_TAG, "返回json内容是" +jsonString);
		}else{
			LevelLogger.logInfo(LOG_TAG, "返回json为空");
			throw new JSONException("返回json为空");
		}
		
		JSONObject jObject = new JSONObject(jsonString);
		// getInt and the getString calls below throw JSONException when code, qq, skype, default
		// or phone is absent. By contrast, app, introPreference and correctPreference fall back to
		// "" and -1.
		if(1 == jObject.getInt("code")){
			JSONObject jsonObject = jObject.getJSONObject("res");
			String qq = jsonObject.getString("qq");
			String skypeId = jsonObject.getString("skype");
			String defalutType  = jsonObject.getString("default");
			String phone = jsonObject.getString("phone");
			String app = jsonObject.optString("app", "");
			int introPreference = jsonObject.optInt("introPreference", -1);
			int correctPreference = jsonObject.optInt("correctPreference", -1);

			LessionWayBean lessionWayBean = new LessionWayBean();
			lessionWayBean.default_teach_type = defalutType;
			lessionWayBean.qq = qq;
			lessionWayBean.skype_id = skypeId;
			lessionWayBean.phone = phone;
			lessionWayBean.app = app;
			lessionWayBean.introPreference = introPreference;
			lessionWayBean.correctPreference = correctPreference;
			return lessionWayBean;
		}
		return null;

	}
	
	public static PublicBeanRep setTeachType(Context context, String userId, String appointId, String teachType, String teachValue) throws JSONException{
		PublicBeanRep bean=new PublicBeanRep();
		String url = ApiConfig.baseUrl+"/User/setAppointTeachType";
		Map<String, String> pamrs=new HashMap<String, String>();
		pamrs.put("talk_token", TokenUtil.getToken(context));
		pamrs.put("userId", userId);
		pamrs.put("appointId", appointId);
		pamrs.put("teachType", teachType);
		pamrs.put("teachValue", teachValue);
		String jsonString = httpClient.post3(url, pamrs);
		LevelLogger.logInfo(LOG_TAG, "修改某个上课方式返回的json:"+jsonString);
		JSONObject jObject=new JSONObject(jsonString);
		// optInt gives 0 when code is absent, and no success check follows. getJSONObject throws
		// JSONException whenever res is missing, whatever the code says.
		int code=jObject.optInt("code");
		bean.remindMsg = jObject.getJSONObject("res").optString("remindMsg");
		bean.code=code;
		return bean;
	}


}
