/*
 * Key selector that maps a RoomUser to its userID, for keying users by identity.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomUser

object RoomUserIdGetter : (RoomUser) -> String {
    override fun invoke(user: RoomUser): String {
        return user.userID
    }
}
