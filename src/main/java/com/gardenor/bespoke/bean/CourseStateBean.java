/*
 * Models the result of booking one or more courses and builds it from a server reply along two
 * paths. parse(JSONObject, boolean, int) reads each key by hand. parse(FastBaseResp) takes a bean
 * that fastjson has already filled through the @JSONField names and finishes it. Both paths run
 * splitTimes on the continue-info text and pass every list entry to setCourseState. That method
 * copies the bean's teacher fields and fallback material type into the entry, joins the appointIds
 * into mSbSucessAppointIds and clears allFailed on any success, so the bean-level fields must be
 * filled before the list is walked.
 */
package com.gardenor.bespoke.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.util.ResourceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseStateBean implements Serializable {

    private static final long serialVersionUID = 6831972273381151308L;

    private static final String TAG = CourseStateBean.class.getSimpleName();

    public static class CNPreClassAppoint implements Serializable {

        private static final long serialVersionUID = -1574811287993534421L;

        // cn 课程封面
        @JSONField(name = "cover")
        public String coverUrl;
        // cn 课程标题
        @JSONField(name = "title")
        public String cnPreTitle;
        // cn 课程名
        @JSONField(name = "name")
        public String cnTip;
        // cn 课程跳转
        @JSONField(name = "jump_url")
        public String jumpUrl;
        // 预习B端课程ID
        @JSONField(name = "book_id")
        public String bookId;
    }

    // 预约成功
    public static final int STATE_SUCCESS = 1;

    public static final int STATE_FAIL = 0;

    public static final int TEXTBOOK_NONE = 0; // 预约无教材

    public static final int TEXTBOOK_NORMAL = 1; // 预约有教材

    public static class CourseState implements Serializable {

        private static final long serialVersionUID = -4594438533186793744L;

        public String date;

        /** 预约状态 1成功 0失败 **/
        @JSONField(name = "status")
        public int state = STATE_SUCCESS;

        /** 预约教程标识 **/
        @JSONField(name = "courseTopType")
        public String materialType = "zx";

        @JSONField(name = "message")
        public String failMsg = "";

        public String timeId;

        public long startTimestamp;

        public long endTimestamp;

        public String lessonTypeText;

        public long serviceTime; // 申请提交课程当前的时间，用于计算倒计时

        /**
         * setCourseState appends this even when it is empty, so a middle entry with no id leaves
         * an empty slot such as "a,,c".
         */
        public String appointId = ""; // 申请的appointId

        public String courseId;

        public String courseTopId;

        public String courseSubId;

        public int isLearned = 0;

        /**
         * Stays null unless the details were read and the reply has a non-empty "mp3s" array, so
         * callers must check for null.
         */
        public ArrayList<String> mp3s;

        public String courseLesson; // 预约课后面的 课时 xx课

        public int previewStatus;

        public boolean supportH5; // 该课程是否支持h5上课

        public int courseSupportH5; // 教材是否支持H5，1支持H5 0不支持H5
        public String h5Tag; // 支持H5标识文案

        public String teaName; // 老师名字
        public String teaPic; // 老师头像
        public String teaType; // 老师授课类型
        public String teaTypeValue;// 老师授课类型 名称

        public String courseUrl;// 课程对应的预习地址

        public String showOpenTimeHour;// 课前作业上课时段
        public String showOpenTimeDate;// 课前作业上课日期
        public String showOpenTime;// 课前作业上课日期+上课时段

        public String courseLevel; // 预约课级别
        public String courseUnit; // 预约课单元
        /**
         * CourseState.parse never sets this; when it is empty, getLevelUnit builds the text from
         * courseLevel and courseUnit instead.
         */
        public String levelUnit;  // 优先显示的级别单元

        /**
         * When parse reads the details and the key is missing, optInt gives 0; the default 1
         * survives only when the details are skipped.
         */
        public int coursewareSelectedSuccessful = 1; // 是否绑定教材操作成功 1 成功 0失败

        /**
         * Reads appointId, the course ids, mp3s and flags only when status equals STATE_SUCCESS or
         * isFail is true; otherwise they keep their field defaults (appointId "", materialType
         * "zx", coursewareSelectedSuccessful 1). Time, message, H5 and display fields are read in
         * every case. A missing string key reads as "" through optString unless a default is
         * given.
         */
        public static CourseState parse(JSONObject json, boolean isFail) throws JSONException {
            CourseState state = new CourseState();
            // A missing status reads as 0, which does not match STATE_SUCCESS, so its details are
            // read only when isFail is true.
            state.state = json.optInt("status");
            if (state.state == STATE_SUCCESS || isFail) {
                state.appointId = json.optString("appointId", "");
                state.courseLesson = json.optString("courseLesson");
                state.courseSubId = json.optString("courseSubId");
                state.isLearned = json.optInt("isLearned", 0);
                state.courseTopId = json.optString("courseTopId");
                state.courseId = json.optString("courseId");
                // Reads "" when the key is absent, replacing the "zx" default; setCourseState
                // later fills a blank value from the bean.
                state.materialType = json.optString("courseTopType", "");
                state.courseUrl = json.optString("courseUrl", "");
                JSONArray jaMp3s = json.optJSONArray("mp3s");
                // A missing array gives size 0, and the list is created inside the loop, so an
                // empty array leaves mp3s null.
                int size = null == jaMp3s ? 0 : jaMp3s.length();
                for (int i = 0; i < size; i++) {
                    if (null == state.mp3s) {
                        state.mp3s = new ArrayList<String>(size);
                    }
                    state.mp3s.add(jaMp3s.optString(i));
                }
                state.previewStatus = json.optInt("previewStatus", 0);
                state.supportH5 = json.optBoolean("supportH5", false);
                state.coursewareSelectedSuccessful = json.optInt("coursewareSelectedSuccessful");
            }
            // Falls back to a localized resource string when "message" is missing.
            state.failMsg = json.optString("message", ResourceUtil.getLocalizedString("common_title_dialog_desc"));
            state.date = json.optString("date");
            state.timeId = json.optString("timeId");
            // The reply value is multiplied by 1000, e.g. 1500 becomes 1500000; a missing key
            // gives 0 either way.
            state.startTimestamp = json.optLong("startTimestamp") * 1000;
            state.endTimestamp = json.optLong("endTimestamp") * 1000;
            state.lessonTypeText = json.optString("lessonTypeText", "");
            state.serviceTime = json.optLong("serviceTime") * 1000;

            state.courseSupportH5 = json.optInt("courseSupportH5", 0);
            state.h5Tag = json
                    .optString("h5Tag", ResourceUtil.getLocalizedString("tab_subscribe_tch_tag_teaching_material_interaction"));

            state.showOpenTimeHour = json.optString("showOpenTimeHour");
            state.showOpenTimeDate = json.optString("showOpenTimeDate");
            state.showOpenTime = json.optString("showOpenTime");
            state.courseLevel = json.optString("courseLevel");
            state.courseUnit = json.optString("courseUnit");

            return state;
        }

        /**
         * Prefers levelUnit; otherwise joins level and unit with a dash, e.g. "3" and "2" give
         * "3-2". The empty strings from parse give "-", and null fields, which a fastjson-filled
         * entry may have, give "null-null".
         */
        public String getLevelUnit() {
            if (TextUtils.isEmpty(levelUnit)) {
                return courseLevel + "-" + courseUnit;
            }
            return levelUnit;
        }

    }

    /**
     * Filled by fastjson from a "tips" object; setTipsInfo copies title and desc into levelUpTitle
     * and levelUpHintMsgPreview.
     */
    public static class Tips implements Serializable {
        public String title;
        public String desc;
    }

    //========数据模型 + 值==========

    public CNPreClassAppoint cnPreClassAppoint;

    /**
     * Null when the reply has no "list" array; every entry has passed through setCourseState.
     */
    public List<CourseState> list; // 预约的课程列表

    /** true全部预约失败，false表示全部预约成功或者部分预约失败 **/
    public boolean allFailed = false;

    public String continueInfo;

    /**
     * Set from the caller's code or from fastResp.code; isAppointSuccess and isSuccess test it.
     */
    public int code;

    public String bookId;

    public String btnName; // 按钮文字

    public String remindMsg; // 多课预约如果时间冲突返回的日历提醒文本

    public String courseId; // 课本id

    /** 是否老级别 (1:是; 0:否) **/
    @JSONField(name = "is_levelk")
    public int isLevelKTeacher;

    @JSONField(name = "match_layer_text")
    public String matchLayerText; // 对应匹配界面上的标签文字

    @JSONField(name = "match_textbook_switch")
    public String matchTextbookSwitch;// 匹配界面教材是否显示： 0 不显示， 1显示

    @JSONField(name = "teaName")
    public String teacherName; // 预约老师名字

    @JSONField(name = "teaID")
    public String teacherId; // 课程老师id

    @JSONField(name = "teaPic")
    public String teacherImg; // 预约老师头像

    @JSONField(name = "teachType")
    public String teachType; // 预约老师授课类型

    @JSONField(name = "teachTypeDesc")
    public String teachTypeValue;// 老师授课类型 值

    public boolean teachTypeSupport; // 预约老师是否支持教材教法

    public String isPhoneSupport; // 预约老师是否支持手机预约

    @JSONField(name = "cost_text")
    public String costText; // 费用

    @JSONField(name = "pop_cost_text")
    public String popCostText; // 费用弹窗

    @JSONField(name = "appoint_price_ea")  // 预约价格文字描述
    public String appointPriceEa;

    @JSONField(name = "notice")
    public String levelUpHintMsgSuccess = ""; // 成功页面的级别升级提醒文本

    public String kidTips = "";  //升级提示

    @JSONField(name = "isEditTeachType")
    public String isCanModfiyClassType;

    /** 不支持手机授课时弹给用户的提示语 */
    @JSONField(name = "noSupportMobileTeachTips")
    public String noMobileSupportHint;

    /**
     * setCourseState joins the ids with commas and leaves no trailing comma after the entry at
     * index size - 1.
     */
    public StringBuilder mSbSucessAppointIds = new StringBuilder(); // 用来存储一堆成功预约的课程id即appointID

    public String appointID;

    public DoReserveAppointRep appointInfo; // 预约成功后返回的预约信息

    public String jumpUrl;

    public String sucTitle;

    public String sucContent;

    /**
     * Built by splitTimes from the time part of each "time|course" entry; null when continueInfo
     * is empty or holds only blank entries.
     */
    public List<String> continueTimeList;
    public List<String> continueCourseList; // 翻译好的课程名称

    /**
     * Bean-level fallback: parse reads "courseTopType" with default "zx", and setCourseState
     * copies it into any entry whose own type is blank.
     */
    @JSONField(name = "courseTopType")
    public String materialType;
    public int teaSupportH5;   // 老师是否支持H5, 0: 不支持 1：支持
    public String h5TeacherTag;
    public Tips tips;          // 文本模块：标题和描述

    /**
     * Only the fastjson path uses it: setTipsInfo takes it as the preview hint when tips is null,
     * while the JSONObject parse reads the "levelMsg" key directly.
     */
    public String levelMsg;    // 级别升级提醒

    /**
     * Starts as the localized title; both parse paths set it again, either from tips or back to
     * the same string.
     */
    public String levelUpTitle = ResourceUtil.getLocalizedString("bespoke_course_state_bean_level_title");

    public String levelUpHintMsgPreview = ""; // 预习页面的级别升级提醒文本

    public String levelKTag = ResourceUtil.getLocalizedString("tab_course_type_openclass"); // 高端课，开放课

    public String h5Tag = ResourceUtil.getLocalizedString("tab_subscribe_tch_tag_teaching_material_interaction"); // 教材匹配: 特教材、互动课标签

    /**
     * 普通预约成功
     */
    public static CourseStateBean parse(JSONObject ret, boolean isAll, int code) throws JSONException {
        // Fills the bean-level teacher, tag, price and tip fields first, then runs splitTimes,
        // then walks the list, so setCourseState can copy the teacher fields and fallback material
        // type into each entry. isAll is passed to CourseState.parse as isFail, which makes it
        // read details even for failed entries.
        CourseStateBean stateBean = new CourseStateBean();
        stateBean.isLevelKTeacher = ret.optInt("is_levelk", 0);
        stateBean.levelKTag = ret.optString("levelkTag",
                ResourceUtil.getLocalizedString("tab_subscribe_tch_tag_teaching_material_s"));
        stateBean.h5Tag = ret.optString("h5Tag",
                ResourceUtil.getLocalizedString("tab_subscribe_tch_tag_teaching_material_interaction"));

        stateBean.remindMsg =
                ret.optString("remindMsg", ResourceUtil.getLocalizedString("common_title_dialog_desc"));
        stateBean.noMobileSupportHint = ret.optString("noSupportMobileTeachTips", "");

        stateBean.teacherName = ret.optString("teaName");
        stateBean.teacherId = ret.optString("teaID");

        stateBean.teacherImg = ret.optString("teaPic");

        stateBean.teachType = ret.optString("teachType");
        stateBean.teachTypeValue = ret.optString("teachTypeDesc");

        stateBean.teaSupportH5 = ret.optInt("teaSupportH5");   // 0：不支持，1：支持

        stateBean.appointPriceEa = ret.optString("appoint_price_ea");

        // A missing block leaves cnPreClassAppoint null.
        JSONObject cnPreJson = ret.optJSONObject("cn_preview_course");
        if (cnPreJson != null) {
            stateBean.cnPreClassAppoint = JSON.parseObject(cnPreJson.toString(), CNPreClassAppoint.class);
        }

        stateBean.matchLayerText = ret.optString("match_layer_text", "");
        stateBean.matchTextbookSwitch = ret.optString("match_textbook_switch", "0");

        stateBean.costText = ret.optString("cost_text");
        stateBean.code = code;

        stateBean.isPhoneSupport = ret.optString("isPhoneSupport");
        // optString gives "" for a missing key, so only the string "1" (a number 1 also renders as
        // "1") sets this true.
        stateBean.teachTypeSupport = ret.optString("teachTypeSupport").equals("1");

        stateBean.materialType = ret.optString(
                "courseTopType", "zx");
        stateBean.h5TeacherTag = ret.optString("h5TeacherTag",
                ResourceUtil.getLocalizedString("tab_subscribe_support_new_teaching_material"));

        // With a tips object, title and desc come from it and the title falls back to the
        // localized string; without one, the preview hint comes from the top-level "levelMsg" key.
        JSONObject tips = ret.optJSONObject("tips");
        if (tips != null) {
            stateBean.levelUpTitle = tips.optString("title",
                    ResourceUtil.getLocalizedString("bespoke_course_state_bean_level_title"));
            stateBean.levelUpHintMsgPreview = tips.optString("desc", "");
        } else {
            stateBean.levelUpTitle = ResourceUtil.getLocalizedString("bespoke_course_state_bean_level_title");
            stateBean.levelUpHintMsgPreview = ret.optString("levelMsg", "");
        }

        stateBean.kidTips = ret.optString("kidTips", "");
        stateBean.levelUpHintMsgSuccess = ret.optString("notice", "");

        stateBean.isCanModfiyClassType = ret.optString("isEditTeachType", "");

        splitTimes(stateBean, ret.optString("continueInfo", ""));

        // All entries count as failed until setCourseState sees one with STATE_SUCCESS; a reply
        // with no "list" returns with allFailed true and list null.
        stateBean.allFailed = true;
        JSONArray jaCourses = ret.optJSONArray("list");
        if (null == jaCourses) {
            return stateBean;
        }

        int size = jaCourses.length();
        stateBean.list = new ArrayList<CourseState>();
        JSONObject json;
        for (int i = 0; i < size; i++) {
            // getJSONObject throws JSONException, declared by parse, when an entry is not an
            // object.
            json = jaCourses.getJSONObject(i);
            if (null == json) {
                continue;
            }
            LevelLogger.logInfo(TAG, "预约多节课的json>>>>  " + json);
            // Passes size and i so setCourseState knows which appointId comes last and leaves off
            // its comma.
            CourseState state = setCourseState(stateBean, size, i, CourseState.parse(json, isAll));
            if (null == state) {
                continue;
            }
            stateBean.list.add(state);
        }
        return stateBean;
    }

    /**
     * Returns null only when either argument is null; otherwise it changes the same state and
     * returns it. The appointId is appended whatever the status, e.g. ids a, b, c with size 3 give
     * "a,b,c".
     */
    public static CourseState setCourseState(CourseStateBean stateBean, int size, int i, CourseState state) {
        if (null == state || null == stateBean) {
            return null;
        }

        //用来得到所有成功的课程的appointId
        if (i == size - 1) {
            stateBean.mSbSucessAppointIds.append(state.appointId);
        } else {
            stateBean.mSbSucessAppointIds.append(state.appointId).append(",");
        }

        // A blank type, whitespace-only included, takes the bean's materialType, which must
        // already be set when this runs.
        if (StringUtils.isWhitespaceString(state.materialType)) {
            state.materialType = stateBean.materialType;
        }

        // This only clears allFailed and never sets it back to true.
        if (state.state == STATE_SUCCESS) {
            stateBean.allFailed = false;
        }

        // The teacher details are kept once on the bean and copied into each entry, overwriting
        // whatever the entry held.
        state.teaName = stateBean.teacherName;
        state.teaPic = stateBean.teacherImg;
        state.teaType = stateBean.teachType;
        state.teaTypeValue = stateBean.teachTypeValue;
        return state;
    }

    /**
     * Returns null for a null response or a null res. allFailed is not reset to true here, so it
     * keeps the value fastjson left unless an entry clears it.
     */
    public static CourseStateBean parse(FastBaseResp<CourseStateBean> fastResp) {
        if (null == fastResp) {
            return null;
        }
        CourseStateBean stateBean = fastResp.res;
        if (null == stateBean) {
            return null;
        }
        stateBean.code = fastResp.code;

        splitTimes(stateBean, stateBean.continueInfo);
        // Unlike the JSONObject path, a non-null tips copies its title and desc as they are, even
        // when they are null.
        stateBean.setTipsInfo(stateBean.tips);

        List<CourseState> list = stateBean.list;

        int size = list == null ? 0 : list.size();
        for (int i = 0; i < size; i++) {
            CourseState state = stateBean.list.get(i);
            setCourseState(stateBean, size, i, state);
        }
        return stateBean;
    }

    /**
     * Splits comma-separated "time|course" pairs into the two continue lists, e.g. "t1|c1,t2|c2"
     * gives times [t1, t2] and courses [c1, c2]. Empty info returns at once and whitespace-only
     * entries are skipped. The lists are created only for a non-blank entry and are appended to,
     * never replaced.
     */
    public static void splitTimes(CourseStateBean stateBean, String info) {
        if (TextUtils.isEmpty(info)) {
            return;
        }
        String infos[] = info.split(",");
        for (int i = 0; i < infos.length; i++) {
            if (StringUtils.isWhitespaceString(infos[i])) {
                continue;
            }
            if (null == stateBean.continueTimeList) {
                stateBean.continueTimeList = new LinkedList<String>();
            }
            if (null == stateBean.continueCourseList) {
                stateBean.continueCourseList = new ArrayList<String>(infos.length);
            }
            try {
                // The pipe is escaped because split takes a regex. An entry without a pipe throws
                // ArrayIndexOutOfBoundsException, which is caught and logged so that later entries
                // still parse.
                String timeAndCourses[] = infos[i].split("\\|");
                stateBean.continueTimeList.add(timeAndCourses[0]);
                stateBean.continueCourseList.add(timeAndCourses[1]);
            } catch (Exception e) {
                LevelLogger.logInfo(TAG, "获取继续预约时间列表时出错的原因为>>>>  " + e.toString());
            }
        }
    }

    /**
     * 预约是否成功
     */
    public boolean isAppointSuccess() {
        // True for codes 1, 100, 101 and 411; 411 also satisfies isSuccess.
        return code == 1 || code == 100
                || code == 101 || code == 411;
    }

    public boolean isSuccess() {
        // True only for codes 411 and 422.
        return code == 411 || code == 422;
    }

    /**
     * Without tips, the title goes back to the localized default and the preview hint takes
     * levelMsg.
     */
    public void setTipsInfo(Tips tips) {
        if (tips != null) {
            levelUpTitle = tips.title;
            levelUpHintMsgPreview = tips.desc;
        } else {
            levelUpTitle = ResourceUtil.getLocalizedString("bespoke_course_state_bean_level_title");
            levelUpHintMsgPreview = levelMsg;
        }
    }

}
