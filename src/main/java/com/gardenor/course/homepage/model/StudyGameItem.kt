/*
 * Holds one home page section whose JSON keys are bound by fastjson through the field annotations,
 * so any key absent from the payload keeps its empty-string, zero or empty-list default. The
 * section carries title fields for the shared title contract and a list of game cards.
 */
package com.gardenor.course.homepage.model

import com.alibaba.fastjson.annotation.JSONField

/**
 * 开心学玩部分
 */
data class StudyGameItem(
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
        var list: List<GameCard> = emptyList()
) : HomePageItem(), BaseItemTitleInfo {
    /**
     * Every instance reports the fixed view type 10, whatever its content.
     */
    override fun getViewType(): Int {
        return 10
    }

    /**
     * A payload without a "list" key keeps the default empty list, so it is invalid just like an
     * explicitly empty one.
     */
    override fun isValid(): Boolean {
        return list.isNotEmpty()
    }

    /**
     * Each card maps the JSON key "id" onto gameId; missing keys leave empty strings or 0.
     */
    data class GameCard(
            @field:JSONField(name = "title")
            var title: String = "",
            @field:JSONField(name = "pic")
            var pic: String = "",
            @field:JSONField(name = "jump_type")
            var jumpType: Int = 0,
            @field:JSONField(name = "jump_url")
            var jumpUrl: String = "",
            @field:JSONField(name = "id")
            var gameId: String = ""
    )
}
