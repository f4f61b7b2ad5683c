/*
 * Turns the server's free-trial teacher-detail JSON into one object tree, with the caller
 * supplying the response code. parse copies the flat fields and then hands the "topic" array, the
 * "appointInfo" object and the "teaInfo" object to the nested parsers; TeaInfoBean.parse in turn
 * hands each "commentTags" element to CommentTagBean.parse. Missing string keys become empty
 * strings and missing int keys become 0. The nested beans are plain public holders with no shared
 * state.
 */
package com.gardenor.bespoke.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模块 免费试听 类型 老师详情实体类
 */
public class FreeTailTeacherDetailsBean {
	public int code; // 服务器返回数据错误码
	public String remindMsg;
	public String defaultTopicId;
	public String defaultTopicName;
	public String hasLesson;
	/**
	 * Stays null when the response has no "topic" array; an empty array gives an empty list.
	 */
	public List<TopicBean> topicBeanList = null; // 主题list
	/**
	 * Null when the response has no "appointInfo" object, because AppointInfoBean.parse returns
	 * null for a null input.
	 */
	public AppointInfoBean appointInfoBean = null; // 上课信息
	public TeaInfoBean teaInfoBean = null; // 老师信息

	/**
	 * code is stored as given and never read from the JSON. JSONException can come from
	 * jsonArray.get(i) or from TeaInfoBean.parse.
	 */
	public static FreeTailTeacherDetailsBean parse(JSONObject object, int code) throws JSONException {

		FreeTailTeacherDetailsBean freeTailTeacherDetailsBean = new FreeTailTeacherDetailsBean();
		freeTailTeacherDetailsBean.code = code;
		freeTailTeacherDetailsBean.remindMsg = object.optString("remindMsg", "");
		freeTailTeacherDetailsBean.defaultTopicId = object.optString("defaultTopicId", "");
		freeTailTeacherDetailsBean.defaultTopicName = object.optString("defaultTopicName", "");
		freeTailTeacherDetailsBean.hasLesson = object.optString("hasLesson", "");

		// 解析主题信息
		JSONArray jsonArray = object.optJSONArray("topic");
		if (jsonArray != null) {
			int length = jsonArray.length();
			List<TopicBean> topicList = new ArrayList<TopicBean>(length);
			for (int i = 0; i < length; i++) {
				// Each element is cast to JSONObject, so an element of any other type throws
				// ClassCastException and stops the whole parse.
				topicList.add(TopicBean.parse((JSONObject) jsonArray.get(i)));
			}
			freeTailTeacherDetailsBean.topicBeanList = topicList;
		}

		// 解析上课信息
		JSONObject appointInfoBJson = object.optJSONObject("appointInfo");
		// optJSONObject yields null when the key is absent or not an object, and that null flows
		// into parse, which returns null.
		freeTailTeacherDetailsBean.appointInfoBean = AppointInfoBean.parse(appointInfoBJson);

		// 解析老师信息
		JSONObject teaInfoBean = object.optJSONObject("teaInfo");
		freeTailTeacherDetailsBean.teaInfoBean = TeaInfoBean.parse(teaInfoBean);

		return freeTailTeacherDetailsBean;
	}

	/**
	 * 解析主题信息
	 */
	public static class TopicBean {

		public String topicId;
		public String topicName;
		public String topicNameEng;
		public String picUrl;
		public String topicNameCn;

		/**
		 * The JSON keys are not mapped name-for-name: "topicName" lands in topicNameEng,
		 * "courseNameCn" in topicNameCn, and "courseNameCnUs" in topicName. For example
		 * {"topicName":"Travel","courseNameCnUs":"X"} gives topicNameEng "Travel" and topicName
		 * "X".
		 */
		public static TopicBean parse(JSONObject jsonObject) {
			TopicBean topicBean = new TopicBean();
			topicBean.topicId = jsonObject.optString("topicId", "");
			topicBean.topicNameEng = jsonObject.optString("topicName", "");
			topicBean.picUrl = jsonObject.optString("picUrl", "");
			topicBean.topicNameCn = jsonObject.optString("courseNameCn", "");
			topicBean.topicName = jsonObject.optString("courseNameCnUs", "");

			return topicBean;
		}
	}

	/**
	 * 解析老师评论标签
	 */
	public static class CommentTagBean {
		public String CommentTagBeanId;
		public String CommentTagBeanTagName;
		public String CommentTagBeanNumber;

		public static CommentTagBean parse(JSONObject jsonObject) {
			CommentTagBean commentTagBean = new CommentTagBean();
			commentTagBean.CommentTagBeanId = jsonObject.optString("id", "");
			commentTagBean.CommentTagBeanTagName = jsonObject.optString("tagName", "");
			commentTagBean.CommentTagBeanNumber = jsonObject.optString("number", "");

			return commentTagBean;
		}
	}

