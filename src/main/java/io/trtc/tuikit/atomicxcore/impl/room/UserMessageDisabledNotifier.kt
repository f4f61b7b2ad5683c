/*
 * Captures a per-user message mute flag and its user, then passes both to onUserMessageDisabled on
 * whichever RoomParticipantListener it is invoked with.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener
import io.trtc.tuikit.atomicxcore.api.room.RoomUser

class UserMessageDisabledNotifier(
    private val disabled: Boolean,
    private val user: RoomUser
) : (RoomParticipantListener) -> Unit {
    override fun invoke(listener: RoomParticipantListener) {
        listener.onUserMessageDisabled(disabled, user)
    }
}
