/*
 * Maps a participant to its userID and keeps one shared instance for passing as a key selector.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant

class ParticipantIdSelector : (RoomParticipant) -> String {
    override fun invoke(participant: RoomParticipant): String = participant.userID
    companion object {
        val PARTICIPANT_ID_SELECTOR = ParticipantIdSelector()
    }
}
