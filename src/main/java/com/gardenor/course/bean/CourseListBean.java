/*
 * Parses one page of the course schedule response into display lists: banners, category entries
 * and a flat list of lesson items. Call parse with page 1 first, because that call clears the
 * accumulated lessons and rebuilds the sections that only page 1 carries; later pages only add
 * lessons. Each lesson object is filtered by checkIfLessonTypeSupport and built by
 * CourseItemBean.parse into mOriginDatas, which keeps every page. parseCourseList then rebuilds
 * mListDatas from it: unfinished lessons first, a divider, then finished lessons. Afterwards every
 * entry in mListDatas, including the divider, is stamped with the server time and the teacher
 * offline text.
 */
package com.gardenor.course.bean;

import android.text.TextUtils;

import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.bean.BaseCMInfo;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.DateTimeUtils;
import com.gardenor.basiclib.common.utils.LessonTypeUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.AutoScrollViewBanner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses the inherited fields list, remindMsg and totalPage, which isHasNotStartCourse and parse
 * read or set.
 */
public class CourseListBean extends CourseHistoryListBean {
    /**
     * Display list given to callers. It is rebuilt in full from mOriginDatas on each non-empty
     * page, so it can hold a divider item that is not in mOriginDatas.
     */
    public List<ScheduleCourListBean.ScheduleCourBean> mListDatas = new ArrayList<ScheduleCourListBean.ScheduleCourBean>();

    /**
     * Every supported lesson from all pages parsed since the last page-1 call, in arrival order.
     */
    private List<ScheduleCourListBean.ScheduleCourBean> mOriginDatas = new ArrayList<ScheduleCourListBean.ScheduleCourBean>();

    /**
     * Filled only on page 1. It stays null until a response carries at least one category; after
     * that it is cleared and reused rather than replaced.
     */
    public List<AdExtendBean> categorys; // 分类banners

    /**
     * Page-1 banners from parseBanner; null when the response has none.
     */
    public List<AutoScrollViewBanner.BannerItem2> banners;

    public String Noevaluation;

    /**
     * Checks the inherited list field, not mListDatas. It returns false when CollectionUtils
     * reports that list empty, and false as soon as any item has lessonType 9; it returns true
     * only when the list has items and none of them is type 9.
     */
    public boolean isHasNotStartCourse(){
        if(CollectionUtils.isEmpty(list)){
            return false;
        }else {
            for(ScheduleCourListBean.ScheduleCourBean bean : list){
                    if(bean.lessonType == 9){
                        return false;
                    }
            }
        }
        return true;
    }

    /**
     * currentPage 1 resets mOriginDatas and mListDatas and reparses banners, categorys and
     * Noevaluation; any other value keeps them and only appends lessons. result is used without a
     * null check, so the "res" object must be present.
     */
    public void parse(JSONObject response, int currentPage) throws JSONException {
        JSONObject result = response.optJSONObject("res");
        remindMsg = result.optString("remindMsg", "");
        //教师状态
        String tea_offline_text = result.optString("tea_offline_text", "");

        //获取服务器时间
        long serviceTime = result.optLong("serviceTime", 0L) * 1000;
        // The server sends seconds, and multiplying gives milliseconds: 1500 becomes 1500000. A
        // missing or zero value falls back to the device clock, so serviceTime is positive from
        // here on.
        if (serviceTime == 0)
            serviceTime = System.currentTimeMillis();
        // Saved back in seconds as a string, so 1500000 ms is stored as "1500".
        SpUtil.putString("UserInfo", "lastTime", serviceTime / 1000 + "");

        if (currentPage == 1) {
            mOriginDatas.clear();
            mListDatas.clear();

            banners = parseBanner(result);

            JSONArray array = result.optJSONArray("categorys");
            int size = array == null ? 0 : array.length();
            // An existing list is emptied first, so an empty or missing array leaves it empty
            // instead of keeping old entries. A new list is only created once an entry is about to
            // be added.
            if (categorys != null) {
                categorys.clear();
            }
            for (int i = 0; i < size; i++) {
                if (categorys == null) {
                    categorys = new ArrayList<AdExtendBean>();
                }
                JSONObject jsonObject = array.optJSONObject(i);
                AdExtendBean temp = new AdExtendBean();
                temp.title = jsonObject.optString("name");
                temp.pic = jsonObject.optString("image");
                temp.link = jsonObject.optString("url");
                temp.clickEventKey = jsonObject.optString("click_event_key");
                temp.clickEventValue = jsonObject.optString("click_event_value");
                categorys.add(temp);
            }

            Noevaluation = result.optString("Noevaluation");
        }

        //开课列表
        JSONObject lessons = result.optJSONObject("lessons");
        // Without a lessons object, totalPage keeps its earlier value, and so do the lists, which
        // page 1 has already emptied.
        if (lessons != null) {
            totalPage = lessons.optInt("totalPage");
            JSONArray jsonArray = lessons.optJSONArray("list");
            parseCourseList(jsonArray);
        }

        // Runs after parseCourseList, so items from earlier pages are restamped too. Each item's
        // own serviceTime, read in CourseItemBean.parse, is replaced by this response's value.
        if (serviceTime > 0) {
            for (ScheduleCourListBean.ScheduleCourBean bean : mListDatas) {
                bean.serviceTime = serviceTime;
                bean.teaOfflineText = tea_offline_text;
            }
        }
    }

