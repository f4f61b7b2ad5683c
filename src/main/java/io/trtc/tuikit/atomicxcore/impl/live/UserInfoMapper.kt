/*
 * Copies userId, userName and avatarUrl from a room-engine UserInfo into a LiveUserInfo; the
 * extension function offers the same conversion as a member-style call.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo

internal object UserInfoMapper {
    fun toLiveUserInfo(userInfo: TUIRoomDefine.UserInfo): LiveUserInfo {
        return LiveUserInfo(
            userID = userInfo.userId,
            userName = userInfo.userName,
            avatarURL = userInfo.avatarUrl
        )
    }
}

internal fun TUIRoomDefine.UserInfo.toLiveUserInfo(): LiveUserInfo = UserInfoMapper.toLiveUserInfo(this)
