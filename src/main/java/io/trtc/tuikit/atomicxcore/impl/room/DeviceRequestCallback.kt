/*
 * Receives the engine's outcome for a device invitation sent to one user and keeps the request
 * store in step with it. On accept, reject or timeout it looks up the stored request for that user
 * and device, removes it and, only if one was found, notifies listeners. Cancel and error remove
 * the entry without looking it up or notifying anyone. The caller's handler, if one was given, is
 * completed last in every branch, with onFailure only on the error path.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.device.DeviceType

/**
 * DeviceRequestCallback - Callback for a device invitation sent to a user
 *
 * Removes the pending request from the request store and notifies listeners of the result
 */
internal class DeviceRequestCallback(
    private val roomStore: RoomParticipantStoreImpl,
    private val device: DeviceType,
    private val handler: CompletionHandler?,
    private val roomId: String
) : TUIRoomDefine.RequestCallback {

    override fun onAccepted(requestID: String, userID: String) {

        val request = roomStore.requestStore.getDeviceApplication(userID, device)
        if (request != null) {
            roomStore.requestStore.removeDeviceInvitation(userID, device)
            roomStore.listeners.notify(DeviceInvitationAcceptedNotifier(request))
        }
        // Success is reported even when no stored request was found, so the caller is completed
        // regardless of store state.
        handler?.onSuccess()
    }

    override fun onCancelled(requestID: String, userID: String) {
        roomStore.requestStore.removeDeviceInvitation(userID, device)
        handler?.onSuccess()
    }

    override fun onError(requestID: String?, userID: String?, error: TUICommonDefine.Error, message: String) {
        roomStore.requestStore.removeDeviceInvitation(roomId, device)
        // The error code is passed on as the engine enum's numeric value.
        handler?.onFailure(error.value, message)
    }

    override fun onRejected(requestID: String, userID: String, message: String) {

        val request = roomStore.requestStore.getDeviceApplication(userID, device)
        if (request != null) {
            roomStore.requestStore.removeDeviceInvitation(userID, device)
            roomStore.listeners.notify(DeviceInvitationDeclinedEvent(request))
        }
        handler?.onSuccess()
    }

    override fun onTimeout(requestID: String, userID: String) {
        val request = roomStore.requestStore.getDeviceApplication(userID, device)
        if (request != null) {
            roomStore.requestStore.removeDeviceInvitation(userID, device)
            roomStore.listeners.notify(DeviceInvitationTimeoutEvent(request))
        }
        handler?.onSuccess()
    }
}
