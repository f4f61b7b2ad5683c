/*
 * Holds one teacher time slot parsed from JSON, with display fields derived during parse. parse
 * turns missing strings into empty strings. When tip_type marks a failed booking, it also resolves
 * a localized name for the conflicting lesson type.
 */
package com.gardenor.appstub.course.bean;

import android.text.TextUtils;

import com.gardenor.basiclib.util.ResourceUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class TeaInfo {

	public static final String NORMAL = "0"; // 正常显示标签
	public static final String RECOMMEND = "1"; // 推荐外教标签
	public static final String OTHER = "2"; // 其他标签

	public String teachName; // 老师姓名
	public String teachId; // 老师id
	public String timeId; // 时间段id
	public String date; // 日期时间
	public String courseNameLesson; // 课程单元
	public String courseNameUnit; // 课程作业
	public String courseId; // 课程id
	public String teachType; // 老师类型
	public String teachMp3; // 试听音频
	public String startTime; // 开始时间
	public String endTime; // 上课结束时间
	public String endTimeDisplay; // 结束时间显示
	public String startTimeDisplay; // 开始时间
	public String teachScore; // 评价
	public String teachPic; // 老师头像
	public String dateShow; // 日期显示

	/**
	 * Starts as NORMAL, and parse leaves it unchanged.
	 */
	public String teaTypeTag = "0"; // 老师标签，取值见 NORMAL、RECOMMEND、OTHER
	public String forLevel; // 适合对象
	public String[] tags_list; // 特点标签
	public int tip_type; // 提示类型，不传默认-1
	public String tip_text; // 提示文案
	public String tip_text_des; // 描述文案
	public String conflictLessonType; // 冲突课程类型

	// 返回数据字段
	public static final int TYPE_FAIL = 1; // 预约失败

	public void parse(JSONObject obj) throws JSONException {

		dateShow = obj.optString("dateShow", "");
		teachName = obj.optString("teachName", "");
		teachId = obj.optString("teachId", "");
		timeId = obj.optString("timeId", "");
		date = obj.optString("date", "");
		courseNameLesson = obj.optString("courseNameLesson", "");
		courseNameUnit = obj.optString("courseNameUnit", "");
		courseId = obj.optString("courseId", "");
		teachType = obj.optString("teachType", "");
		teachMp3 = obj.optString("teachMp3", "");
		endTime = obj.optString("endTime", "");
		startTime = obj.optString("startTime", "");
		// Takes the five characters at indexes 11 to 15, which are the HH:mm part of a yyyy-MM-dd
		// HH:mm:ss value; a non-empty value shorter than 16 characters makes substring throw.
		endTimeDisplay = TextUtils.isEmpty(endTime) ? "" : endTime.substring(11, 16);
		startTimeDisplay = TextUtils.isEmpty(startTime) ? "" : startTime.substring(11, 16);
		teachScore = obj.optString("teachScore", "");
		teachPic = obj.optString("teachPic", "");
		forLevel = obj.optString("forLevel", "");
		String tags = obj.optString("tags_list", "");
		// An empty or missing tags_list splits into a one-element array holding an empty string,
		// never a zero-length array.
		tags_list = tags.split(",");

		tip_type = obj.optInt("tip_type", -1);

		tip_text = obj.optString("tip_text", "");
		tip_text_des = obj.optString("tip_text_des", "");

		// Only the booking-failure tip sets conflictLessonType; for any other tip type it keeps
		// its previous value, which is null on a new object.
		if (tip_type == TYPE_FAIL) {
			// A missing lessonType counts as 1 and gets the 1v1 label; any value other than 1, 2
			// or 3 falls to the last label.
			int lessonType = obj.optInt("lessonType", 1);  // 课程类型
			if (lessonType == 1) {  // 1v1课
				conflictLessonType = ResourceUtil.getLocalizedString("appstub_course_type_1v1");
			} else if (lessonType == 2) {  // 小班课
				conflictLessonType = ResourceUtil.getLocalizedString("appstub_course_type_small");
			} else if (lessonType == 3) {  // 活动课
				conflictLessonType = ResourceUtil.getLocalizedString("appstub_course_type_special");
			} else {
				conflictLessonType = ResourceUtil.getLocalizedString("appstub_course_type_chinese");
			}
		}
	}

}