    /**
     * Returns null, not an empty list, when "banners" is missing or empty. Entries are read with
     * getJSONObject, so a non-object entry throws JSONException out of parse. Each
     * AdExtendBean.parse result is added as a banner item, and its pic is then replaced with the
     * "newPic" value.
     */
    public List<AutoScrollViewBanner.BannerItem2> parseBanner(JSONObject a_response) throws JSONException {
        JSONArray jsonArray = a_response.optJSONArray("banners");
        int size = jsonArray == null ? 0 : jsonArray.length();
        List<AutoScrollViewBanner.BannerItem2> banners = null;
        for (int i = 0; i < size; i++) {
            if (banners == null) {
                banners = new ArrayList<AutoScrollViewBanner.BannerItem2>(size);
            }
            JSONObject object = jsonArray.getJSONObject(i);
            AdExtendBean bannerItem = AdExtendBean.parse(object);
            bannerItem.pic = object.optString("newPic");
            banners.add(bannerItem);
        }
        return banners;
    }

    /**
     * A missing or empty array returns before any rebuild, so mListDatas keeps its current
     * content, which page 1 has already cleared along with mOriginDatas.
     */
    private void parseCourseList(JSONArray array) {
        int total = array == null ? 0 : array.length();
        if (total == 0) {
            return;
        }
        // An alias, not a copy: new items go straight into mOriginDatas, which is how lessons
        // accumulate across pages.
        List<ScheduleCourListBean.ScheduleCourBean> tmpOriginList = mOriginDatas;

        int startLis = 0;
        for (int i = startLis, size = total; i < size; i++) {
            JSONObject object = array.optJSONObject(i);
            // Non-object entries are dropped, and so are entries whose lessonType fails
            // checkIfLessonTypeSupport; a missing lessonType reads as -1 for this check.
            if (object != null) {
                int lessonType = object.optInt("lessonType", -1);
                if (!checkIfLessonTypeSupport(lessonType)) {
                    // 不支持的类型
                    continue;
                }
                // For type 6 the added item is the OpenClassBean that CourseItemBean.parse
                // returns.
                tmpOriginList.add(CourseItemBean.parse(object));
            }
        }

        List<ScheduleCourListBean.ScheduleCourBean> tmpNotEnded = new ArrayList<ScheduleCourListBean.ScheduleCourBean>();
        List<ScheduleCourListBean.ScheduleCourBean> tmpEnded = new ArrayList<ScheduleCourListBean.ScheduleCourBean>();

        // A stable split on isEnd: 0 means not ended, and any other value counts as ended. Order
        // within each group follows mOriginDatas.
        for (ScheduleCourListBean.ScheduleCourBean bean : tmpOriginList) {
            if (bean.isEnd == 0) {
                tmpNotEnded.add(bean);
            } else {
                tmpEnded.add(bean);
            }
        }

        // Example: mOriginDatas [A isEnd 0, B isEnd 1, C isEnd 0] yields [A, C, divider, B], while
        // A and C alone yield [A, C] with no divider. Because the whole list is split again each
        // time, a second page still produces only one divider.
        mListDatas.clear();
        mListDatas.addAll(tmpNotEnded);

        if (!tmpNotEnded.isEmpty() && !tmpEnded.isEmpty()) {
            //添加一个分割条目
            mListDatas.add(buildDivider());
        }
        mListDatas.addAll(tmpEnded);
    }

