/*
 * Keeps the co-host state of one live room and passes host-to-host connection actions to the room
 * engine's connection manager. Most actions first change the local flows at once (adding or
 * removing a request, clearing an invitation or the connected list) and then call the engine,
 * handing it a callback object that gets this store and the caller's completion. The six flows are
 * bundled into coHostState for readers. beforeEnterRoom registers the engine observer, and
 * didLeaveRoom resets every flow and removes it, so engine events reach the store only between
 * those two calls.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import android.util.Log

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.api.live.CoHostLayoutTemplate
import io.trtc.tuikit.atomicxcore.api.live.CoHostListener
import io.trtc.tuikit.atomicxcore.api.live.CoHostState
import io.trtc.tuikit.atomicxcore.api.live.CoHostStatus
import io.trtc.tuikit.atomicxcore.api.live.CoHostStore
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.impl.ai.AILogHelper
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.BarrageRoomListener
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.common.ListenerDisposer
import io.trtc.tuikit.atomicxcore.impl.common.WeakObserverList

import kotlinx.coroutines.flow.MutableStateFlow

import org.json.JSONObject

internal class CoHostStoreImpl(internal val liveID: String) : CoHostStore(), BarrageRoomListener {

    private val roomEngine: TUIRoomEngine = TUIRoomEngine.sharedInstance()

    internal val connectionStatus = MutableStateFlow(CoHostStatus.DISCONNECTED)
    internal val connectedHosts = MutableStateFlow<List<SeatUserInfo>>(emptyList())
    internal val candidates = MutableStateFlow<List<SeatUserInfo>>(emptyList())
    internal val pendingHostLiveID = MutableStateFlow("")
    internal val connectionRequests = MutableStateFlow<List<SeatUserInfo>>(emptyList())
    /**
     * A default SeatUserInfo stands for no pending invitation: accept, reject and didLeaveRoom all
     * reset to it.
     */
    internal val pendingInvitation = MutableStateFlow(SeatUserInfo())

    internal val logger = LoggerFactory.createLogger("CoHostStoreImpl", "file", "AtomicXCore-Live", "CoHostStoreImpl")
    internal val listenerManager = WeakObserverList<CoHostListener>()
    private val connectionManager: TUILiveConnectionManager = roomEngine.getLiveConnectionManager()

    /**
     * Every candidate fetch asks for this many entries; the caller's cursor picks the page.
     */
    private val candidatePageSize = 20
    private val liveListManager = roomEngine.getExtension(TUICommonDefine.ExtensionType.LIVE_LIST_MANAGER) as TUILiveListManager

    /**
     * Holds this store; it is added to the engine in beforeEnterRoom and removed in didLeaveRoom.
     */
    private val connectionObserver = CoHostConnectionObserver(this)

    override val coHostState = CoHostState(
        connectionStatus,
        connectedHosts,
        connectionRequests,
        pendingInvitation,
        pendingHostLiveID,
        candidates
    )

    // ============================================================
    // Public API Methods
    // ============================================================

    override fun addCoHostListener(listener: CoHostListener?) {
        logger.logWithLevel(0, "API: addCoHostListener called with listener=$listener")
        listenerManager.add(listener)
    }

    override fun removeCoHostListener(listener: CoHostListener?) {
        logger.logWithLevel(0, "API: removeCoHostListener called with listener=$listener")
        listenerManager.remove(listener)
    }

    override fun requestHostConnection(targetHostLiveID: String?, layoutTemplate: CoHostLayoutTemplate, timeout: Int, extraInfo: String?, completion: CompletionHandler?) {
        logger.logWithLevel(0, "API: requestHostConnection called with targetHostLiveID=$targetHostLiveID, layoutTemplate=$layoutTemplate, timeout=$timeout, extraInfo=$extraInfo, completion=$completion")
        DataReport.reportAtomicMetrics(AtomicMetrics.LIVE_CO_HOST)
        val requestedHostInfo = SeatUserInfo(liveID = targetHostLiveID ?: "")
        // The target is appended before the engine answers, so state shows it at once. Appending
        // does not remove duplicates: with [A], a second request to A gives [A, A]. A null target
        // is stored with liveID "".
        connectionRequests.value = connectionRequests.value + requestedHostInfo
        // The layout call is sent before the connection request and is not awaited; its result is
        // only logged.
        setLayoutTemplate(layoutTemplate)
        connectionManager.requestConnection(listOf(targetHostLiveID), timeout, extraInfo, RequestHostConnectionCallback(this, targetHostLiveID, completion))
    }

    override fun cancelHostConnection(toHostLiveID: String?, completion: CompletionHandler?) {
        logger.logWithLevel(0, "API: cancelHostConnection called with toHostLiveID=$toHostLiveID")
        // filter drops every entry with that liveID, duplicates included: [A, B, A] cancelled for
        // A becomes [B].
        connectionRequests.value = connectionRequests.value.filter { it.liveID != toHostLiveID }
        connectionManager.cancelConnectionRequest(listOf(toHostLiveID), CancelHostConnectionCallback(this, completion))
    }

    override fun acceptHostConnection(fromHostLiveID: String?, completion: CompletionHandler?) {
        logger.logWithLevel(0, "API: acceptHostConnection called with fromHostLiveID=$fromHostLiveID")
        DataReport.reportAtomicMetrics(AtomicMetrics.LIVE_CO_HOST)
        // The invitation is cleared before the engine replies, so it stays cleared even if
        // accepting fails.
        pendingInvitation.value = SeatUserInfo()
        connectionManager.acceptConnection(fromHostLiveID, AcceptHostConnectionCallback(this, completion))
    }

    override fun rejectHostConnection(fromHostLiveID: String?, completion: CompletionHandler?) {
        logger.logWithLevel(0, "API: rejectHostConnection called with fromHostLiveID=$fromHostLiveID")
        DataReport.reportAtomicMetrics(AtomicMetrics.LIVE_CO_HOST)
        // As with accept, the invitation is cleared whatever the outcome of the reject call.
        pendingInvitation.value = SeatUserInfo()
        connectionManager.rejectConnection(fromHostLiveID, RejectHostConnectionCallback(this, completion))
    }

    override fun exitHostConnection(completion: CompletionHandler?) {
        AILogHelper.log(logger, "API: exitHostConnection called", "message", 0, "API: exitHostConnection called")
        // Only the connected list is emptied here; connectionStatus is left as it is.
        connectedHosts.value = emptyList()
        connectionManager.disconnect(ExitHostConnectionCallback(this, completion))
    }

    override fun getCoHostCandidates(cursor: String, completion: CompletionHandler?) {
        logger.logWithLevel(0, "API: getCoHostCandidates: cursor=$cursor, count=$candidatePageSize")
        // The callback also gets the cursor it was fetched with, along with the store and
        // completion.
        liveListManager.fetchLiveList(cursor, candidatePageSize, LiveListFetchCallback(this, cursor, completion))
    }


    override fun muteRemoteHostAudio(liveID: String, isMuted: Boolean, completion: CompletionHandler?) {
        logger.logWithLevel(0, "API: muteRemoteHostAudio called with liveID=$liveID, isMuted=$isMuted")
        // No flow changes here; any result reaches the caller only through the callback.
        roomEngine.liveConnectionManager.muteConnection(liveID, isMuted, MuteRemoteHostAudioCallback(this, completion))
    }

    override fun didLeaveRoom(roomID: String) {
        logger.logWithLevel(0, "API: didLeaveRoom called with roomID=$roomID")
        // Every flow goes back to its initial value so a later room starts from an empty state.
        connectionStatus.value = CoHostStatus.DISCONNECTED
        connectedHosts.value = emptyList()
        candidates.value = emptyList()
        pendingHostLiveID.value = ""
        connectionRequests.value = emptyList()
        pendingInvitation.value = SeatUserInfo()
        // Drops only the registered listeners that ListenerDisposer matches; the others stay.
        listenerManager.observers.removeAll(ListenerDisposer)
        // After this the store gets no connection events until beforeEnterRoom runs again.
        connectionManager.removeObserver(connectionObserver)
    }

    override fun beforeEnterRoom(roomID: String) {
        logger.logWithLevel(0, "API: beforeEnterRoom called with roomID=$roomID")
        // Must run before entering the room so that connection events from the start of the
        // session reach the store.
        connectionManager.addObserver(connectionObserver)
    }

    override fun afterEnterRoom(info: Any) {
        // Nothing here but logging; entering a room changes no state.
        logger.logWithLevel(0, "API: afterEnterRoom called with info=$info")
    }

    private fun setLayoutTemplate(layoutTemplate: CoHostLayoutTemplate) {
        try {
            // The request body is
            // {"api":"setCoHostLayoutTemplateId","params":{"templateId":<template value>}}.
            val params = JSONObject().apply { put("templateId", layoutTemplate.value) }
            val json = JSONObject().apply {
                put("api", "setCoHostLayoutTemplateId")
                put("params", params)
            }
            // The engine's reply is only written to the log; callers are not told whether the
            // template was applied.
            roomEngine.callExperimentalAPI(json.toString()) { result ->
                Log.e("CoHostStoreImpl", "setCoHostLayoutTemplateID:[onResponse:[result:$result]]")
            }
        } catch (exception: Exception) {
            // A failure while building the JSON is logged and dropped, so requestHostConnection
            // still goes on to the connection request.
            Log.e("CoHostStoreImpl", "${hashCode()} setCoHostLayoutTemplateID:[Exception]")
        }
    }

}
