/*
 * Holds a room-wide message lock flag and its associated user, and forwards both unchanged to
 * onAllMessagesDisabled on whichever RoomParticipantListener it is invoked with.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener
import io.trtc.tuikit.atomicxcore.api.room.RoomUser

class AllMessagesDisabledNotifier(
    private val disabled: Boolean,
    private val user: RoomUser
) : (RoomParticipantListener) -> Unit {
    override fun invoke(listener: RoomParticipantListener) {
        listener.onAllMessagesDisabled(disabled, user)
    }
}
