/*
 * Copies the stores' user fields (ID, name, avatar) into the engine's user info and into
 * LiveCoreViewDefine connection info.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDefine

/** Maps the stores' users onto the deprecated LiveCoreView's user types. */
object LiveUserInfoMapper {
    fun toUserInfo(info: LiveUserInfo): TUIRoomDefine.UserInfo = TUIRoomDefine.UserInfo().apply {
        userId = info.userID
        userName = info.userName
        avatarUrl = info.avatarURL
    }

    fun toConnectionInfo(userInfo: LiveUserInfo, isFromHost: Boolean) = LiveCoreViewDefine.ConnectionInfo(
        userId = userInfo.userID, userName = userInfo.userName, avatarUrl = userInfo.avatarURL, isFromHost = isFromHost
    )

    /**
     * Unlike the LiveUserInfo overload, this one also fills roomId, from the seat user's liveID;
     * the caller supplies isFromHost.
     */
    fun toConnectionInfo(userInfo: SeatUserInfo, isFromHost: Boolean) = LiveCoreViewDefine.ConnectionInfo(
        roomId = userInfo.liveID, userId = userInfo.userID, userName = userInfo.userName,
        avatarUrl = userInfo.avatarURL, isFromHost = isFromHost
    )
}

/**
 * Lets a LiveUserInfo convert itself; it delegates to the mapper, so both paths give the same
 * result.
 */
internal fun LiveUserInfo.toUserInfo(): TUIRoomDefine.UserInfo = LiveUserInfoMapper.toUserInfo(this)
