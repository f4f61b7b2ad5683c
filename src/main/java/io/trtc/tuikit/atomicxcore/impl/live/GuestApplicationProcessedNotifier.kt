/*
 * Function object that logs and reports to a HostListener that a guest's application was handled
 * by another host. Both the applicant, taken from the request's sender, and the operating host are
 * converted by UserInfoMapper before the listener call.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.HostListener

class GuestApplicationProcessedNotifier(
    private val store: CoGuestStoreImpl,
    private val request: TUIRoomDefine.Request,
    private val operateUser: TUIRoomDefine.UserInfo
) : (HostListener) -> Unit {
    override fun invoke(listener: HostListener) {
        store.logger.info(
            "Listener: onGuestApplicationProcessedByOtherHost with userID=${request.fromUser.userId}, " +
                    "operateUserID=${operateUser.userId}"
        )
        listener.onGuestApplicationProcessedByOtherHost(
            UserInfoMapper.toLiveUserInfo(request.fromUser),
            UserInfoMapper.toLiveUserInfo(operateUser)
        )
    }
}
