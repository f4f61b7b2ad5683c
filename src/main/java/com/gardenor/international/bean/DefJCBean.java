/*
 * Holds one set of course identifiers together with reminder text and a code. parse builds it from
 * JSON, and toString lists every field.
 */
package com.gardenor.international.bean;

import org.json.JSONObject;

public class DefJCBean {
	public String courseTopId;// 长课(或定制课)ID
	public String courseLevel;// 课程级别
	public String courseSubId;// 短课ID
	public String courseUnit;// 单元ID
	public String courseId;// 单课ID
	public String courseLesson;// 课时（单课）
	public String remindMsg;// 提示信息
	public String code;

	/**
	 * Course fields come from obj but remindMsg comes from resObj, so callers must pass both
	 * objects. Absent keys become empty strings, and code is stored exactly as given.
	 */
	public static DefJCBean parse(JSONObject obj, JSONObject resObj, String code) {
		DefJCBean oBean = new DefJCBean();
		oBean.courseTopId = obj.optString("courseTopId", "");
		oBean.courseLevel = obj.optString("courseLevel", "");
		oBean.courseSubId = obj.optString("courseSubId", "");
		oBean.courseUnit = obj.optString("courseUnit", "");
		oBean.courseId = obj.optString("courseId", "");
		oBean.courseLesson = obj.optString("courseLesson", "");
		oBean.remindMsg = resObj.optString("remindMsg", "");
		oBean.code = code;
		return oBean;
	}

	@Override
	public String toString() {
		return "DefJCBean [code=" + code + ", courseTopId=" + courseTopId
				+ ", courseLevel=" + courseLevel + ", courseSubId="
				+ courseSubId + ", courseUnit=" + courseUnit + ", courseId="
				+ courseId + ", courseLesson=" + courseLesson + ", remindMsg="
				+ remindMsg + "]";
	}

}
