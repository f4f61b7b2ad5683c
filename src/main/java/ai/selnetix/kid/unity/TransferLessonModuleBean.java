/*
 * Parses a lesson schedule JSON response into a LessonModule and keeps most values in this
 * object's package-private fields as it goes. Top-level values are copied straight across. Nested
 * data goes through the two private helpers: SessionRuleBean handles each session_rules entry, and
 * LessonModuleSubBean handles each subs entry and the playground object. The values held by
 * LessonModuleSubBean are then copied into LessonModule.Module objects. Each parseRes call builds
 * a new LessonModule, which getLessonModule returns.
 */
package ai.selnetix.kid.unity;

import ai.selnetix.kid.data.LessonModule;

import app.api.ResParser;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransferLessonModuleBean implements ResParser {

    /**
     * Each of these fields keeps the value last parsed for its key, and the same value is also
     * written into mLessonModule.
     */
    String childId;
    int courseOrder;
    String courseType;
    String courseTypeDesc;
    String createdTime;
    String generalCourseId;
    boolean hasExpired;
    String id;
    boolean isCourseGenerated;
    boolean isCourseOngoing;
    boolean isPunched;
    boolean isReviewed;
    List<String> keywords;
    String level;
    String name;
    int scheduledAt;
    List<SessionRuleBean> sessionRuleList;
    String status;
    String thumbnail;
    boolean ucSubChanged;
    String updatedTime;
    String userCourseId;
    List<LessonModuleSubBean> moduleSubList;
    /**
     * Built in step with moduleSubList, so entry i of both lists comes from the same subs element.
     */
    List<LessonModule.Module> moduleList;
    LessonModule mLessonModule;
    /**
     * Set only when the response carries a non-empty playground object.
     */
    LessonModule.Module playground;


    public LessonModule getLessonModule() {
        return mLessonModule;
    }

    @Override
    public void parseRes(JSONObject response) throws JSONException {
        // Precondition: response is non-null. There is no guard here, unlike in the helper beans,
        // so a null response throws NullPointerException at the first read.
        mLessonModule = new LessonModule();


        childId = response.optString("child_id");
        mLessonModule.setChild_id(childId);

        // The correction request is filled from top-level keys of response and not from inside the
        // correction object. Only the enabled flag is read from correction itself.
        LessonModule.CorrectionBean correctionBean = new LessonModule.CorrectionBean();

        LessonModule.CorrectionBean.CorrectionRequestBean correctionRequestBean = new LessonModule.CorrectionBean.CorrectionRequestBean();
        correctionRequestBean.setClass_id(response.optString("class_id"));
        correctionRequestBean.setClass_id_type(response.optInt("class_id_type"));
        correctionRequestBean.setUpdated_time(response.optString("updated_time"));
        correctionRequestBean.setSchedule_id(response.optString("schedule_id"));
        correctionRequestBean.setCorrection_id(response.optString("correction_id"));
        correctionRequestBean.setCreated_time(response.optString("created_time"));
        correctionRequestBean.setChild_id(response.optString("child_id"));
        // The same id key is read as an int here and as a string for the module id below. A
        // non-numeric id gives 0 here and its text there.
        correctionRequestBean.setId(response.optInt("id"));
        correctionRequestBean.setReport_id(response.optString("report_id"));

        JSONObject correction = response.optJSONObject("correction");
        // A missing correction object counts as disabled.
        correctionBean.setIs_enabled(correction != null && correction.optBoolean("enabled"));
        correctionBean.setCorrection_request(correctionRequestBean);
        mLessonModule.setCorrection(correctionBean);

        courseOrder = response.optInt("course_order");
        mLessonModule.setCourse_order(courseOrder);
        courseType = response.optString("course_type");
        mLessonModule.setCourse_type(courseType);
        courseTypeDesc = response.optString("course_type_desc");
        mLessonModule.setCourseTypeDesc(courseTypeDesc);
        createdTime = response.optString("created_time");
        mLessonModule.setCreated_time(createdTime);

        generalCourseId = response.optString("general_course_id");
        mLessonModule.setGeneral_course_id(generalCourseId);

        hasExpired = response.optBoolean("has_expired");
        mLessonModule.setHasExpired(hasExpired);

        id = response.optString("id");
        mLessonModule.setId(id);

        isCourseGenerated = response.optBoolean("is_course_generated");
        mLessonModule.setIs_course_generated(isCourseGenerated);
        isCourseOngoing = response.optBoolean("is_course_ongoing");
        mLessonModule.setIs_course_ongoing(isCourseOngoing);
        isPunched = response.optBoolean("is_punched");
        mLessonModule.setIs_punched(isPunched);

        isReviewed = response.optBoolean("is_reviewed");
        mLessonModule.setIs_reviewed(isReviewed);

        // On a first parse, a missing or empty keywords array leaves keywords null, so setKeywords
        // receives null and not an empty list.
        int keywordLength;
        JSONArray keywordsArray = response.optJSONArray("keywords");
        if (keywordsArray != null) {
            keywordLength = keywordsArray.length();
        } else {
            keywordLength = 0;
        }
        if (keywordLength > 0) {
            keywords = new ArrayList<>();
            for (int i = 0; i < keywordLength; i++) {
                // optString converts non-string elements to their text form.
                String keyword = keywordsArray.optString(i);
                keywords.add(keyword);
            }
        }
        mLessonModule.setKeywords(keywords);

        level = response.optString("level");
        mLessonModule.setLevel(level);
        name = response.optString("name");
        mLessonModule.setName(name);

        // Read as an int, and an absent key gives 0.
        scheduledAt = response.optInt("scheduled_at");
        mLessonModule.setScheduled_at(scheduledAt);
        int sessionLength;
        JSONArray sessionRules = response.optJSONArray("session_rules");
        if (sessionRules != null) {
            sessionLength = sessionRules.length();
        } else {
            sessionLength = 0;
        }
        // The same rule as for keywords applies: with no rules on a first parse, setSession_rules
        // receives null.
        if (sessionLength > 0) {
            sessionRuleList = new ArrayList<>();
            for (int i = 0; i < sessionLength; i++) {
                // Unlike the opt reads elsewhere, getJSONObject throws JSONException for a
                // non-object element, and that exception propagates out of parseRes.
                JSONObject jsonObject = sessionRules.getJSONObject(i);
                SessionRuleBean ruleBean = new SessionRuleBean();
                ruleBean.parseRes(jsonObject);
                sessionRuleList.add(ruleBean);
            }
        }

        mLessonModule.setSession_rules(sessionRuleList);

        status = response.optString("status");
        mLessonModule.setStatus(status);
        thumbnail = response.optString("thumbnail");
        mLessonModule.setThumbnail(thumbnail);

        ucSubChanged = response.optBoolean("uc_sub_changed");
        mLessonModule.setUc_sub_changed(ucSubChanged);

        updatedTime = response.optString("updated_time");
        mLessonModule.setUpdated_time(updatedTime);

        userCourseId = response.optString("user_course_id");
        mLessonModule.setUser_course_id(userCourseId);

        // Each subs element yields one LessonModuleSubBean and one Module at the same index.
        JSONArray subs = response.optJSONArray("subs");
        int subLength;
        if (subs != null) {
            subLength = subs.length();
        } else {
            subLength = 0;
        }
        if (subLength > 0) {
            moduleSubList = new ArrayList<>();
            moduleList = new ArrayList<>();
            for (int i = 0; i < subLength; i++) {
                LessonModule.Module module = new LessonModule.Module();
                // optJSONObject gives null for a non-object element. The helper then returns
                // early, and the Module receives Java default values: null strings, false and 0.
                JSONObject jsonObject = subs.optJSONObject(i);
                LessonModuleSubBean lessonModuleSubBean = new LessonModuleSubBean();
                lessonModuleSubBean.parseRes(jsonObject);
                moduleSubList.add(lessonModuleSubBean);
                //同时把 sub 的内容写进 module
                module.setUpdated_time(lessonModuleSubBean.updatedTime);
                module.setCreated_time(lessonModuleSubBean.createdTime);
                module.setIs_done(lessonModuleSubBean.isDone);
                module.setThumbnail(lessonModuleSubBean.thumbnail);
                module.setTeacher_name(lessonModuleSubBean.teacherName);
                module.setKeywords(lessonModuleSubBean.keywords);
                module.setLevel(lessonModuleSubBean.level);
                module.setUser_course_id(lessonModuleSubBean.userCourseId);
                module.setUrl(lessonModuleSubBean.url);
                module.setIs_enabled(lessonModuleSubBean.isEnabled);
                module.setDuration(lessonModuleSubBean.duration);
                module.setIs_reviewed(lessonModuleSubBean.isReviewed);
                module.setSession_num(lessonModuleSubBean.sessionNum);
                module.setCourse_type(lessonModuleSubBean.courseType);
                module.setParent_id(lessonModuleSubBean.parentId);
                module.setName(lessonModuleSubBean.name);
                module.setId(lessonModuleSubBean.id);
                module.setCategory(lessonModuleSubBean.category);
                // The Module's course order is taken from the sub's session_order value. For
                // example, a sub with session_order 3 and course_order 7 gets course order 3.
                module.setCourse_order(lessonModuleSubBean.sessionOrder);
                module.setStatus(lessonModuleSubBean.status);
                module.setOrder(lessonModuleSubBean.order);
                module.setVersion(lessonModuleSubBean.version);
                module.setCount(lessonModuleSubBean.count);
                module.setReport_id(lessonModuleSubBean.reportId);
                module.setReport_url(lessonModuleSubBean.reportUrl);
                module.setRate(lessonModuleSubBean.rate);
                module.setCourse_json(lessonModuleSubBean.courseJson);
                module.setPicture_shop_book_id(lessonModuleSubBean.pictureShopBookId);

                moduleList.add(module);
            }
        }
        // moduleList is null on a first parse with no subs, so setSubs receives null.
        mLessonModule.setSubs(moduleList);

        mLessonModule.setPurchase_expire_id(response.optInt("purchase_expire_id"));

        mLessonModule.setReview_schedule_id(response.optString("review_schedule_id"));

        JSONObject reviewData = response.optJSONObject("review_data");
        // review_data is turned back into text and re-parsed into a Gson JsonObject, which
        // converts from the org.json tree to the Gson tree. An absent or non-object review_data
        // gives null.
        mLessonModule.setReview_data(reviewData == null ? null : new JsonParser().parse(reviewData.toString()).getAsJsonObject());

        JSONObject jsonObject = response.optJSONObject("playground");
        // An empty playground object is treated the same as a missing one and leaves the
        // playground unset on mLessonModule.
        if (jsonObject != null && jsonObject.length() != 0) {
            LessonModuleSubBean lessonModuleSubBean = new LessonModuleSubBean();
            lessonModuleSubBean.parseRes(jsonObject);
            playground = new LessonModule.Module();
            playground.setCategory(lessonModuleSubBean.category);
            playground.setStatus(lessonModuleSubBean.status);
            playground.setTeacher_name(lessonModuleSubBean.teacherName);
            playground.setName(lessonModuleSubBean.name);
            playground.setSession_num(lessonModuleSubBean.sessionNum);
            playground.setLevel(lessonModuleSubBean.level);
            playground.setUrl(lessonModuleSubBean.url);
            playground.setId(lessonModuleSubBean.id);
            playground.setKeywords(lessonModuleSubBean.keywords);
            playground.setVersion(lessonModuleSubBean.version);
            playground.setCreated_time(lessonModuleSubBean.createdTime);
            // Unlike the subs mapping, session_order goes to session order here, and the sub's
            // order value goes to course order.
            playground.setSession_order(lessonModuleSubBean.sessionOrder);
            playground.setUpdated_time(lessonModuleSubBean.updatedTime);
            playground.setThumbnail(lessonModuleSubBean.thumbnail);
            playground.setCourse_order(lessonModuleSubBean.order);
            mLessonModule.setPlayground(playground);
            playground.setIs_enabled(lessonModuleSubBean.isEnabled);
        }

        // optDouble returns NaN, not 0, when rate is absent or not numeric.
        mLessonModule.setRate(response.optDouble("rate"));
        mLessonModule.setEndCourseImageUrl(response.optString("end_course_image_url"));
    }

    /**
     * Holds one session_rules entry. A null entry leaves all three strings null.
     */
    private static class SessionRuleBean implements Serializable {
        String action;
        String condition;
        String subject;

        public void parseRes(JSONObject response) {
            if (response == null) return;
            action = response.optString("action");
            condition = response.optString("condition");
            subject = response.optString("subject");
        }
    }

    /**
     * Flat holder for one subs or playground object. The outer parser reads these fields directly
     * to fill LessonModule.Module.
     */
    private static class LessonModuleSubBean {
        String updatedTime;
        String createdTime;
        boolean isDone;
        String thumbnail;
        String teacherName;
        List<String> keywords;
        String level;
        String userCourseId;
        String url;
        boolean isEnabled;
        int duration;
        boolean isReviewed;
        int sessionNum;
        String courseType;
        String parentId;
        String name;
        String id;
        String category;
        int sessionOrder;
        String status;
        int order;
        int courseOrder;
        String version;
        int count;
        String reportId;
        String reportUrl;
        double rate;
        String courseJson;
        String pictureShopBookId;

        public void parseRes(JSONObject response) {
            // A null object returns early and leaves every field at its Java default, so rate is
            // 0.0 here and not NaN.
            if (response == null) return;

            updatedTime = response.optString("updated_time");
            createdTime = response.optString("created_time");
            isDone = response.optBoolean("is_done");
            thumbnail = response.optString("thumbnail");
            teacherName = response.optString("teacher_name");
            // keywords stays null when the array is absent or empty.
            int keywordLength;
            JSONArray keywordsArray = response.optJSONArray("keywords");
            if (keywordsArray != null) {
                keywordLength = keywordsArray.length();
            } else {
                keywordLength = 0;
            }
            if (keywordLength > 0) {
                keywords = new ArrayList<>();
                for (int i = 0; i < keywordLength; i++) {
                    String keyword = keywordsArray.optString(i);
                    keywords.add(keyword);
                }
            }
            level = response.optString("level");
            userCourseId = response.optString("user_course_id");
            url = response.optString("url");
            isEnabled = response.optBoolean("is_enabled");
            duration = response.optInt("duration");
            isReviewed = response.optBoolean("is_reviewed");
            sessionNum = response.optInt("session_num");
            courseType = response.optString("course_type");
            parentId = response.optString("parent_id");
            name = response.optString("name");
            id = response.optString("id");
            category = response.optString("category");
            sessionOrder = response.optInt("session_order");
            status = response.optString("status");
            order = response.optInt("order");
            courseOrder = response.optInt("course_order");
            version = response.optString("version");
            count = response.optInt("count");
            reportId = response.optString("report_id");
            reportUrl = response.optString("report_url");
            // NaN when absent, as with the top-level rate.
            rate = response.optDouble("rate");
            courseJson = response.optString("course_json");
            pictureShopBookId = response.optString("picture_shop_book_id");
        }
    }
}
