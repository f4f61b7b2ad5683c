/*
 * Describes a course as one object, its sub-courses in subs and an optional separate playground
 * module. Field names use snake_case, so Gson's default naming matches them to identically named
 * keys. Lookup helpers scan subs by course_type or user_course_id and return the first match, or
 * null. The three move methods each return this so they can be chained after the object is filled.
 * movePlaygroundToSubs inserts the playground into subs ahead of the report, moveRate copies the
 * report's rate to the top level, and moveReviewData turns the review JsonObject into a string.
 * The nested CorrectionBean and Module types describe correction details and the sub-course
 * entries.
 */
package ai.selnetix.kid.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gardenor.basiclib.util.WebUrlUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so all of its non-transient fields, including nested beans, take part
 * in Java serialization.
 */
public class LessonModule implements Serializable {

    private String general_course_id;
    private String child_id;
    private String id;
    private String name;
    private String thumbnail;
    private String course_type;
    private String course_type_desc;
    private String status;
    private List<String> keywords;
    private String level;
    private int course_order;
    private String user_course_id;
    private boolean is_punched;
    private boolean is_course_generated;
    private boolean is_course_ongoing;
    private String created_time;
    private String updated_time;
    private long scheduled_at;
    private boolean has_expired;
    private int purchase_expire_id;
    private boolean is_reviewed;
    /**
     * Typed as Object, so it holds whatever value is stored here without any conversion. Read it
     * through getSession_rules and cast as needed.
     */
    private Object session_rules;
    private CorrectionBean correction;
    private boolean uc_sub_changed;
    /**
     * This field is camelCase while most are snake_case, so its key under default naming is
     * "endCourseImageUrl".
     */
    private String endCourseImageUrl;
    /**
     * Raw review JSON. moveReviewData converts it into reviewData and then sets this field to
     * null.
     */
    private JsonObject review_data;
    /**
     * String form of review_data, set by moveReviewData and returned by getReview_data.
     */
    private String reviewData;
    private String review_schedule_id;
    // homework report moments  playground
    private List<Module> subs;
    // report
    private double rate;
    /**
     * A module kept outside subs. getPlayground falls back to it, and movePlaygroundToSubs inserts
     * this same object into subs.
     */
    private Module playground;


    /**
     * Returns the first sub whose course_type is "reading-alphabet", or null if there is none.
     */
    public Module getAlphabet() {
        return getModule("reading-alphabet");
    }

    public String getChild_id() {
        return child_id;
    }

    public CorrectionBean getCorrection() {
        return correction;
    }

    public int getCourse_order() {
        return course_order;
    }

    public String getCourse_type() {
        return course_type;
    }

