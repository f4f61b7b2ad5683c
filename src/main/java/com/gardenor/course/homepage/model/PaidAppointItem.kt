/*
 * Holds one paid-appointment entry for the home page, built by fastjson from the snake_case keys
 * named on each constructor field; every field defaults to zero or an empty string, so keys absent
 * from the JSON leave usable values. The schedule fields and the animation flag override members
 * of the implemented interfaces, and the flag is excluded from JSON in both directions.
 */
package com.gardenor.course.homepage.model

import com.alibaba.fastjson.annotation.JSONField

data class PaidAppointItem(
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
    @field:JSONField(name = "schedule_more_type")
    var scheduleMoreType: Int = 0,
    @field:JSONField(name = "schedule_more_url")
    override var scheduleMoreUrl: String = "",
    @field:JSONField(name = "icon")
    var icon: String = "",
    @field:JSONField(name = "title")
    var title: String = "",
    @field:JSONField(name = "desc")
    var desc: String = "",
    @field:JSONField(name = "button_name")
    var buttonName: String = "",
    @field:JSONField(name = "jump_type")
    var jumpType: Int = 0,
    @field:JSONField(name = "jump_url")
    var jumpUrl: String = ""
) : HomePageItem(),BaseItemTitleInfo,BaseItemLottieInfo {

    /** 以下是内部使用bean*/
    @JSONField(serialize = false, deserialize = false)
    override var hasAnimationPlayed: Boolean = false

    /**
     * Returns the constant 2 no matter what the `type` field holds, so every instance shares one
     * view type.
     */
    override fun getViewType(): Int {
        return 2
    }

}
