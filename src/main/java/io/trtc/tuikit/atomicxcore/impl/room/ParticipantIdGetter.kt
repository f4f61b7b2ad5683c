/*
 * Key selector that returns a participant's userID, for use wherever a RoomParticipant needs an
 * identity key.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant

object ParticipantIdGetter : (RoomParticipant) -> String {
    override fun invoke(participant: RoomParticipant): String {
        return participant.userID
    }
}
