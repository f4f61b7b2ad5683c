/*
 * Turns engine call callbacks into updates of the shared CallStoreImpl state flows and into
 * listener notifications. Each callback logs its arguments, then edits callInfoFlow,
 * participantsFlow, selfInfoFlow or the volume and network maps. Participant sets are rebuilt as
 * LinkedHashSet so their order is kept. Call end, not connected, kicked offline and expired
 * signature events notify listeners or hang up, then call CallStoreImpl.resetState. onCallBegin
 * also starts a background handler thread on first use and posts a duration ticker to it.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import android.os.Handler
import android.os.HandlerThread
import com.tencent.cloud.tuikit.engine.call.TUICallDefine.CallEndReason
import com.tencent.cloud.tuikit.engine.call.TUICallDefine.CallObserverExtraInfo
import com.tencent.cloud.tuikit.engine.call.TUICallDefine.MediaType
import com.tencent.cloud.tuikit.engine.call.TUICallObserver
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import io.trtc.tuikit.atomicxcore.api.call.CallInfo
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceFocusOwner
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality
import kotlinx.coroutines.flow.update

/**
 * Holds no state of its own; every change goes through the store passed in.
 */
class CallEventObserver(private val store: CallStoreImpl) : TUICallObserver() {

    override fun onCallBegin(callId: String?, mediaType: MediaType?, extraInfo: CallObserverExtraInfo?) {
        CallLogger.log(0, "onCallBegin, callId: $callId mediaType: $mediaType info: $extraInfo")
        // Copies the previous info so fields set earlier, such as inviter and invitees, stay. Null
        // ids become empty strings, and the start time is the local clock when this callback runs.
        store.callInfoFlow.update { old ->
            old.copy(
                callId = callId ?: "",
                roomId = extraInfo?.roomId?.strRoomId ?: "",
                chatGroupId = extraInfo?.chatGroupId ?: "",
                mediaType = CallMediaTypeConverter.convert(mediaType),
                startTime = System.currentTimeMillis()
            )
        }
        // Only the participant whose id matches the current self id moves to Accept; the others
        // keep their status.
        store.participantsFlow.update { participants ->
            participants.map { participant ->
                if (participant.id == store.selfInfoFlow.value.id) {
                    participant.copy(status = CallParticipantStatus.Accept)
                } else {
                    participant
                }
            }.toCollection(LinkedHashSet())
        }
        store.selfInfoFlow.update { old ->
            old.copy(status = CallParticipantStatus.Accept)
        }
        // The thread and its handler are created once and reused while callThread stays set, so a
        // later begin posts to the same looper.
        if (store.callThread == null) {
            store.callThread = HandlerThread("call-duration-timer").apply {
                start()
                store.callHandler = Handler(looper)
            }
        }
        // A new ticker is posted on every begin.
        val durationRunnable = CallDurationTicker(store)
        store.callHandler?.post(durationRunnable)
    }

    override fun onCallEnd(
        callId: String?,
        mediaType: MediaType?,
        endReason: CallEndReason?,
        userId: String?,
        totalTime: Long,
        extraInfo: CallObserverExtraInfo?
    ) {
        CallLogger.log(0, "onCallEnd, callId: $callId mediaType: $mediaType reason: $endReason userId: $userId totalTime: $totalTime info: $extraInfo")
        // The event is built from the callback arguments, so it does not depend on store state
        // that resetState clears right after.
        store.listenerHub.notify(CallEndEvent(callId, mediaType, endReason, userId))
        CallStoreImpl.resetState(store)
    }

    override fun onCallMediaTypeChanged(oldMediaType: MediaType, newMediaType: MediaType) {
        CallLogger.log(0, "onCallMediaTypeChanged, oldMediaType: $oldMediaType newMediaType: $newMediaType")
        // When the types match, the same object is returned, which leaves the flow value
        // unchanged, so collectors see no new emission.
        store.callInfoFlow.update { old ->
            if (oldMediaType != newMediaType) {
                old.copy(
                    mediaType = CallMediaTypeConverter.convert(newMediaType),
                )
            } else {
                old
            }
        }
    }

    override fun onCallNotConnected(
        callId: String?,
        mediaType: MediaType?,
        endReason: CallEndReason?,
        userId: String?,
        extraInfo: CallObserverExtraInfo?
    ) {
        CallLogger.log(0, "onCallNotConnected, callId: $callId mediaType: $mediaType reason: $endReason userId: $userId info: $extraInfo")
        // Same order as onCallEnd: notify with the raw arguments, then reset the store.
        store.listenerHub.notify(CallNotConnectedEvent(callId, mediaType, endReason, userId))
        CallStoreImpl.resetState(store)
    }

