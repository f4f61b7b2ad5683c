/*
 * Holds one pre-class guide entry for the home page, filled from JSON by fastjson, with schedule
 * title fields that implement BaseItemTitleInfo and course, appointment and link fields stored
 * beside them.
 */
package com.gardenor.course.homepage.model

import com.alibaba.fastjson.annotation.JSONField

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and each
 * JSONField name maps a JSON key, mixing snake_case and camelCase, onto its property.
 */
data class PreClassGuideItem(

        @field:JSONField(name = "type")
        var type: Int = 0,
        @field:JSONField(name = "schedule_name")
        override var scheduleName: String = "",
        @field:JSONField(name = "schedule_tag")
        override var scheduleTag: String = "",
        @field:JSONField(name = "schedule_icon")
        override var scheduleIcon: String = "",
        @field:JSONField(name = "schedule_more")
        override var scheduleMoreText: String = "",
        //课前指导
        @field:JSONField(name = "schedule_more_type")
        var scheduleMoreType: Int = 0,
        @field:JSONField(name = "schedule_more_url")
        override var scheduleMoreUrl: String = "",

        @field:JSONField(name = "course_type")
        var courseType: Int = 0,
        @field:JSONField(name = "courseID")
        var courseID: String = "",
        @field:JSONField(name = "appointId")
        var appointId: String = "",
        @field:JSONField(name = "is_vc")
        var isVC: Int = 0,

        @field:JSONField(name = "commend_url")
        var commendUrl: String = ""

) : HomePageItem(), BaseItemTitleInfo {

    /**
     * Reports the fixed view type 5 for every instance, whatever value the parsed type field
     * holds.
     */
    override fun getViewType(): Int =
        5
}
