/*
 * Models one home page section that fastjson fills from snake_case keys: a header of schedule
 * name, tag, icon and a "more" link, plus a list of StudyFunCard entries. The header fields
 * satisfy BaseItemTitleInfo, and the section reports itself to the feed as view type 9. It counts
 * as valid only when at least one card was parsed. Both classes replace the generated equals and
 * hashCode with versions that compare and hash every constructor field in declaration order.
 */
package com.gardenor.course.homepage.model

import com.alibaba.fastjson.annotation.JSONField

data class StudyFunItem(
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
    var list: List<StudyFunCard> = emptyList()
) : HomePageItem(), BaseItemTitleInfo {

    /**
     * Fixed view type, the same for every instance whatever its contents.
     */
    override fun getViewType(): Int =
        9

    /**
     * isNullOrEmpty also covers a null list, so a section whose cards are missing or empty is
     * treated as invalid.
     */
    override fun isValid(): Boolean {
        return !list.isNullOrEmpty()
    }

    /**
     * One card in the section; the JSON key "id" is mapped to resId.
     */
    data class StudyFunCard(
        @field:JSONField(name = "title")
        var title: String = "",
        @field:JSONField(name = "description")
        var description: String = "",
        @field:JSONField(name = "bg_color")
        var bgColor: String = "",
        @field:JSONField(name = "desc_below_image")
        var descBelowImage: String = "",
        @field:JSONField(name = "right_bottom_pic")
        var rightBottomPic: String = "",
        @field:JSONField(name = "jump_type")
        var jumpType: Int = 0,
        @field:JSONField(name = "jump_url")
        var jumpUrl: String = "",
        @field:JSONField(name = "id")
        var resId: String = ""
    ) {

        /**
         * Two cards are equal only when all eight fields match, so cards that differ only in resId
         * are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StudyFunCard) return false

            if (title != other.title) return false
            if (description != other.description) return false
            if (bgColor != other.bgColor) return false
            if (descBelowImage != other.descBelowImage) return false
            if (rightBottomPic != other.rightBottomPic) return false
            if (jumpType != other.jumpType) return false
            if (jumpUrl != other.jumpUrl) return false
            if (resId != other.resId) return false

            return true
        }

        /**
         * Folds the fields in with the factor 31 in the same order as equals, which keeps equal
         * cards on equal hashes; a card with only default values hashes to 0, since empty strings
         * and 0 both hash to 0.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + bgColor.hashCode()
            result = 31 * result + descBelowImage.hashCode()
            result = 31 * result + rightBottomPic.hashCode()
            result = 31 * result + jumpType.hashCode()
            result = 31 * result + jumpUrl.hashCode()
            result = 31 * result + resId.hashCode()
            return result
        }
    }

    /**
     * Only the constructor fields are compared; no state from HomePageItem takes part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StudyFunItem) return false

        if (this.type != other.type) return false
        if (this.scheduleName != other.scheduleName) return false
        if (this.scheduleTag != other.scheduleTag) return false
        if (this.scheduleIcon != other.scheduleIcon) return false
        if (this.scheduleMoreText != other.scheduleMoreText) return false
        if (this.scheduleMoreType != other.scheduleMoreType) return false
        if (this.scheduleMoreUrl != other.scheduleMoreUrl) return false
        // List equality checks the cards pairwise in order through StudyFunCard.equals, so the
        // same cards in a different order make the sections unequal.
        if (this.list != other.list) return false

        return true
    }

    /**
     * The list hash is built from each card's hashCode, so any change in a card changes the
     * section's hash.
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
