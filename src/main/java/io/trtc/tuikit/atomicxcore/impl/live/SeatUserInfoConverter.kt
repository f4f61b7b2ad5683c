package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo

/** Maps a seated user of another live onto the engine's co-host connection user. */
object SeatUserInfoConverter {
    @JvmStatic
    fun convert(info: SeatUserInfo): TUILiveConnectionManager.ConnectionUser =
        TUILiveConnectionManager.ConnectionUser().apply {
            roomId = info.liveID
            userId = info.userID
            userName = info.userName
            avatarUrl = info.avatarURL
        }

    @JvmStatic
    fun toConnectionUser(info: SeatUserInfo): TUILiveConnectionManager.ConnectionUser = convert(info)
}