    override fun onCallReceived(
        callId: String?,
        callerId: String?,
        calleeIdList: List<String?>?,
        mediaType: MediaType?,
        extraInfo: CallObserverExtraInfo?
    ) {
        CallLogger.log(0, "onCallReceived, callId: $callId callerId: $callerId calleeIdList: $calleeIdList mediaType: $mediaType info: $extraInfo")
        // Unknown media or a null or empty callee list drops the invitation before any state or
        // device focus changes.
        if (MediaType.Unknown == mediaType || calleeIdList.isNullOrEmpty()) {
            CallLogger.log(2, "mediaType is unknown or calleeIdList is empty")
            return
        }
        // Nine or more callees also drop it. For example, a list of 9 ids returns here, while a
        // list of 8 continues.
        if (calleeIdList.size >= 9) {
            CallLogger.log(2, "The user is limited to 9. For larger conference calls, try using TUIRoomKit")
            return
        }
        // Device focus is claimed for the call before participants are marked as waiting.
        DeviceStore.shared().setFocus(DeviceFocusOwner.CALL)
        if (!callerId.isNullOrEmpty()) {
            CallStoreImpl.updateParticipantStatus(store, callerId, CallParticipantStatus.Waiting)
        }
        // Each callee entry, including a null one, goes to updateParticipantStatus as Waiting.
        calleeIdList.forEach { calleeId ->
            CallStoreImpl.updateParticipantStatus(store, calleeId, CallParticipantStatus.Waiting)
        }
        store.selfInfoFlow.update { old ->
            old.copy(status = CallParticipantStatus.Waiting)
        }
        // A fresh CallInfo replaces the old value instead of copying it, so only fields present in
        // this invitation are set and the rest keep CallInfo defaults.
        val callInfo = CallInfo()
        if (!callId.isNullOrEmpty()) {
            callInfo.callId = callId
        }
        if (!callerId.isNullOrEmpty()) {
            callInfo.inviterId = callerId
        }
        if (mediaType != null) {
            callInfo.mediaType = CallMediaTypeConverter.convert(mediaType)
        }
        if (extraInfo?.roomId != null) {
            // A room id whose string form is null gives an empty roomId.
            callInfo.roomId = extraInfo.roomId.strRoomId ?: ""
        }
        if (extraInfo?.chatGroupId != null) {
            callInfo.chatGroupId = extraInfo.chatGroupId
        }
        // Null callee ids are dropped here and duplicates collapse, keeping first-seen order.
        callInfo.inviteeIds = calleeIdList.filterNotNull().toCollection(LinkedHashSet())
        store.callInfoFlow.value = callInfo
        // Listeners get the raw engine arguments after the store already holds the new call info.
        store.listenerHub.notify(CallReceivedEvent(callId, mediaType, extraInfo))
    }

    override fun onKickedOffline() {
        CallLogger.log(0, "onKickedOffline")
        // Leaves the call first, then clears the store; onUserSigExpired uses the same sequence.
        store.hangup(null)
        CallStoreImpl.resetState(store)
    }

    override fun onUserAudioAvailable(userId: String, isAudioAvailable: Boolean) {
        CallLogger.log(0, "onUserAudioAvailable, userId: $userId, isAudioAvailable: $isAudioAvailable")
        // Only the matching entry whose microphone flag differs is copied; the set is rebuilt in
        // its original order.
        store.participantsFlow.update { participants ->
            participants.map { participantInfo ->
                if (participantInfo.id == userId && participantInfo.isMicrophoneOpened != isAudioAvailable) {
                    participantInfo.copy(isMicrophoneOpened = isAudioAvailable)
                } else {
                    participantInfo
                }
            }.toCollection(LinkedHashSet())
        }
        // The local user is also held in selfInfoFlow, so its flag is updated there too, and only
        // when it actually changes.
        if (userId == store.selfInfoFlow.value.id
            && store.selfInfoFlow.value.isMicrophoneOpened != isAudioAvailable
        ) {
            store.selfInfoFlow.update { old ->
                old.copy(
                    isMicrophoneOpened = isAudioAvailable
                )
            }
        }
    }

    override fun onUserInviting(userId: String?) {
        CallLogger.log(0, "onUserInviting, userId: $userId")
        // userId is passed through as-is, including null or empty values, unlike onUserJoin.
        CallStoreImpl.updateParticipantStatus(store, userId, CallParticipantStatus.Waiting)
    }

