package com.gardenor.course.homepage.model

import com.alibaba.fastjson.annotation.JSONField

/**
 * @Description 首页的 试听课报告 item
 */
data class TrialReportItem(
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

    @field:JSONField(name = "level")
    var level: String = "",

    @field:JSONField(name = "desc")
    var desc: String = "",

    @field:JSONField(name = "button_name")
    var buttonName: String = "",

    @field:JSONField(name = "jump_type")
    var jumpType: Int = 0,

    @field:JSONField(name = "button_url")
    var buttonUrl: String = ""
) : HomePageItem(), BaseItemTitleInfo {

    // View type of the trial report card in the home page list
    override fun getViewType(): Int = 6

}
