/*
 * Completion callback for starting an outgoing call. On failure it clears the store and reports
 * the error. On success it fills the store with a fresh CallInfo, marks the local user as waiting,
 * notifies listeners, then completes the caller's handler.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.call.CallInfo
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType
import io.trtc.tuikit.atomicxcore.api.call.CallParams
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceFocusOwner
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import kotlinx.coroutines.flow.update

internal class CallStartCallback(
    private val store: CallStoreImpl,
    private val handler: CompletionHandler?,
    private val inviteeIds: List<String>,
    private val mediaType: CallMediaType,
    private val inviterId: String,
    private val params: CallParams?
) : TUICommonDefine.Callback {
    override fun onError(code: Int, msg: String?) {
        // State is reset before the handler sees the failure; a null message is passed on as an
        // empty string.
        CallStoreImpl.resetState(store)
        handler?.onFailure(code, msg ?: "")
    }

    override fun onSuccess() {
        DeviceStore.shared().setFocus(DeviceFocusOwner.CALL)
        // A new CallInfo replaces the old value, so callId keeps its default. roomId and
        // chatGroupId are copied only when params set them.
        val callInfo = CallInfo()
        callInfo.inviteeIds = LinkedHashSet(inviteeIds)
        callInfo.mediaType = mediaType
        callInfo.inviterId = inviterId
        if (params?.roomId != null) {
            callInfo.roomId = params.roomId
        }
        if (params?.chatGroupId != null) {
            callInfo.chatGroupId = params.chatGroupId
        }
        store.callInfoFlow.value = callInfo
        store.selfInfoFlow.update { old ->
            old.copy(status = CallParticipantStatus.Waiting)
        }
        // The self id is read after the update above, so the matching participant entry also gets
        // Waiting.
        CallStoreImpl.updateParticipantStatus(
            store,
            store.selfInfoFlow.value.id,
            CallParticipantStatus.Waiting
        )
        // Listeners are notified before the handler's onSuccess runs.
        store.listenerHub.notify(CallStartedNotifier(mediaType))
        handler?.onSuccess()
    }
}
