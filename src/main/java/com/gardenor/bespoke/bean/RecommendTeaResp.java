/*
 * Reads a reminder message and an optional recommended-teacher block from a JSON response into
 * public fields.
 */
package com.gardenor.bespoke.bean;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class RecommendTeaResp implements ResParser {

	public String remindMsg;

	public RecommendTeaBean recommendTeacher;

	@Override
	public void parseRes(JSONObject jsonObj) throws JSONException {
		// A null input returns at once, so both fields keep their previous values (null on a new
		// instance).
		if (jsonObj == null) { // 异常情况处理
			return;
		}
		remindMsg = jsonObj.optString("remindMsg");

		JSONObject recommendTeaJsonObj;
		recommendTeaJsonObj = jsonObj.optJSONObject("recommendTeacher");

		// recommendTeacher stays null when the block is absent, so callers must check it before
		// use.
		if (recommendTeaJsonObj == null) {
			return;
		}
		recommendTeacher = new RecommendTeaBean();
		recommendTeacher.markCount = recommendTeaJsonObj.optString("markCount");
		recommendTeacher.teaName = recommendTeaJsonObj.optString("teaName");
		recommendTeacher.teaImg = recommendTeaJsonObj.optString("teaImg");
		recommendTeacher.studentCount = recommendTeaJsonObj.optString("studentCount");
		// optBoolean gives false when the key is missing, so isCollect and isShow are false by
		// default.
		recommendTeacher.isCollect = recommendTeaJsonObj.optBoolean("isCollect");
		recommendTeacher.collectContent = recommendTeaJsonObj.optString("collectContent");
		recommendTeacher.isShow = recommendTeaJsonObj.optBoolean("isShow");

	}
}
