/*
 * Binds one lesson entry of the schedule JSON. It is used as the element type of
 * AWeekCourse.lessonList and HarmonyBaseBean.list. Binding follows the JSONField name strings, not
 * the Kotlin property names. Renaming a property leaves parsing unchanged, but editing a name
 * string changes which key is read.
 */
package com.gardenor.harmony.bean

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable
import java.util.ArrayList

/** 课程表详情的bean*/
class CourseDetail : Serializable {
    /**
     * Defaults to "0" rather than "", so an entry without this key reads as ID "0", while
     * scheduleId reads as empty.
     */
    @JSONField(name = "appoint_id")
    var appointId: String = "0"

    @JSONField(name = "schedule_id")
    var scheduleId: String = ""

    @JSONField(name = "appoint_course_type")
    var appointCourseType: Int = 0

    @JSONField(name = "btn_status")
    var btnStatus: Int = 0

    @JSONField(name = "course_type")
    var courseType: Int = 0

    @JSONField(name = "item_type")
    var itemType: Int = 0

    @JSONField(name = "ac_class_type")
    var acClassType: Int = 0

    @JSONField(name = "sort")
    var sort: Int = 0

    @JSONField(name = "done")
    var done: Int = 0

    @JSONField(name = "rest")
    var rest: Int = 0

    @JSONField(name = "book_id")
    var bookId: Int = 0

    /**
     * The property name differs from the key "ai_course_id"; only the annotation links the two.
     */
    @JSONField(name = "ai_course_id")
    var zenbeZaId: String = ""

    @JSONField(name = "appoint_status")
    var appointStatus: Int = 0

    @JSONField(name = "title")
    var title: String = ""

    @JSONField(name = "sub_title")
    var subTitle: String = ""

    @JSONField(name = "course_type_label")
    var courseTypeLabel: String = ""

    @JSONField(name = "course_code")
    var courseCode: String = ""

    @JSONField(name = "cover")
    var cover: String = ""

    @JSONField(name = "start_time")
    var startTime: String = ""

    @JSONField(name = "end_time")
    var endTime: String = ""

    @JSONField(name = "btn_status_label")
    var btnStatusLabel: String = ""

    @JSONField(name = "appoint_status_label")
    var appointStatusLabel: String = ""

    @JSONField(name = "btn_disabled_tips")
    var btnDisabledTips: String = ""

    @JSONField(name = "time_label")
    var timeLabel: String = ""

    /**
     * Non-null and starts empty, so an absent key yields an empty list and callers can iterate
     * without a null check.
     */
    @JSONField(name = "menu_list")
    var menuList: ArrayList<HarmonyMenuListBean> = ArrayList()
}
