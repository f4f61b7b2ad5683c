package com.gardenor.coursedetail.bean;

import app.api.ResParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A live featured class (lesson type 5) as the detail page shows it: course, teacher, time, QQ
 * group, exercise sheet, replay, evaluation and make-up state. Times are "yyyy-MM-dd HH:mm:ss".
 * The "res" keys follow the other course beans (BaseCMInfo).
 */
public class FeaturedClassInfoBean implements Serializable, ResParser {
    public String appointId;
    public String courseID;
    public String roomId;
    public String lessonId;
    public int lessonType;
    public int classTypeId;

    public String courseNameTop;
    public String courseNameLesson;
    public String courseUrl;
    public String courseTimeStart;
    public String courseTimeEnd;

    public String teaID;
    public String teaName;
    public String teaPic;
    public String teachType;
    public String consumeText;

    public String qq;
    public String exerciseUrl;
    /** "已约" for a booked class that has not started. */
    public String tag;
    /** "1" when the class can be joined in the app. */
    public String canUseAppInClass;
    public int bbsIsVideo;

    public boolean hasVideo;
    public String videoId;
    public String chatUrl;
    public ArrayList<String> voiceUrl;

    /** Empty when the student attended. */
    public String absent;
    public String isApply;
    /** Make-up state: "0" may apply, "1" booked. */
    public String status;
    public String commentEntry;
    public String isGrading;

    @Override
    public void parseRes(JSONObject res) throws JSONException {
        appointId = res.optString("appointId", "");
        courseID = res.optString("courseId", "");
        roomId = res.optString("roomId", "");
        lessonId = res.optString("lessonId", "");
        lessonType = res.optInt("lessonType", 5);
        courseNameTop = res.optString("title", "");
        courseNameLesson = res.optString("description", "");
        courseUrl = res.optString("pdfUrl", "");
        courseTimeStart = res.optString("startTime", "");
        courseTimeEnd = res.optString("endTime", "");
        teaID = res.optString("teacherId", "");
        teaName = res.optString("teacherName", "");
        teaPic = res.optString("teacherPic", "");
        teachType = res.optString("teachType", "");
        consumeText = res.optString("costText", "");
        qq = res.optString("qq", "");
        exerciseUrl = res.optString("exerciseUrl", "");
        tag = res.optString("tag", "");
        canUseAppInClass = res.optString("canUseAppInClass", "0");
        bbsIsVideo = res.optInt("bbsIsVideo", 1);
        hasVideo = res.optBoolean("hasVideo", false);
        videoId = res.optString("videoId", "");
        chatUrl = res.optString("chatUrl", "");
        JSONArray voices = res.optJSONArray("voiceUrl");
        if (voices != null) {
            voiceUrl = new ArrayList<>(voices.length());
            for (int i = 0; i < voices.length(); i++) {
                voiceUrl.add(voices.optString(i));
            }
        }
        absent = res.optString("absent", "");
        isApply = res.optString("isApply", "");
        status = res.optString("status", "");
        commentEntry = res.optString("commentEntry", "");
        isGrading = res.optString("isGrading", "");
    }
}
