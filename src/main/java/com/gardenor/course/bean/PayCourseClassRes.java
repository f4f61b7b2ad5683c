/*
 * Parses the paid-course home response into an ordered list of ModuleBase subclasses. parseRes
 * reads each element of list, picks a subclass from its type key, lets that subclass parse the
 * element and appends it to modules in array order. Types without a case are skipped, so modules
 * can be shorter than the source array.
 */
package com.gardenor.course.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

import studyplan.StudySchedule;

public class PayCourseClassRes implements ResParser {
    /**
     * These have the same values as the ModuleBase TYPE_ constants; types 4, 5 and 6 have no case
     * below and are dropped.
     */
    public static final int MODULE_NOTIFY = 1;
    public static final int MODULE_BEFORE_CLASS = 2;
    public static final int MODULE_AFTER_CLASS = 3;
    public static final int MODULE_STUDY_CENTER = 9;
    public static final int MODULE_LEARN_TASK = 8;
    public static final int MODULE_COURSE_HISTORY = 7;
    public static final int MODULE_CHINESE_TEACHER_SMALL_CLASS = 10;     //中国老师小班课
    public static final int MODULE_AI_COURSE = 11;//ai
    public static final int MODULE_DILIGENT_AWARD = 12;//勤勉班
    public static final int MODULE_LEARNING_PLAN = 13;//学习计划
    public static final int MODULE_CHILDISH_TALK_QUEST = 14;
    public static final int MODULE_CHILDISH_TALK_INTRO = 15;


    public List<ModuleBase> modules;

    @Override
    public void parseRes(JSONObject jsonObject) throws JSONException {
        // A null object or a missing list leaves modules null, while a present but empty list
        // yields an empty list.
        if (jsonObject == null) {
            return;
        }
        JSONArray arr = jsonObject.optJSONArray("list");
        if (arr == null) {
            return;
        }
        int len = arr.length();
        // The list is created only once, so calling parseRes again appends to the earlier modules
        // instead of replacing them.
        if (this.modules == null) {
            this.modules = new ArrayList<>(len);
        }
        for (int i = 0; i < len; i++) {
            JSONObject child = arr.optJSONObject(i);
            int type = child.optInt("type");//int	模版类型
            ModuleBase bean = null;
            // Paired cases share one class: before-class and after-class use ScheduleModule, learn
            // task and course history use HistoryTaskModule, and the two childish-talk types use
            // ChildishTalkModule.
            switch (type) {
                case MODULE_NOTIFY:
                    bean = new NotifyModule();
                    bean.parseRes(child);
                    break;
                case MODULE_BEFORE_CLASS:
                case MODULE_AFTER_CLASS:
                    bean = new ScheduleModule();
                    bean.parseRes(child);
                    break;
                case MODULE_LEARN_TASK:
                case MODULE_COURSE_HISTORY:
                    bean = new HistoryTaskModule();
                    bean.parseRes(child);
                    break;
                case MODULE_STUDY_CENTER:
                    bean = new PayStudyCenterModule();
                    bean.parseRes(child);
                    break;
                case MODULE_CHINESE_TEACHER_SMALL_CLASS:
                    bean = new CTSmallClassHomeModule();
                    bean.parseRes(child);
                    break;
                case MODULE_AI_COURSE:
                    bean = new ZenbeZaModule();
                    bean.parseRes(child);
                    break;
                case MODULE_DILIGENT_AWARD:
                    bean = new DiligentAwardModule();
                    bean.parseRes(child);
                    break;
                case MODULE_LEARNING_PLAN:
                    // StudySchedule comes from another package but is assigned to a ModuleBase
                    // variable, so it is a subtype.
                    bean = new StudySchedule();
                    bean.parseRes(child);
                    break;
                case MODULE_CHILDISH_TALK_QUEST:
                case MODULE_CHILDISH_TALK_INTRO:
                    bean = new ChildishTalkModule();
                    bean.parseRes(child);
                    break;
            }
            // bean stays null for unknown types, and that is what drops them.
            if (bean != null) {
                this.modules.add(bean);
            }

        }
    }


}
