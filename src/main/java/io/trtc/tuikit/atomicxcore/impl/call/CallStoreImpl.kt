/*
 * Holds the live state of a call in MutableStateFlow fields and forwards user commands such as
 * calls, join, accept, reject and hangup to TUICallEngine, wrapping each completion in a callback
 * object. Outside code reads the state through observerState, which init builds once from
 * read-only views of those flows. The engine observer, TRTC listener and self-profile observer
 * registered in init feed events back into the same flows. The companion helpers take the store as
 * an argument to edit the participant set and to return everything to idle when a call ends. calls
 * and join refuse to start while the local status is not None, and resetState restores that
 * status.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import io.trtc.tuikit.atomicx.common.call.CallHostPolicy
import android.content.Context
import android.os.Handler
import android.os.HandlerThread

import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.cloud.tuikit.engine.call.TUICallEngine
import com.tencent.cloud.tuikit.engine.common.ContextProvider
import com.tencent.imsdk.v2.V2TIMManager

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.call.CallDirection
import io.trtc.tuikit.atomicxcore.api.call.CallInfo
import io.trtc.tuikit.atomicxcore.api.call.CallListener
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType
import io.trtc.tuikit.atomicxcore.api.call.CallParams
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.call.CallState
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.common.WeakObserverList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import org.json.JSONObject

class CallStoreImpl : CallStore() {
    companion object {
        /**
         * Created on first access under a lock, so code that goes through this holder shares one
         * store and registers the engine observers in init once.
         */
        val instanceHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CallStoreImpl()
        }

        /**
         * Null or empty ids return at once. A known id has its entry replaced by a copy carrying
         * the new status. An unknown id is not added here: its friend profile is requested first,
         * and FriendInfoCallback receives the prepared info holding the id and status.
         */
        fun updateParticipantStatus(store: CallStoreImpl, participantId: String?, status: CallParticipantStatus) {
            if (participantId.isNullOrEmpty()) return
            if (store.participantsFlow.value.none { it.id == participantId }) {
                // Unknown participant: load the profile first, then add it
                val participantInfo = CallParticipantInfo().apply {
                    id = participantId
                    this.status = status
                }
                val list = ArrayList<String>()
                list.add(participantInfo.id)
                V2TIMManager.getFriendshipManager()
                    .getFriendsInfo(list, FriendInfoListCallback(FriendInfoCallback(store, participantInfo)))
            } else {
                // update may run its lambda more than once under contention, so the lambda builds
                // a fresh set instead of mutating the current one. Rebuilding into a LinkedHashSet
                // from the mapped list keeps each participant in its original position.
                store.participantsFlow.update {
                    val newList = ArrayList(it)

                    val updatedSet = newList.map { participant ->
                        if (participant.id == participantId) participant.copy(status = status)
                        else participant
                    }

                    LinkedHashSet(updatedSet)
                }
            }
        }

        /**
         * Null or empty ids are ignored. An unknown id yields a set equal to the current one,
         * which a StateFlow does not emit again.
         */
        fun removeParticipant(store: CallStoreImpl, participantId: String?) {
            if (participantId.isNullOrEmpty()) return
            val newList = store.participantsFlow.value.filter { it.id != participantId }
            store.participantsFlow.value = LinkedHashSet(newList)
        }

        /**
         * Pending messages are removed before the thread quits, so no queued work runs against the
         * cleared state. Camera and microphone are closed only when DeviceStore reports them ON.
         * The self entry keeps its other fields but drops back to status None, which lets calls
         * and join proceed again.
         */
        fun resetState(store: CallStoreImpl) {
            store.callHandler?.removeCallbacksAndMessages(null)
            store.callHandler = null

            store.callThread?.quitSafely()
            store.callThread = null

            store.callInfoFlow.update {
                it.copy(startTime = 0)
            }
            if (DeviceStore.shared().deviceState.cameraStatus.value == DeviceStatus.ON) {
                DeviceStore.shared().closeLocalCamera()
            }
            if (DeviceStore.shared().deviceState.microphoneStatus.value == DeviceStatus.ON) {
                DeviceStore.shared().closeLocalMicrophone()
            }
            store.callInfoFlow.value = CallInfo()
            store.selfInfoFlow.update {
                it.copy(status = CallParticipantStatus.None, isMicrophoneOpened = false, isCameraOpened = false)
            }
            store.participantsFlow.value = LinkedHashSet()
            store.userMapFlow.value = mutableMapOf()
            store.requestMapFlow.value = mutableMapOf()
            // The call is over: the host may release what it held for it.
            CallHostPolicy.onCallIdle()
        }
    }

    /**
     * resetState quits this thread and clears both references.
     */
    var callThread: HandlerThread? = null
    var callHandler: Handler? = null

    /**
     * Assigned once in init from asStateFlow views, so holders of observerState can read the flows
     * below but cannot write them.
     */
    override val observerState: CallState

    /**
     * Filled only through callExperimentalAPI with setOfflinePushChannelIDs.
     */
    val channelIds = OfflinePushChannels()

    /**
     * Starts with empty strings, an empty id set, no media type, Unknown direction and zero for
     * the last two values. resetState swaps in CallInfo() instead.
     */
    val callInfoFlow = MutableStateFlow(
        CallInfo(
            "",
            "",
            "",
            LinkedHashSet<String>(),
            "",
            null,
            CallDirection.Unknown,
            0,
            0
        )
    )

    val inviteeIdsFlow = MutableStateFlow(LinkedHashSet<CallInfo>())

    val selfInfoFlow = MutableStateFlow(
        CallParticipantInfo(
            "",
            "",
            "",
            "",
            CallParticipantStatus.None,
            false,
            false
        )
    )

    /**
     * addListener and removeListener only add to and remove from this list.
     */
    internal val listenerHub = WeakObserverList<CallListener>()

    val participantsFlow = MutableStateFlow(LinkedHashSet<CallParticipantInfo>())

    val userMapFlow = MutableStateFlow<Map<String, Int>>(mutableMapOf())

    val requestMapFlow = MutableStateFlow<Map<String, NetworkQuality>>(mutableMapOf())

    val appContext = ContextProvider.getApplicationContext()

    /**
     * Only keys present in params are copied, so a caller can change one channel and leave the
     * others as they were.
     */
    private fun applyOfflinePushChannels(params: JSONObject) {
        if (params.has("xiaomiChannelID")) {
            channelIds.xiaomiChannelId = params.optString("xiaomiChannelID", "")
        }

        if (params.has("oppoChannelID")) {
            channelIds.oppoChannelId = params.optString("oppoChannelID", "")
        }

        if (params.has("fcmChannelID")) {
            channelIds.fcmChannelId = params.optString("fcmChannelID", "")
        }
    }

    /**
     * Sends {"api":"setMultipathTransportConfig","params":{"enable":true}} for enable=true and
     * saves the flag only afterwards. If the call throws, the stored value is left as it was, and
     * the next init re-applies the old setting. Exceptions are logged and never reach the caller.
     * When appContext is null, nothing is persisted.
     */
    private fun setCellularFallbackEnabled(enable: Boolean) {
        try {
            val enableMap = JSONObject()
            enableMap.put("enable", enable)

            val callMap = JSONObject()
            callMap.put("api", "setMultipathTransportConfig")
            callMap.put("params", enableMap)

            val sp = appContext?.getSharedPreferences("call_store_prefs", Context.MODE_PRIVATE)
            TUICallEngine.createInstance(appContext).getTRTCCloudInstance().callExperimentalAPI(callMap.toString())
            sp?.edit()?.putBoolean("callEnableSmartCellularSwitchModeKey", enable)?.apply()
            CallLogger.log(0, "enableCellularFallback success with enable=$enable")
        } catch (e: Exception) {
            CallLogger.log(2, "enableCellularFallback failed: ${e.message}")
        }
    }

    /**
     * Builds observerState, then registers the engine observer and TRTC listener. It starts the
     * self-profile observer on an IO coroutine that is not tied to any lifecycle. Finally it
     * re-applies the cellular fallback flag saved earlier, which defaults to false when never
     * stored.
     */
    init {
        // Nothing in this class writes this flow, so the timeout view keeps its initial value.
        val timeout = MutableStateFlow("")
        observerState = CallState(
            callInfoFlow.asStateFlow(),
            inviteeIdsFlow.asStateFlow(),
            timeout.asStateFlow(),
            selfInfoFlow.asStateFlow(),
            participantsFlow.asStateFlow(),
            userMapFlow.asStateFlow(),
            requestMapFlow.asStateFlow()
        )
        TUICallEngine.createInstance(appContext).addObserver(CallEventObserver(this))
        TUICallEngine.createInstance(appContext).getTRTCCloudInstance()
            .addListener(ExperimentalEventListener(this))
        CoroutineScope(Dispatchers.IO).launch {
            SelfProfileObserver(this@CallStoreImpl).observe()
        }
        val sp = ContextProvider.getApplicationContext().getSharedPreferences("call_store_prefs", Context.MODE_PRIVATE)
        val cellularFallbackEnabled = sp?.getBoolean("callEnableSmartCellularSwitchModeKey", false) ?: false
        setCellularFallbackEnabled(cellularFallbackEnabled)
    }

    /**
     * Unlike calls and join, accept makes no status check here; the engine result reaches
     * completion through AcceptCallback.
     */
    override fun accept(completion: CompletionHandler?) {
        CallLogger.log(0, "accept")
        TUICallEngine.createInstance(appContext).accept(AcceptCallback(completion))
    }

    override fun addListener(listener: CallListener) {
        listenerHub.add(listener)
    }

    /**
     * Two API names are handled locally, and any other JSON string passes unchanged to the TRTC
     * cloud. For enableCellularFallback, a missing params object or enable field turns fallback
     * off. setOfflinePushChannelIDs without params does nothing. Malformed JSON is logged rather
     * than thrown.
     */
    override fun callExperimentalAPI(jsonStr: String) {
        try {
            val call = JSONObject(jsonStr)
            val apiStr = call.optString("api", "")
            if (apiStr == "enableCellularFallback") {
                val params = call.optJSONObject("params")
                setCellularFallbackEnabled(params?.optBoolean("enable", false) ?: false)
            } else if (apiStr == "setOfflinePushChannelIDs") {
                val params = call.optJSONObject("params")
                if (params != null) {
                    applyOfflinePushChannels(params)
                }
            } else {
                TUICallEngine.createInstance(appContext).getTRTCCloudInstance().callExperimentalAPI(jsonStr)
            }
        } catch (e: Exception) {
            CallLogger.log(2, "callExperimentalAPI failed: ${e.message}")
        }
    }

    override fun calls(participantIds: List<String>, mediaType: CallMediaType, params: CallParams?, completion: CompletionHandler?) {
        CallLogger.log(0, "calls, participantIds: $participantIds mediaType: $mediaType params: $params")
        DataReport.reportAtomicMetrics(AtomicMetrics.CALL)
        // A status other than None means a call is already waiting or accepted, so a second
        // outgoing call is refused with ERROR_REQUEST_REFUSED.
        if (selfInfoFlow.value.status != CallParticipantStatus.None) {
            completion?.onFailure(TUICallDefine.ERROR_REQUEST_REFUSED, "calls failed: Status: Waiting/Accept. Do not call repeatedly")
            return
        }
        val currentUserId = selfInfoFlow.value.id
        val listParticipantIds = ArrayList<String>()
        // Drops the caller's own id. For ["b","me","b","c"] with self id "me", the list becomes
        // ["b","b","c"].
        for (participantId in participantIds) {
            if (participantId != currentUserId) {
                listParticipantIds.add(participantId)
            }
        }
        // toSet keeps first-seen order, so the example becomes ["b","c"]. The same list goes to
        // the engine and to CallStartCallback, so local state tracks exactly who was called.
        val participantIdsCopy  = listParticipantIds.toSet().toList()
        // Any media type other than Audio or Video is sent as Unknown.
        TUICallEngine.createInstance(appContext).calls(participantIdsCopy, when (mediaType) {
            CallMediaType.Audio -> TUICallDefine.MediaType.Audio
            CallMediaType.Video -> TUICallDefine.MediaType.Video
            else -> TUICallDefine.MediaType.Unknown
        }, convert(params), CallStartCallback(this, completion, participantIdsCopy, mediaType, currentUserId, params))
    }

    override fun deleteRecentCalls(callIdList: List<String>, completion: CompletionHandler?) {
        CallLogger.log(0, "deleteRecentCalls, callIdList: $callIdList")
        TUICallEngine.createInstance(appContext).deleteRecordCalls(callIdList, DeleteRecordsCallback(this, completion))
    }

    override fun hangup(completion: CompletionHandler?) {
        CallLogger.log(0, "hangup")
        TUICallEngine.createInstance(appContext).hangup(HangupCallback(completion))
    }

    /**
     * No self-filtering or deduplication is applied here, unlike calls; the ids go to the engine
     * as given.
     */
    override fun invite(participantIds: List<String>, params: CallParams?, completion: CompletionHandler?) {
        CallLogger.log(0, "invite, participantIds: $participantIds params: $params")
        TUICallEngine.createInstance(appContext).inviteUser(participantIds, convert(params), InviteCallback(completion))
    }

    override fun join(callId: String, completion: CompletionHandler?) {
        CallLogger.log(0, "join, callId: $callId")
        // Same guard as calls, so joining while waiting or accepted is refused before the engine
        // is contacted.
        if (selfInfoFlow.value.status != CallParticipantStatus.None) {
            completion?.onFailure(TUICallDefine.ERROR_REQUEST_REFUSED, "join failed: Status: Waiting/Accept. Do not join repeatedly")
            return
        }
        // The store and callId travel with AcceptCallCallback, so the joined call can be reflected
        // in the flows.
        TUICallEngine.createInstance(appContext).join(callId, AcceptCallCallback(this, completion, callId))
    }

    override fun queryRecentCalls(cursor: String, count: Int, completion: CompletionHandler?) {
        CallLogger.log(0, "queryRecentCalls, cursor: $cursor count $count")
        TUICallEngine.createInstance(appContext).queryRecentCalls(null, FetchCallRecordsCallback(this, completion))
    }

    override fun reject(completion: CompletionHandler?) {
        CallLogger.log(0, "reject")
        TUICallEngine.createInstance(appContext).reject(RejectCallback(completion))
    }

    override fun removeListener(listener: CallListener) {
        listenerHub.remove(listener)
    }
}
