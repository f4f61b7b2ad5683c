/*
 * Holds one home page card of message notifications, filled from JSON by fastjson using the names
 * in the JSONField annotations. The header fields implement BaseItemTitleInfo, and the list holds
 * the message entries. The card reports view type 8 and counts as valid only while its list has at
 * least one entry. Hand-written equals and hashCode compare the same eight constructor properties,
 * so equal items always hash alike.
 */
package com.gardenor.course.homepage.model

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField

/**
 * Every property has a default, so a JSON object with missing keys still builds an item; with no
 * "list" key, list stays empty and isValid returns false.
 */
data class MessageNotificationItem(

        @JSONField(name = "type")
        var type: Int = 0,
        @JSONField(name = "schedule_name")
        override var scheduleName: String = "",
        //顶部标签
        @JSONField(name = "schedule_tag")
        override var scheduleTag: String = "",
        //顶部icon
        @JSONField(name = "schedule_icon")
        override var scheduleIcon: String = "",
        //顶部更多按钮文案
        @JSONField(name = "schedule_more")
        override var scheduleMoreText: String = "",
        //更多文案跳转类型
        @JSONField(name = "schedule_more_type")
        var scheduleMoreType: Int = 0,
        //跳转url
        @JSONField(name = "schedule_more_url")
        override var scheduleMoreUrl: String = "",

        @JSONField(name = "list")
        var list: List<MessageBean> = listOf()) : HomePageItem(), BaseItemTitleInfo {

    /**
     * Returns the fixed value 8 for every instance, whatever its content.
     */
    override fun getViewType(): Int {
        return 8
    }

    /**
     * Two items are equal only when all eight properties match, with the lists compared element by
     * element through MessageBean.equals; the superclass state is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageNotificationItem) return false
        if (type != other.type) return false
        if (scheduleName != other.scheduleName) return false
        if (scheduleTag != other.scheduleTag) return false
        if (scheduleIcon != other.scheduleIcon) return false
        if (scheduleMoreText != other.scheduleMoreText) return false
        if (scheduleMoreType != other.scheduleMoreType) return false
        if (scheduleMoreUrl != other.scheduleMoreUrl) return false
        if (list != other.list) return false
        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, so the field
     * order matters. Two items that hold the same entries in a different order usually hash
     * differently.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + scheduleName.hashCode()
        result = 31 * result + scheduleTag.hashCode()
        result = 31 * result + scheduleIcon.hashCode()
        result = 31 * result + scheduleMoreText.hashCode()
        result = 31 * result + scheduleMoreType.hashCode()
        result = 31 * result + scheduleMoreUrl.hashCode()
        result = 31 * result + list.hashCode()
        return result
    }

    /**
     * One notification row with its button text and jump data; param keeps the raw JSON object as
     * received.
     */
    data class MessageBean(@JSONField(name = "msg_type")
                           var msgType: Int = 0,
                           @JSONField(name = "msg_desc")
                           var msgDesc: String = "",
                           @JSONField(name = "btn_name")
                           var btnName: String = "",
                           @JSONField(name = "param")
                           var param: JSONObject = JSONObject(),
                           @JSONField(name = "jump_type")
                           var jumpType: Int = 0,
                           @JSONField(name = "url")
                           var url: String = "",
                           @JSONField(name = "btn_desc")
                           var btnDesc: String = "") {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MessageBean) return false
            if (msgType != other.msgType) return false
            if (msgDesc != other.msgDesc) return false
            if (btnName != other.btnName) return false
            // param is compared with the JSONObject's own equals, so its contents decide equality.
            if (param != other.param) return false
            if (jumpType != other.jumpType) return false
            if (url != other.url) return false
            if (btnDesc != other.btnDesc) return false
            return true
        }

        override fun hashCode(): Int {
            var result = msgType.hashCode()
            result = 31 * result + msgDesc.hashCode()
            result = 31 * result + btnName.hashCode()
            result = 31 * result + param.hashCode()
            result = 31 * result + jumpType.hashCode()
            result = 31 * result + url.hashCode()
            result = 31 * result + btnDesc.hashCode()
            return result
        }
    }

    /**
     * Only the list decides validity: an item with empty header strings is still valid if it has
     * one entry.
     */
    override fun isValid(): Boolean {
        return !list.isEmpty()
    }

    /**
     * Prints list through each MessageBean's toString.
     */
    override fun toString(): String {
        return "MessageNotificationItem(type=$type, scheduleName=$scheduleName, scheduleTag=$scheduleTag, scheduleIcon=$scheduleIcon, scheduleMoreText=$scheduleMoreText, scheduleMoreType=$scheduleMoreType, scheduleMoreUrl=$scheduleMoreUrl, list=$list)"
    }
}
