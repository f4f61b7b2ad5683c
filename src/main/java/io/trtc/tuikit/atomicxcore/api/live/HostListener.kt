package io.trtc.tuikit.atomicxcore.api.live

/**
 * HostListener - 房主端互动事件回调
 *
 * 定义房主（Broadcaster）在连线/邀请过程中会收到的回调事件
 */
abstract class HostListener {
    /**
     * 收到连线申请
     *
     * @param guestUser 申请连线的用户信息（Applicant）
     */
    open fun onGuestApplicationReceived(guestUser: LiveUserInfo) {}

    /**
     * 连线申请被申请者取消
     *
     * @param guestUser 取消申请的用户信息（Applicant）
     */
    open fun onGuestApplicationCancelled(guestUser: LiveUserInfo) {}

    /**
     * 连线邀请收到响应
     *
     * @param isAccept 是否接受连线邀请
     * @param guestUser 被邀请的用户信息
     */
    open fun onHostInvitationResponded(isAccept: Boolean, guestUser: LiveUserInfo) {}

    /**
     * 连线邀请无响应
     *
     * @param guestUser 被邀请的用户信息
     * @param reason 无响应原因
     */
    open fun onHostInvitationNoResponse(guestUser: LiveUserInfo, reason: NoResponseReason) {}

    /**
     * 连麦申请被其余房主处理
     *
     * @param guestUser 被处理申请的用户信息
     * @param hostUser 进行处理的房主信息
     */
    open fun onGuestApplicationProcessedByOtherHost(guestUser: LiveUserInfo, hostUser: LiveUserInfo) {}
}
