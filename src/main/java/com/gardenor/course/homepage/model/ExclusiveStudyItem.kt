/*
 * Holds one homepage block whose header fields and card list are filled by fastjson from the
 * snake_case JSON keys named in each annotation, with every field defaulting to zero, an empty
 * string or an empty list when its key is absent; the header fields implement BaseItemTitleInfo,
 * while the block reports a fixed view type and counts as valid only by its cards.
 */
package com.gardenor.course.homepage.model

import com.alibaba.fastjson.annotation.JSONField

/**
 * 首页专属学习区块：专属学习计划快捷入口。
 */
data class ExclusiveStudyItem(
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

    @field:JSONField(name = "list")
    var list: List<StudyCard> = emptyList(),
) : HomePageItem(), BaseItemTitleInfo {

    /**
     * Returns the constant 14 for every instance, whatever the field values.
     */
    override fun getViewType(): Int =
        14

    /**
     * One card in the block's list, mapped from the objects under the "list" key.
     */
    data class StudyCard(
        @field:JSONField(name = "title")
        var title: String = "",

        @field:JSONField(name = "icon")
        var icon: String = "",

        @field:JSONField(name = "hint")
        var hint: String = "",

        @field:JSONField(name = "jump_type")
        var jumpType: Int = 0,

        @field:JSONField(name = "jump_url")
        var jumpUrl: String = "",
    )

    /**
     * Only the card list is checked, so a block with empty header strings still passes, while one
     * with zero cards fails.
     */
    override fun isValid(): Boolean =
        list.isNotEmpty()
}
