/*
 * Parses the recommended-teacher reply. The top-level code chooses between a reminder-only result
 * and a list built from the res object's recommenTeacher array, with one RecomTeaBean per element.
 */
package com.gardenor.international.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendTeacherBean {
	public List<RecomTeaBean> recTeaList;
	public String remindMsg;
	public int code;
	public String pointType;

	public static RecommendTeacherBean parse(JSONObject res) throws JSONException {
		RecommendTeacherBean recommendTeacherBean = new RecommendTeacherBean();
		// A missing code becomes 100, which falls into the list branch.
		recommendTeacherBean.code = res.optInt("code", 100);
		JSONObject temp = res.getJSONObject("res");
		// Codes 20 and 21 read only remindMsg, so recTeaList stays null and pointType stays unset.
		if (recommendTeacherBean.code == 20) {
			recommendTeacherBean.remindMsg = temp.optString("remindMsg", "");// 友好提示
		} else if (recommendTeacherBean.code == 21) {
			recommendTeacherBean.remindMsg = temp.optString("remindMsg", "");// 友好提示
		} else {
			// Any other code builds the list and leaves remindMsg null.
			recommendTeacherBean.recTeaList = new ArrayList<RecomTeaBean>();
			// Unlike the opt calls, getString and getJSONArray throw JSONException when pointType
			// or recommenTeacher is absent, and the whole parse fails.
			recommendTeacherBean.pointType = temp.getString("pointType");// 排序的方式
			JSONArray recArray = temp.getJSONArray("recommenTeacher");// 数组内容
			int length = recArray.length();
			for (int i = 0; i < length; i++) {
				RecomTeaBean aTeaBean = new RecomTeaBean();
				JSONObject oTemp = (JSONObject) recArray.get(i);
				aTeaBean.teaId = oTemp.optString("teaID", "");
				aTeaBean.teaName = oTemp.optString("teaName", "");
				aTeaBean.teaPoint = oTemp.optString("teaPoint", "");
				aTeaBean.startLevel = oTemp.optString("startLevel", "");
				aTeaBean.isCollect = oTemp.optString("isCollect", "");
				aTeaBean.isRecommen = oTemp.optString("isRecommen", "");
				aTeaBean.teaImg = oTemp.optString("teacherPic", "");
				aTeaBean.isAC = oTemp.optString("isAc", "");
				aTeaBean.markInfo = oTemp.optString("markInfo", "");
				recommendTeacherBean.recTeaList.add(aTeaBean);
			}
		}
		return recommendTeacherBean;
	}
}
