/*
 * Receives conference invitation callbacks from the engine's invitation manager and forwards each
 * one to the room listener hub of the owning RoomStoreImpl. Each override wraps its raw engine
 * arguments in a notifier or event object and hands it to the hub's notify. Conversion to API
 * types happens later, inside those objects. The hub is fetched from the owner on every callback
 * rather than kept in a field.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

internal class InvitationObserver(private val owner: RoomStoreImpl) : TUIConferenceInvitationManager.Observer() {

    override fun onInvitationAccepted(
        roomInfo: TUIRoomDefine.RoomInfo,
        invitation: TUIConferenceInvitationManager.Invitation
    ) {
        owner.getRoomListenerHub().notify(CallAcceptedNotifier(roomInfo, invitation))
    }

    override fun onInvitationCancelled(
        roomInfo: TUIRoomDefine.RoomInfo,
        invitation: TUIConferenceInvitationManager.Invitation
    ) {
        owner.getRoomListenerHub().notify(CallCancelledNotifier(roomInfo, invitation))
    }

    /**
     * Unlike the other callbacks, this one carries no Invitation, only the room and the isHandled
     * flag, and both are forwarded as they are.
     */
    override fun onInvitationHandledByOtherDevice(
        roomInfo: TUIRoomDefine.RoomInfo,
        isHandled: Boolean
    ) {
        owner.getRoomListenerHub().notify(CallHandledByOtherDeviceNotifier(roomInfo, isHandled))
    }

    override fun onInvitationRejected(
        roomInfo: TUIRoomDefine.RoomInfo,
        invitation: TUIConferenceInvitationManager.Invitation,
        reason: TUIConferenceInvitationManager.RejectedReason
    ) {
        // The rejection reason is passed through in its engine type, and the notifier decides how
        // to present it.
        owner.getRoomListenerHub().notify(CallRejectedNotifier(roomInfo, invitation, reason))
    }

    override fun onInvitationRevokedByAdmin(
        roomInfo: TUIRoomDefine.RoomInfo,
        invitation: TUIConferenceInvitationManager.Invitation,
        admin: TUIRoomDefine.UserInfo
    ) {
        // The admin's UserInfo travels with the invitation so that listeners can tell who revoked
        // it.
        owner.getRoomListenerHub().notify(CallRevokedByAdminNotifier(roomInfo, invitation, admin))
    }

    override fun onInvitationTimeout(
        roomInfo: TUIRoomDefine.RoomInfo,
        invitation: TUIConferenceInvitationManager.Invitation
    ) {
        owner.getRoomListenerHub().notify(CallTimeoutNotifier(roomInfo, invitation))
    }

    /**
     * This is the only callback here that carries an extension string, and that string is
     * forwarded untouched to onCallReceived.
     */
    override fun onReceiveInvitation(
        roomInfo: TUIRoomDefine.RoomInfo,
        invitation: TUIConferenceInvitationManager.Invitation,
        extensionInfo: String
    ) {
        owner.getRoomListenerHub().notify(
            ReceiveInvitationCallEvent(roomInfo, invitation, extensionInfo)
        )
    }
}
