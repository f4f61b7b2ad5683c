/*
 * Holds one home page entry built from JSON, where each @JSONField name links a snake_case key to
 * a property, and every property defaults to 0 or an empty string. The schedule title fields
 * fulfil BaseItemTitleInfo, and the remaining fields carry an icon, texts and two button labels,
 * each with a jump type and URL.
 */
package com.gardenor.course.homepage.model

import com.alibaba.fastjson.annotation.JSONField

/**
 * Description:漏上课item
 */
data class MissedClassItem(
    @JSONField(name = "type")
    var type: Int = 0,
    @JSONField(name = "schedule_name")
    override var scheduleName: String = "",
    @JSONField(name = "schedule_tag")
    override var scheduleTag: String = "",
    @JSONField(name = "schedule_icon")
    override var scheduleIcon: String = "",
    @JSONField(name = "schedule_more")
    override var scheduleMoreText: String = "",
    @JSONField(name = "schedule_more_type")
    var scheduleMoreType: Int = 0,
    @JSONField(name = "schedule_more_url")
    override var scheduleMoreUrl: String = "",
    @JSONField(name = "icon")
    var icon: String = "",
    @JSONField(name = "title")
    var title: String = "",
    @JSONField(name = "desc")
    var desc: String = "",
    @JSONField(name = "button_name")
    var buttonName: String = "",
    @JSONField(name = "jump_type")
    var jumpType: Int = 0,
    @JSONField(name = "button_url")
    var buttonUrl: String = "",
    @JSONField(name = "server_button_name")
    var serverButtonName: String = "",
    @JSONField(name = "server_jump_type")
    var serverJumpType: Int = 0,
    @JSONField(name = "server_button_url")
    var serverButtonUrl: String = "",
) : HomePageItem(), BaseItemTitleInfo {
    /**
     * Always returns 7, whatever the instance's fields hold; the deserialized type field plays no
     * part in it.
     */
    override fun getViewType(): Int =
        7
}
