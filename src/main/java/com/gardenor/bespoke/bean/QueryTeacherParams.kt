/*
 * Holds the teacher-query filter as a serializable object that JsonHelper can turn into JSON and
 * back. Instances are changed in place: copy takes the filter fields from another instance, reset
 * restores the defaults, and updateFilterDate reads date and time from an Intent.
 * checkNeedDiffColor works out needDiffColor from the current fields, so call it after those
 * edits.
 */
package com.gardenor.bespoke.bean

import android.content.Intent
import android.text.TextUtils
import com.gardenor.basiclib.network.utils.JsonHelper
import java.io.Serializable

data class QueryTeacherParams(
    var date:String = "all",
    var time:String = "all",
    var personalizationActs:String = "",//老师个性化弹层数据
    var goodClass:String = "all",
    var sex:String = "all",
    var labels:String="",
    var page:Int = 1,
    var type:String = "ph",
    var activity:Int = 0,
    var supportH5Teacher: Int = 0,
    var needDiffColor:Boolean = false,
    var isFromUser:Boolean = false,
    var fixPlan:Boolean = false,
    var isLevelK:Int = 0
):Serializable{

    companion object {

        /**
         * Default for date, time, goodClass and sex, meaning that field is not restricted.
         */
        const val QUERY_ALL = "all"

        @JvmStatic
        fun getObject(json: String?): QueryTeacherParams? {
            return JsonHelper.parseBean(json, QueryTeacherParams::class.java)
        }

        @JvmStatic
        fun toJson(filter:QueryTeacherParams?): String {
            return JsonHelper.toJsonString(filter)
        }
    }

    /**
     * 是否需要标题筛选按钮显示不同的颜色
     * 如果老师性别或者课程只有不是all，或者标签不为空都需要显示不同颜色
     */
    fun checkNeedDiffColor() {
        // Example: sex and goodClass "all", empty labels and personalizationActs, and both ints 0
        // give false. Changing any one of these gives true. Date and time are not checked.
        if (!TextUtils.equals(sex, QUERY_ALL) || !TextUtils.equals(
                goodClass,
                QUERY_ALL
            ) || !TextUtils.isEmpty(labels) ||
            supportH5Teacher != 0 || isLevelK != 0 || !TextUtils.isEmpty(personalizationActs)
        ) {
            needDiffColor = true
        } else {
            needDiffColor = false
        }
    }

    /**
     * 拷贝过虑数据
     */
    fun copy(filter: QueryTeacherParams) {
        // Copies the filter fields only; page, type and fixPlan keep their current values.
        date = filter.date
        time = filter.time
        personalizationActs = filter.personalizationActs
        goodClass = filter.goodClass
        sex = filter.sex
        labels = filter.labels
        activity = filter.activity
        needDiffColor = filter.needDiffColor
        supportH5Teacher = filter.supportH5Teacher
        isLevelK = filter.isLevelK
        isFromUser = filter.isFromUser
    }

    /**
     * 重置
     */
    fun reset() {
        date = QUERY_ALL
        time = QUERY_ALL
        personalizationActs = ""
        sex = QUERY_ALL
        goodClass = QUERY_ALL
        labels = ""
        // Paging goes back to page 1, while type and fixPlan are left unchanged.
        page = 1
        activity = 0
        needDiffColor = false
        isLevelK = 0
        supportH5Teacher = 0
        isFromUser = false
    }

    /**
     * 重新更新日历数据
     */
    fun updateFilterDate(intent: Intent?) {
        // A null Intent or a missing extra sets the field to an empty string, not QUERY_ALL.
        date = intent?.getStringExtra("date") ?: ""
        time = intent?.getStringExtra("time") ?: ""
    }
}
