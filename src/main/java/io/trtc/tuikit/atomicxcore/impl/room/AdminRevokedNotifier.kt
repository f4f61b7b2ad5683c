/*
 * Packages a revoked-admin event for one user as a function object; invoking it with a listener
 * calls onAdminRevoked on that listener.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener
import io.trtc.tuikit.atomicxcore.api.room.RoomUser

class AdminRevokedNotifier(private val user: RoomUser) : ((RoomParticipantListener) -> Unit) {
    override fun invoke(listener: RoomParticipantListener) {
        listener.onAdminRevoked(user)
    }
}
