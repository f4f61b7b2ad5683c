package com.gardenor.course.homepage.model

import com.alibaba.fastjson.annotation.JSONField

// type	number	类型
// schedule_name	string	标题
// schedule_tag	string	标题标记
// schedule_icon	string	标题图标
// schedule_more	string	右侧展示区（浏览更多+）
// schedule_more_type	number	右侧展示区类型
// schedule_more_url	string	右侧展示区跳转链接
// list	array	卡片列表
data class VipServiceItem(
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
    var list: List<VipServiceCard> = listOf()
) : HomePageItem(), BaseItemTitleInfo {

    /**
     * Returns the same view type for every instance, whatever the parsed "type" value is.
     */
    override fun getViewType(): Int {
        return 15
    }

    /**
     * Validity depends only on the cards, so title fields without cards still report invalid; a
     * missing "list" key keeps the empty default and also reports invalid.
     */
    override fun isValid(): Boolean {
        return list.isNotEmpty()
    }

    /**
     * Absent JSON keys leave the defaults: empty strings and zero jumpType.
     */
    data class VipServiceCard(
        // title	string	卡片名称
        // icon	string	卡片封面
        // jump_type	number	跳转链接类型
        // jump_url	string	跳转链接
        @field:JSONField(name = "title")
        var title: String = "",
        @field:JSONField(name = "icon")
        var icon: String = "",
        @field:JSONField(name = "jump_type")
        var jumpType: Int = 0,
        @field:JSONField(name = "jump_url")
        var jumpUrl: String = "",
    )

}