    override fun onUserJoin(userId: String?) {
        CallLogger.log(0, "onUserJoin, userId: $userId")
        // Null or empty ids are ignored, so no participant is marked as accepted.
        if (userId.isNullOrEmpty()) {
            return
        }
        CallStoreImpl.updateParticipantStatus(store, userId, CallParticipantStatus.Accept)
    }

    override fun onUserLeave(userId: String?) {
        CallLogger.log(0, "onUserLeave, userId: $userId")
        // Leave, line busy, no response and reject all remove the participant through the same
        // store helper.
        CallStoreImpl.removeParticipant(store, userId)
    }

    override fun onUserLineBusy(userId: String?) {
        CallLogger.log(0, "onUserLineBusy, userId: $userId")
        CallStoreImpl.removeParticipant(store, userId)
    }

    override fun onUserNetworkQualityChanged(networkQualityList: MutableList<TUICommonDefine.NetworkQualityInfo>?) {
        // A null or empty list leaves the map untouched.
        if (networkQualityList.isNullOrEmpty()) {
            return
        }
        // Works on a copy so the previous map is not mutated in place. A user listed twice keeps
        // the last quality in the list.
        store.requestMapFlow.update { map ->
            val newMap = map.toMutableMap()
            networkQualityList.forEach { info ->
                newMap[info.userId] = when (info.quality) {
                    TUICommonDefine.NetworkQuality.UNKNOWN -> NetworkQuality.UNKNOWN
                    TUICommonDefine.NetworkQuality.EXCELLENT -> NetworkQuality.EXCELLENT
                    TUICommonDefine.NetworkQuality.GOOD -> NetworkQuality.GOOD
                    TUICommonDefine.NetworkQuality.POOR -> NetworkQuality.POOR
                    TUICommonDefine.NetworkQuality.BAD -> NetworkQuality.BAD
                    TUICommonDefine.NetworkQuality.VERY_BAD -> NetworkQuality.VERY_BAD
                    TUICommonDefine.NetworkQuality.DOWN -> NetworkQuality.DOWN
                }
            }
            newMap
        }
    }

    override fun onUserNoResponse(userId: String?) {
        CallLogger.log(0, "onUserNoResponse, userId: $userId")
        CallStoreImpl.removeParticipant(store, userId)
    }

    override fun onUserReject(userId: String?) {
        CallLogger.log(0, "onUserReject, userId: $userId")
        CallStoreImpl.removeParticipant(store, userId)
    }

    override fun onUserSigExpired() {
        CallLogger.log(0, "onUserSigExpired")
        store.hangup(null)
        CallStoreImpl.resetState(store)
    }

    override fun onUserVideoAvailable(userId: String, isVideoAvailable: Boolean) {
        CallLogger.log(0, "onUserVideoAvailable, userId: $userId, isVideoAvailable: $isVideoAvailable")
        // Self camera state changes only when the id is the local user's and the flag differs.
        if (userId == store.selfInfoFlow.value.id
            && store.selfInfoFlow.value.isCameraOpened != isVideoAvailable
        ) {
            store.selfInfoFlow.update { selfInfo ->
                selfInfo.copy(
                    isCameraOpened = isVideoAvailable
                )
            }
        }
        // Presence is checked on the current value before updating. An unknown user is appended
        // with only an id and camera state; for example, id "b" missing from a two-entry set makes
        // it three entries with "b" last.
        val exists = store.participantsFlow.value.any { it.id == userId }
        if (exists) {
            store.participantsFlow.update { participants ->
                participants.map { participantInfo ->
                    if (participantInfo.id == userId && participantInfo.isCameraOpened != isVideoAvailable) {
                        participantInfo.copy(isCameraOpened = isVideoAvailable)
                    } else {
                        participantInfo
                    }
                }.toCollection(LinkedHashSet())
            }
        } else {
            val participantInfo = CallParticipantInfo(userId, isCameraOpened = isVideoAvailable)
            store.participantsFlow.update { participants ->
                (participants + participantInfo).toCollection(LinkedHashSet())
            }
        }
    }

    /**
     * A non-null map replaces the whole volume map rather than merging, so users missing from this
     * report drop out; null is ignored.
     */
    override fun onUserVoiceVolumeChanged(volumeMap: MutableMap<String, Int>?) {
        if (volumeMap != null) {
            store.userMapFlow.value = volumeMap
        }
    }
}
