/*
 * Defines a base for participant event callbacks in which every method is open with an empty body,
 * so a subclass overrides only the events it needs and ignores the rest. The device request and
 * invitation callbacks all receive a DeviceRequestInfo, and those that also take a RoomUser
 * operator name who acted.
 */
package io.trtc.tuikit.atomicxcore.api.room

import io.trtc.tuikit.atomicxcore.api.device.DeviceType

/**
 * Participant event callbacks scoped to this session (joins, leaves, mute, kick, device
 * requests and invitations).
 */
abstract class RoomParticipantListener {

    open fun onParticipantJoined(participant: RoomUser) {}

    open fun onParticipantLeft(participant: RoomUser) {}

    /**
     * Gets only the device type and the operator, with no participant argument.
     */
    open fun onParticipantDeviceClosed(device: DeviceType, operator: RoomUser) {}

    /**
     * Carries a muted flag, so one callback covers both disabling and re-enabling the device.
     */
    open fun onAllDevicesDisabled(device: DeviceType, muted: Boolean, operator: RoomUser) {}

    open fun onAllMessagesDisabled(mute: Boolean, operator: RoomUser) {}

    open fun onUserMessageDisabled(mute: Boolean, operator: RoomUser) {}

    /**
     * Unlike the other callbacks, this one gets a reason and message text instead of a RoomUser.
     */
    open fun onKickedFromRoom(reason: KickedOutOfRoomReason, message: String) {}

    /**
     * Gets both the new and the previous owner in one call.
     */
    open fun onOwnerChanged(newOwner: RoomUser, oldOwner: RoomUser) {}

    open fun onAudiencePromotedToParticipant(userInfo: RoomUser) {}

    open fun onParticipantDemotedToAudience(userInfo: RoomUser) {}

    open fun onAdminSet(userInfo: RoomUser) {}

    open fun onAdminRevoked(userInfo: RoomUser) {}

    open fun onDeviceRequestReceived(request: DeviceRequestInfo) {}

    open fun onDeviceRequestCancelled(request: DeviceRequestInfo) {}

    open fun onDeviceRequestTimeout(request: DeviceRequestInfo) {}

    /**
     * Takes the same arguments as the approved and rejected callbacks below.
     */
    open fun onDeviceRequestProcessed(request: DeviceRequestInfo, operator: RoomUser) {}

    open fun onDeviceRequestApproved(request: DeviceRequestInfo, operator: RoomUser) {}

    open fun onDeviceRequestRejected(request: DeviceRequestInfo, operator: RoomUser) {}

    open fun onDeviceInvitationReceived(invitation: DeviceRequestInfo) {}

    open fun onDeviceInvitationCancelled(invitation: DeviceRequestInfo) {}

    open fun onDeviceInvitationTimeout(invitation: DeviceRequestInfo) {}

    open fun onDeviceInvitationAccepted(invitation: DeviceRequestInfo, operator: RoomUser) {}

    open fun onDeviceInvitationDeclined(invitation: DeviceRequestInfo, operator: RoomUser) {}
}
