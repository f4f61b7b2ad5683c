/*
 * Parses the group-class roster into a title, ids, the current student and two linked views of the
 * same Student objects. parseRes builds each Group from the "list" array and fills that group's
 * own ordered student map. It also puts each student into the flat students map keyed by userId,
 * with every Student pointing back to its Group through parent. CourseBean.convert1vNUserInfo
 * adopts these maps as they are.
 */
package com.gardenor.baseclass.bean;

import android.text.TextUtils;

import com.gardenor.basiclib.talkcore.bean.Group;
import com.gardenor.basiclib.talkcore.bean.Student;
import com.gardenor.basiclib.util.ResUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * 描述：一对多课程信息模型
 */
public class MultiClassInfoBean implements ResParser{
	public String actId = "0";
	public String title;
	public String courseId;
	public long roomId = -1;
	public String classId;
	public String teacherName;//老师姓名
	public String teaType;
	public String stuName;//当前学生名称
	public String stuId;
	public String stuSex;
	/**
	 * Entries are added to this existing map and are never cleared, so a second parseRes call
	 * keeps the earlier students.
	 */
	public HashMap<String, Student> students = new HashMap<String, Student>();
	public HashMap<String, Group> groups;

	@Override
	public void parseRes(JSONObject response) throws JSONException {
		this.title = response.optString("title");
		this.courseId = response.optString("courseId");
		this.roomId = response.optLong("roomId");
		this.classId = response.optString("classId");
		this.teacherName = response.optString("teacherName");
		this.teaType = response.optString("teaType");
		this.stuName = response.optString("stu_name");
		// This must be read before the group loop, since the loop compares each student's userId
		// with it.
		this.stuId = response.optString("stu_id");
		this.stuSex = response.optString("stu_sex");
		this.actId = response.optString("actId", "0");
		JSONArray groupArray = response.optJSONArray("list");
		int len = groupArray == null ? 0 : groupArray.length();
		groups = new LinkedHashMap<String, Group>(len); // 使用LinkedHashMap保持顺序
		// 解析小组列表
		for (int i = 0; i < len; i++) {
			// getJSONObject throws JSONException if an element is not an object, which aborts the
			// parse.
			JSONObject object = groupArray.getJSONObject(i);
			Group group = new Group();
			group.groupId = object.optString("groupid");
			group.groupName = object.optString("groupName");
			group.teaUid = object.optString("teaUid");
			group.teaId = object.optString("teaId");
			group.teaRole = object.optInt("teaRole");//老师角色
			group.teaName = object.optString("teaName");//老师姓名
			group.star = object.optInt("star");//星星数
			group.teaName = object.optString("teaName");
			JSONArray sutList = object.optJSONArray("stuList");
			int size = sutList == null ? 0 : sutList.length();
			group.stuCount = size;
			
			group.students = new LinkedHashMap<String, Student>(size); // 使用LinkedHashMap保持顺序
			JSONObject studentObj;
			for (int j = 0; j < size; j++) {
				studentObj = sutList.optJSONObject(j);
				Student student = new Student();
				student.uid = studentObj.optString("uid");
				student.userId = studentObj.optString("userId");
				student.role = studentObj.optInt("role");
				student.name = studentObj.optString("name");
				// 如果是自己，就以“自己”文字代替名字
				if (TextUtils.equals(stuId, student.userId)) {
					student.name = ResUtils.getLocalizedString("class_msg_me");
				}
				student.star = studentObj.optInt("star");
				student.avatar = studentObj.optString("avatar");
				student.groupId = group.groupId;
				student.parent = group;//设置student的parent 为本group
				// 该小组的成员
				group.students.put(student.userId, student);
				// A userId repeated across groups keeps only its last Student in this flat map,
				// while each group map still holds its own entry.
				this.students.put(student.userId, student);
			}
			// Groups are keyed by groupid; a repeated id replaces the earlier group, but that
			// group's students remain in the flat map.
			groups.put(group.groupId, group);//添加到分组列表中
		}
		
	}

}
