/*
 * Reacts to changes of the current live's info by wiring the view to the room it has entered, or
 * clearing the view when the live ID becomes empty. On a match it cancels the previous refresh job
 * and gets the room's seat store. It turns on camera rendering for users who already have video.
 * It then swaps the room-engine observer, battle listener and leave-room listener, removing the
 * old one before adding the new. Last, it starts a refresh coroutine on the main thread. Repeated
 * matching emissions therefore leave one observer, one listener of each kind and one running
 * refresh job.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.gift.GiftStore
import io.trtc.tuikit.atomicxcore.api.live.BattleStore
import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore
import io.trtc.tuikit.atomicxcore.api.live.CoHostStore
import io.trtc.tuikit.atomicxcore.api.live.LikeStore
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceStore
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryStore
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStore
import io.trtc.tuikit.atomicxcore.api.room.RoomStore
import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView
import io.trtc.tuikit.atomicxcore.impl.barrage.BarrageStoreImpl
import io.trtc.tuikit.atomicxcore.impl.common.StoreFactory
import io.trtc.tuikit.atomicxcore.impl.device.AudioEffectStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.BaseBeautyStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.DeviceStoreImpl
import io.trtc.tuikit.atomicxcore.impl.gift.GiftStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.BattleStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.CoGuestStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.CoHostStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LikeStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveAudienceStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveListStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveSeatStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveSummaryStoreImpl
import io.trtc.tuikit.atomicxcore.impl.room.RoomParticipantStoreImpl
import io.trtc.tuikit.atomicxcore.impl.room.RoomStoreImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class LiveInfoChangedCollector(
    val liveCoreView: LiveCoreView,
    val liveListStore: LiveListStore
) : FlowCollector<LiveInfo> {
    override suspend fun emit(value: LiveInfo) {
        liveCoreView.logger.log(0, "onCurrentLiveInfoChanged new OID:${liveCoreView.oid},liveId:${liveCoreView.liveID}")
        // The match is tested against the store's current live, not the emitted value. An emitted
        // non-empty ID that does not match the view's liveID fails both tests, so nothing happens.
        if (liveListStore.liveState.currentLive.value.liveID == liveCoreView.liveID && liveCoreView.liveID.length > 0) {
            liveCoreView.logger.log(0, "subscribeDataAfterEnterRoom new OID:${liveCoreView.oid},liveId:${liveCoreView.liveID}")

            // The previous refresh job is cancelled before a new one is started below, so two
            // refresh loops never run for the same view.
            liveCoreView.subscribeStateAfterEnterRoomJob?.cancel()

            val seatStoreFactory = StoreFactory.shared
            val seatRoomID = liveCoreView.liveID
            // Resolves the seat store by comparing its type name against the types kept as
            // process-wide singletons. LiveSeatStore matches none of them, so the lookup reaches
            // the per-room branch.
            val liveSeatStore = if (LiveSeatStore::class.java.name == AudioEffectStore::class.java.name) {
                AudioEffectStoreImpl.shared as LiveSeatStore
            } else if (LiveSeatStore::class.java.name == BaseBeautyStore::class.java.name) {
                BaseBeautyStoreImpl.shared as LiveSeatStore
            } else if (LiveSeatStore::class.java.name == DeviceStore::class.java.name) {
                DeviceStoreImpl.shared as LiveSeatStore
            } else if (LiveSeatStore::class.java.name == LiveListStore::class.java.name) {
                LiveListStoreImpl.shared as LiveSeatStore
            } else if (LiveSeatStore::class.java.name == RoomStore::class.java.name) {
                RoomStoreImpl.shared as LiveSeatStore
            } else {
                seatStoreFactory.getLogger().log(1, "getStore ${LiveSeatStore::class.java.name} roomID is empty")
                // The room's store map is keyed by the view's liveID and created on first lookup,
                // so every store for one room shares a single map.
                val storeMap = seatStoreFactory.getRoomStores().getOrPut(seatRoomID) { ConcurrentHashMap() }
                // Inside the room map, stores are keyed by class name, and getOrPut builds the
                // store only when it is absent. A later emission for the same room therefore
                // reuses the same LiveSeatStoreImpl instance and its state. Any type missing from
                // the when list throws.
                storeMap.getOrPut(LiveSeatStore::class.java.name) {
                    when (LiveSeatStore::class.java.name) {
                        BarrageStore::class.java.name -> BarrageStoreImpl(seatRoomID)
                        BattleStore::class.java.name -> BattleStoreImpl(seatRoomID)
                        CoGuestStore::class.java.name -> CoGuestStoreImpl(seatRoomID)
                        CoHostStore::class.java.name -> CoHostStoreImpl(seatRoomID)
                        GiftStore::class.java.name -> GiftStoreImpl(seatRoomID)
                        LikeStore::class.java.name -> LikeStoreImpl(seatRoomID)
                        LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(seatRoomID)
                        LiveSeatStore::class.java.name -> LiveSeatStoreImpl(seatRoomID)
                        LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(seatRoomID)
                        RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl(seatRoomID)
                        else -> throw Exception("type is not supported")
                    }
                } as LiveSeatStore
            }
            // Enables the camera stream for each user already listed with video, so streams that
            // began before this subscription still render. If two users are listed,
            // updateVideoStream is called twice.
            for (userId in liveSeatStore.hasVideoStreamUserList) {
                CoreViewController.updateVideoStream(
                    liveCoreView,
                    userId,
                    TUIRoomDefine.VideoStreamType.CAMERA_STREAM,
                    true
                )
            }

            // Removing the old observer first keeps the engine from holding two observers for this
            // view and delivering each event twice.
            liveCoreView.liveCoreViewImplObserver?.let { TUIRoomEngine.sharedInstance().removeObserver(it) }
            liveCoreView.liveCoreViewImplObserver = LiveCoreViewImplObserver(liveCoreView)
            TUIRoomEngine.sharedInstance().addObserver(liveCoreView.liveCoreViewImplObserver)

            // Uses the same lookup for the battle store. It resolves to a BattleStoreImpl shared
            // through the same room map under the view's liveID.
            val battleStoreFactory = StoreFactory.shared
            val battleRoomID = liveCoreView.liveID
            val battleStore = if (BattleStore::class.java.name == AudioEffectStore::class.java.name) {
                AudioEffectStoreImpl.shared as BattleStore
            } else if (BattleStore::class.java.name == BaseBeautyStore::class.java.name) {
                BaseBeautyStoreImpl.shared as BattleStore
            } else if (BattleStore::class.java.name == DeviceStore::class.java.name) {
                DeviceStoreImpl.shared as BattleStore
            } else if (BattleStore::class.java.name == LiveListStore::class.java.name) {
                LiveListStoreImpl.shared as BattleStore
            } else if (BattleStore::class.java.name == RoomStore::class.java.name) {
                RoomStoreImpl.shared as BattleStore
            } else {
                battleStoreFactory.getLogger().log(1, "getStore ${BattleStore::class.java.name} roomID is empty")
                val storeMap = battleStoreFactory.getRoomStores().getOrPut(battleRoomID) { ConcurrentHashMap() }
                storeMap.getOrPut(BattleStore::class.java.name) {
                    when (BattleStore::class.java.name) {
                        BarrageStore::class.java.name -> BarrageStoreImpl(battleRoomID)
                        BattleStore::class.java.name -> BattleStoreImpl(battleRoomID)
                        CoGuestStore::class.java.name -> CoGuestStoreImpl(battleRoomID)
                        CoHostStore::class.java.name -> CoHostStoreImpl(battleRoomID)
                        GiftStore::class.java.name -> GiftStoreImpl(battleRoomID)
                        LikeStore::class.java.name -> LikeStoreImpl(battleRoomID)
                        LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(battleRoomID)
                        LiveSeatStore::class.java.name -> LiveSeatStoreImpl(battleRoomID)
                        LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(battleRoomID)
                        RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl(battleRoomID)
                        else -> throw Exception("type is not supported")
                    }
                } as BattleStore
            }
            // The battle listener is replaced in the same remove-then-add order as the engine
            // observer.
            liveCoreView.battleListenerImpl?.let { battleStore.removeBattleListener(it) }
            liveCoreView.battleListenerImpl = liveCoreView.BattleListenerImpl()
            battleStore.addBattleListener(liveCoreView.battleListenerImpl)

            // The leave-room listener lives on the shared LiveListStoreImpl, so the old one must
            // be removed or it would keep firing for this view.
            liveCoreView.leaveRoomListenerImpl?.let { LiveListStoreImpl.shared.liveListenerManager.removeListener(it) }
            liveCoreView.leaveRoomListenerImpl = liveCoreView.LeaveRoomListenerImpl()
            LiveListStoreImpl.shared.liveListenerManager
                .addListener(liveCoreView.leaveRoomListenerImpl)

            // The job is kept on the view so the next matching emission can cancel it. It runs on
            // a new scope on Dispatchers.Main, so cancelling this stored job is how the shown code
            // stops it.
            liveCoreView.subscribeStateAfterEnterRoomJob = CoroutineScope(Dispatchers.Main).launch { launchCoreViewRefresh(liveCoreView) }
        } else if (value.liveID.length == 0) {
            // An empty emitted live ID means no live is current, so the view is cleared instead of
            // wired.
            CoreViewController.clearCoreView(liveCoreView)
        }
    }
}
