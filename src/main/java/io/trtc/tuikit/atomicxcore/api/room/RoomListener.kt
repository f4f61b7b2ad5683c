package io.trtc.tuikit.atomicxcore.api.room

/**
 * Room lifecycle event callbacks
 */
abstract class RoomListener {
    /** Session ended */
    open fun onRoomEnded(roomInfo: RoomInfo) {}

    /** Scheduled session cancelled before going live */
    open fun onScheduledRoomCancelled(roomInfo: RoomInfo, operator: RoomUser) {}

    /** Scheduled session about to go live */
    open fun onScheduledRoomStartingSoon(roomInfo: RoomInfo) {}

    /** The current user has been added to a scheduled session's attendee list */
    open fun onAddedToScheduledRoom(roomInfo: RoomInfo) {}

    /** The current user has been removed from a scheduled session's attendee list */
    open fun onRemovedFromScheduledRoom(roomInfo: RoomInfo, operator: RoomUser) {}

    /**
     * Incoming call for the current user. Every callback here has an empty default body, so a
     * subclass overrides only the events it needs. The extensionInfo arrives as a plain string.
     */
    open fun onCallReceived(roomInfo: RoomInfo, call: RoomCall, extensionInfo: String) {}

    /** Another participant cancelled the call. */
    open fun onCallCancelled(roomInfo: RoomInfo, call: RoomCall) {}

    /** The current user was revoked from a call by the room admin. */
    open fun onCallRevokedByAdmin(roomInfo: RoomInfo, call: RoomCall, operator: RoomUser) {}

    /** A recipient accepted the call. */
    open fun onCallAccepted(roomInfo: RoomInfo, call: RoomCall) {}

    /** A recipient explicitly declined the call. */
    open fun onCallRejected(roomInfo: RoomInfo, call: RoomCall, reason: CallRejectionReason) {}

    /**
     * Raised when the call times out. Unlike onCallRejected, it carries no rejection reason.
     */
    open fun onCallTimeout(roomInfo: RoomInfo, call: RoomCall) {}

    /** The call was handled on another device of the current user. */
    open fun onCallHandledByOtherDevice(roomInfo: RoomInfo, accepted: Boolean) {}
}
