/*
 * Models one homepage section of slot cards, filled from JSON by fastjson, where each JSONField
 * annotation maps a snake_case key onto a Kotlin property. The class joins two roles: the
 * overridden schedule properties satisfy BaseItemTitleInfo, and getViewType and isValid satisfy
 * HomePageItem.
 */
package com.gardenor.course.homepage.model

import com.alibaba.fastjson.annotation.JSONField

/**
 * Every constructor parameter has a default, so the JVM class also gets a no-argument constructor,
 * and keys missing from the JSON keep those defaults.
 */
data class CoreFunctionSlotsItem(
        @field:JSONField(name = "type")
        var type: Int = 0,
        @field:JSONField(name = "schedule_new_ui")
        var scheduleNewUi: Int = 0,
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
        @field:JSONField(name = "list")
        var list: List<SlotCard> = listOf()
) : BaseItemTitleInfo, HomePageItem() {

    /**
     * Returns the constant 12 for every instance, whatever the parsed type field holds.
     */
    override fun getViewType(): Int =
        12

    /**
     * A response without a "list" key, or with an empty one, leaves list empty, so the item is
     * reported invalid.
     */
    override fun isValid(): Boolean = list.isNotEmpty()

    /**
     * Every card field is a String, including orderNum, and none is parsed here, so absent keys
     * stay as empty strings.
     */
    data class SlotCard(
            @field:JSONField(name = "id")
            var id: String = "",
            @field:JSONField(name = "cc_id")
            var ccId: String = "",
            @field:JSONField(name = "video_url")
            var videoUrl: String = "",
            @field:JSONField(name = "type")
            var type: String = "",
            @field:JSONField(name = "thumb_img")
            var thumbImg: String = "",
            @field:JSONField(name = "ipad_thumb_img")
            var ipadThumbImg: String = "",
            @field:JSONField(name = "title")
            var title: String = "",
            @field:JSONField(name = "sub_title")
            var subTitle: String = "",
            @field:JSONField(name = "url")
            var url: String = "",
            @field:JSONField(name = "order_num")
            var orderNum: String = ""
    )

}
