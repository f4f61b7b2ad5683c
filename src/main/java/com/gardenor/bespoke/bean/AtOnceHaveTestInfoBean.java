/*
 * Builds a trial-lesson bean from one JSON response object. The static parse copies the message,
 * page count and free-trial fields, then passes the "appointInfo" object, the "courseDescInfo"
 * object and each "list" element to the parse method of the matching nested class. Each nested
 * parse returns null for null input, so a missing sub-object leaves its field null, not empty. The
 * request code comes from the caller instead of the JSON.
 */
package com.gardenor.bespoke.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 试听课位置，试听老师的预约列表
 */
public class AtOnceHaveTestInfoBean {
    /**
     * 请求的code
     */
    public int    code;
    /**
     * 提示信息
     */
    public String remindMsg;

    /**
     * 总页数
     */
    public int    totalPage;

    /**
     * 免费试听次数信息
     */
    public String                      freeTrailTimes;
    /**
     * 试听老师反馈内容展示的文本
     */
    public String                      freeTrailText;

    /**
     * 试听反馈报告标志
     */
    public int                         freeTrailReport;

    /**
     * 试听老师的信息列表
     */
    public List<FreeTrailTeaBean>      freeTrailTeaBeanList = null;

    /**
     * 已预约的免费课信息
     */
    public FreeClassInfoBean           freeClassInfo        = null;

    /**
     * 课程说明信息
     */
    public CourDesInfoBean             courDesInfoBean      = null;

    /**
     * Absent strings become "" and absent ints 0. freeClassInfo and courDesInfoBean stay null when
     * their key is absent or not an object, and optJSONObject then hands null to the nested parse.
     * freeTrailTeaBeanList stays null when "list" is absent and becomes an empty list for an empty
     * array.
     */
    public static AtOnceHaveTestInfoBean parse(JSONObject jo, int code) throws JSONException {
        AtOnceHaveTestInfoBean bean = new AtOnceHaveTestInfoBean();
        bean.code = code;
        bean.remindMsg = jo.optString("remindMsg", "");
        bean.totalPage = jo.optInt("totalPage", 0);
        bean.freeTrailTimes = jo.optString("freeTrailTimes", "");
        bean.freeTrailText = jo.optString("freeTrailText", "");
        bean.freeTrailReport = jo.optInt("freeTrailReport", 0);
        bean.freeClassInfo = FreeClassInfoBean.parse(jo.optJSONObject("appointInfo"));
        bean.courDesInfoBean = CourDesInfoBean.parse(jo.optJSONObject("courseDescInfo"));
        // 试听老师列表
        JSONArray ja = jo.optJSONArray("list");
        if (ja != null) {
            int l = ja.length();
            // Sized to the array length, since each element adds exactly one entry.
            List<FreeTrailTeaBean> freeTrailTeaList = new ArrayList<>(l);
            for (int i = 0; i < l; i++) {
                // The cast throws ClassCastException for any element that is not a JSON object,
                // including a JSON null, and the whole parse then fails.
                freeTrailTeaList.add(FreeTrailTeaBean.parse((JSONObject) ja.get(i)));
            }
            bean.freeTrailTeaBeanList = freeTrailTeaList;
        }
        return bean;
    }

    /**
     * 已预约课程信息
     */
    public static class FreeClassInfoBean implements Serializable {
        /**
         * The same literal is used in all three nested classes, which is no conflict because
         * serialization checks the id for each class on its own.
         */
        private static final long serialVersionUID = -8439936799864873625L;
        /**
         * 当前老师课程的预约id
         */
        public String             classAppointId;
        /**
         * 当前老师课程的老师id
         */
        public String             classTeaId;
        /**
         * 当前老师课程的老师名称
         */
        public String             classTeaName;
        /**
         * 当前老师课程的老师的照片路径
         */
        public String             classTeaPic;
        /**
         * 当前老师课程连接地址
         */
        public String             classCourseUrl;
        /**
         * 当前老师课程名称
         */
        public String             classCourseName;
        /**
         * 当前老师课程中文名称
         */
        public String             classCourseNameCn;
        /**
         * 当前老师课程英文名称
         */
        public String             classCourseNameUs;
        /**
         * 当前老师课程起始时间
         */
        public String             classStartTime;
        /**
         * 当前老师课程结束时间
         */
        public String             classEndTime;
        /**
         * 当前老师课程课程ID
         */
        public String             classCourseId;
        /**
         * 当前老师课程AC软件参数
         */
        public String             classAcJson;
        /**
         * 老师回复状态
         */
        public int                classTeaReply;

