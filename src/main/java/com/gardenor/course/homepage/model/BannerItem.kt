/*
 * Holds one homepage banner section as parsed by fastjson, with each JSON key mapped to a property
 * by its JSONField name and missing keys left at the defaults. The schedule fields fill the
 * title-info interface, and list carries the cards, each with its own link, pictures, share text
 * and jump type.
 */
package com.gardenor.course.homepage.model

import com.alibaba.fastjson.annotation.JSONField

/** banner */
data class BannerItem(
        @JSONField(name = "type")
        var type: Int = 0,
        /** banner 标题样式是否新改版 */
        @JSONField(name = "schedule_new_ui")
        var scheduleNewUi: Int = 0,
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
        @JSONField(name = "list")
        var list: List<BannerCard> = emptyList()) : HomePageItem(), BaseItemTitleInfo {
    // 卡片内容
    data class BannerCard(
            @JSONField(name = "id")
            var id: String = "",
            @JSONField(name = "title")
            var title: String = "",
            @JSONField(name = "link")
            var link: String = "",
            @JSONField(name = "pic")
            var pic: String = "",
            @JSONField(name = "newPic")
            var newPic: String = "",
            // ipad图片
            @JSONField(name = "newPicIpad")
            var newPicIpad: String = "",
            @JSONField(name = "snsTitle")
            var snsTitle: String = "",
            @JSONField(name = "snsPic")
            var snsPic: String = "",
            @JSONField(name = "jump_type")
            var jumpType: Int = 0
    )

    /**
     * Every banner reports the fixed view type 11, whatever its type or scheduleNewUi values.
     */
    override fun getViewType(): Int {
        return 11
    }

    /**
     * A section counts as valid only with at least one card, so JSON that omits "list" keeps the
     * empty default and fails this check.
     */
    override fun isValid(): Boolean {
        return list.isNotEmpty()
    }
}
