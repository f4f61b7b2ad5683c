/*
 * Carries the previous and new owner of a room and, when invoked with a listener, hands both, in
 * that order, to onOwnerChanged.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener
import io.trtc.tuikit.atomicxcore.api.room.RoomUser

internal class OwnerChangedEvent(
    private val oldOwner: RoomUser,
    private val newOwner: RoomUser
) : (RoomParticipantListener) -> Unit {

    override fun invoke(listener: RoomParticipantListener) {
        listener.onOwnerChanged(oldOwner, newOwner)
    }
}
