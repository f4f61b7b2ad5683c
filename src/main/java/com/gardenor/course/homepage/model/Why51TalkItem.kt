/*
 * Holds one homepage section decoded from JSON by fastjson, with each property bound to a
 * snake_case key and a default, so missing keys yield empty strings, zero or an empty list. It is
 * a HomePageItem and supplies its heading fields through the BaseItemTitleInfo overrides,
 * alongside an optional video and a list of feature cards.
 */
package com.gardenor.course.homepage.model

import com.alibaba.fastjson.annotation.JSONField

/**
 * Describe: 首页“为什么选择”模块
 */
data class Why51TalkItem(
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
    @JSONField(name = "video")
    var video: String = "",
    @JSONField(name = "video_title")
    var videoTitle: String = "",
    @JSONField(name = "video_cover_url")
    var videoCoverUrl: String = "",
    @JSONField(name = "list")
    var list: List<FeatureCard> = emptyList(),
) : HomePageItem(), BaseItemTitleInfo {
    /**
     * Validity depends only on the card list, so a section with a title or video but no cards
     * counts as invalid.
     */
    override fun isValid() = list.isNotEmpty()

    /**
     * Every instance returns the same constant 13, whatever its content.
     */
    override fun getViewType() = 13

    /**
     * Cards keep jumpType and jumpUrl as raw values, and nothing here interprets them.
     */
    data class FeatureCard(
        @JSONField(name = "title")
        var title: String = "",
        @JSONField(name = "desc")
        var desc: String = "",
        @JSONField(name = "icon")
        var icon: String = "",
        @JSONField(name = "jump_type")
        var jumpType: Int = 0,
        @JSONField(name = "jump_url")
        var jumpUrl: String = "",
    )
}