	/**
	 * 解析老师信息
	 */
	public static class TeaInfoBean {
		public String teaInfoTeaId;
		public String teaInfoTeaName;
		public String teaInfoTeaPic;
		public int teaInfoTeaStatus;
		public String teaInfoTeachTime;
		public String teaInfoTeaScore;
		public String teaInfoCollectNum;
		public String teaInfoCommentNum;
		public String teaInfoGoodComment;
		public String teaInfoBadComment;
		/**
		 * Null when "commentTags" is absent; filled in array order otherwise.
		 */
		public List<CommentTagBean> commentTagBeanList = null; // 老师评论
		public String teaInfoTeaDescMp3;
		public String teaInfoTeaDescCn;
		public String teaInfoTeaTeaTrait;
		public String teaInfoMp3Time;

		/**
		 * Reads every field with a default ("" or 0), so only the commentTags loop can throw.
		 */
		public static TeaInfoBean parse(JSONObject jsonObject) throws JSONException {
			TeaInfoBean teaInfoBean = new TeaInfoBean();
			teaInfoBean.teaInfoTeaId = jsonObject.optString("teaId", "");
			teaInfoBean.teaInfoTeaName = jsonObject.optString("teaName", "");
			teaInfoBean.teaInfoTeaPic = jsonObject.optString("teaPic", "");
			teaInfoBean.teaInfoTeaStatus = jsonObject.optInt("teaStatus", 0);
			teaInfoBean.teaInfoTeachTime = jsonObject.optString("teachTime", "");
			teaInfoBean.teaInfoTeaScore = jsonObject.optString("teaScore", "");
			teaInfoBean.teaInfoCollectNum = jsonObject.optString("collectNum", "");
			teaInfoBean.teaInfoCommentNum = jsonObject.optString("commentNum", "");
			teaInfoBean.teaInfoGoodComment = jsonObject.optString("goodComment", "");
			teaInfoBean.teaInfoBadComment = jsonObject.optString("badComment", "");
			teaInfoBean.teaInfoTeaDescMp3 = jsonObject.optString("teaDescMp3", "");
			teaInfoBean.teaInfoTeaDescCn = jsonObject.optString("teaDescCn", "");
			teaInfoBean.teaInfoTeaTeaTrait = jsonObject.optString("teaTrait", "");
			teaInfoBean.teaInfoMp3Time = jsonObject.optString("mp3Time", "");

			// 解析老师标签
			JSONArray jsonArray = jsonObject.optJSONArray("commentTags");
			if (jsonArray != null) {
				int length = jsonArray.length();
				List<CommentTagBean> commentTagBeans = new ArrayList<CommentTagBean>();
				for (int i = 0; i < length; i++) {
					// Same cast as the topic loop: a non-object element raises ClassCastException.
					commentTagBeans.add(CommentTagBean.parse((JSONObject) jsonArray.get(i)));
				}
				teaInfoBean.commentTagBeanList = commentTagBeans;
			}

			return teaInfoBean;
		}
	}

	/**
	 * 解析上课信息
	 */

	public static class AppointInfoBean {
		public String appointInfoAppointID;
		public String appointInfoTeaId;
		public String appointInfoTeaName;
		public String appointInfoTeaPic;
		public String appointInfoCourseUrl;
		public String appointInfoCourseName;
		public String appointInfoCourseNameCn;
		public String appointInfoCourseNameUs;
		/**
		 * Holds the nested "acJson" object re-serialized as a JSON string, not as an object; stays
		 * null when that key is absent or not an object.
		 */
		public String appointInfoAcJson;
		public String appointInfoStartTime;
		public String appointInfoEndTime;
		public String appointInfoCourseId;
		public int appointInfoTeaReply;

		/**
		 * Returns null for a null input so the outer parse can pass optJSONObject's result
		 * straight through.
		 */
		public static AppointInfoBean parse(JSONObject jsonObject) {

			if(jsonObject == null){
				return null;
			}

			AppointInfoBean appointInfoBean = new AppointInfoBean();
			appointInfoBean.appointInfoAppointID = jsonObject.optString("appointId", "");
			appointInfoBean.appointInfoTeaId = jsonObject.optString("teaId", "");
			appointInfoBean.appointInfoTeaName = jsonObject.optString("teaName", "");
			appointInfoBean.appointInfoTeaPic = jsonObject.optString("teaPic", "");
			appointInfoBean.appointInfoCourseUrl = jsonObject.optString("courseUrl", "");
			appointInfoBean.appointInfoCourseName = jsonObject.optString("courseName", "");
			appointInfoBean.appointInfoCourseNameCn = jsonObject.optString("courseNameCn", "");
			appointInfoBean.appointInfoCourseNameUs = jsonObject.optString("courseNameUs", "");
			appointInfoBean.appointInfoStartTime = jsonObject.optString("startTime", "");
			appointInfoBean.appointInfoEndTime = jsonObject.optString("endTime", "");
			appointInfoBean.appointInfoCourseId = jsonObject.optString("courseId", "");
			appointInfoBean.appointInfoTeaReply = jsonObject.optInt("teaReply", 0);

			JSONObject acJson = jsonObject.optJSONObject("acJson");
			if (acJson != null) {
				appointInfoBean.appointInfoAcJson = acJson.toString();
			}
			return appointInfoBean;
		}
	}

}
