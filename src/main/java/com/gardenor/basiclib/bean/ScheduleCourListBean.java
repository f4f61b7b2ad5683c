/*
 * Turns a lesson-schedule JSON response into a bean that holds a reminder message, a page count
 * and a list of lesson rows. There are two ways to fill it. The static parse accepts only result
 * code 1 and builds each row with ScheduleCourBean.parse. parseRes builds rows through
 * RecommendCourse instead and appends them to the list. ScheduleCourBean.parse maps one lesson
 * object to fields: lessonType 6 is handed to OpenClassBean, and a "已约" tag marks a booked row,
 * which the outer parse rolls up into hasYiYue. The remaining ScheduleCourBean methods derive
 * month, day and display flags from fields already parsed.
 */
package com.gardenor.basiclib.bean;

import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.api.ResParser;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleCourListBean implements Serializable, ResParser {
    private static final long serialVersionUID = 747535371337548910L;
    /**
     * Both fill paths store "" when "remindMsg" is missing: the static parse passes it as the
     * default, and parseRes relies on optString's empty-string default.
     */
    public String remindMsg;
    /**
     * Lesson rows in response order. Both fill paths leave this null, not empty, when the response
     * has no items, so readers must null-check it. Elements may be subclasses such as
     * OpenClassBean or RecommendCourse, not only plain ScheduleCourBean.
     */
    public List<ScheduleCourBean> mScheduleCourBeanList;
    /**
     * Set only by the static parse: true when at least one row came back with hasYY set; parseRes
     * never touches it.
     */
    public boolean hasYiYue;
    public boolean hasOpenCourse = false; // 课程表是否有公开课

    public int code;
    public boolean isContinuousFree; // 连续免费标志

    // 日程相关
    /**
     * 是否展示创建日程布局
     */
    public int showCreateSchedulLayout;
    /**
     * Taken from "totalPage" and set only by parseRes; it is 0 when the key is missing.
     */
    public int totalPageNum;
    public String evaluateCount; // 我的打分总数

    /**
     * 课程表
     */
    static public ScheduleCourListBean parse(JSONObject resObj, int code) throws JSONException {
        // Any code other than 1 returns null without reading resObj, so callers must null-check
        // the result. For example, code 0 gives null even when resObj holds a full list.
        if (code != 1) {// 请求结果为1时，才去解析
            return null;
        }
        ScheduleCourListBean bean = new ScheduleCourListBean();

        bean.remindMsg = resObj.optString("remindMsg", "");
        JSONArray jsonArray = resObj.optJSONArray("list");
        // A missing or zero-length "list" returns early with remindMsg set, a null list and
        // hasYiYue left false.
        if (null == jsonArray || jsonArray.length() == 0) {
            bean.mScheduleCourBeanList = null;
            return bean;
        }
        int length = jsonArray.length();
        List<ScheduleCourBean> list = new ArrayList<>(length);
        boolean hasYiYue = false;
        for (int i = 0; i < length; i++) {
            // Each element is cast to JSONObject, so an entry that is not an object throws
            // ClassCastException here. Rows with lessonType 6 come back as OpenClassBean
            // instances.
            ScheduleCourListBean.ScheduleCourBean schedulCourBean = ScheduleCourListBean.ScheduleCourBean.parse((JSONObject) jsonArray.get(i));
            // One booked row is enough: for three rows tagged "已约", "" and "", hasYiYue ends true.
            if (schedulCourBean.hasYY) {
                hasYiYue = true;
            }
            list.add(schedulCourBean);
        }
        bean.hasYiYue = hasYiYue;
        bean.mScheduleCourBeanList = list;
        return bean;
    }

    /**
     * Returns true for every instance, whatever the bean holds.
     */
    public boolean enableCountDown() {
        return true;
    }

    /**
     * One lesson row. parse fills it from a single lesson object, and the helper methods below
     * derive month, day and display flags from those stored fields.
     */
    public static class ScheduleCourBean extends BaseCMInfo implements Serializable {

        private static final long serialVersionUID = 2273399959337018567L;
        public boolean isTitle;//是否是title
        public String titleName;
        public String originalId;
        public String isGrading;
        public String isNewGrading;
        public String isSale;
        public String isHaveReview;
        public String commentEntry; //课程结束点评入口
        public String getSkill;  //是否上课有技能点
        public String tipText;
        public String tipTextDesc;  //需要显示的内容
        public String teaScore; //老师评分
        public String evaluateCount;  //老师评价数量
        public boolean isContinuousFree;
        public String roomId;
        public boolean bbsIsVideo = false;
        /**
         * Set to true only in parse, when tag equals "已约". The outer static parse ORs this across
         * all rows to compute hasYiYue.
         */
        public boolean hasYY = false;
        public int courState;
        public int month;
        public int day;
        public String link;
        public String clickTip;
        public String dialogTipsContent;
        public int blitz;
        public String upgradeInfo;
        public String teaType;//1中教 2外教
        public String courseName;
        public String courseNameCn;
        public String courseNameEn;
        public String evaluationUrl; // 点评按钮
        public String appointTypeName; // 约课固定值
        public int newStyle; // 是否为新版
        public String isBuy;
        public int isVC;
        public String subClassType;

        public int supportH5;
        public String h5Tag;

        public String teaStatus;
        public String teaOfflineText;
        public long serviceTime;
        public long startTimestamp;
        public long endTimestamp;
        public long lessonEndTimeSplit;
        public String showOpenTime;
        public int teacherStatus;
        public String courseCover;
        public String costType;
        public String costText;
        public String courseCornerText;
        public String courseCornerTextColor;
        public String courseCornerTextBgColor;
        public String teacherStatusText;
        public String teacherStatusTextColor;
        public String teacherStatusTextBgColor;
        public ArrayList<AfterClassData> afterClassData;

        public String num; //链接显示的参数
        public String isHaveExercise;//练习册是否存在
        public String isHaveLookBack;//回顾是否存在
        public int isEnd;
        public String absentText;// 免扣名额纯文字描述
        public String tipType;
        public boolean hasOperations;
        /**
         * These three start as "0" and stay "0" unless parse finds an "operations" object. In that
         * case each takes the matching key from it, again falling back to "0" when the key is
         * missing.
         */
        public String opCancel = "0";
        public String opChangeTeacher = "0";
        public String opChangeTime = "0";
        public String teachTypeText;

        /**
         * startTime must be non-null and at least 10 characters long, or substring throws. Month
         * comes from characters 5–6 and day from 8–9, matching a "yyyy-MM-dd" prefix, so "MM" and
         * "dd" are the parts read. 1 is passed as the fallback for each.
         */
        public void buildDaytime(String startTime) {
            this.month = ScoreUtils.parseIntOrDefault(startTime.substring(5, 7), 1);
            this.day = ScoreUtils.parseIntOrDefault(startTime.substring(8, 10), 1);
        }

        /**
         * Needs both lessonType 10 and teaType exactly "1". TextUtils.equals returns false when
         * teaType is null.
         */
        public boolean isChineseKid() {
            return lessonType == 10 && TextUtils.equals("1", teaType);
        }

        /**
         * Same test as isChineseKid but with teaType "2". Both return false for any lessonType
         * other than 10.
         */
        public boolean isForeignKid() {
            return lessonType == 10 && TextUtils.equals("2", teaType);
        }

        /**
         * True only for commentEntry "y" together with isGrading "0". For example, commentEntry
         * "y" with isGrading "" gives false.
         */
        public boolean isNeedComment() {
            return TextUtils.equals(commentEntry, "y") && TextUtils.equals(isGrading, "0");
        }

        /**
         * 解析课程信息
         *
         * @param jsonObj
         * @return
         */
        /** The lesson's teacher status ("teacherStatus"); 0 when absent. */
        public static int getSubTeaValue(JSONObject jsonObj) {
            return jsonObj == null ? 0 : jsonObj.optInt("teacherStatus");
        }

        /**
         * Returns null for a null object. For lessonType 6 it returns an OpenClassBean built by
         * that class's own parser. Every other value, including a missing key, goes through the
         * field mapping below, which reads optional keys so absent strings become "".
         */
        public static ScheduleCourBean parse(JSONObject jsonObj) {
            if (null == jsonObj) {
                return null;
            }
            ScheduleCourListBean.ScheduleCourBean bean;
            // -1 stands for a missing "lessonType". It does not match case 6, so it takes the
            // general path and is stored as-is in lessonType.
            int type = jsonObj.optInt("lessonType", -1);
            switch (type) {
                case 6://公开课
                    // parseOtherInfo runs first. The three assignments after it then force
                    // lessonType 6, isRecommend 0 and appointFlag 1, overriding whatever it read.
                    // None of the general field mapping applies to this branch.
                    OpenClassBean openClassBean = new OpenClassBean();
                    openClassBean.parseOtherInfo(jsonObj);
                    openClassBean.lessonType = 6;
                    openClassBean.isRecommend = 0;
                    openClassBean.appointFlag = 1;
                    return openClassBean;
            }
            bean = new ScheduleCourListBean.ScheduleCourBean();
            bean.appointId = jsonObj.optString("appointId", "");
            bean.roomId = jsonObj.optString("roomId", "");
            bean.courseID = jsonObj.optString("courseID", "");
            bean.teaID = jsonObj.optString("teaID", "");
            bean.teaName = jsonObj.optString("teaName", "");
            bean.teaPic = jsonObj.optString("teaPic", "");
            bean.courseUrl = jsonObj.optString("courseUrl", "");
            bean.exerciseUrl = jsonObj.optString("exerciseUrl", "");
            bean.lessonId = jsonObj.optString("lessonId", "");
            bean.courseTimeEnd = jsonObj.optString("endTime", "");
            bean.courseTimeStart = jsonObj.optString("startTime", "");
            bean.isHaveReview = jsonObj.optString("isHaveReview", "");
            bean.isEvaluate = jsonObj.optString("isEvaluate", "");
            bean.isGrading = jsonObj.optString("isGrading", "");
            bean.isNewGrading = jsonObj.optString("isNewGrading", "");
            bean.courseNameTop = jsonObj.optString("courseNameTop", "");
            bean.courseNameUnit = jsonObj.optString("courseNameUnit", "");
            bean.courseNameLesson = jsonObj.optString("courseNameLesson", "");
            bean.usePoint = jsonObj.optString("usePoint", "");
            bean.isSale = jsonObj.optString("isSale", "");
            bean.isPreview = jsonObj.optString("isPreview", "");
            bean.tag = jsonObj.optString("tag", "");
            bean.teaScore = jsonObj.optString("teaScore", "");
            String tag = bean.tag;
            // 已约的课程 courState=0，其余 courState=1
            if ("已约".equals(tag)) {
                bean.hasYY = true;
                bean.courState = 0;
            } else {
                bean.courState = 1;
            }
            bean.canUserAppInClass = jsonObj.optString("canUseAppInClass", "");
            // 连续免费专享
            bean.isContinuousFree = "y".equals(jsonObj.optString("isContinuousFree", ""));
            // 助教积分
            bean.pointType = jsonObj.optString("pointType", "");
            // 免扣名额带数字
            bean.absent = jsonObj.optString("absent", "");
            bean.lessonType = type;
            // Unlike the other strings, which are stored raw, this one passes through
            // StringUtils.wrapDigitsForDisplay before storage.
            bean.lessonTypeText = StringUtils.wrapDigitsForDisplay(jsonObj.optString("lessonTypeText", ""));
            bean.materialH5Tag = jsonObj.optString("h5TextbookTag", "");
            bean.commentEntry = jsonObj.optString("commentEntry", "");
            bean.getSkill = jsonObj.optString("getSkill", "");
            bean.teachType = jsonObj.optString("teachType", "");
            //消耗课时数
            bean.teachValue = jsonObj.optString("teachValue", "");

            bean.tipText = jsonObj.optString("tip_text", "");
            JSONObject operations = jsonObj.optJSONObject("operations");
            // hasOperations stays false when "operations" is absent or not an object, and the
            // three op fields then keep their "0" defaults.
            if (operations != null) {
                bean.hasOperations = true;
                //是否显示退课“取消约课” 1 显示 0 不显示
                bean.opCancel = operations.optString("cancel", "0");
                //是否显示更换老师入口
                bean.opChangeTeacher = operations.optString("changeTeacher", "0");
                //是否显示更改时间入口
                bean.opChangeTime = operations.optString("changeTime", "0");
            }

            //需要展示的信息
            bean.tipTextDesc = jsonObj.optString("tip_text_desc", "");
            bean.link = jsonObj.optString("link", "");

            // Only the value 1 sets the flag. A missing key reads as 0 through optInt and leaves
            // bbsIsVideo false.
            bean.bbsIsVideo = jsonObj.optInt("bbsIsVideo") == 1;//1：是视频课程，0：正常课程
            bean.showOpenTime = jsonObj.optString("showOpenTime", "");
            // Called only after lessonType, teachType and the other fields above have been
            // assigned.
            bean.makeClassTypeId();

            bean.evaluationUrl = jsonObj.optString("evaluation_url", "");
            bean.appointTypeName = jsonObj.optString("appointTypeName", "");
            // newStyle is 0 when the key is missing.
            bean.newStyle = jsonObj.optInt("newStyle");
            JSONArray afterClassArray = jsonObj.optJSONArray("afterClassData");
            // Always non-null, and empty when "afterClassData" is missing.
            ArrayList<AfterClassData> afterClassDataList = new ArrayList<>();
            if (afterClassArray != null) {
                // The try wraps the whole loop, so the first entry lacking "unit_name", "num" or
                // "name" stops parsing (getString throws). Entries before it are kept and the rest
                // are dropped. With three entries where the second lacks "num", the list ends with
                // one item.
                try {
                    for (int j = 0; j < afterClassArray.length(); j++) {
                        JSONObject afterClassJson = afterClassArray.getJSONObject(j);
                        AfterClassData afterClassData = new AfterClassData();
                        afterClassData.unitName = afterClassJson.getString("unit_name");
                        afterClassData.num = afterClassJson.getString("num");
                        afterClassData.name = afterClassJson.getString("name");
                        afterClassDataList.add(afterClassData);
                    }
                } catch (JSONException ignored) {

                }
            }
            bean.afterClassData = afterClassDataList;
            // Every row built by this path is a non-title row.
            bean.isTitle = false;
            return bean;
        }

        @Override
        public String toString() {
            return "ScheduleCourBean{" +
                    "isTitle=" + isTitle +
                    ", titleName='" + titleName + '\'' +
                    ", originalId='" + originalId + '\'' +
                    ", isGrading='" + isGrading + '\'' +
                    ", isNewGrading='" + isNewGrading + '\'' +
                    ", isSale='" + isSale + '\'' +
                    ", isHaveReview='" + isHaveReview + '\'' +
                    ", commentEntry='" + commentEntry + '\'' +
                    ", getSkill='" + getSkill + '\'' +
                    ", tipText='" + tipText + '\'' +
                    ", tipTextDesc='" + tipTextDesc + '\'' +
                    ", teaScore='" + teaScore + '\'' +
                    ", evaluateCount='" + evaluateCount + '\'' +
                    ", isContinuousFree=" + isContinuousFree +
                    ", roomId='" + roomId + '\'' +
                    ", bbsIsVideo=" + bbsIsVideo +
                    ", hasYY=" + hasYY +
                    ", courState=" + courState +
                    ", month=" + month +
                    ", day=" + day +
                    ", link='" + link + '\'' +
                    ", clickTip='" + clickTip + '\'' +
                    ", dialogTipsContent='" + dialogTipsContent + '\'' +
                    ", blitz=" + blitz +
                    ", upgradeInfo='" + upgradeInfo + '\'' +
                    ", teaType='" + teaType + '\'' +
                    ", courseName='" + courseName + '\'' +
                    ", courseNameCn='" + courseNameCn + '\'' +
                    ", courseNameEn='" + courseNameEn + '\'' +
                    ", evaluationUrl='" + evaluationUrl + '\'' +
                    ", appointTypeName='" + appointTypeName + '\'' +
                    ", newStyle=" + newStyle +
                    ", afterClassData=" + afterClassData +
                    ", isBuy='" + isBuy + '\'' +
                    ", isVC=" + isVC +
                    ", subClassType='" + subClassType + '\'' +
                    ", supportH5=" + supportH5 +
                    ", h5Tag='" + h5Tag + '\'' +
                    ", teaStatus='" + teaStatus + '\'' +
                    ", teaOfflineText='" + teaOfflineText + '\'' +
                    ", serviceTime=" + serviceTime +
                    ", startTimestamp=" + startTimestamp +
                    ", endTimestamp=" + endTimestamp +
                    ", lessonEndTimeSplit=" + lessonEndTimeSplit +
                    ", showOpenTime='" + showOpenTime + '\'' +
                    ", teacherStatus=" + teacherStatus +
                    ", courseCover='" + courseCover + '\'' +
                    ", costText='" + costText + '\'' +
                    ", costType='" + costType + '\'' +
                    ", teachTypeText='" + teachTypeText + '\'' +
                    ", absentText='" + absentText + '\'' +
                    ", tipType='" + tipType + '\'' +
                    ", num='" + num + '\'' +
                    ", isHaveExercise='" + isHaveExercise + '\'' +
                    ", isHaveLookBack='" + isHaveLookBack + '\'' +
                    ", isEnd=" + isEnd +
                    ", courseID='" + courseID + '\'' +
                    ", appointId='" + appointId + '\'' +
                    ", roomId='" + roomId + '\'' +
                    ", courseNameTop='" + courseNameTop + '\'' +
                    ", courseNameUnit='" + courseNameUnit + '\'' +
                    ", courseNameLesson='" + courseNameLesson + '\'' +
                    ", courseName='" + courseName + '\'' +
                    ", pic='" + pic + '\'' +
                    ", teaPic='" + teaPic + '\'' +
                    ", courseUrl='" + courseUrl + '\'' +
                    ", teaID='" + teaID + '\'' +
                    ", teaName='" + teaName + '\'' +
                    ", classTypeId=" + classTypeId +
                    ", teacherType='" + teacherType + '\'' +
                    ", exerciseUrl='" + exerciseUrl + '\'' +
                    ", lessonId='" + lessonId + '\'' +
                    ", courseTimeStart='" + courseTimeStart + '\'' +
                    ", courseTimeEnd='" + courseTimeEnd + '\'' +
                    ", cancelMsg='" + cancelMsg + '\'' +
                    ", canCancel=" + canCancel +
                    ", isEvaluate='" + isEvaluate + '\'' +
                    ", usePoint='" + usePoint + '\'' +
                    ", isPreview='" + isPreview + '\'' +
                    ", tag='" + tag + '\'' +
                    ", pointType='" + pointType + '\'' +
                    ", absent='" + absent + '\'' +
                    ", absentText='" + absentText + '\'' +
                    ", lessonType=" + lessonType +
                    ", teachType='" + teachType + '\'' +
                    ", teachValue='" + teachValue + '\'' +
                    ", lessonTypeText='" + lessonTypeText + '\'' +
                    ", materialH5Tag='" + materialH5Tag + '\'' +
                    ", canUserAppInClass='" + canUserAppInClass + '\'' +
                    ", consumeText='" + consumeText + '\'' +
                    ", bbsIsVideo=" + bbsIsVideo +
                    ", error='" + error + '\'' +
                    ", courseType=" + courseType +
                    '}';
        }
    }

    /**
     * One after-class item. parse fills it from the "unit_name", "num" and "name" keys, all of
     * which must be present.
     */
    public static class AfterClassData {
        public String unitName;
        public String num;
        public String name;
    }

    /**
     * Second fill path. It reads the page count too, but builds rows through RecommendCourse
     * rather than ScheduleCourBean.parse, and it does not compute hasYiYue.
     */
    @Override
    public void parseRes(JSONObject resObj) throws JSONException {
        // A null response returns with every field unchanged.
        if (resObj == null)
            return;

        this.remindMsg = resObj.optString("remindMsg");
        this.totalPageNum = resObj.optInt("totalPage");
        JSONArray useTimeInfos = resObj.optJSONArray("list");
        int jlength = 0;
        if (null != useTimeInfos) {
            jlength = useTimeInfos.length();
        }
        for (int j = 0; j < jlength; j++) {
            // The list is created on the first item, so an absent or empty "list" leaves it null.
            // An existing list is appended to, so calling parseRes twice on the same bean
            // accumulates rows.
            if (this.mScheduleCourBeanList == null) {
                this.mScheduleCourBeanList = new ArrayList<>();
            }
            RecommendCourse listItem = new RecommendCourse();
            // getJSONObject throws JSONException for an entry that is not an object. The exception
            // leaves the method, and rows added before it stay in the list.
            listItem.parseCourse(useTimeInfos.getJSONObject(j));
            listItem.isRecommend = 0;
            // A row whose type is 0 is converted with OpenClassBean.copyFrom before it is stored.
            // Any other row is stored as the RecommendCourse itself.
            this.mScheduleCourBeanList.add(listItem.type == 0 ? OpenClassBean.copyFrom(listItem) : listItem);
        }
    }
}
