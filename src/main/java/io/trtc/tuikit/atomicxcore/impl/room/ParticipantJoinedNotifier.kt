/*
 * Calls the participant listener's join callback with the room user it was built with.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener
import io.trtc.tuikit.atomicxcore.api.room.RoomUser

internal class ParticipantJoinedNotifier(
    private val user: RoomUser
) : (RoomParticipantListener) -> Unit {
    override fun invoke(listener: RoomParticipantListener) {
        listener.onParticipantJoined(user)
    }
}
