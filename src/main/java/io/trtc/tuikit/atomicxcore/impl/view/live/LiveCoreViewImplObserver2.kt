/*
 * Connects a deprecated live core view to the room engine and to one live room's co-guest store,
 * and passes events on to weakly held connection and battle observers. startObserving registers
 * three engine observers and a guest listener. stopObserving undoes the same four registrations,
 * so both calls need the same liveId to reach the same store instance. The helper observers get
 * this object as owner and use its viewRef, logger, hashId and notify methods. The view and the
 * observers are held through weak references, so this object never keeps them alive, and collected
 * observers are pruned during notification.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.api.barrage.ClassNameAppender
import io.trtc.tuikit.atomicxcore.api.barrage.ClassNameResolver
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
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDefine
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDeprecated
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStore
import io.trtc.tuikit.atomicxcore.api.room.RoomStore
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.impl.barrage.BarrageStoreImpl
import io.trtc.tuikit.atomicxcore.impl.common.StoreFactory
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger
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
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class LiveCoreViewImplObserver2 {
    /**
     * Created once per instance; RoomEngineObserver writes its dismissal log line through it at
     * level 0.
     */
    val logger: TuikitLogger = LoggerFactory.createLogger(
        "LiveCoreViewImplObserverDeprecated",
        "file",
        "AtomicXCore-Live",
        "LiveCoreViewImplObserverDeprecated"
    )
    /**
     * Fixed at construction and put into log lines, so entries from different instances can be
     * told apart.
     */
    val hashId: Int = hashCode()


    /**
     * Starts empty and is assigned from outside. Event handlers call get() each time, so while the
     * view is unset or collected, their view calls are skipped through safe calls.
     */
    var viewRef: WeakReference<LiveCoreViewDeprecated?> = WeakReference(null)
    /**
     * Copy-on-write lists let the notify methods iterate a snapshot while callbacks add or remove
     * observers, without ConcurrentModificationException. Entries whose referent was collected
     * stay until the next notification removes them.
     */
    val connectionObservers = CopyOnWriteArrayList<WeakReference<LiveCoreViewDefine.ConnectionObserver>>()
    val battleObservers = CopyOnWriteArrayList<WeakReference<LiveCoreViewDefine.BattleObserver>>()

    /**
     * Each helper is built once with this object as owner, so the instances registered in
     * startObserving are the same ones handed to the remove calls in stopObserving.
     */
    val guestListener = GuestListener(this)
    val roomEngineObserver = RoomEngineObserver(this)
    val connectionManagerObserver = ConnectionManagerObserver(this)
    val battleManagerObserver = BattleManagerObserver(this)

    /**
     * Declared so Java callers must handle the Exception that the store lookup throws when no
     * implementation matches the requested type.
     */
    @Throws(Exception::class)
    fun startObserving(liveId: String) {
        // Engine registration comes first, so if the store lookup below throws, the three engine
        // observers stay registered and the guest listener is not added.
        val engine = TUIRoomEngineImpl.sharedInstance()
        engine.addObserver(roomEngineObserver)
        engine.liveConnectionManager.addObserver(connectionManagerObserver)
        engine.liveBattleManager.addObserver(battleManagerObserver)

        val factory = StoreFactory.shared
        // The fully qualified name of CoGuestStore differs from each of the five interface names
        // compared here, so the chain ends in the else branch, which resolves a per-room store.
        val store: CoGuestStore = if (CoGuestStore::class.java.name == AudioEffectStore::class.java.name) {
            AudioEffectStoreImpl.shared as CoGuestStore
        } else if (CoGuestStore::class.java.name == BaseBeautyStore::class.java.name) {
            BaseBeautyStoreImpl.shared as CoGuestStore
        } else if (CoGuestStore::class.java.name == DeviceStore::class.java.name) {
            DeviceStoreImpl.shared as CoGuestStore
        } else if (CoGuestStore::class.java.name == LiveListStore::class.java.name) {
            LiveListStoreImpl.shared as CoGuestStore
        } else if (CoGuestStore::class.java.name == RoomStore::class.java.name) {
            RoomStoreImpl.shared as CoGuestStore
        } else {
            val storeLogger = factory.getLogger()
            storeLogger.log(
                1,
                ClassNameAppender.appendClassName(CoGuestStore::class.java, StringBuilder("getStore "), " roomID is empty", storeLogger, "message")
            )
            // One store map per live room, created on first access
            val storeMap = factory.getRoomStores().getOrPut(liveId) { ConcurrentHashMap<String, Any>() } as MutableMap<String, Any>
            // The same key is used both to read and to store the instance, so later lookups for
            // this room and type return the same object.
            val key = ClassNameResolver.getClassName(storeMap, CoGuestStore::class.java, "getName(...)")
            var instance = storeMap[key]
            // A new store is built only when none exists for this room. For CoGuestStore the when
            // selects CoGuestStoreImpl, so its throwing else is not reached.
            if (instance == null) {
                instance = when (CoGuestStore::class.java.name) {
                    BarrageStore::class.java.name -> BarrageStoreImpl(liveId)
                    BattleStore::class.java.name -> BattleStoreImpl(liveId)
                    CoGuestStore::class.java.name -> CoGuestStoreImpl(liveId)
                    CoHostStore::class.java.name -> CoHostStoreImpl(liveId)
                    GiftStore::class.java.name -> GiftStoreImpl(liveId)
                    LikeStore::class.java.name -> LikeStoreImpl(liveId)
                    LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(liveId)
                    LiveSeatStore::class.java.name -> LiveSeatStoreImpl(liveId)
                    LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(liveId)
                    RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl(liveId)
                    else -> throw Exception("type is not supported")
                }
                // Because the instance is cached, stopObserving with the same liveId gets this
                // store back, and removeGuestListener acts on the store that received the
                // listener.
                storeMap[key] = instance
            }
            instance as CoGuestStore
        }
        // The guest listener is attached last, after all three engine observers.
        store.addGuestListener(guestListener)
    }

    /**
     * Reverses startObserving in the same order. RoomEngineObserver.onRoomDismissed also calls it,
     * with the dismissed room id.
     */
    fun stopObserving(liveId: String) {
        val engine = TUIRoomEngineImpl.sharedInstance()
        engine.removeObserver(roomEngineObserver)
        engine.liveConnectionManager.removeObserver(connectionManagerObserver)
        engine.liveBattleManager.removeObserver(battleManagerObserver)

        val factory = StoreFactory.shared
        val store: CoGuestStore = if (CoGuestStore::class.java.name == AudioEffectStore::class.java.name) {
            AudioEffectStoreImpl.shared as CoGuestStore
        } else if (CoGuestStore::class.java.name == BaseBeautyStore::class.java.name) {
            BaseBeautyStoreImpl.shared as CoGuestStore
        } else if (CoGuestStore::class.java.name == DeviceStore::class.java.name) {
            DeviceStoreImpl.shared as CoGuestStore
        } else if (CoGuestStore::class.java.name == LiveListStore::class.java.name) {
            LiveListStoreImpl.shared as CoGuestStore
        } else if (CoGuestStore::class.java.name == RoomStore::class.java.name) {
            RoomStoreImpl.shared as CoGuestStore
        } else {
            val storeLogger = factory.getLogger()
            storeLogger.log(
                1,
                ClassNameAppender.appendClassName(CoGuestStore::class.java, StringBuilder("getStore "), " roomID is empty", storeLogger, "message")
            )
            // If startObserving never ran for this liveId, this lookup creates and caches a new
            // store for the room, and the listener is removed from that new store.
            val storeMap = factory.getRoomStores().getOrPut(liveId) { ConcurrentHashMap<String, Any>() } as MutableMap<String, Any>
            val key = ClassNameResolver.getClassName(storeMap, CoGuestStore::class.java, "getName(...)")
            var instance = storeMap[key]
            if (instance == null) {
                instance = when (CoGuestStore::class.java.name) {
                    BarrageStore::class.java.name -> BarrageStoreImpl(liveId)
                    BattleStore::class.java.name -> BattleStoreImpl(liveId)
                    CoGuestStore::class.java.name -> CoGuestStoreImpl(liveId)
                    CoHostStore::class.java.name -> CoHostStoreImpl(liveId)
                    GiftStore::class.java.name -> GiftStoreImpl(liveId)
                    LikeStore::class.java.name -> LikeStoreImpl(liveId)
                    LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(liveId)
                    LiveSeatStore::class.java.name -> LiveSeatStoreImpl(liveId)
                    LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(liveId)
                    RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl(liveId)
                    else -> throw Exception("type is not supported")
                }
                storeMap[key] = instance
            }
            instance as CoGuestStore
        }
        store.removeGuestListener(guestListener)
    }

    // Calls back every live observer and drops references whose observer was collected
    fun notifyConnectionObservers(callback: ConnectionObserverCallback) {
        // Collected references are gathered here and removed in one call after the loop, not
        // inside it.
        val toRemove = mutableListOf<WeakReference<LiveCoreViewDefine.ConnectionObserver>>()
        connectionObservers.forEach { ref ->
            val observer = ref.get()
            if (observer == null) {
                toRemove.add(ref)
            } else {
                callback.invoke(observer)
            }
        }
        // Example: with three references of which one observer was collected, the callback runs
        // twice and one reference is dropped.
        connectionObservers.removeAll(toRemove)
    }

    /**
     * Same pass as the connection notifier, applied to the battle list. Callbacks run
     * synchronously on the calling thread.
     */
    fun notifyBattleObservers(callback: BattleObserverCallback) {
        val toRemove = mutableListOf<WeakReference<LiveCoreViewDefine.BattleObserver>>()
        battleObservers.forEach { ref ->
            val observer = ref.get()
            if (observer == null) {
                toRemove.add(ref)
            } else {
                callback.invoke(observer)
            }
        }
        battleObservers.removeAll(toRemove)
    }
}
