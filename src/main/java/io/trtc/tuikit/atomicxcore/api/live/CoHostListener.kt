package io.trtc.tuikit.atomicxcore.api.live

/**
 * Event listener for co-host connections
 */
abstract class CoHostListener {

    /**
     * Received co-host request
     *
     * @param inviter The user who initiated the connection request
     * @param extensionInfo Extended information
     */
    open fun onCoHostRequestReceived(inviter: SeatUserInfo, extensionInfo: String) {}

    /**
     * Co -Host Request Cancelled
     *
     * @param inviter The user who initiated the cancellation
     * @param inviteeList The user who received the request
     */
    open fun onCoHostRequestCancelled(inviter: SeatUserInfo, inviteeList: SeatUserInfo?) {}

    /**
     * Co -Host Request Timeout
     *
     * @param inviter The user who initiated the connection request
     * @param invitee The user who received the request
     */
    open fun onCoHostRequestTimeout(inviter: SeatUserInfo, invitee: SeatUserInfo) {}

    /**
     * Co -host request rejected
     *
     * @param invitee The user who rejected the connection request
     */
    open fun onCoHostRequestRejected(invitee: SeatUserInfo) {}

    /**
     * Co -Host Request Approved
     *
     * @param invitee The user who accepted the connection request
     */
    open fun onCoHostRequestAccepted(invitee: SeatUserInfo) {}

    /**
     * User joined connected
     *
     * @param userInfo User information
     */
    open fun onCoHostUserJoined(userInfo: SeatUserInfo) {}

    /**
     * User left connected
     *
     * @param userInfo User information
     */
    open fun onCoHostUserLeft(userInfo: SeatUserInfo) {}
}
