/*
 * Declares the contract for connecting one live room's host with another host, covering listener
 * registration, the connection lifecycle calls and muting a connected remote host's audio. create
 * is the entry point that returns an implementation. It takes that implementation from the shared
 * factory's per-liveID cache, so every caller passing the same liveID gets one object, and its
 * coHostState and registered listeners are shared among them. Results of the asynchronous calls
 * come back through CompletionHandler callbacks, while ongoing changes reach the added listeners.
 */
package io.trtc.tuikit.atomicxcore.api.live

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.gift.GiftStore
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStore
import io.trtc.tuikit.atomicxcore.api.room.RoomStore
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
import java.util.concurrent.ConcurrentHashMap

/**
 * 连麦生命周期状态管理器（Store 层）
 *
 * 职责：
 * - 连麦生命周期与全局策略
 *
 * 不包含：
 * - 麦位结构、用户列表（见 LiveSeatStore）
 */
abstract class CoHostStore {
    companion object {
        @JvmStatic
        fun create(liveID: String): CoHostStore {
            // The factory singleton owns the cache of per-room store maps that create reads and
            // fills, so the cache outlives any single call.
            val factory = StoreFactory.shared
            val store: CoHostStore
            // Global stores are shared singletons; other stores are cached per liveID and class name
            if (CoHostStore::class.java.name == AudioEffectStore::class.java.name) {
                store = AudioEffectStoreImpl.shared as CoHostStore
            } else if (CoHostStore::class.java.name == BaseBeautyStore::class.java.name) {
                store = BaseBeautyStoreImpl.shared as CoHostStore
            } else if (CoHostStore::class.java.name == DeviceStore::class.java.name) {
                store = DeviceStoreImpl.shared as CoHostStore
            } else if (CoHostStore::class.java.name == LiveListStore::class.java.name) {
                store = LiveListStoreImpl.shared as CoHostStore
            } else if (CoHostStore::class.java.name == RoomStore::class.java.name) {
                store = RoomStoreImpl.shared as CoHostStore
            } else {
                factory.getLogger().log(1, "getStore " + CoHostStore::class.java.name + " roomID is empty")
                // Each liveID gets its own map of stores, created empty the first time that liveID
                // is seen, so stores of different rooms never share an instance.
                val roomStores = factory.getRoomStores().getOrPut(liveID) { ConcurrentHashMap() }
                // Keying by the abstract class name lets one liveID hold one instance of each
                // store type side by side in the same map.
                val key = CoHostStore::class.java.name
                // The constructor block runs only when nothing is cached under this key, so a
                // second create("room1") returns the object built by the first call for "room1",
                // with its state and listeners intact.
                val instance = roomStores.getOrPut(key) {
                    // Dispatch on the class name picks the implementation; for this class the
                    // CoHostStore entry yields a CoHostStoreImpl bound to the given liveID.
                    when (CoHostStore::class.java.name) {
                        BarrageStore::class.java.name -> BarrageStoreImpl(liveID)
                        BattleStore::class.java.name -> BattleStoreImpl(liveID)
                        CoGuestStore::class.java.name -> CoGuestStoreImpl(liveID)
                        CoHostStore::class.java.name -> CoHostStoreImpl(liveID)
                        GiftStore::class.java.name -> GiftStoreImpl(liveID)
                        LikeStore::class.java.name -> LikeStoreImpl(liveID)
                        LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(liveID)
                        LiveSeatStore::class.java.name -> LiveSeatStoreImpl(liveID)
                        LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(liveID)
                        RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl(liveID)
                        else -> throw Exception("type is not supported")
                    }
                }
                // The cast holds because the entry under this key was created by the CoHostStore
                // branch of the dispatch above.
                store = instance as CoHostStore
            }
            return store
        }
    }

    abstract val coHostState: CoHostState

    /**
     * Listener arguments are nullable, so how a null listener is handled is left to the
     * implementation.
     */
    abstract fun addCoHostListener(listener: CoHostListener?)
    abstract fun removeCoHostListener(listener: CoHostListener?)

    // ========== 连麦生命周期 ==========
    abstract fun getCoHostCandidates(liveId: String, completion: CompletionHandler?)
    /**
     * Unlike getCoHostCandidates, the connection calls take a nullable liveId, so each
     * implementation decides what a null target means; timeout and extraInfo travel with the
     * request.
     */
    abstract fun requestHostConnection(liveId: String?, layoutTemplate: CoHostLayoutTemplate, timeout: Int, extraInfo: String?, responseCallback: CompletionHandler?)
    abstract fun cancelHostConnection(liveId: String?, completion: CompletionHandler?)
    abstract fun rejectHostConnection(liveId: String?, completion: CompletionHandler?)
    abstract fun acceptHostConnection(liveId: String?, completion: CompletionHandler?)
    /**
     * Takes no target liveId, unlike the other lifecycle calls, so it acts on the connection of
     * the room this store was created for.
     */
    abstract fun exitHostConnection(completion: CompletionHandler?)

    // ========== 远端连麦音频控制 ==========
    /**
     * 静音指定远端连麦用户的音频
     *
     * @param userId 目标用户 ID
     * @param mute  true 静音，false 取消静音
     * @param completion 操作结果回调
     */
    abstract fun muteRemoteHostAudio(userId: String, mute: Boolean, completion: CompletionHandler?)
}
