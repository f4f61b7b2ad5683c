/*
 * Holds one home-page card parsed from JSON by fastjson, where each annotation maps a snake_case
 * key to a property and the defaults leave missing keys empty or zero. It serves as a home-page
 * item and also supplies the title and Lottie details its interfaces require.
 */
package com.gardenor.course.homepage.model

import com.alibaba.fastjson.annotation.JSONField

/**
 * 卡片数据
 */
data class FreeAppointCardItem(

    @field:JSONField(name = "type") var type: Int = 0,
    @field:JSONField(name = "schedule_name") override var scheduleName: String = "",
    @field:JSONField(name = "schedule_tag") override var scheduleTag: String = "",
    @field:JSONField(name = "schedule_icon") override var scheduleIcon: String = "",
    @field:JSONField(name = "schedule_more") override var scheduleMoreText: String = "",
    @field:JSONField(name = "schedule_more_type") var scheduleMoreType: Int = 0,
    @field:JSONField(name = "schedule_more_url") override var scheduleMoreUrl: String = "",

    @field:JSONField(name = "bg_color") var bgColor: String = "",
    @field:JSONField(name = "icon") var icon: String = "",
    @field:JSONField(name = "hint") var hint: String = "",
    @field:JSONField(name = "title") var title: String = "",
    @field:JSONField(name = "desc") var desc: String = "",
    @field:JSONField(name = "pic") var pic: String = "",
    @field:JSONField(name = "pad_pic") var padPic: String = "",
    @field:JSONField(name = "button_name") var buttonName: String = "",
    @field:JSONField(name = "jump_type") var jumpType: Int = 0,
    @field:JSONField(name = "button_url") var buttonUrl: String = "",
) : HomePageItem(), BaseItemTitleInfo, BaseItemLottieInfo {

    // View type of the free appointment card on the home page
    override fun getViewType(): Int {
        // The value is a constant, so every instance reports view type 3 whatever its parsed type
        // field holds.
        return 3
    }

    /**
     * Declared in the body rather than the constructor, this flag is left out of the data class's
     * equals, hashCode, copy and toString. The annotation also keeps it out of JSON in both
     * directions, so each parsed card starts with false.
     */
    @field:JSONField(serialize = false, deserialize = false)
    override var hasAnimationPlayed: Boolean = false
}
