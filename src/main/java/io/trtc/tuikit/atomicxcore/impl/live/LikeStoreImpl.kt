/*
 * Tracks the like count of one live room and lets callers send likes and subscribe to like events.
 * Entering a room registers LikeGiftObserver with the engine's gift manager; that observer writes
 * likeCountFlow and notifies listenerRegistry. Leaving resets the count, prunes the registry and
 * unregisters the observer. Sending goes straight to the gift manager, with SendLikeCallback
 * reporting the result.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LikeListener
import io.trtc.tuikit.atomicxcore.api.live.LikeState
import io.trtc.tuikit.atomicxcore.api.live.LikeStore
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.BarrageRoomListener
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.common.ListenerDisposer
import io.trtc.tuikit.atomicxcore.impl.common.WeakObserverList
import io.trtc.tuikit.atomicxcore.impl.gift.LogHelper
import kotlinx.coroutines.flow.MutableStateFlow

internal class LikeStoreImpl(private val liveId: String) : LikeStore(), BarrageRoomListener {
    /**
     * Backs likeState; starts at 0, is written by LikeGiftObserver and is reset on leave.
     */
    internal val likeCountFlow = MutableStateFlow(0L)
    internal val logger = LoggerFactory.createLogger("LikeStoreImpl", "file", "AtomicXCore-Live", "LikeStoreImpl")
    internal val listenerRegistry = WeakObserverList<LikeListener>()

    private val giftObserver = LikeGiftObserver(this)
    private val giftManager =
        (TUIRoomEngine.sharedInstance().getExtension(TUICommonDefine.ExtensionType.LIVE_GIFT_MANAGER) as TUILiveGiftManager)

    override val likeState = LikeState(likeCountFlow)

    /**
     * The observer is registered only here, so likes arriving before this call are not reflected
     * in likeCountFlow.
     */
    override fun beforeEnterRoom(roomID: String) {
        LogHelper.log("API: beforeEnterRoom called with roomID=", roomID, logger, "message", 0)
        giftManager.addObserver(giftObserver)
    }

    override fun afterEnterRoom(info: Any) {
        logger.log(0, "API: afterEnterRoom called with info=$info")
    }

    override fun didLeaveRoom(roomID: String) {
        LogHelper.log("API: didLeaveRoom called with roomID=", roomID, logger, "message", 0)
        // Zeroing the count keeps likeState from holding the left room's total.
        likeCountFlow.value = 0
        listenerRegistry.observers.removeAll(ListenerDisposer)
        giftManager.removeObserver(giftObserver)
    }

    override fun addLikeListener(listener: LikeListener?) {
        logger.log(0, "API: addLikeListener called with listener=$listener")
        listenerRegistry.add(listener)
    }

    override fun removeLikeListener(listener: LikeListener?) {
        logger.log(0, "API: removeLikeListener called with listener=$listener")
        listenerRegistry.remove(listener)
    }

    override fun sendLike(count: Int, completionHandler: CompletionHandler?) {
        logger.log(0, "API: sendLike called with count=$count")
        DataReport.reportAtomicMetrics(AtomicMetrics.LIVE_LIKE)

        // Uses the liveId fixed at construction, not the roomID given to beforeEnterRoom; the
        // callback holds this store for its logger.
        giftManager.sendLike(liveId, count, SendLikeCallback(this, completionHandler))
    }
}
