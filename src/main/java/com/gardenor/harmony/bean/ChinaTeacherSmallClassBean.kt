/*
 * Fastjson-mapped response for a small-class schedule view: a heading, a tip string, two optional
 * week blocks whose lesson lists reuse CourseDetail, and an optional more-menu of typed name/value
 * items. Every nested class is also Serializable, so the whole tree can be passed as one
 * Serializable object. Absent JSON keys leave the defaults in place: empty strings, zero or null.
 */
package com.gardenor.harmony.bean

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable
import java.util.ArrayList

class ChinaTeacherSmallClassBean : Serializable {
    @JSONField(name = "type")
    var type: Int = 0

    @JSONField(name = "title")
    var title: String = ""

    @JSONField(name = "ai_reading_disable_tips")
    var aiReadingDisableTips: String = ""

    /**
     * Null when the key is missing, so readers must check both week blocks before use.
     */
    @JSONField(name = "current_week")
    var currentWeek: AWeekCourse? = null

    @JSONField(name = "next_week")
    var nextWeek: AWeekCourse? = null

    @JSONField(name = "more_menu")
    var moreMenu: MoreMenu? = null

    class AWeekCourse : Serializable {
        @JSONField(name = "title")
        var title: String = ""

        @JSONField(name = "sub_title")
        var subTitle: String = ""

        /**
         * Nullable, unlike CourseDetail.menuList, so an absent key gives null rather than an empty
         * list.
         */
        @JSONField(name = "lesson_list")
        var lessonList: ArrayList<CourseDetail>? = null

        @JSONField(name = "tips")
        var tips: String = ""
    }

    class MoreMenu : Serializable {
        /**
         * Kept as an Int flag, as the JSON sends it, not a Boolean.
         */
        @JSONField(name = "show")
        var show: Int = 0

        @JSONField(name = "title")
        var title: String = ""

        @JSONField(name = "menus")
        var menus: MutableList<MenuItem>? = null
    }

    class MenuItem : Serializable {
        @JSONField(name = "type")
        var type: Int = 0

        @JSONField(name = "name")
        var name: String = ""

        @JSONField(name = "value")
        var value: String = ""
    }
}
