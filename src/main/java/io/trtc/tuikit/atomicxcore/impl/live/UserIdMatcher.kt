/*
 * Predicate that is true when a LiveUserInfo's userID equals the captured engine user's userId,
 * using Kotlin's null-safe structural equality.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo

class UserIdMatcher(private val userInfo: TUIRoomDefine.UserInfo) : Function1<LiveUserInfo, Boolean> {
    override fun invoke(info: LiveUserInfo): Boolean {
        return info.userID == userInfo.userId
    }
}
