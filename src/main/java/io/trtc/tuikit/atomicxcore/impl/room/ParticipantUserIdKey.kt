/*
 * Maps a participant to its userID and keeps one shared instance for passing as a list key
 * function.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant

internal class ParticipantUserIdKey : (RoomParticipant) -> String {
    override fun invoke(coreParticipant: RoomParticipant): String {
        return coreParticipant.userID
    }
    companion object {
        val PARTICIPANT_USER_ID_KEY = ParticipantUserIdKey()
    }
}
