/*
 * Stateless function object that maps a RoomUser to its userID field.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomUser

internal object UserIdExtractor : (RoomUser) -> String {
    override fun invoke(user: RoomUser): String {
        return user.userID
    }
}
