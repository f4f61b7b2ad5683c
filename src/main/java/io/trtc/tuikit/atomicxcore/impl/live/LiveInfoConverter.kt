/*
 * Converts live info in both directions between the engine's TUILiveListManager.LiveInfo and the
 * store's LiveInfo. Engine to store prefers the top-level fields and falls back to roomInfo; store
 * to engine writes each shared value into both places.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo

/** Converts between the engine's live info (deprecated LiveCoreView API) and the store's. */
object LiveInfoConverter {
    /**
     * An empty ID or name, or a seat count of zero or less, falls back to roomInfo. Example:
     * maxSeatCount 0 with roomInfo 9 gives 9. The owner comes from roomInfo only.
     */
    fun convert(info: TUILiveListManager.LiveInfo): LiveInfo = LiveInfo(
        liveID = info.roomId.ifEmpty { info.roomInfo.roomId },
        liveName = info.name.ifEmpty { info.roomInfo.name },
        isPublicVisible = info.isPublicVisible,
        maxSeatCount = info.maxSeatCount.takeIf { it > 0 } ?: info.roomInfo.maxSeatCount,
        coverURL = info.coverUrl,
        backgroundURL = info.backgroundUrl,
        categoryList = info.categoryList.toList(),
        activityStatus = info.activityStatus,
        totalViewerCount = info.viewCount,
        liveOwner = LiveUserInfo(info.roomInfo.ownerId, info.roomInfo.ownerName, info.roomInfo.ownerAvatarUrl)
    )

    /**
     * ID, name and seat count go to both the top level and roomInfo, while owner and createTime go
     * only to roomInfo.
     */
    fun convert(info: LiveInfo): TUILiveListManager.LiveInfo = TUILiveListManager.LiveInfo().apply {
        roomId = info.liveID
        name = info.liveName
        coverUrl = info.coverURL
        backgroundUrl = info.backgroundURL
        // The category list is put into a new ArrayList rather than handing over the store's list.
        categoryList = ArrayList(info.categoryList)
        isPublicVisible = info.isPublicVisible
        activityStatus = info.activityStatus
        viewCount = info.totalViewerCount
        maxSeatCount = info.maxSeatCount
        roomInfo.roomId = info.liveID
        roomInfo.name = info.liveName
        roomInfo.ownerId = info.liveOwner.userID
        roomInfo.ownerName = info.liveOwner.userName
        roomInfo.ownerAvatarUrl = info.liveOwner.avatarURL
        roomInfo.maxSeatCount = info.maxSeatCount
        roomInfo.createTime = info.createTime
    }
}
