/*
 * Holds one guide entry parsed from JSON through fastjson field names, with separate pad and PC
 * keywords plus header title, icon and "more" link data. Besides the JSON fields it keeps a local
 * display mode, starting at MENU, that is never serialized or deserialized. The item reports
 * itself valid only when the screen is not large, and it compares and hashes by its ten JSON
 * fields alone.
 */
package com.gardenor.course.homepage.model

import com.alibaba.fastjson.annotation.JSONField
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.ScreenUtils

/**
 * description : 引导 item，支持 pad、pc 切换
 */
data class BigScreenGuideItem(
    @field:JSONField(name = "type") var type: Int = 0,
    @field:JSONField(name = "schedule_name") override var scheduleName: String = "",
    @field:JSONField(name = "schedule_tag") override var scheduleTag: String = "",
    @field:JSONField(name = "schedule_icon") override var scheduleIcon: String = "",
    @field:JSONField(name = "schedule_more") override var scheduleMoreText: String = "", // 更多内容的文字
    @field:JSONField(name = "schedule_more_type")
    var scheduleMoreType: Int = 0, // 头部更多跳转类型
    @field:JSONField(name = "schedule_more_url") override var scheduleMoreUrl: String = "",
    @field:JSONField(name = "desc") var desc: String = "", // 说明文字
    @field:JSONField(name = "pad_key_word") var padKeyWord: String = "", // pad 关键字
    @field:JSONField(name = "pc_key_word") var pcKeyWord: String = ""  // pc 关键字
) : HomePageItem(), BaseItemTitleInfo {

    // 当前展示模式，默认显示菜单模式
    @JSONField(deserialize = false, serialize = false)
    var currentDisplayMode = GuideDisplayMode.MENU

    /**
     * Returns the same view type, 4, for every instance, whatever its fields hold.
     */
    override fun getViewType(): Int =
        4

    /**
     * Valid only when ScreenUtils.isLargeScreen reports false for the app context, so on a large
     * screen this item is invalid.
     */
    override fun isValid(): Boolean {
        return !ScreenUtils.isLargeScreen(AppDeviceInfo.getAppContext())
    }

    /**
     * Compares only the ten constructor properties, so two items that differ just in
     * currentDisplayMode are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BigScreenGuideItem) return false

        if (type != other.type) return false
        if (scheduleName != other.scheduleName) return false
        if (scheduleTag != other.scheduleTag) return false
        if (scheduleIcon != other.scheduleIcon) return false
        if (scheduleMoreText != other.scheduleMoreText) return false
        if (scheduleMoreType != other.scheduleMoreType) return false
        if (scheduleMoreUrl != other.scheduleMoreUrl) return false
        if (desc != other.desc) return false
        if (padKeyWord != other.padKeyWord) return false
        if (pcKeyWord != other.pcKeyWord) return false

        return true
    }

    /**
     * Mixes the same ten fields as equals, in the same order, with the usual multiply-by-31 step,
     * so equal items always hash alike and currentDisplayMode never changes the hash.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + scheduleName.hashCode()
        result = 31 * result + scheduleTag.hashCode()
        result = 31 * result + scheduleIcon.hashCode()
        result = 31 * result + scheduleMoreText.hashCode()
        result = 31 * result + scheduleMoreType.hashCode()
        result = 31 * result + scheduleMoreUrl.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + padKeyWord.hashCode()
        result = 31 * result + pcKeyWord.hashCode()
        return result
    }

    /**
     * Values that currentDisplayMode can take.
     */
    enum class GuideDisplayMode {
        MENU,          // 菜单模式（入口选择）
        PAD_GUIDE,     // Pad引导模式
        PC_GUIDE       // PC引导模式
    }
}
