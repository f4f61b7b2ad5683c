/*
 * Models a homepage entry, read by fastjson, that holds a title area and a list of image cards,
 * each of which can show a countdown. Each ImageCard records the local elapsed-realtime and
 * epoch-second time when it is constructed. retainingCountdownAnchor can carry those anchors over
 * from a previous card. remainingSeconds and nextTickDelayMillis pass the anchors and server times
 * on to CountdownFormatter. equals and hashCode include the anchors, while hasSameContent on the
 * card and on the item ignores them, so a card received again with identical data matches under
 * hasSameContent but not under equals.
 */
package com.gardenor.course.homepage.model

import android.os.SystemClock
import com.alibaba.fastjson.annotation.JSONField
import com.gardenor.basiclib.view.imagecard.CountdownFormatter
import com.gardenor.basiclib.view.imagecard.CountdownSource

/**
 * 首页图片卡片条目，卡片可带倒计时。
 */
data class ImageCardItem(
    @field:JSONField(name = "type") var type: Int = 0,
    @field:JSONField(name = "schedule_name") override var scheduleName: String = "",
    @field:JSONField(name = "schedule_tag") override var scheduleTag: String = "",
    @field:JSONField(name = "schedule_icon") override var scheduleIcon: String = "",
    // 右侧“查看更多”文案、跳转链接与新样式开关。
    @field:JSONField(name = "schedule_more") override var scheduleMoreText: String = "",
    @field:JSONField(name = "schedule_more_url") override var scheduleMoreUrl: String = "",
    @field:JSONField(name = "schedule_new_ui") var scheduleNewUi: Int = 0,
    @field:JSONField(name = "list") var list: List<ImageCard>? = emptyList(),
) : HomePageItem(), BaseItemTitleInfo {

    class ImageCard : CountdownSource {
        // 主图
        @JSONField(name = "image_url") var imageUrl: String? = null
        // 跳转链接
        @JSONField(name = "jump_url") var jumpUrl: String? = null
        // 倒计时配置与服务端时间锚点
        @JSONField(name = "show_countdown") var showCountdown: Int? = 0
        @JSONField(name = "countdown_end_time") var countdownEndTime: Long? = 0L
        /**
         * remainingSeconds uses this value interchangeably with receivedEpochSeconds, so it is
         * treated as epoch seconds here; null or zero means there is no usable server time.
         */
        @JSONField(name = "service_time") var serviceTime: Long? = 0L
        // 倒计时背景图与文案
        @JSONField(name = "countdown_bg_url") var countdownBgUrl: String? = null
        @JSONField(name = "countdown_text") var countdownText: String? = null
        // PAD 资源：设备分流优先使用。
        @JSONField(name = "image_url_pad") var imageUrlPad: String? = null
        @JSONField(name = "countdown_bg_url_pad") var countdownBgUrlPad: String? = null
        // 倒计时数字背景图：主资源与 PAD 资源按设备分流。
        @JSONField(name = "countdown_digit_url") var countdownDigitUrl: String? = null
        @JSONField(name = "countdown_digit_url_pad") var countdownDigitUrlPad: String? = null
        // 本地接收锚点，不参与序列化
        @JSONField(deserialize = false, serialize = false) @get:JSONField(deserialize = false, serialize = false)
        internal var receivedElapsedMillis: Long = SystemClock.elapsedRealtime()
            /**
             * The initializer runs on every construction, including the one inside copy, which
             * then overwrites it; outside this class the anchor changes only through copy.
             */
            private set
        /**
         * Field and getter are both excluded from fastjson in both directions, so payloads neither
         * carry nor overwrite the local anchors; the value is whole seconds, truncated by integer
         * division.
         */
        @JSONField(deserialize = false, serialize = false) @get:JSONField(deserialize = false, serialize = false)
        internal var receivedEpochSeconds: Long = System.currentTimeMillis() / 1000
            private set

        /**
         * 服务端时间有效、服务端时间与结束时间均未变，且旧卡片接收得更早时，沿用旧卡片的本地接收锚点。
         */
        internal fun retainingCountdownAnchor(previous: ImageCard?): ImageCard {
            // With no previous card there is nothing to inherit, and this instance is returned
            // unchanged.
            if (previous == null) return this
            // Example: previous had serviceTime 100, end 160 and elapsed anchor 1000, and this one
            // has 100, 160 and 5000, so the result keeps 1000 and the earlier epoch anchor. A zero
            // or null serviceTime, any changed timestamp, or a previous card received later all
            // keep this card's own anchors.
            return if ((serviceTime ?: 0L) > 0L &&
                serviceTime == previous.serviceTime &&
                countdownEndTime == previous.countdownEndTime &&
                previous.receivedElapsedMillis <= receivedElapsedMillis
            ) {
                // Returns a new card with all content from this one and only the two anchors from
                // previous; neither input is modified.
                copy(
                    receivedElapsedMillis = previous.receivedElapsedMillis,
                    receivedEpochSeconds = previous.receivedEpochSeconds,
                )
            } else {
                this
            }
        }

        /**
         * A card is valid when it has a non-blank main image; the pad image alone is not enough.
         */
        val isValid: Boolean
            get() = !imageUrl.isNullOrBlank()

        /**
         * 主图按设备选取：PAD 仅在有专属图时切换。
         */
        fun imageUrlForDevice(isPad: Boolean): String? {
            return selectImageUrl(isPad, imageUrl, imageUrlPad)
        }

        /** 倒计时背景图同样按设备优先选取 PAD 资源，缺失时回退普通资源。 */
        fun countdownBgUrlForDevice(isPad: Boolean): String? {
            return selectImageUrl(isPad, countdownBgUrl, countdownBgUrlPad)
        }

        /** 倒计时数字背景图，规则与普通背景图一致，PAD 优先。 */
        fun countdownDigitUrlForDevice(isPad: Boolean): String? {
            return selectImageUrl(isPad, countdownDigitUrl, countdownDigitUrlPad)
        }

        /**
         * Unlike hasSameContent, equality also requires identical local anchors, so two otherwise
         * identical cards received at different moments are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ImageCard) {
                return false
            }
            return hasSameContent(other) &&
                receivedElapsedMillis == other.receivedElapsedMillis &&
                receivedEpochSeconds == other.receivedEpochSeconds
        }

        /**
         * Hashes the same thirteen values that equals compares, which keeps equal cards hashing
         * alike.
         */
        override fun hashCode(): Int =
            listOf(
                imageUrl,
                jumpUrl,
                showCountdown,
                countdownEndTime,
                serviceTime,
                countdownBgUrl,
                countdownText,
                imageUrlPad,
                countdownBgUrlPad,
                countdownDigitUrl,
                countdownDigitUrlPad,
                receivedElapsedMillis,
                receivedEpochSeconds,
            ).hashCode()

        /**
         * Compares the eleven server-provided fields and skips both anchors;
         * ImageCardItem.hasSameContent relies on this for each card.
         */
        internal fun hasSameContent(other: ImageCard): Boolean =
            imageUrl == other.imageUrl &&
                jumpUrl == other.jumpUrl &&
                showCountdown == other.showCountdown &&
                countdownEndTime == other.countdownEndTime &&
                serviceTime == other.serviceTime &&
                countdownBgUrl == other.countdownBgUrl &&
                countdownText == other.countdownText &&
                imageUrlPad == other.imageUrlPad &&
                countdownBgUrlPad == other.countdownBgUrlPad &&
                countdownDigitUrl == other.countdownDigitUrl &&
                countdownDigitUrlPad == other.countdownDigitUrlPad

        /**
         * Any new field must be added here, in equals, hashCode and hasSameContent, or copies and
         * comparisons will silently drop it.
         */
        internal fun copy(
            imageUrl: String? = this.imageUrl,
            jumpUrl: String? = this.jumpUrl,
            showCountdown: Int? = this.showCountdown,
            countdownEndTime: Long? = this.countdownEndTime,
            serviceTime: Long? = this.serviceTime,
            countdownBgUrl: String? = this.countdownBgUrl,
            countdownText: String? = this.countdownText,
            imageUrlPad: String? = this.imageUrlPad,
            countdownBgUrlPad: String? = this.countdownBgUrlPad,
            countdownDigitUrl: String? = this.countdownDigitUrl,
            countdownDigitUrlPad: String? = this.countdownDigitUrlPad,
            receivedElapsedMillis: Long = this.receivedElapsedMillis,
            receivedEpochSeconds: Long = this.receivedEpochSeconds,
        ): ImageCard =
            ImageCard().also {
                it.imageUrl = imageUrl
                it.jumpUrl = jumpUrl
                it.showCountdown = showCountdown
                it.countdownEndTime = countdownEndTime
                it.serviceTime = serviceTime
                it.countdownBgUrl = countdownBgUrl
                it.countdownText = countdownText
                it.imageUrlPad = imageUrlPad
                it.countdownBgUrlPad = countdownBgUrlPad
                it.countdownDigitUrl = countdownDigitUrl
                it.countdownDigitUrlPad = countdownDigitUrlPad
                it.receivedElapsedMillis = receivedElapsedMillis
                it.receivedEpochSeconds = receivedEpochSeconds
            }

        /** 首页卡片 PAD 资源为空时统一回退普通资源，避免各调用点重复处理 null。 */
        private fun selectImageUrl(isPad: Boolean, defaultUrl: String?, padUrl: String?): String? {
            // Example: isPad true with padUrl "  " falls through to defaultUrl; if defaultUrl is
            // also blank or null, the result is null rather than an empty string.
            return if (isPad && !padUrl.isNullOrBlank()) {
                padUrl
            } else {
                defaultUrl?.takeIf { it.isNotBlank() }
            }
        }

        override fun remainingSeconds(nowMillis: Long): Long {
            // Any value other than 1, including null, disables the countdown and reports zero
            // seconds left.
            if (showCountdown != 1) return 0
            // A null end time becomes 0, and a missing or non-positive serviceTime is replaced by
            // the local epoch anchor taken at construction.
            return CountdownFormatter.remainingSeconds(
                countdownEndTime ?: 0L,
                serviceTime?.takeIf { it > 0L } ?: receivedEpochSeconds,
                receivedElapsedMillis,
                nowMillis,
            )
        }

        /**
         * The tick delay depends only on the local elapsed anchor and the supplied time, not on
         * whether the countdown is shown.
         */
        override fun nextTickDelayMillis(nowMillis: Long): Long =
            CountdownFormatter.nextTickDelayMillis(receivedElapsedMillis, nowMillis)
    }

    override fun getViewType(): Int = 18

    /** 比较除 list 外的字段，以及各卡片内容（忽略本地接收锚点）。 */
    internal fun hasSameContent(other: ImageCardItem): Boolean {
        // Setting list to null on both copies makes the overridden equals compare only the seven
        // title fields. The size check is needed because zip stops at the shorter list, and a null
        // list versus an empty list fails here because their sizes are null and 0.
        return copy(list = null) == other.copy(list = null) &&
            list?.size == other.list?.size &&
            list.orEmpty().zip(other.list.orEmpty()).all { (current, next) ->
                when {
                    // If either element is null, the pair matches only when both are null;
                    // otherwise the cards are compared without their anchors.
                    current == null || next == null -> current === next
                    else -> current.hasSameContent(next)
                }
            }
    }

    /** 首张卡片有效时条目才有效。 */
    override fun isValid(): Boolean = list?.firstOrNull()?.isValid == true

    /**
     * The list comparison uses ImageCard.equals, so unlike hasSameContent, two items differ when
     * any card's local anchors differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageCardItem) return false
        if (type != other.type) return false
        if (scheduleName != other.scheduleName) return false
        if (scheduleTag != other.scheduleTag) return false
        if (scheduleIcon != other.scheduleIcon) return false
        if (scheduleMoreText != other.scheduleMoreText) return false
        if (scheduleMoreUrl != other.scheduleMoreUrl) return false
        if (scheduleNewUi != other.scheduleNewUi) return false
        if (list != other.list) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier combination over the same eight fields as equals, with a null
     * list contributing 0.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + scheduleName.hashCode()
        result = 31 * result + scheduleTag.hashCode()
        result = 31 * result + scheduleIcon.hashCode()
        result = 31 * result + scheduleMoreText.hashCode()
        result = 31 * result + scheduleMoreUrl.hashCode()
        result = 31 * result + scheduleNewUi.hashCode()
        result = 31 * result + (list?.hashCode() ?: 0)
        return result
    }

    /**
     * Cards in the list are printed through ImageCard's inherited toString, which is not
     * overridden here.
     */
    override fun toString(): String {
        return "ImageCardItem(type=$type, scheduleName=$scheduleName, scheduleTag=$scheduleTag, scheduleIcon=$scheduleIcon, scheduleMoreText=$scheduleMoreText, scheduleMoreUrl=$scheduleMoreUrl, scheduleNewUi=$scheduleNewUi, list=$list)"
    }

}
