/*
 * Parses a class-info reply into flat fields, with defaults for absent keys. Text fields default
 * to empty strings, canUserAppInClass to "0", and isCancel and bbsIsVideo to true. lessonType
 * defaults to 7 and is mapped to classTypeId through LessonType.LessonTypeMapper. The
 * courseUrlList array fills both the private CourseUrlBean list and materialList, which also gets
 * pdfUrl appended last.
 */
package com.gardenor.coursedetail.bean;

import com.gardenor.basiclib.bean.CourseUrlBean;
import com.gardenor.basiclib.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;
import app.constants.LessonType;

public class UrClassInfoBean implements ResParser {

    public boolean bbsIsVideo;
    /** 课堂ID */
    public String appointId;
    public String courseID;
    /** 讲义 */
    public String pdfUrl;
    public String roomId;
    public String teacherId;
    public String teacherName;
    public String startTime;
    public String endTime;
    public String teacherType;
    public String teacherPic;
    /** 课程名称 */
    public String title;
    public String tag;
    public boolean isCancel;
    public String cancelMsg;
    /** 课程类型 */
    public int classTypeId;
    /** 课程消耗信息 */
    public String costText;
    /** 课程材料列表 */
    public ArrayList<String> materialList;
    public String canUserAppInClass;// 用户是否可以直接从app进入教室
    public int lessonType; //课程类型

    /** 课程材料列表 */
    private List<CourseUrlBean> courseUrlList;


    @Override
    public void parseRes(JSONObject rawJson) throws JSONException {
        if (rawJson == null) {
            return;
        }
        courseID = rawJson.optString("courseId", "");
        appointId = rawJson.optString("appointId", "");
        roomId = rawJson.optString("roomId", "");
        title = rawJson.optString("title", "");
        pdfUrl = rawJson.optString("pdfUrl", "");
        teacherId = rawJson.optString("teacherId", "");
        teacherPic = rawJson.optString("teacherPic", "");
        teacherName = rawJson.optString("teacherName", "");
        teacherType = rawJson.optString("teacherType", "");
        canUserAppInClass = rawJson.optString("canUserAppInClass", "0");
        startTime = rawJson.optString("startTime", "");
        endTime = rawJson.optString("endTime", "");
        cancelMsg = rawJson.optString("cancelMsg", "");
        tag = rawJson.optString("tag", "");
        // optInt defaults to 1 here, so a reply without isCancel reads as cancelled; any value
        // other than 1 gives false.
        isCancel = rawJson.optInt("isCancel", 1) == 1 ? true : false;
        costText = rawJson.optString("costText", "");
        bbsIsVideo = rawJson.optInt("bbsIsVideo", 1) == 1 ? true : false;
        lessonType = rawJson.optInt("lessonType", 7);
        classTypeId = LessonType.LessonTypeMapper.toLessonType(lessonType);
        JSONArray array = rawJson.optJSONArray("courseUrlList");
        int size = (array == null) ? 0 : array.length();
        // Both lists are created only inside the loop, so they stay null when courseUrlList is
        // absent or empty. An existing list is reused, so a second parse on the same object
        // appends to it.
        for (int i = 0; i < size; i++) {
            if (courseUrlList == null) {
                courseUrlList = new ArrayList<>(size);
            }
            if (materialList == null) {
                materialList = new ArrayList<>();
            }
            JSONObject courseUrl = array.optJSONObject(i);
            CourseUrlBean urlBean = new CourseUrlBean();
            urlBean.name = courseUrl.optString("name");
            urlBean.url = courseUrl.optString("url");
            courseUrlList.add(urlBean);
            materialList.add(urlBean.url);
        }
        // pdfUrl is appended only when at least one course URL was added, so it comes after the
        // material URLs. With no URLs, materialList stays null and pdfUrl is left out.
        if (CollectionUtils.isNotEmpty(materialList)) {
            materialList.add(pdfUrl);
        }
    }

}
