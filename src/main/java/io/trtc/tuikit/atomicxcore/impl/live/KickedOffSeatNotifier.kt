/*
 * Function object that logs and tells a GuestListener that the guest was removed from a seat,
 * passing the seat index unchanged and the operating user converted by UserInfoMapper.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.live.GuestListener

class KickedOffSeatNotifier(
    private val store: CoGuestStoreImpl,
    private val seatIndex: Int,
    private val operateUser: TUIRoomDefine.UserInfo
) : (GuestListener) -> Unit {
    override fun invoke(listener: GuestListener) {
        store.logger.info("Listener: onKickedOffSeat with seatIndex=$seatIndex, operateUserID=${operateUser.userId}")
        listener.onKickedOffSeat(seatIndex, UserInfoMapper.toLiveUserInfo(operateUser))
    }
}
