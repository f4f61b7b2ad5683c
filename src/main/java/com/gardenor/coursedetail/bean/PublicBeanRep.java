/*
 * Holds a generic API reply. parseRes fills remindMsg, throwing JSONException if that key is
 * missing, and fills is_automatic_course with a default of 0; isSuccessful accepts a code of 1 or
 * 10000.
 */
package com.gardenor.coursedetail.bean;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * 通用接口返回
 * */
public class PublicBeanRep implements ResParser {

	/** 返回码，1 或 10000 表示成功 */
	public int code;
	/** 提示信息 */
	public String remindMsg;
	/** 是否为自动抢课 1：是 0：否 */
	public int isAutomaticCourse;
	
	public boolean isSuccessful(){
		return code == 1 || code == 10000;
	}

	@Override
	public void parseRes(JSONObject rawJson) throws JSONException {
		remindMsg = rawJson.getString("remindMsg");
		isAutomaticCourse = rawJson.optInt("is_automatic_course", 0);
	}
}
