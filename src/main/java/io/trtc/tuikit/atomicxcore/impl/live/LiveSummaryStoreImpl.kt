/*
 * Tracks the statistics summary of one live room and exposes it as read-only state. Before
 * entering the room it registers a statistics observer with the engine's live-list extension.
 * After entering, it requests the current statistics with a callback bound to this store. On
 * leaving, it unregisters the observer and cancels any pending summary job.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryData
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryState
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryStore
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.impl.common.BarrageRoomListener
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger
import io.trtc.tuikit.atomicxcore.impl.gift.LogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

internal class LiveSummaryStoreImpl(internal val liveId: String) :
    LiveSummaryStore(), BarrageRoomListener {

    /**
     * Backing flow for liveSummaryState; it starts from a default LiveSummaryData.
     */
    internal val summaryData = MutableStateFlow(LiveSummaryData())

    internal val logger: TuikitLogger = LoggerFactory.createLogger(
        "LiveSummaryStoreImpl",
        "file",
        "AtomicXCore-Live",
        "LiveSummaryStoreImpl"
    )

    private val liveListManager: TUILiveListManager
    private val listManagerObserver: LiveStatisticsObserver

    /**
     * Runs before scope, liveSummaryState and summaryJob are initialized, because Kotlin runs
     * property initializers and init blocks in declaration order; the observer is handed this
     * store while those are still unset.
     */
    init {
        val roomEngine: TUIRoomEngine = TUIRoomEngine.sharedInstance()
        liveListManager = roomEngine.getExtension(TUICommonDefine.ExtensionType.LIVE_LIST_MANAGER) as TUILiveListManager
        listManagerObserver = LiveStatisticsObserver(this)
    }

    internal val scope = CoroutineScope(Dispatchers.Main)
    override val liveSummaryState: LiveSummaryState = LiveSummaryState(summaryData)
    
    internal var summaryJob: Job? = null

    override fun afterEnterRoom(info: Any) {
        // level 0: info
        logger.log(0, "API: afterEnterRoom called with info=$info")
        liveListManager.getLiveStatistics(liveId, LiveStatisticsCallback(this))
    }

    override fun didLeaveRoom(roomID: String) {
        LogHelper.log("API: didLeaveRoom called with roomID=", roomID, logger, "message", 0)
        liveListManager.removeObserver(listManagerObserver)
        // Cancelling and then nulling the job makes a second leave a no-op for it.
        summaryJob?.cancel()
        summaryJob = null
    }

    override fun beforeEnterRoom(roomID: String) {
        LogHelper.log("API: beforeEnterRoom called with roomID=", roomID, logger, "message", 0)
        liveListManager.addObserver(listManagerObserver)
    }
}
