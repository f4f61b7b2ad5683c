/*
 * Function object that logs a host's withdrawn invitation and tells a GuestListener about it,
 * passing the inviting user from the request's sender after UserInfoMapper conversion.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.GuestListener

class HostInvitationCancelledNotifier(
    private val store: CoGuestStoreImpl,
    private val request: TUIRoomDefine.Request
) : (GuestListener) -> Unit {
    override fun invoke(listener: GuestListener) {
        store.logger.info("Listener: onHostInvitationCancelled with userID=${request.fromUser.userId}")
        listener.onHostInvitationCancelled(UserInfoMapper.toLiveUserInfo(request.fromUser))
    }
}
