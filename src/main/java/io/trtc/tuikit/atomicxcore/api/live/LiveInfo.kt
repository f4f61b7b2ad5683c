/*
 * Describes a live room as one mutable record whose fields all have defaults, so a bare LiveInfo()
 * is a complete value. The nested ModifyFlag enum gives each of several editable fields its own
 * bit, and because every raw value except NONE is a distinct power of two, flags can be OR-ed into
 * one Int mask naming several fields at once.
 */
package io.trtc.tuikit.atomicxcore.api.live

/**
 * As a data class, equals, hashCode and copy cover every constructor parameter, including metaData
 * and categoryList.
 */
data class LiveInfo(
    /// 直播间 ID
    var liveID: String = "",
    
    /// 直播间名字
    var liveName: String = "",
    
    /// 直播间公告信息
    var notice: String = "",
    
    /// 是否禁言
    var isMessageDisable: Boolean = false,
    
    /// 是否公开可见
    var isPublicVisible: Boolean = true,
    
    /// 是否启用上麦功能
    @Deprecated("Deprecated since 3.7, use seatTemplate instead. This parameter will be automatically resolved internally.")
    var isSeatEnabled: Boolean = true,
    
    /// 房主是否保持在麦上
    var keepOwnerOnSeat: Boolean = false,
    
    /// 最大麦位数
    @Deprecated("Deprecated since 3.7, use seatTemplate instead. This parameter will be automatically resolved internally.")
    var maxSeatCount: Int = 0,
    
    /// 麦位模式
    var seatMode: TakeSeatMode = TakeSeatMode.APPLY,
    
    /// 麦位布局模版
    var seatTemplate: SeatLayoutTemplate = SeatLayoutTemplate.VideoDynamicGrid9Seats,
    
    /// 麦位布局模版 ID（Automatically derived from seatTemplate internally）
    @Deprecated("Deprecated since 3.7, use seatTemplate instead. This parameter will be automatically resolved internally.")
    var seatLayoutTemplateID: Int = 600,
    
    /// 封面 URL
    var coverURL: String = "",
    
    /// 背景图 URL
    var backgroundURL: String = "",

    /// 直播间分类列表
    var categoryList: List<Int> = emptyList(),
    
    /// 活动状态
    var activityStatus: Int = 0,

    val liveOwner: LiveUserInfo = LiveUserInfo(),
    
    /// 创建时间
    val createTime: Long = 0,
    
    /// 总观看人数
    var totalViewerCount: Int = 0,
    
    /// 是否开启礼物系统
    var isGiftEnabled: Boolean = true,
    
    /// 直播间自定义数据（键值对）
    var metaData: Map<String, String> = emptyMap()
) {
    /**
     * NONE is 0, so OR-ing it into a mask changes nothing; LIVE_NAME or NOTICE gives 1 or 2 = 3,
     * and bits 3 and 4 are unused.
     */
    enum class ModifyFlag(val rawValue: Int) {
        NONE(0),
        LIVE_NAME(1 shl 0),
        NOTICE(1 shl 1),
        IS_MESSAGE_DISABLE(1 shl 2),
        IS_PUBLIC_VISIBLE(1 shl 5),
        SEAT_MODE(1 shl 6),
        COVER_URL(1 shl 7),
        BACKGROUND_URL(1 shl 8),
        CATEGORY_LIST(1 shl 9),
        ACTIVITY_STATUS(1 shl 10),
        /**
         * 1 shl 11 is 2048, the highest bit used.
         */
        SEAT_LAYOUT_TEMPLATE_ID(1 shl 11)
    }
}
