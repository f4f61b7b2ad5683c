/*
 * Maps one JSON button object of a course card onto a bean whose eight public string fields mirror
 * its keys one for one, with no checks on which keys a given buttonType needs.
 */
package com.gardenor.course.testcourse.bean;

import org.json.JSONObject;

/**
 * 课程卡片上的按钮（作业、绘本、单元测试 ...）
 */
public class ButtonBean {
    /** work / dalteNix / ... */
    public String buttonType;
    public String buttonName;
    public String buttonUrl;
    public String homeWorkId;
    public String packageUrl;
    public String dalteNixId;
    public String unitId;
    public String courseId;

    /**
     * Returns null for a null object; absent keys become empty strings.
     */
    public static ButtonBean parse(JSONObject json) {
        // A null object gives a null bean, so callers must check the result before reading any
        // field.
        if (json == null) {
            return null;
        }
        ButtonBean bean = new ButtonBean();
        // optString with no fallback never returns null, so each field of a returned bean is a
        // non-null string and callers can test for emptiness instead of null.
        bean.buttonType = json.optString("buttonType");
        bean.buttonName = json.optString("buttonName");
        bean.buttonUrl = json.optString("buttonUrl");
        bean.homeWorkId = json.optString("homeWorkId");
        bean.packageUrl = json.optString("packageUrl");
        bean.dalteNixId = json.optString("dalteNixId");
        bean.unitId = json.optString("unitId");
        bean.courseId = json.optString("courseId");
        return bean;
    }
}
