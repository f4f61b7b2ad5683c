/*
 * Base model for home-page modules that records only the numeric template type read from the type
 * key, which callers compare against the TYPE_ constants through getType.
 */
package com.gardenor.course.bean;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class ModuleBase implements ResParser {
    /**
     * These values match the MODULE_ constants that PayCourseClassRes uses to pick a subclass.
     */
    public static final int TYPE_MESSAGE = 1;
    public static final int TYPE_BEFORE_CLASS = 2;
    public static final int TYPE_AFTER_CLASS = 3;
    public static final int TYPE_STUDY_CENTER = 9;
    public static final int TYPE_LEARN_TASK = 8;
    public static final int TYPE_COURSE_HISTORY = 7;
    public static final int TYPE_CHINESE_TEACHER_SMALL_CLASS = 10;  //中教小班课
    public static final int TYPE_AI_COURSE = 11;//AI课
    public static final int TYPE_DILIGENT_AWARD = 12;//勤勉班
    public static final int TYPE_LEARNING_PLAN = 13;//学习计划
    public static final int TYPE_CHILDISH_TALK_QUEST = 14;
    public static final int TYPE_CHILDISH_TALK_INTRO = 15;
    private int type;

    public int getType() {
        return type;
    }

    @Override
    public void parseRes(JSONObject jsonObject) throws JSONException {
        // A null object or a missing key leaves type at 0, which matches no constant.
        if (jsonObject == null) {
            return;
        }
        this.type = jsonObject.optInt("type");
    }
}
