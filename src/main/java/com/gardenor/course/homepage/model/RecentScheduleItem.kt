/*
 * Models one home-page block of upcoming schedule that fastjson reads from JSON. The block has a
 * title row (name, tag, icon and a "more" link) and a list of course entries held in the nested
 * bean. It reports view type 1 and counts as valid only when that list has at least one entry.
 * Both classes write out equals and hashCode by hand over every JSON-mapped field, and the outer
 * comparison reaches into each entry through list equality. The animation flag is kept out of both
 * JSON and equality.
 */
package com.gardenor.course.homepage.model

import com.alibaba.fastjson.annotation.JSONField

//近期安排
data class RecentScheduleItem(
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
    @JSONField(name = "list")
    var list: List<CourseScheduleBean> = emptyList()

) : HomePageItem(), BaseItemTitleInfo, BaseItemLottieInfo {
    /**
     * The constant 1 is what sets this block apart from other HomePageItem kinds, so it must stay
     * distinct from the values they return.
     */
    override fun getViewType(): Int {
        return 1
    }

    /**
     * A payload without a "list" key keeps the empty default and is reported invalid, just like
     * one that sends an empty array; the title fields play no part in the check.
     */
    override fun isValid(): Boolean {
        return list.isNotEmpty()
    }

    /**
     * This is client-only state, skipped when reading and writing JSON. It is declared in the body
     * rather than the constructor and is left out of equals and hashCode, so marking the animation
     * as played never makes two otherwise equal blocks differ.
     */
    @JSONField(serialize = false, deserialize = false)
    override var hasAnimationPlayed: Boolean = false

    /**
     * One course entry inside the block. Every property is a mutable var with a default, so keys
     * missing from the JSON simply keep 0 or the empty default.
     */
    data class CourseScheduleBean(
        @JSONField(name = "course_type")
        var courseType: Int = 0,
        @JSONField(name = "courseID")
        var courseID: String = "",
        @JSONField(name = "appointId")
        var appointId: String = "",
        @JSONField(name = "bg_color")
        var bgColor: String = "",
        @JSONField(name = "icon")
        var icon: String = "",
        @JSONField(name = "serviceTime")
        var serviceTime: Long = 0,
        @JSONField(name = "startTimestamp")
        var startTimestamp: Long = 0,
        @JSONField(name = "endTimestamp")
        var endTimestamp: Long = 0,
        @JSONField(name = "showOpeDate")
        var showOpeDate: String = "",
        @JSONField(name = "showOpenTime")
        var showOpenTime: String = "",
        @JSONField(name = "courseNameCn")
        var courseNameCn: String = "",
        @JSONField(name = "courseNameDesc")
        var courseNameDesc: String = "",
        @JSONField(name = "teacherID")
        var teacherID: String = "",
        @JSONField(name = "teacherName")
        var teacherName: String = "",
        @JSONField(name = "teacherPic")
        var teacherPic: String = "",
        @JSONField(name = "lessonTypeText")
        var lessonTypeText: String = "",
        @JSONField(name = "lessonTypeTextColor")
        var lessonTypeTextColor: String = "",
        @JSONField(name = "absent")
        var absent: String = "",
        @JSONField(name = "absentText")
        var absentText: String = "",
        @JSONField(name = "lessonType")
        var lessonType: Int = 0,
        @JSONField(name = "button_name")
        var buttonName: String = "",
        @JSONField(name = "jump_type")
        var jumpType: Int = 0,
        @JSONField(name = "jump_url")
        var jumpUrl: String = "",
        @JSONField(name = "is_vc")
        var isVc: Int = 0,
        @JSONField(name = "id")
        var id: String = "",
        // fastjson fills this bean through its setters (every parameter has a default, so the
        // class has a no-argument constructor): the name must stand on the setter to be read.
        @set:JSONField(name = "book_type")
        var bookType: Int = 0,
        @JSONField(name = "usePoint")
        var usePoint: String = ""
    ) {

        // The fields are compared one by one in declaration order and the first mismatch returns
        // false. Any field added to the constructor must also be added here and to hashCode, or
        // entries differing only in that field will compare equal.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CourseScheduleBean) return false

            if (courseType != other.courseType) return false
            if (courseID != other.courseID) return false
            if (appointId != other.appointId) return false
            if (bgColor != other.bgColor) return false
            if (icon != other.icon) return false
            if (serviceTime != other.serviceTime) return false
            if (startTimestamp != other.startTimestamp) return false
            if (endTimestamp != other.endTimestamp) return false
            if (showOpeDate != other.showOpeDate) return false
            if (showOpenTime != other.showOpenTime) return false
            if (courseNameCn != other.courseNameCn) return false
            if (courseNameDesc != other.courseNameDesc) return false
            if (teacherID != other.teacherID) return false
            if (teacherName != other.teacherName) return false
            if (teacherPic != other.teacherPic) return false
            if (lessonTypeText != other.lessonTypeText) return false
            if (lessonTypeTextColor != other.lessonTypeTextColor) return false
            if (absent != other.absent) return false
            if (absentText != other.absentText) return false
            if (lessonType != other.lessonType) return false
            if (buttonName != other.buttonName) return false
            if (jumpType != other.jumpType) return false
            if (jumpUrl != other.jumpUrl) return false
            if (isVc != other.isVc) return false
            if (id != other.id) return false
            if (bookType != other.bookType) return false
            if (usePoint != other.usePoint) return false

            return true
        }

        // The hash folds the same 27 fields in the same order as equals, so equal entries always
        // hash alike. Int fields hash to their own value and Long fields use Long.hashCode. For
        // example, courseType 2 starts the result at 2, and the next step gives 62 plus the hash
        // of courseID. Int overflow wraps silently, which is harmless here. Changing a var after
        // the entry is stored in a hashed collection makes it unfindable there.
        override fun hashCode(): Int {
            var result = courseType.hashCode()
            result = 31 * result + courseID.hashCode()
            result = 31 * result + appointId.hashCode()
            result = 31 * result + bgColor.hashCode()
            result = 31 * result + icon.hashCode()
            result = 31 * result + serviceTime.hashCode()
            result = 31 * result + startTimestamp.hashCode()
            result = 31 * result + endTimestamp.hashCode()
            result = 31 * result + showOpeDate.hashCode()
            result = 31 * result + showOpenTime.hashCode()
            result = 31 * result + courseNameCn.hashCode()
            result = 31 * result + courseNameDesc.hashCode()
            result = 31 * result + teacherID.hashCode()
            result = 31 * result + teacherName.hashCode()
            result = 31 * result + teacherPic.hashCode()
            result = 31 * result + lessonTypeText.hashCode()
            result = 31 * result + lessonTypeTextColor.hashCode()
            result = 31 * result + absent.hashCode()
            result = 31 * result + absentText.hashCode()
            result = 31 * result + lessonType.hashCode()
            result = 31 * result + buttonName.hashCode()
            result = 31 * result + jumpType.hashCode()
            result = 31 * result + jumpUrl.hashCode()
            result = 31 * result + isVc.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + bookType.hashCode()
            result = 31 * result + usePoint.hashCode()
            return result
        }
    }


    /**
     * The seven title fields are compared first, then the list. List equality checks size and
     * order and calls CourseScheduleBean.equals on each pair, so the same entries in a different
     * order count as a different block.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentScheduleItem) return false

        if (type != other.type) return false
        if (scheduleName != other.scheduleName) return false
        if (scheduleTag != other.scheduleTag) return false
        if (scheduleIcon != other.scheduleIcon) return false
        if (scheduleMoreText != other.scheduleMoreText) return false
        if (scheduleMoreType != other.scheduleMoreType) return false
        if (scheduleMoreUrl != other.scheduleMoreUrl) return false
        // This works through the hand-written bean equals rather than reference identity, so
        // freshly parsed copies of the same data compare equal.
        if (list != other.list) return false

        return true
    }

    /**
     * This mirrors the fields used by equals, including the list, whose hash is built from each
     * entry's hashCode in order. hasAnimationPlayed is deliberately not folded in.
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
}
