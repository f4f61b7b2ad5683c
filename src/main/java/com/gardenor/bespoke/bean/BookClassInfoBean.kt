/*
 * Holds the result of a class-booking query and fills itself from a JSON response through
 * parseRes. parseRes first copies flags and tip texts that are read whatever the outcome, stamps
 * localTime, then branches on isSuccessful. On success the "remindMsg" array becomes teacherList,
 * and each teacher item gets this object's reqSig and defaultTime. On failure "remindMsg" is read
 * as a plain message instead. parseRes never writes code, so code must be set before parseRes
 * runs, or the default 0 sends it down the failure branch.
 */
package com.gardenor.bespoke.bean

import app.api.ResParser
import com.gardenor.basiclib.util.ResUtils
import org.json.JSONObject

/**
 * Every field has a default, so the bean can be created empty and filled in place by parseRes;
 * serviceTime, type, stuPoint and smallClassList are not written by parseRes.
 */
data class BookClassInfoBean(
    /**
     * code 接口返回的结果
     * totalPageNum 页数
     * defaultTime 当前时间
     * remindMsg 失败的提示语(只在失败的返回)
     */
    var code: Int = 0,
    var totalPageNum: Int = 0,
    var defaultTime: Long = 0,
    var remindMsg: String? = null,
    var isCourseTooLittle: Boolean = false,
    var isCourseZero: Boolean = false,
    var courseTooLittleTips: String? = null,
    var courseZeroTips: String? = null,
    var courseZeroJoinTips: String? = null,
    var chooseTimeTip: String? = null,
    var reqSig: String? = null,
    var layerText: String? = null,
    var layerSwitch: String? = null,
    var type: String? = null,
    var teacherList: MutableList<BespokeTeaItemBean>? = null,
    var stuPoint: String? = null,
    var isFree: Boolean? = null,
    var showOpenTime: String? = null,
    var serviceTime: Long = 0,
    var localTime: Long = 0,
    // 小班课列表
    var smallClassList: List<SmallClassBean>? = null
) : ResParser {
    companion object {
        /**
         * Either of the two values counts as success in isSuccessful.
         */
        private const val SUCCESS = 10000
        private const val SUCCESS_1 = 1
    }

    /**
     * @return true-接口返回成功, false-接口返回失败
     */
    fun isSuccessful(): Boolean {
        return code == SUCCESS_1 || code == SUCCESS
    }

    override fun parseRes(res: JSONObject) {
        // Only the integer 1 gives true; a missing key or any other number gives false.
        this.isCourseTooLittle = res.optInt("isCourseTooLittle", 0) == 1
        this.isCourseZero = res.optInt("isCourseZero", 0) == 1
        this.courseTooLittleTips = res.optString("courseTooLittleTips", "")
        this.courseZeroTips = res.optString("courseZeroTips", "")
        this.courseZeroJoinTips = res.optString("courseZeroJoinTips", "")
        this.chooseTimeTip = res.optString("choose_time_tip", "")
        this.reqSig = res.optString("reqSig", "")
        // When the key is absent, layerSwitch becomes "0" rather than empty.
        this.layerSwitch = res.optString("layer_switch", "0")
        this.layerText = res.optString("layer_text", "")
        // After parsing, isFree is never null: it is true only when is_buy is exactly "free", and
        // false when the key is missing.
        this.isFree = res.optString("is_buy", "") == "free"
        this.showOpenTime = res.optString("showOpenTime", "")

        // localTime is in milliseconds, while the defaultTime fallback below is in seconds.
        localTime = System.currentTimeMillis()

        if (isSuccessful()) {
            totalPageNum = res.optInt("totalPageNum", 0)
            // The fallback is the current time in seconds, e.g. 1700000000123 ms gives 1700000000.
            defaultTime = res.optLong("defaultTime", System.currentTimeMillis() / 1000)
            // On success this key holds an array of teacher objects; in the failure branch the
            // same key is read as a string.
            val jarray = res.optJSONArray("remindMsg")
            val len = jarray?.length() ?: 0
            // A missing or empty array still leaves teacherList as an empty list, not null.
            teacherList = ArrayList(len + 1)
            var itemObj: JSONObject
            var bean: BespokeTeaItemBean
            // 课程返回的老师信息
            for (i in 0 until len) {
                // The non-null assertion holds because len is 0 whenever jarray is null, so the
                // loop body never runs in that case.
                itemObj = jarray!!.getJSONObject(i)
                bean = BespokeTeaItemBean()
                bean.teaOpenTime = itemObj.optString("tea_open_time", "")
                bean.teaScore = itemObj.optString("teaScore", "")
                bean.teaVideo = itemObj.optString("teaVideo", "")
                bean.reqSig = this.reqSig
                bean.teaId = itemObj.optString("teaId", "")
                bean.realName = itemObj.optString("realName", "")
                bean.pic = itemObj.optString("pic", "")
                bean.star = itemObj.optString("star", "5.0")
                bean.isCollected = itemObj.optString("isCollected", "")
                bean.isAc = itemObj.optString("isAc", "1")
                bean.isRecommended = itemObj.optString("isRecommend", "0") == "1"
                bean.type = itemObj.optString("type", "")
                bean.teaAge = itemObj.optString("age", "")
                // The localized suffix is added only when an age was given, so an empty age stays
                // empty.
                if (!android.text.TextUtils.isEmpty(bean.teaAge)) {
                    bean.teaAge += ResUtils.getLocalizedString("bespoke_year")
                }
                // 老师标签，只取3个
                val jaLabel = itemObj.optJSONArray("teacherLabel")
                val tLen = jaLabel?.length() ?: 0
                // Keeps at most three labels, e.g. 5 labels give 3 and 2 labels give 2.
                val tmp = if (tLen > 3) 3 else tLen
                var tbj: JSONObject
                var tbean: TeacherLabel
                for (aIdx in 0 until tmp) {
                    // labels is created only once a label exists, so a teacher without labels
                    // keeps labels as null.
                    if (bean.labels == null) {
                        bean.labels = ArrayList(tmp)
                    }
                    tbj = jaLabel!!.optJSONObject(aIdx)
                    tbean = TeacherLabel()
                    tbean.name = tbj.optString("name")
                    tbean.isLight = tbj.optString("isLight", "false")
                    tbean.label = tbj.optString("label")
                    bean.labels?.add(tbean)
                }
                // 老师的活动标签
                val jarrayActivity = itemObj.optJSONArray("activityList")
                val activityLen = jarrayActivity?.length() ?: 0
                var activityObj: JSONObject
                for (aIdx in 0 until activityLen) {
                    // As with labels, activity stays null when activityList is absent or empty.
                    if (bean.activity == null) {
                        bean.activity = ArrayList(activityLen)
                    }
                    activityObj = jarrayActivity!!.optJSONObject(aIdx)
                    val activityBean = TeacherActivityBean()
                    activityBean.activityCode = activityObj.optString("activityCode", "")
                    activityBean.activityName = activityObj.optString("activityName", "")
                    activityBean.activityShortName = activityObj.optString("activityShortName", "")
                    activityBean.activityDesc = activityObj.optString("activityDesc", "")
                    bean.activity?.add(activityBean)
                }
                teacherList?.add(bean)
                // The item is already in the list, so setting defaultTime after add still reaches
                // the stored object.
                bean.defaultTime = defaultTime

                // 教师资料
                val teaBean = TeacherProfileBean()
                val jobj = itemObj.optJSONObject("teacherProfile")
                // When teacherProfile is absent, bean.teacherProfile is left unset.
                if (jobj != null) {
                    teaBean.certificate = jobj.optString("certificate", "")
                    teaBean.teaExp = jobj.optString("teaExp", "")
                    teaBean.education = jobj.optString("education", "")
                    bean.teacherProfile = teaBean
                }
            }
        } else {
            defaultTime = res.optLong("defaultTime", System.currentTimeMillis() / 1000)
            remindMsg = res.optString("remindMsg", "")
            // Only totalPageNum is reset here; teacherList keeps whatever value it had before this
            // call.
            totalPageNum = 0
        }
    }
}
