/*
 * Resolves the live list store and the device store through the shared StoreFactory, then launches
 * coroutines on the supplied scope that hand each store to a collect method of the owning
 * LiveCoreStateCollector. The choice of implementation is spelled out inline for each store:
 * process-wide singletons for some types, and per-room instances cached in the factory's room map
 * for the rest. Nothing is collected until run is called, and every collection it starts lives
 * within the given scope.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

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
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryStore
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStore
import io.trtc.tuikit.atomicxcore.api.room.RoomStore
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
import io.trtc.tuikit.atomicxcore.impl.barrage.BarrageStoreImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the coroutine scope that the collectors run in and the collector whose collect methods
 * receive the resolved stores. It keeps no state of its own.
 */
internal class StoreInitializer(
    private val scope: CoroutineScope,
    private val owner: LiveCoreStateCollector,
) {
    /**
     * Each call resolves both stores again and launches six new coroutines, so calling it twice on
     * the same scope runs every collection twice.
     */
    fun run() {
        val registry = StoreFactory.shared
        // The subject is the fixed class name of LiveListStore, so the branch for that same name
        // is taken and the result is the LiveListStoreImpl.shared singleton, with no cast.
        val liveListStore: LiveListStore = when (LiveListStore::class.java.name) {
            AudioEffectStore::class.java.name -> AudioEffectStoreImpl.shared as LiveListStore
            BaseBeautyStore::class.java.name -> BaseBeautyStoreImpl.shared as LiveListStore
            DeviceStore::class.java.name -> DeviceStoreImpl.shared as LiveListStore
            LiveListStore::class.java.name -> LiveListStoreImpl.shared
            RoomStore::class.java.name -> RoomStoreImpl.shared as LiveListStore
            else -> {
                registry.getLogger().log(1, "getStore ${LiveListStore::class.java.name} roomID is empty")
                // Room-bound stores are cached per room ID, here under the empty one.
                val roomStores = registry.getRoomStores().getOrPut("") { ConcurrentHashMap() }
                // getOrPut builds an instance only when no entry exists yet for this class name,
                // and later lookups under the same room key return the cached one. The inner when
                // throws for any type without a per-room implementation.
                roomStores.getOrPut(LiveListStore::class.java.name) {
                    when (LiveListStore::class.java.name) {
                        BarrageStore::class.java.name -> BarrageStoreImpl("")
                        BattleStore::class.java.name -> BattleStoreImpl("")
                        CoGuestStore::class.java.name -> CoGuestStoreImpl("")
                        CoHostStore::class.java.name -> CoHostStoreImpl("")
                        GiftStore::class.java.name -> GiftStoreImpl("")
                        LikeStore::class.java.name -> LikeStoreImpl("")
                        LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl("")
                        LiveSeatStore::class.java.name -> LiveSeatStoreImpl("")
                        LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl("")
                        RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl("")
                        else -> throw Exception("type is not supported")
                    }
                } as LiveListStore
            }
        }
        // The live list collection gets its own coroutine, so run does not wait for it and the
        // device store is resolved right away.
        scope.launch {
            owner.collectLiveListState(liveListStore)
        }
        val deviceRegistry = StoreFactory.shared
        // As above, the subject names DeviceStore itself, so the DeviceStoreImpl.shared singleton
        // is chosen. This one instance feeds all five device collectors below.
        val deviceStore: DeviceStore = when (DeviceStore::class.java.name) {
            AudioEffectStore::class.java.name -> AudioEffectStoreImpl.shared as DeviceStore
            BaseBeautyStore::class.java.name -> BaseBeautyStoreImpl.shared as DeviceStore
            DeviceStore::class.java.name -> DeviceStoreImpl.shared
            LiveListStore::class.java.name -> LiveListStoreImpl.shared as DeviceStore
            RoomStore::class.java.name -> RoomStoreImpl.shared as DeviceStore
            else -> {
                // Same fallback as for the live list store, keyed by the device store's class name
                // in the same room map entry.
                deviceRegistry.getLogger().log(1, "getStore ${DeviceStore::class.java.name} roomID is empty")
                val roomStores = deviceRegistry.getRoomStores().getOrPut("") { ConcurrentHashMap() }
                roomStores.getOrPut(DeviceStore::class.java.name) {
                    when (DeviceStore::class.java.name) {
                        BarrageStore::class.java.name -> BarrageStoreImpl("")
                        BattleStore::class.java.name -> BattleStoreImpl("")
                        CoGuestStore::class.java.name -> CoGuestStoreImpl("")
                        CoHostStore::class.java.name -> CoHostStoreImpl("")
                        GiftStore::class.java.name -> GiftStoreImpl("")
                        LikeStore::class.java.name -> LikeStoreImpl("")
                        LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl("")
                        LiveSeatStore::class.java.name -> LiveSeatStoreImpl("")
                        LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl("")
                        RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl("")
                        else -> throw Exception("type is not supported")
                    }
                } as DeviceStore
            }
        }
        // Each device collection is launched separately, so they run side by side instead of each
        // suspending call waiting for the previous one to finish.
        scope.launch {
            owner.collectDeviceState(deviceStore)
        }
        scope.launch {
            owner.collectCameraOpened(deviceStore)
        }
        scope.launch {
            owner.collectCameraSync(deviceStore)
        }
        scope.launch {
            owner.collectFrontCameraMirror(deviceStore)
        }
        scope.launch {
            owner.collectFrontCameraState(deviceStore)
        }
    }
}
