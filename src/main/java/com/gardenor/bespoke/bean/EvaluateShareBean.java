/*
 * Holds a teacher's evaluation summary for sharing, filled by parseRes from a reply, with every
 * string defaulting to "". Most keys map to fields of the same name, but "title" goes into
 * courseName, "good_com" into isCommentGood, and "isMark" decides canShare. parseRes does not set
 * code.
 */
package com.gardenor.bespoke.bean;

import java.io.Serializable;

import org.json.JSONObject;

import app.api.ResParser;

public class EvaluateShareBean implements ResParser, Serializable {
    public static final long serialVersionUID = 3389100907665589617L;

    public String remindMsg; // 提示文本

    public String markCount; // 累计评价数

    public String teaName; // 老师名字

    public String teaImg; // 老师头像

    public String teaStart; // 老师星级

    public String teaGrade; // 老师评分

    public String isCollect; // 是否收藏老师标识

    public String studentCount; // 学习过老师的学生数量

    public String courseName; // 课程名称

    public int code; // 接口返回码

    public boolean canShare = false;// 是否可分享

    public String isCommentGood; //是否可以显示赞

    @Override
    public void parseRes(JSONObject json) {
        remindMsg = json.optString("remindMsg", "");
        markCount = json.optString("markCount", "");
        teaName = json.optString("teaName", "");
        teaImg = json.optString("teaImg", "");
        teaStart = json.optString("teaStart", "");
        teaGrade = json.optString("teaGrade", "");
        isCollect = json.optString("isCollect", "");
        studentCount = json.optString("studentCount", "");
        courseName = json.optString("title", "");

        // True only for exactly "y"; a missing key reads as "n" and gives false.
        canShare = "y".equals(json.optString("isMark", "n"));
        isCommentGood = json.optString("good_com", "");
    }
}
