/*
 * A function object that returns a room user's userID.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomUser

object UserIdExtractor2 : (RoomUser) -> String {
    override fun invoke(user: RoomUser): String {
        return user.userID
    }
}
