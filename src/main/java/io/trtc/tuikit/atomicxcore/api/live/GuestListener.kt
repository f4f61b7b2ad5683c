package io.trtc.tuikit.atomicxcore.api.live

/**
 * GuestListener - 上麦者事件回调
 */
abstract class GuestListener {
    /**
     * 收到来自房主的连线邀请
     */
    open fun onHostInvitationReceived(hostUser: LiveUserInfo) {}

    /**
     * Host 已取消连线邀请
     */
    open fun onHostInvitationCancelled(hostUser: LiveUserInfo) {}

    /**
     * 被房主踢下座位
     */
    open fun onKickedOffSeat(seatIndex: Int, hostUser: LiveUserInfo) {}

    /**
     * 连麦申请被 Host 响应
     */
    open fun onGuestApplicationResponded(isAccept: Boolean, hostUser: LiveUserInfo) {}

    /**
     * 连麦申请无响应
     */
    open fun onGuestApplicationNoResponse(reason: NoResponseReason) {}
}
