/*
 * Function object that logs a guest's cancelled application, then passes the applicant to a
 * HostListener, taken from the request's sender and converted by UserInfoMapper.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.HostListener

class GuestApplicationCancelledNotifier(
    private val store: CoGuestStoreImpl,
    private val request: TUIRoomDefine.Request
) : (HostListener) -> Unit {
    override fun invoke(listener: HostListener) {
        store.logger.info("Listener: onGuestApplicationCancelled with userID=${request.fromUser.userId}")
        listener.onGuestApplicationCancelled(UserInfoMapper.toLiveUserInfo(request.fromUser))
    }
}
