/*
 * Maps a participant to its userID and keeps one shared instance for passing as a key selector.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant

class UserIdSelector : (RoomParticipant) -> String {
    override fun invoke(coreUserInfo: RoomParticipant): String = coreUserInfo.userID
    companion object {
        val USER_ID_SELECTOR = UserIdSelector()
    }
}
