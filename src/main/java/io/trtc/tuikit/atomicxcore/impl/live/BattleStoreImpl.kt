/*
 * Implements the battle store for one live room by forwarding request, cancel, accept, reject and
 * exit calls to the room engine's battle manager, with a dedicated callback object per call that
 * logs the result and relays it to the caller. Battle state lives in three MutableStateFlows that
 * battleState exposes, and the shown code writes to them only in didLeaveRoom, where it resets
 * them. As a room listener it expects beforeEnterRoom first, which registers battleObserver with
 * the manager. didLeaveRoom later clears the flows, prunes listeners and unregisters that
 * observer.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.BattleConfig
import io.trtc.tuikit.atomicxcore.api.live.BattleInfo
import io.trtc.tuikit.atomicxcore.api.live.BattleListener
import io.trtc.tuikit.atomicxcore.api.live.BattleRequestCallback
import io.trtc.tuikit.atomicxcore.api.live.BattleState
import io.trtc.tuikit.atomicxcore.api.live.BattleStore
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.BarrageRoomListener
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.common.ListenerDisposer
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger
import io.trtc.tuikit.atomicxcore.impl.common.WeakObserverList
import io.trtc.tuikit.atomicxcore.impl.gift.LogHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class BattleStoreImpl(
    liveID: String
) : BattleStore(), BarrageRoomListener {

    /**
     * Current battle; starts as an empty BattleInfo() and is put back to that same value when the
     * room is left.
     */
    internal val battleInfoFlow: MutableStateFlow<BattleInfo> = MutableStateFlow(BattleInfo())
    /**
     * Users in the battle, surfaced as battleState.battleUsers; emptied when the room is left.
     */
    internal val battleUsersFlow: MutableStateFlow<List<SeatUserInfo>> = MutableStateFlow(emptyList())
    /**
     * Map from user ID to an integer that backs battleState.battleScore; emptied when the room is
     * left.
     */
    internal val battleCodesFlow: MutableStateFlow<Map<String, Int>> = MutableStateFlow(emptyMap())

    val logger: TuikitLogger = LoggerFactory.createLogger("BattleStoreImpl", "file", "AtomicXCore-Live", "BattleStoreImpl")

    private val battleManager: TUILiveBattleManager = TUIRoomEngine.sharedInstance().liveBattleManager
    internal val listeners = WeakObserverList<BattleListener>()
    /**
     * Kept as one instance so the object passed to addObserver in beforeEnterRoom is the same one
     * removeObserver gets in didLeaveRoom.
     */
    private val battleObserver = BattleObserver(this)

    override val battleState = BattleState(
        currentBattleInfo = battleInfoFlow,
        battleUsers = battleUsersFlow,
        battleScore = battleCodesFlow
    )

    /**
     * The listener is nullable and is handed to the list unchanged, so how a null is treated is up
     * to WeakObserverList.
     */
    override fun addBattleListener(listener: BattleListener?) {
        logger.logWithLevel(0, "API: addBattleListener called with listener=$listener")
        listeners.add(listener)
    }

    override fun removeBattleListener(listener: BattleListener?) {
        logger.logWithLevel(0, "API: removeBattleListener called with listener=$listener")
        listeners.remove(listener)
    }

    /**
     * Reports a metric first, then copies duration, needResponse and extensionInfo into a fresh
     * engine config. The engine's answer comes back through RequestBattleCallback, which converts
     * it to API types for callback, which may be null.
     */
    override fun requestBattle(config: BattleConfig, userIDList: List<String>, timeout: Int, callback: BattleRequestCallback?) {
        logger.logWithLevel(0, "API: requestBattle called with config=$config, userIDList=$userIDList, timeout=$timeout")
        DataReport.reportAtomicMetrics(AtomicMetrics.LIVE_BATTLE)
        val battleConfig = if (config == null) {
            TUILiveBattleManager.BattleConfig()
        } else {
            TUILiveBattleManager.BattleConfig().apply {
                duration = config.duration
                needResponse = config.needResponse
                extensionInfo = config.extensionInfo
            }
        }
        battleManager.requestBattle(battleConfig, userIDList, timeout, RequestBattleCallback(this, callback))
    }

    /**
     * Unlike request, accept and reject, cancel and exit send no metric report; the outcome goes
     * to handler through CancelBattleCallback.
     */
    override fun cancelBattleRequest(battleID: String?, userIDList: List<String>, handler: CompletionHandler?) {
        logger.logWithLevel(0, "API: cancelBattleRequest called with battleID=$battleID, userIDList=$userIDList")
        battleManager.cancelBattleRequest(battleID, userIDList, CancelBattleCallback(this, handler))
    }

    override fun acceptBattle(battleID: String?, handler: CompletionHandler?) {
        LogHelper.log("API: acceptBattle called with battleID=", battleID, logger, "message", 0)
        DataReport.reportAtomicMetrics(AtomicMetrics.LIVE_BATTLE)
        battleManager.acceptBattle(battleID, AcceptBattleCallback(this, handler))
    }

    override fun rejectBattle(battleID: String?, handler: CompletionHandler?) {
        LogHelper.log("API: rejectBattle called with battleID=", battleID, logger, "message", 0)
        DataReport.reportAtomicMetrics(AtomicMetrics.LIVE_BATTLE)
        battleManager.rejectBattle(battleID, RejectBattleCallback(this, handler))
    }

    override fun exitBattle(battleID: String?, handler: CompletionHandler?) {
        LogHelper.log("API: exitBattle called with battleID=", battleID, logger, "message", 0)
        battleManager.exitBattle(battleID, ExitBattleCallback(this, handler))
    }

    /**
     * Registration must happen here for engine battle events to reach battleObserver. Each call
     * adds it again without checking, and didLeaveRoom is the only place it is removed.
     */
    override fun beforeEnterRoom(roomID: String) {
        LogHelper.log("API: beforeEnterRoom called with roomID=", roomID, logger, "message", 0)
        battleManager.addObserver(battleObserver)
    }

    /**
     * Only logs; entering the room changes no battle state.
     */
    override fun afterEnterRoom(info: Any) {
        logger.logWithLevel(0, "API: afterEnterRoom called with info=$info")
    }

    override fun didLeaveRoom(roomID: String) {
        LogHelper.log("API: didLeaveRoom called with roomID=", roomID, logger, "message", 0)
        // All three flows go back to their initial values, so collectors of battleState see no
        // battle, users or scores once the room is left.
        battleInfoFlow.update { BattleInfo() }
        battleUsersFlow.update { emptyList() }
        battleCodesFlow.update { emptyMap() }
        // Removes, from the underlying observer collection, every entry the ListenerDisposer
        // predicate matches.
        listeners.observers.removeAll(ListenerDisposer)
        // Undoes the registration made in beforeEnterRoom, so a later room needs beforeEnterRoom
        // again to receive battle events.
        battleManager.removeObserver(battleObserver)
    }
}