    /**
     * Type 9 is accepted here even when LessonTypeUtils does not list it.
     */
    public static boolean checkIfLessonTypeSupport(int lessonType) {
        return LessonTypeUtils.isSupportedLessonType(lessonType) || lessonType == 9;
    }



    /**
     * Builds a marker row with lessonType 51. Its text is the "course_past_days" resource
     * formatted with "3", and parseCourseList inserts it between the two groups.
     */
    public static CourseItemBean buildDivider() {
        CourseItemBean bean = new CourseItemBean();
        bean.lessonType = 51;
        bean.tipText = ResourceUtil.formatString("course_past_days", "3");
        return bean;
    }

    /**
     * Builds the same kind of marker row with lessonType 52 and a fixed Chinese label.
     */
    public static CourseItemBean buildMoreDivider(){
        CourseItemBean bean = new CourseItemBean();
        bean.lessonType = 52;
        bean.tipText = "查看所有待上课程";
        return bean;
    }

    /**
     * Holds the static parse method and is the type of the two marker rows built above.
     */
    public static class CourseItemBean extends ScheduleCourListBean.ScheduleCourBean {

        /**
         * Returns either a plain ScheduleCourBean or, for lessonType 6, an OpenClassBean; it never
         * creates a CourseItemBean. Fields shared by all types are set first, the switch adds
         * type-specific names, and the block after it fills the rest. A missing lessonType reads
         * as -2 and falls to the default case.
         */
        public static ScheduleCourListBean.ScheduleCourBean parse(JSONObject object) {
            ScheduleCourListBean.ScheduleCourBean bean = null;
            int lessonType = object.optInt("lessonType", -2);
            bean = new ScheduleCourListBean.ScheduleCourBean();
            bean.courseID = object.optString("courseID", "");
            bean.courseNameTop = object.optString("courseNameTop", "");
            bean.isVC = object.optInt("is_vc");
            bean.usePoint = object.optString("usePoint");
            bean.showOpenTime = object.optString("showOpenTime", "");
            bean.courseType = object.optInt("course_type", 0);
            bean.originalId = object.optString("originalId", "");
            int classTypeId = 0;
            switch (lessonType) {
                case 1:
                case 3:
                case 23:
                    // Converts the server's seconds to milliseconds; a missing value stays 0.
                    bean.lessonEndTimeSplit = 1000 * object.optLong("lessonEndTimeSplit", 0);
                    bean.courseNameLesson = object.optString("courseNameLesson", "");
                    bean.courseNameCn = object.optString("courseNameCn", "");
                    bean.courseNameEn = object.optString("courseNameEn", "");
                    break;
                case 2:
                    bean.courseName = object.optString("courseName");
                    break;
                case 5:
                    bean.courseNameLesson = object.optString("lessonName");
                    bean.courseName = object.optString("courseName");
                    break;
                case 6: {
                    // 公开课单独解析后直接返回
                    OpenClassBean openClassBean = new OpenClassBean();
                    // The early return skips every field set after the switch, such as timestamps,
                    // teacher data and classTypeId. Only what parseHistoryInfo and these lines set
                    // is filled, and showOpenTime is copied from the bean built above.
                    openClassBean.parseHistoryInfo(object);
                    openClassBean.lessonType = lessonType;
                    openClassBean.isHaveExercise = object.optString("isHaveExercise");
                    openClassBean.isHaveLookBack = object.optString("isHaveLookBack");
                    openClassBean.isEnd = object.optInt("isEnd", 0);
                    openClassBean.blitz = object.optInt("blitz", 1);
                    openClassBean.upgradeInfo = object.optString("upgradeInfo", "");
                    openClassBean.showOpenTime = bean.showOpenTime;
                    return openClassBean;
                }
                case 7:
                    // Type 7 replaces the courseID read earlier with the "id" value.
                    bean.courseID = object.optString("id");
                    bean.courseName = object.optString("lessonName");
                    break;
                case 8:
                    bean.clickTip = object.optString("clickTip");
                    bean.courseNameLesson = object.optString("lessonName");
                    bean.courseNameTop = object.optString("courseLevel");
                    break;
                case 9:
                    bean.courseName = object.optString("courseName", "");
                    bean.courseNameTop = object.optString("courseNameTop", "");
                    break;
                case 10:
                    bean.courseNameTop = object.optString("courseLevel");
                    bean.courseName = object.optString("lessonName");
                    bean.courseNameLesson = object.optString("courseNameLesson", "");
                    break;
                case 11:
                    bean.courseName = object.optString("lessonName", "");
                    if (TextUtils.isEmpty(bean.courseName)) {
                        bean.courseName = object.optString("courseNameLesson", "");
                    }
                    break;
                case 26:
                    bean.courseNameLesson = object.optString("lessonName");
                    bean.dialogTipsContent = object.optString("tips");
                    bean.subClassType = object.optString("classType", "");
                    break;
                case 29:
                    bean.courseNameLesson = object.optString("lessonName");
                    bean.materialH5Tag = object.optString("h5TextbookTag");
                    break;
                default:
                    break;
            }
            // makeClassTypeId maps the lesson type, and a result of -1 means it has no mapping. In
            // that case the JSON "classTypeId" is used instead, which is 0 when absent.
            if ((classTypeId = BaseCMInfo.makeClassTypeId(lessonType)) == -1) {
                classTypeId = object.optInt("classTypeId");
            }

            bean.classTypeId = classTypeId;
            bean.roomId = object.optString("roomId", "");
            bean.appointId = object.optString("appointId", "");
            bean.courseTimeEnd = object.optString("endTime", "");
            bean.courseTimeStart = object.optString("startTime", "");

            JSONObject operations = object.optJSONObject("operations");
            // hasOperations is set only when the object exists, and each operation flag defaults
            // to "0" when its key is missing.
            if (operations != null) {
                bean.hasOperations = true;
                bean.opCancel = operations.optString("cancel", "0");
                bean.opChangeTeacher = operations.optString("changeTeacher", "0");
                bean.opChangeTime = operations.optString("changeTime", "0");
            }
            bean.courseNameUnit = object.optString("courseNameUnit", "");
            bean.courseCover = object.optString("courseCover", "");
            // 购买状态
            bean.costText = object.optString("costText", "");
            bean.costType = object.optString("costType", "");
            bean.teachType = object.optString("teachType", "");
            bean.teachTypeText = object.optString("teachTypeText", "");
            bean.teaID = object.optString("teacherID", "");
            bean.teaName = object.optString("teacherName", "");
            bean.teaPic = object.optString("teacherPic", "");
            // 是否是课程的体验课
            bean.isPreview = object.optString("isPreview", "");
            // 课程爽约的课程
            bean.absent = object.optString("absent", "");
            bean.absentText = object.optString("absentText", "");
            // True only when the value is exactly 1; a missing key reads as 0.
            bean.bbsIsVideo = object.optInt("bbsIsVideo") == 1;

            bean.canUserAppInClass = object.optString("canUseAppInClass", "");
            // 是否可以评价
            bean.commentEntry = object.optString("commentEntry", "n");
            // 是否评级
            bean.isGrading = object.optString("isGrading", "");
            bean.lessonType = lessonType;
            bean.lessonTypeText = StringUtils.wrapDigitsForDisplay(object.optString("lessonTypeText", ""));
            bean.isHaveExercise = object.optString("isHaveExercise");// 课程是否可以做练习
            bean.isHaveLookBack = object.optString("isHaveLookBack");// 课程是否可以看回放
            bean.isEnd = object.optInt("isEnd", 0);
            bean.blitz = object.optInt("blitz", 1);
            bean.upgradeInfo = object.optString("upgradeInfo", "");

            bean.teaType = object.optString("teaType", "2");
            bean.teaStatus = object.optString("tea_status", "on");
            // Timestamps arrive in seconds. When the value is missing or 0, startTime is parsed
            // with DateTimeUtils instead, and an empty string or an unparsable date leaves it at
            // 0.
            bean.startTimestamp = object.optLong("startTimestamp", 0) * 1000;
            // 没有时间戳时按开始时间字符串解析
            if (bean.startTimestamp == 0) {
                if (!TextUtils.isEmpty(bean.courseTimeStart)) {
                    Date date = DateTimeUtils.parseDateTime(bean.courseTimeStart);
                    if (date != null) {
                        bean.startTimestamp = date.getTime();
                    }
                }
            }
            // Uses the same fallback as the start time, with endTime.
            bean.endTimestamp = object.optLong("endTimestamp", 0) * 1000;
            if (bean.endTimestamp == 0) {
                if (!TextUtils.isEmpty(bean.courseTimeEnd)) {
                    Date date = DateTimeUtils.parseDateTime(bean.courseTimeEnd);
                    if (date != null) {
                        bean.endTimestamp = date.getTime();
                    }
                }
            }

            //获取服务器时间
            bean.serviceTime = object.optLong("serviceTime", 0L) * 1000;

            bean.isBuy = object.optString("isBuy", "free");

            JSONObject jsonObject = object.optJSONObject("supportH5Info");
            if (jsonObject != null) {
                bean.supportH5 = jsonObject.optInt("supportH5", 0);
                // supportH5 defaults to 0 and h5Tag to a localized label. Both keep their field
                // defaults when supportH5Info is missing.
                bean.h5Tag = jsonObject.optString("h5Tag", ResourceUtil.getLocalizedString("tab_subscribe_new_teaching_material"));
            }
            bean.serviceTime = object.optLong("serviceTime", 0L) * 1000;
            bean.evaluationUrl = object.optString("evaluation_url", "");
            bean.appointTypeName = object.optString("appointTypeName", "");
            bean.newStyle = object.optInt("newStyle");
            JSONArray afterClassDataArray = object.optJSONArray("afterClassData");
            ArrayList<ScheduleCourListBean.AfterClassData> afterClassDatas = new ArrayList<>();
            // A missing key reads as an empty string. An entry that is not an object ends the loop,
            // keeping entries already added, and also skips teacherStatus.
            try {
                if (afterClassDataArray != null) {
                    for (int i = 0; i < afterClassDataArray.length(); i++) {
                        JSONObject afterClassObject = afterClassDataArray.getJSONObject(i);
                        ScheduleCourListBean.AfterClassData afterClassData = new ScheduleCourListBean.AfterClassData();
                        afterClassData.unitName = afterClassObject.optString("unit_name");
                        afterClassData.num = afterClassObject.optString("num");
                        afterClassData.name = afterClassObject.optString("name");
                        afterClassDatas.add(afterClassData);
                    }
                }

                bean.teacherStatus = ScheduleCourListBean.ScheduleCourBean.getSubTeaValue(object);
            } catch (JSONException e) {
                //ignore
            }
            // Always a non-null list, empty when afterClassData is missing.
            bean.afterClassData = afterClassDatas;

            bean.courseCornerText = object.optString("courseCornerText");
            bean.courseCornerTextColor = object.optString("courseCornerTextColor");
            bean.courseCornerTextBgColor = object.optString("courseCornerTextBgColor");

            bean.teacherStatusText = object.optString("teacherStatusText");
            bean.teacherStatusTextColor = object.optString("teacherStatusTextColor");
            bean.teacherStatusTextBgColor = object.optString("teacherStatusTextBgColor");
            return bean;
        }


    }

}