    public String getCourse_type_desc() {
        return course_type_desc;
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getEndCourseImageUrl() {
        return endCourseImageUrl;
    }

    public String getGeneral_course_id() {
        return general_course_id;
    }

    /**
     * Returns the first sub of type "homework", or null.
     */
    public Module getHomework() {
        return getModule("homework");
    }

    public String getId() {
        return id;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Linear scan in list order: the first module whose course_type equals the argument wins, even
     * if later entries have the same type. Returns null when subs is null or nothing matches. Each
     * module scanned needs a non-null course_type because equals is called on it.
     */
    public Module getModule(String courseType) {
        if (subs == null) {
            return null;
        }
        for (Module module : subs) {
            if (module.getCourse_type().equals(courseType)) {
                return module;
            }
        }
        return null;
    }

    /**
     * Works like getModule but compares user_course_id. Each module scanned needs a non-null
     * user_course_id.
     */
    public Module getModuleFromId(String userCourseId) {
        if (subs == null) {
            return null;
        }
        for (Module module : subs) {
            if (module.getUser_course_id().equals(userCourseId)) {
                return module;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    /**
     * Walks subs in order and ignores "report", "homework" and "reading-moments" entries
     * completely. It returns the first non-ignored module after the one whose user_course_id
     * matches. For subs [video(a), homework(b), quiz(c)] and id "a", homework is skipped and quiz
     * is returned. The result is null when the match is the last non-ignored entry, when no entry
     * matches, or when the id belongs to an ignored type.
     */
    public Module getNextCourse(String userCourseId) {
        if (subs == null) {
            return null;
        }
        boolean checkEnabled = false;
        for (Module module : subs) {
            if (module.getCourse_type().equals("report") || module.getCourse_type().equals("homework") || module.getCourse_type().equals("reading-moments")) {
                continue;
            }
            if (checkEnabled) {
                return module;
            }
            if (module.getUser_course_id().equals(userCourseId)) {
                checkEnabled = true;
            }
        }
        return null;
    }

    /**
     * Returns the first sub of type "reading-picture", or null.
     */
    public Module getPicture() {
        return getModule("reading-picture");
    }

    /**
     * A "playground" entry inside subs takes priority over the separate field. The result is null
     * only if both are absent.
     */
    public Module getPlayground() {
        Module playground = getModule("playground");
        if (playground == null) {
            return this.playground;
        }
        return playground;
    }

    public int getPurchase_expire_id() {
        return purchase_expire_id;
    }

    /**
     * Returns the first sub of type "quiz", or null.
     */
    public Module getQuiz() {
        return getModule("quiz");
    }

    public double getRate() {
        return rate;
    }

    /**
     * Returns the first sub of type "report", or null. moveRate and movePlaygroundToSubs depend on
     * this lookup.
     */
    public Module getReport() {
        return getModule("report");
    }

    /**
     * Returns the string made by moveReviewData, not the raw review_data object.
     */
    public String getReview_data() {
        return reviewData;
    }

    public String getReview_schedule_id() {
        return review_schedule_id;
    }

    public long getScheduled_at() {
        return scheduled_at;
    }

    public Object getSession_rules() {
        return session_rules;
    }

    public String getStatus() {
        return status;
    }

    public List<Module> getSubs() {
        return subs;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUpdated_time() {
        return updated_time;
    }

    public String getUser_course_id() {
        return user_course_id;
    }

    /**
     * Returns the first sub of type "video", or null.
     */
    public Module getVideo() {
        return getModule("video");
    }

    /**
     * Returns the first sub of type "reading-word", or null.
     */
    public Module getWord() {
        return getModule("reading-word");
    }

    public boolean hasExpired() {
        return has_expired;
    }

    /**
     * Returns exactly what getNextCourse returns for the same id.
     */
    public Module haveNextUndoneCourse(String userCourseId) {
        return getNextCourse(userCourseId);
    }

    public boolean isIs_course_generated() {
        return is_course_generated;
    }

    public boolean isIs_course_ongoing() {
        return is_course_ongoing;
    }

    public boolean isIs_punched() {
        return is_punched;
    }

    public boolean isIs_reviewed() {
        return is_reviewed;
    }

    public boolean isUc_sub_changed() {
        return uc_sub_changed;
    }

    /**
     * Does nothing unless a playground exists, subs is non-null and subs has no "playground" entry
     * yet. That last check keeps repeated calls from inserting it twice. The playground object is
     * changed in place so getModule("playground") and getModuleFromId(its id) can find it.
     */
    public LessonModule movePlaygroundToSubs() {
        if (playground != null && subs != null && getModule("playground") == null) {
            playground.setCourse_type("playground");
            // Copies the module's own id into user_course_id, so getModuleFromId and getNextCourse
            // can match it by that id.
            playground.setUser_course_id(playground.getId());

            // For subs [video, quiz, report], the playground goes in at index 2, giving [video,
            // quiz, playground, report]. Without a report it is appended at the end.
            Module report = getReport();
            if (report == null) {
                subs.add(playground);
            } else {
                // The report came from subs, and Module does not override equals, so indexOf finds
                // that exact object by identity.
                int index = subs.indexOf(report);
                subs.add(index, playground);
            }
        }

        return this;
    }

    /**
     * Copies the report module's rate to the top level, or resets it to 0.0 when no report exists.
     * It overwrites any rate set earlier.
     */
    public LessonModule moveRate() {
        Module report = getReport();
        if (report == null) {
            rate = 0.0;
        } else {
            rate = report.getRate();
        }

        return this;
    }

    /**
     * Call this once after filling review_data. Because the object is cleared here, a second call
     * finds null and sets reviewData to the empty string. A null review_data also gives the empty
     * string rather than null.
     */
    public LessonModule moveReviewData() {
        reviewData = review_data == null ? "" : new Gson().toJson(review_data);
        review_data = null;
        return this;
    }

    public void setChild_id(String child_id) {
        this.child_id = child_id;
    }

    public void setCorrection(CorrectionBean correction) {
        this.correction = correction;
    }

    /**
     * Sets course_type_desc, which getCourse_type_desc returns.
     */
    public void setCourseTypeDesc(String course_type_desc) {
        this.course_type_desc = course_type_desc;
    }

    public void setCourse_order(int course_order) {
        this.course_order = course_order;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public void setEndCourseImageUrl(String endCourseImageUrl) {
        this.endCourseImageUrl = endCourseImageUrl;
    }

    public void setGeneral_course_id(String general_course_id) {
        this.general_course_id = general_course_id;
    }

    public void setHasExpired(boolean has_expired) {
        this.has_expired = has_expired;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_course_generated(boolean is_course_generated) {
        this.is_course_generated = is_course_generated;
    }

    public void setIs_course_ongoing(boolean is_course_ongoing) {
        this.is_course_ongoing = is_course_ongoing;
    }

    public void setIs_punched(boolean is_punched) {
        this.is_punched = is_punched;
    }

    public void setIs_reviewed(boolean is_reviewed) {
        this.is_reviewed = is_reviewed;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Setting this alone does not place it in subs; only movePlaygroundToSubs does.
     */
    public void setPlayground(Module playground) {
        this.playground = playground;
    }

    public void setPurchase_expire_id(int purchase_expire_id) {
        this.purchase_expire_id = purchase_expire_id;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setReview_data(JsonObject review_data) {
        this.review_data = review_data;
    }

    public void setReview_schedule_id(String review_schedule_id) {
        this.review_schedule_id = review_schedule_id;
    }

    public void setScheduled_at(long scheduled_at) {
        this.scheduled_at = scheduled_at;
    }

    public void setSession_rules(Object session_rules) {
        this.session_rules = session_rules;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubs(List<Module> subs) {
        this.subs = subs;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUc_sub_changed(boolean uc_sub_changed) {
        this.uc_sub_changed = uc_sub_changed;
    }

    public void setUpdated_time(String updated_time) {
        this.updated_time = updated_time;
    }

    public void setUser_course_id(String user_course_id) {
        this.user_course_id = user_course_id;
    }

    /**
     * Holds an enabled flag plus optional details of the correction request.
     */
    public static class CorrectionBean implements Serializable {

        private boolean is_enabled;
        private CorrectionRequestBean correction_request;

        public CorrectionRequestBean getCorrection_request() {
            return correction_request;
        }

        public boolean isIs_enabled() {
            return is_enabled;
        }

        public void setCorrection_request(CorrectionRequestBean correction_request) {
            this.correction_request = correction_request;
        }

        public void setIs_enabled(boolean is_enabled) {
            this.is_enabled = is_enabled;
        }

        /**
         * Plain holder of correction request fields. Its id is an int while the other ids are
         * strings.
         */
        public static class CorrectionRequestBean implements Serializable {

            private int id;
            private String correction_id;
            private String child_id;
            private String report_id;
            private String schedule_id;
            private String class_id;
            private int class_id_type;
            private String created_time;
            private String updated_time;

            public String getChild_id() {
                return child_id;
            }

            public String getClass_id() {
                return class_id;
            }

            public int getClass_id_type() {
                return class_id_type;
            }

            public String getCorrection_id() {
                return correction_id;
            }

            public String getCreated_time() {
                return created_time;
            }

            public int getId() {
                return id;
            }

            public String getReport_id() {
                return report_id;
            }

            public String getSchedule_id() {
                return schedule_id;
            }

            public String getUpdated_time() {
                return updated_time;
            }

            public void setChild_id(String child_id) {
                this.child_id = child_id;
            }

            public void setClass_id(String class_id) {
                this.class_id = class_id;
            }

            public void setClass_id_type(int class_id_type) {
                this.class_id_type = class_id_type;
            }

            public void setCorrection_id(String correction_id) {
                this.correction_id = correction_id;
            }

            public void setCreated_time(String created_time) {
                this.created_time = created_time;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setReport_id(String report_id) {
                this.report_id = report_id;
            }

            public void setSchedule_id(String schedule_id) {
                this.schedule_id = schedule_id;
            }

            public void setUpdated_time(String updated_time) {
                this.updated_time = updated_time;
            }
        }
    }

    /**
     * One sub-course entry in subs, or the separate playground. The parent class's lookups read
     * course_type and user_course_id, and moveRate reads rate.
     */
    public static class Module implements Serializable {
        private String id;
        private String name;
        private String category;
        private String course_type;
        private String level;
        private String url;
        private int order;
        private String version;
        private int count;
        private int duration;
        private String status;
        private String parent_id;
        private String thumbnail;
        private boolean is_reviewed;
        private boolean is_enabled;
        private String report_url;
        private String teacher_name;
        private int session_order;
        private int session_num;
        private List<String> keywords;
        private String user_course_id;
        private int course_order;
        private String created_time;
        private String updated_time;
        /**
         * Kept as a string, with no parsing in this class.
         */
        private String course_json;
        private boolean is_done;
        /**
         * On the report module, moveRate copies this onto the parent's rate.
         */
        private double rate;
        private String report_id;
        private String picture_shop_book_id;


        public String getCategory() {
            return category;
        }

        public int getCount() {
            return count;
        }

        public String getCourse_json() {
            return course_json;
        }

        public int getCourse_order() {
            return course_order;
        }

        public String getCourse_type() {
            return course_type;
        }

        public String getCreated_time() {
            return created_time;
        }

        public int getDuration() {
            return duration;
        }

        public String getId() {
            return id;
        }

        public List<String> getKeywords() {
            return keywords;
        }

        public String getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public int getOrder() {
            return order;
        }

        public String getParent_id() {
            return parent_id;
        }

        public String getPicture_shop_book_id() {
            return picture_shop_book_id;
        }

        public double getRate() {
            return rate;
        }

        public String getReport_id() {
            return report_id;
        }

        public String getReport_url() {
            return report_url;
        }

        public int getSession_num() {
            return session_num;
        }

        public int getSession_order() {
            return session_order;
        }

        public String getStatus() {
            return status;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getUpdated_time() {
            return updated_time;
        }

        /**
         * Passes the stored url through WebUrlUtils.toHttps on every call, so the result may
         * differ from the value given to setUrl.
         */
        public String getUrl() {
            return WebUrlUtils.toHttps(url);
        }

        public String getUser_course_id() {
            return user_course_id;
        }

        public String getVersion() {
            return version;
        }

        public boolean isIs_done() {
            return is_done;
        }

        public boolean isIs_enabled() {
            return is_enabled;
        }

        public boolean isIs_reviewed() {
            return is_reviewed;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCourse_json(String course_json) {
            this.course_json = course_json;
        }

        public void setCourse_order(int course_order) {
            this.course_order = course_order;
        }

        /**
         * Returns this so calls can be chained, unlike most setters here. movePlaygroundToSubs
         * uses it to retag the playground.
         */
        public Module setCourse_type(String course_type) {
            this.course_type = course_type;
            return this;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_done(boolean is_done) {
            this.is_done = is_done;
        }

        public void setIs_enabled(boolean is_enabled) {
            this.is_enabled = is_enabled;
        }

        public void setIs_reviewed(boolean is_reviewed) {
            this.is_reviewed = is_reviewed;
        }

        public void setKeywords(List<String> keywords) {
            this.keywords = keywords;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public void setPicture_shop_book_id(String picture_shop_book_id) {
            this.picture_shop_book_id = picture_shop_book_id;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public void setReport_id(String report_id) {
            this.report_id = report_id;
        }

        public void setReport_url(String report_url) {
            this.report_url = report_url;
        }

        public void setSession_num(int session_num) {
            this.session_num = session_num;
        }

        public void setSession_order(int session_order) {
            this.session_order = session_order;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setUpdated_time(String updated_time) {
            this.updated_time = updated_time;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Also returns this for chaining. movePlaygroundToSubs sets it to the module's own id.
         */
        public Module setUser_course_id(String user_course_id) {
            this.user_course_id = user_course_id;
            return this;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

}
