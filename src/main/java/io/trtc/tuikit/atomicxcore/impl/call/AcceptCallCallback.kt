/*
 * Finishes an accept-call request. On success it gives device focus to the call, records the
 * accepted call id, marks the local user and its participant entry as accepted, tells listeners an
 * audio call started, and only then reports success. On failure it resets the call state and
 * reports the error.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.call.CallInfo
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceFocusOwner
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore

import kotlinx.coroutines.flow.update

internal class AcceptCallCallback(
    private val store: CallStoreImpl,
    private val handler: CompletionHandler?,
    private val callId: String,
) : TUICommonDefine.Callback {

    override fun onSuccess() {
        DeviceStore.shared().setFocus(DeviceFocusOwner.CALL)
        store.callInfoFlow.update { it.copy(callId = callId) }
        val accept = CallParticipantStatus.Accept
        store.selfInfoFlow.update { it.copy(status = accept) }
        CallStoreImpl.updateParticipantStatus(store, store.selfInfoFlow.value.id, accept)
        store.listenerHub.notify(AudioCallStartedNotifier(callId))
        handler?.onSuccess()
    }

    override fun onError(errCode: Int, errMsg: String?) {
        // The reset runs before the handler, so the handler already sees cleared call state.
        CallStoreImpl.resetState(store)
        handler?.onFailure(errCode, errMsg.orEmpty())
    }
}
