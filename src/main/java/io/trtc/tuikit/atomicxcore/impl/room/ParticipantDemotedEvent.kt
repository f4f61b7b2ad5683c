/*
 * Captures a participant moved back to audience and, when invoked with a listener, delivers it
 * through onParticipantDemotedToAudience.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener
import io.trtc.tuikit.atomicxcore.api.room.RoomUser

internal class ParticipantDemotedEvent(
    private val user: RoomUser
) : (RoomParticipantListener) -> Unit {

    override fun invoke(listener: RoomParticipantListener) {
        listener.onParticipantDemotedToAudience(user)
    }
}
