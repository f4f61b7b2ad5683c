/*
 * Returns a RoomUser's userID; it is the same mapping as RoomUserIdGetter under another name.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomUser

object RoomUserIdProvider : (RoomUser) -> String {
    override fun invoke(user: RoomUser): String {
        return user.userID
    }
}
