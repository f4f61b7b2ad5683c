/*
 * Settles a device request whose pending entry is cached in the request store under its device
 * type alone, so at most one request per device is tracked. Accept, reject and timeout read that
 * entry and, if it exists, remove it and notify listeners with an approved, rejected or timeout
 * event. Cancel and error remove it unconditionally.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.device.DeviceType

/**
 * DeviceRequestSimpleCallback - Callback for a device request cached by device type
 *
 * Removes the cached request and notifies listeners of the result
 */
internal class DeviceRequestSimpleCallback(
    private val roomStore: RoomParticipantStoreImpl,
    private val device: DeviceType,
    private val handler: CompletionHandler?
) : TUIRoomDefine.RequestCallback {

    override fun onAccepted(requestID: String, userID: String) {
        // The lookup ignores requestID and userID and uses only the device, so the outcome is
        // matched to whatever request is cached for that device.
        val request = roomStore.requestStore.deviceRequestCache[device]
        if (request != null) {
            roomStore.requestStore.deviceRequestCache.remove(device)
            roomStore.listeners.notify(DeviceRequestApprovedEvent(request))
        }
        handler?.onSuccess()
    }

    override fun onCancelled(requestID: String, userID: String) {
        roomStore.requestStore.deviceRequestCache.remove(device)
        handler?.onSuccess()
    }

    override fun onError(requestID: String?, userID: String?, error: TUICommonDefine.Error, message: String) {
        roomStore.requestStore.deviceRequestCache.remove(device)
        // Only the error path fails the handler; a rejection or timeout still counts as success
        // for the caller.
        handler?.onFailure(error.value, message)
    }

    override fun onRejected(requestID: String, userID: String, message: String) {
        val request = roomStore.requestStore.deviceRequestCache[device]
        if (request != null) {
            roomStore.requestStore.deviceRequestCache.remove(device)
            roomStore.listeners.notify(DeviceRequestRejectedEvent(request))
        }
        handler?.onSuccess()
    }

    override fun onTimeout(requestID: String, userID: String) {
        val request = roomStore.requestStore.deviceRequestCache[device]
        if (request != null) {
            roomStore.requestStore.deviceRequestCache.remove(device)
            roomStore.listeners.notify(DeviceRequestTimeoutEvent(request))
        }
        handler?.onSuccess()
    }
}