        /**
         * Maps the short JSON keys onto the class-prefixed fields; every string defaults to "" and
         * teaReply to 0.
         */
        public static FreeClassInfoBean parse(JSONObject jo) {
            if (jo == null) {
                return null;
            }
            FreeClassInfoBean bean = new FreeClassInfoBean();
            bean.classAppointId = jo.optString("appointId", "");
            bean.classTeaId = jo.optString("teaId", "");
            bean.classTeaName = jo.optString("teaName", "");
            bean.classTeaPic = jo.optString("teaPic", "");
            bean.classCourseUrl = jo.optString("courseUrl", "");
            bean.classCourseName = jo.optString("courseName", "");
            bean.classCourseNameCn = jo.optString("courseNameCn", "");
            bean.classCourseNameUs = jo.optString("courseNameUs", "");
            bean.classStartTime = jo.optString("startTime", "");
            bean.classEndTime = jo.optString("endTime", "");
            bean.classCourseId = jo.optString("courseId", "");
            bean.classAcJson = jo.optString("acJson", "");
            // acJson 可能是json对象，在这里做一下兼容
            JSONObject obj = jo.optJSONObject("acJson");
            if (obj != null) {
                bean.classAcJson = obj.toString();
            }
            bean.classTeaReply = jo.optInt("teaReply", 0);
            return bean;
        }
    }

    /**
     * 当前课程的预约ID，课程ID，老师ID等信息
     */
    public static class CourDesInfoBean implements Serializable {
        private static final long serialVersionUID = -8439936799864873625L;
        /**
         * 当前老师课程的预约id
         */
        public String             courInfoAppointId;
        /**
         * 当前老师课程的老师id
         */
        public String             courInfoTeaId;
        /**
         * 当前课程ID
         */
        public String             courInfoCourseId;
        /**
         * 当前试听老师课程是否已经评价
         */
        public String             courInfoIsEvaluate;

        /**
         * isEvaluate is kept as the raw string, "" when absent, and is not turned into a boolean.
         */
        public static CourDesInfoBean parse(JSONObject jo) {
            if (jo == null) {
                return null;
            }
            CourDesInfoBean bean = new CourDesInfoBean();
            bean.courInfoAppointId = jo.optString("appointId", "");
            bean.courInfoCourseId = jo.optString("courseId", "");
            bean.courInfoIsEvaluate = jo.optString("isEvaluate", "");
            bean.courInfoTeaId = jo.optString("teaId", "");
            return bean;
        }
    }

    /**
     * 用户已经预约试听课程的老师信息列表
     */
    public static class FreeTrailTeaBean implements Serializable {
        private static final long serialVersionUID = -8439936799864873625L;
        /**
         * 老师id
         */
        public String             freeTrailteaId;
        /**
         * 老师名称
         */
        public String             freeTrailTeaName;
        /**
         * 老师照片地址
         */
        public String             freeTrailTeaPic;
        /**
         * 老师上课时间
         */
        public String             freeTrailTeachTime;
        /**
         * 老师状态
         */
        public int                freeTrailTeaStatus;

        /**
         * teaStatus defaults to -1 rather than 0, so a missing status differs from a sent 0.
         */
        public static FreeTrailTeaBean parse(JSONObject jo) {
            if (jo == null) {
                return null;
            }
            FreeTrailTeaBean bean = new FreeTrailTeaBean();
            bean.freeTrailteaId = jo.optString("teaId", "");
            bean.freeTrailTeaName = jo.optString("teaName", "");
            bean.freeTrailTeaPic = jo.optString("teaPic", "");
            bean.freeTrailTeachTime = jo.optString("teachTime", "");
            bean.freeTrailTeaStatus = jo.optInt("teaStatus", -1);
            return bean;
        }
    }
}
