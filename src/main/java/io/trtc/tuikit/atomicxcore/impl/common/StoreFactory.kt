/*
 * Builds, caches and tears down the per-room store objects of a live or room session, and resets
 * the process-wide beauty, audio effect and device stores when a room ends. getStore first moves
 * device focus to the scene. It then resolves each store that scene uses from a two-level
 * concurrent map keyed by room ID and by the store interface's class name, creating an
 * implementation bound to that room on first use and calling beforeEnterRoom on those that are a
 * BarrageRoomListener. dispatchInfo later pushes entry info to the same cached listeners through
 * afterEnterRoom, and destroyRoom removes the room's map, calls didLeaveRoom on its listeners and
 * resets the shared stores. The order per room is getStore, then dispatchInfo, then destroyRoom,
 * with one instance reached through the lazily built shared property.
 */
package io.trtc.tuikit.atomicxcore.impl.common

import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceFocusOwner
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
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.impl.barrage.BarrageStoreImpl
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
import io.trtc.tuikit.atomicxcore.impl.live.RoomEngineAutoLogin
import io.trtc.tuikit.atomicxcore.impl.room.RoomParticipantStoreImpl
import io.trtc.tuikit.atomicxcore.impl.room.RoomStoreImpl
import java.util.concurrent.ConcurrentHashMap

/**
 * The suppression covers the casts of cached values and inner maps used throughout the class; a
 * store cast that does not hold still fails at run time with ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class StoreFactory {

  // roomID -> (store class name -> store instance)
  private val roomStores: ConcurrentHashMap<String, ConcurrentHashMap<String, Any>> = ConcurrentHashMap()
  /**
   * Logger tagged for this class; getStore writes an info line through it, via getLogger, each
   * time a store is resolved from the per-room cache.
   */
  private val logger: TuikitLogger = LoggerFactory.createLogger("StoreFactory", "file", "AtomicXCore-Live", "StoreFactory")

  /**
   * Every constructed factory starts auto login here. Through the companion's lazy shared instance
   * this happens on the first access to shared, before any store is resolved.
   */
  init {
    // Auto login
    RoomEngineAutoLogin.startAutoLogin()
  }

  /**
   * Accessor used by getStore's resolution blocks; it hands back the one logger created at
   * construction.
   */
  fun getLogger(): TuikitLogger {
    return logger
  }

  /**
   * Returns the cache object itself, not a copy. Anything a caller puts into it or removes from it
   * changes what getStore reuses, what dispatchInfo notifies and what destroyRoom tears down.
   */
  fun getRoomStores(): ConcurrentHashMap<String, ConcurrentHashMap<String, Any>> {
    return roomStores
  }

  // Global stores are shared singletons; all other stores are created once per room and cached.
  fun getStore(roomID: String, sceneType: EngineType) {
    // Device focus is moved to the scene before any store is resolved or notified. An EngineType
    // other than LIVE or ROOM leaves focus as it was and, in the second when, resolves no stores
    // at all.
    when (sceneType) {
      EngineType.LIVE -> DeviceStore.shared().setFocus(DeviceFocusOwner.LIVE)
      // ROOM scenes set DeviceFocusOwner.Room, LIVE scenes DeviceFocusOwner.LIVE; the switch
      // happens on every getStore call, even when all stores are already cached.
      EngineType.ROOM -> DeviceStore.shared().setFocus(DeviceFocusOwner.Room)
      else -> {}
    }
    // Each scene resolves a fixed list of stores in a fixed order, and each store's
    // beforeEnterRoom hook runs right after that store is resolved, so earlier stores are prepared
    // before later ones are even created. For LIVE the order is co-guest, co-host, battle, seat,
    // barrage, gift, like, audience, summary; for ROOM it is participant, then barrage. getStore
    // returns nothing: its effect is the filled cache and the hooks.
    when (sceneType) {
      // A repeated getStore for the same room and scene reuses every cached instance but still
      // calls beforeEnterRoom on each of them again.
      EngineType.LIVE -> {
        // The class-name checks compare CoGuestStore with the five process-wide store interfaces.
        // It matches none of them, so resolution goes to the else branch and the per-room cache.
        val coGuestStore: CoGuestStore =
            if (CoGuestStore::class.java.name == AudioEffectStore::class.java.name) {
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
              // Written on every resolution through the cache, whether the instance turns out to
              // be new or reused.
              getLogger().logInfo("getStore " + CoGuestStore::class.java.name + " roomID is empty")
              // getOrPut on the ConcurrentHashMap creates the room's inner map on first use. With
              // Kotlin's ConcurrentMap overload, callers racing on a new roomID all end up sharing
              // whichever inner map was stored first.
              val store = getRoomStores().getOrPut(roomID) { ConcurrentHashMap<String, Any>() } as MutableMap<String, Any>
              // The interface's fully qualified class name is the key, so each room holds at most
              // one instance per store interface; for example, room "r1" maps CoGuestStore's name
              // to its CoGuestStoreImpl.
              val name: String = CoGuestStore::class.java.name
              // A null lookup means this room has no co-guest store yet. A hit skips construction,
              // so the existing instance and whatever state it holds carry over.
              var instance = store[name]
              if (instance == null) {
                // The when covers the ten room-scoped implementations. Here name equals
                // CoGuestStore's class name, so a CoGuestStoreImpl bound to roomID is built; a
                // name outside the list would throw.
                instance = when (name) {
                  BarrageStore::class.java.name -> BarrageStoreImpl(roomID)
                  BattleStore::class.java.name -> BattleStoreImpl(roomID)
                  CoGuestStore::class.java.name -> CoGuestStoreImpl(roomID)
                  CoHostStore::class.java.name -> CoHostStoreImpl(roomID)
                  GiftStore::class.java.name -> GiftStoreImpl(roomID)
                  LikeStore::class.java.name -> LikeStoreImpl(roomID)
                  LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(roomID)
                  LiveSeatStore::class.java.name -> LiveSeatStoreImpl(roomID)
                  LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(roomID)
                  RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl(roomID)
                  else -> throw Exception("type is not supported")
                }
                // Between the get above and this line another thread may have stored an instance.
                // putIfAbsent then returns that one, it wins, and the object built here is
                // dropped, so every caller for the room sees the same store.
                instance = store.putIfAbsent(name, instance) ?: instance
              }
              // The cast holds because the key is filled only by the implementation built for that
              // same interface. Right after, the store gets beforeEnterRoom(roomID) if it is a
              // BarrageRoomListener; a store that is not a listener gets no hook.
              instance as CoGuestStore
            }
        (coGuestStore as? BarrageRoomListener)?.beforeEnterRoom(roomID)

        // The co-host store is resolved like the co-guest store. No global name matches, so it
        // comes from, or is created in, this room's map under CoHostStore's class name.
        val coHostStore: CoHostStore =
            if (CoHostStore::class.java.name == AudioEffectStore::class.java.name) {
              AudioEffectStoreImpl.shared as CoHostStore
            } else if (CoHostStore::class.java.name == BaseBeautyStore::class.java.name) {
              BaseBeautyStoreImpl.shared as CoHostStore
            } else if (CoHostStore::class.java.name == DeviceStore::class.java.name) {
              DeviceStoreImpl.shared as CoHostStore
            } else if (CoHostStore::class.java.name == LiveListStore::class.java.name) {
              LiveListStoreImpl.shared as CoHostStore
            } else if (CoHostStore::class.java.name == RoomStore::class.java.name) {
              RoomStoreImpl.shared as CoHostStore
            } else {
              getLogger().logInfo("getStore " + CoHostStore::class.java.name + " roomID is empty")
              // This getOrPut finds the inner map already created for the co-guest store, so all
              // stores of one room live in a single map.
              val store = getRoomStores().getOrPut(roomID) { ConcurrentHashMap<String, Any>() } as MutableMap<String, Any>
              val name: String = CoHostStore::class.java.name
              var instance = store[name]
              if (instance == null) {
                // Only the CoHostStore entry matches, producing a CoHostStoreImpl for roomID.
                instance = when (name) {
                  BarrageStore::class.java.name -> BarrageStoreImpl(roomID)
                  BattleStore::class.java.name -> BattleStoreImpl(roomID)
                  CoGuestStore::class.java.name -> CoGuestStoreImpl(roomID)
                  CoHostStore::class.java.name -> CoHostStoreImpl(roomID)
                  GiftStore::class.java.name -> GiftStoreImpl(roomID)
                  LikeStore::class.java.name -> LikeStoreImpl(roomID)
                  LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(roomID)
                  LiveSeatStore::class.java.name -> LiveSeatStoreImpl(roomID)
                  LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(roomID)
                  RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl(roomID)
                  else -> throw Exception("type is not supported")
                }
                instance = store.putIfAbsent(name, instance) ?: instance
              }
              // Its beforeEnterRoom hook, if it has one, runs before the battle store is looked
              // up.
              instance as CoHostStore
            }
        (coHostStore as? BarrageRoomListener)?.beforeEnterRoom(roomID)

        // The battle store comes third. For a fresh room "r1": the name checks fail, r1's map
        // already exists from the co-guest step, and the BattleStore key is missing, so a
        // BattleStoreImpl("r1") is built and stored.
        val battleStore: BattleStore =
            if (BattleStore::class.java.name == AudioEffectStore::class.java.name) {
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
              getLogger().logInfo("getStore " + BattleStore::class.java.name + " roomID is empty")
              val store = getRoomStores().getOrPut(roomID) { ConcurrentHashMap<String, Any>() } as MutableMap<String, Any>
              val name: String = BattleStore::class.java.name
              var instance = store[name]
              if (instance == null) {
                instance = when (name) {
                  BarrageStore::class.java.name -> BarrageStoreImpl(roomID)
                  BattleStore::class.java.name -> BattleStoreImpl(roomID)
                  CoGuestStore::class.java.name -> CoGuestStoreImpl(roomID)
                  CoHostStore::class.java.name -> CoHostStoreImpl(roomID)
                  GiftStore::class.java.name -> GiftStoreImpl(roomID)
                  LikeStore::class.java.name -> LikeStoreImpl(roomID)
                  LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(roomID)
                  LiveSeatStore::class.java.name -> LiveSeatStoreImpl(roomID)
                  LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(roomID)
                  RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl(roomID)
                  else -> throw Exception("type is not supported")
                }
                // Same race rule as the co-guest block: the first instance stored under the key is
                // the one kept and returned.
                instance = store.putIfAbsent(name, instance) ?: instance
              }
              instance as BattleStore
            }
        (battleStore as? BarrageRoomListener)?.beforeEnterRoom(roomID)

        // The seat store is resolved fourth, under LiveSeatStore's class name, in the same room
        // map.
        val liveSeatStore: LiveSeatStore =
            if (LiveSeatStore::class.java.name == AudioEffectStore::class.java.name) {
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
              getLogger().logInfo("getStore " + LiveSeatStore::class.java.name + " roomID is empty")
              val store = getRoomStores().getOrPut(roomID) { ConcurrentHashMap<String, Any>() } as MutableMap<String, Any>
              val name: String = LiveSeatStore::class.java.name
              var instance = store[name]
              if (instance == null) {
                instance = when (name) {
                  BarrageStore::class.java.name -> BarrageStoreImpl(roomID)
                  BattleStore::class.java.name -> BattleStoreImpl(roomID)
                  CoGuestStore::class.java.name -> CoGuestStoreImpl(roomID)
                  CoHostStore::class.java.name -> CoHostStoreImpl(roomID)
                  GiftStore::class.java.name -> GiftStoreImpl(roomID)
                  LikeStore::class.java.name -> LikeStoreImpl(roomID)
                  LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(roomID)
                  // Only this entry matches, giving a LiveSeatStoreImpl bound to roomID.
                  LiveSeatStore::class.java.name -> LiveSeatStoreImpl(roomID)
                  LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(roomID)
                  RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl(roomID)
                  else -> throw Exception("type is not supported")
                }
                instance = store.putIfAbsent(name, instance) ?: instance
              }
              instance as LiveSeatStore
            }
        (liveSeatStore as? BarrageRoomListener)?.beforeEnterRoom(roomID)

        // The barrage store is fifth in the LIVE order. The ROOM branch resolves the same
        // interface under the same key, so a roomID used first with one scene and then with the
        // other reuses this instance instead of building a second one.
        val barrageStore: BarrageStore =
            if (BarrageStore::class.java.name == AudioEffectStore::class.java.name) {
              AudioEffectStoreImpl.shared as BarrageStore
            } else if (BarrageStore::class.java.name == BaseBeautyStore::class.java.name) {
              BaseBeautyStoreImpl.shared as BarrageStore
            } else if (BarrageStore::class.java.name == DeviceStore::class.java.name) {
              DeviceStoreImpl.shared as BarrageStore
            } else if (BarrageStore::class.java.name == LiveListStore::class.java.name) {
              LiveListStoreImpl.shared as BarrageStore
            } else if (BarrageStore::class.java.name == RoomStore::class.java.name) {
              RoomStoreImpl.shared as BarrageStore
            } else {
              getLogger().logInfo("getStore " + BarrageStore::class.java.name + " roomID is empty")
              val store = getRoomStores().getOrPut(roomID) { ConcurrentHashMap<String, Any>() } as MutableMap<String, Any>
              val name: String = BarrageStore::class.java.name
              var instance = store[name]
              if (instance == null) {
                instance = when (name) {
                  BarrageStore::class.java.name -> BarrageStoreImpl(roomID)
                  BattleStore::class.java.name -> BattleStoreImpl(roomID)
                  CoGuestStore::class.java.name -> CoGuestStoreImpl(roomID)
                  CoHostStore::class.java.name -> CoHostStoreImpl(roomID)
                  GiftStore::class.java.name -> GiftStoreImpl(roomID)
                  LikeStore::class.java.name -> LikeStoreImpl(roomID)
                  LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(roomID)
                  LiveSeatStore::class.java.name -> LiveSeatStoreImpl(roomID)
                  LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(roomID)
                  RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl(roomID)
                  else -> throw Exception("type is not supported")
                }
                // A second caller that lost the race receives the winner's instance here, and that
                // instance is the one its beforeEnterRoom hook is called on.
                instance = store.putIfAbsent(name, instance) ?: instance
              }
              instance as BarrageStore
            }
        (barrageStore as? BarrageRoomListener)?.beforeEnterRoom(roomID)

        // The gift store is sixth. It is constructed with roomID like the others, so the instance
        // is tied to this room and is dropped from the cache by destroyRoom.
        val giftStore: GiftStore =
            if (GiftStore::class.java.name == AudioEffectStore::class.java.name) {
              AudioEffectStoreImpl.shared as GiftStore
            } else if (GiftStore::class.java.name == BaseBeautyStore::class.java.name) {
              BaseBeautyStoreImpl.shared as GiftStore
            } else if (GiftStore::class.java.name == DeviceStore::class.java.name) {
              DeviceStoreImpl.shared as GiftStore
            } else if (GiftStore::class.java.name == LiveListStore::class.java.name) {
              LiveListStoreImpl.shared as GiftStore
            } else if (GiftStore::class.java.name == RoomStore::class.java.name) {
              RoomStoreImpl.shared as GiftStore
            } else {
              getLogger().logInfo("getStore " + GiftStore::class.java.name + " roomID is empty")
              val store = getRoomStores().getOrPut(roomID) { ConcurrentHashMap<String, Any>() } as MutableMap<String, Any>
              val name: String = GiftStore::class.java.name
              var instance = store[name]
              if (instance == null) {
                instance = when (name) {
                  BarrageStore::class.java.name -> BarrageStoreImpl(roomID)
                  BattleStore::class.java.name -> BattleStoreImpl(roomID)
                  CoGuestStore::class.java.name -> CoGuestStoreImpl(roomID)
                  CoHostStore::class.java.name -> CoHostStoreImpl(roomID)
                  // The GiftStore entry is the only match, producing a GiftStoreImpl for roomID.
                  GiftStore::class.java.name -> GiftStoreImpl(roomID)
                  LikeStore::class.java.name -> LikeStoreImpl(roomID)
                  LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(roomID)
                  LiveSeatStore::class.java.name -> LiveSeatStoreImpl(roomID)
                  LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(roomID)
                  RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl(roomID)
                  else -> throw Exception("type is not supported")
                }
                instance = store.putIfAbsent(name, instance) ?: instance
              }
              instance as GiftStore
            }
        (giftStore as? BarrageRoomListener)?.beforeEnterRoom(roomID)

        // The like store is seventh, keyed by LikeStore's class name.
        val likeStore: LikeStore =
            if (LikeStore::class.java.name == AudioEffectStore::class.java.name) {
              AudioEffectStoreImpl.shared as LikeStore
            } else if (LikeStore::class.java.name == BaseBeautyStore::class.java.name) {
              BaseBeautyStoreImpl.shared as LikeStore
            } else if (LikeStore::class.java.name == DeviceStore::class.java.name) {
              DeviceStoreImpl.shared as LikeStore
            } else if (LikeStore::class.java.name == LiveListStore::class.java.name) {
              LiveListStoreImpl.shared as LikeStore
            } else if (LikeStore::class.java.name == RoomStore::class.java.name) {
              RoomStoreImpl.shared as LikeStore
            } else {
              getLogger().logInfo("getStore " + LikeStore::class.java.name + " roomID is empty")
              val store = getRoomStores().getOrPut(roomID) { ConcurrentHashMap<String, Any>() } as MutableMap<String, Any>
              val name: String = LikeStore::class.java.name
              var instance = store[name]
              if (instance == null) {
                instance = when (name) {
                  BarrageStore::class.java.name -> BarrageStoreImpl(roomID)
                  BattleStore::class.java.name -> BattleStoreImpl(roomID)
                  CoGuestStore::class.java.name -> CoGuestStoreImpl(roomID)
                  CoHostStore::class.java.name -> CoHostStoreImpl(roomID)
                  GiftStore::class.java.name -> GiftStoreImpl(roomID)
                  LikeStore::class.java.name -> LikeStoreImpl(roomID)
                  LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(roomID)
                  LiveSeatStore::class.java.name -> LiveSeatStoreImpl(roomID)
                  LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(roomID)
                  RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl(roomID)
                  else -> throw Exception("type is not supported")
                }
                instance = store.putIfAbsent(name, instance) ?: instance
              }
              instance as LikeStore
            }
        (likeStore as? BarrageRoomListener)?.beforeEnterRoom(roomID)

        // The audience store is eighth; it is resolved only after the barrage, gift and like hooks
        // have already run.
        val liveAudienceStore: LiveAudienceStore =
            if (LiveAudienceStore::class.java.name == AudioEffectStore::class.java.name) {
              AudioEffectStoreImpl.shared as LiveAudienceStore
            } else if (LiveAudienceStore::class.java.name == BaseBeautyStore::class.java.name) {
              BaseBeautyStoreImpl.shared as LiveAudienceStore
            } else if (LiveAudienceStore::class.java.name == DeviceStore::class.java.name) {
              DeviceStoreImpl.shared as LiveAudienceStore
            } else if (LiveAudienceStore::class.java.name == LiveListStore::class.java.name) {
              LiveListStoreImpl.shared as LiveAudienceStore
            } else if (LiveAudienceStore::class.java.name == RoomStore::class.java.name) {
              RoomStoreImpl.shared as LiveAudienceStore
            } else {
              getLogger().logInfo("getStore " + LiveAudienceStore::class.java.name + " roomID is empty")
              val store = getRoomStores().getOrPut(roomID) { ConcurrentHashMap<String, Any>() } as MutableMap<String, Any>
              val name: String = LiveAudienceStore::class.java.name
              var instance = store[name]
              if (instance == null) {
                instance = when (name) {
                  BarrageStore::class.java.name -> BarrageStoreImpl(roomID)
                  BattleStore::class.java.name -> BattleStoreImpl(roomID)
                  CoGuestStore::class.java.name -> CoGuestStoreImpl(roomID)
                  CoHostStore::class.java.name -> CoHostStoreImpl(roomID)
                  GiftStore::class.java.name -> GiftStoreImpl(roomID)
                  LikeStore::class.java.name -> LikeStoreImpl(roomID)
                  LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(roomID)
                  LiveSeatStore::class.java.name -> LiveSeatStoreImpl(roomID)
                  LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(roomID)
                  RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl(roomID)
                  else -> throw Exception("type is not supported")
                }
                instance = store.putIfAbsent(name, instance) ?: instance
              }
              instance as LiveAudienceStore
            }
        (liveAudienceStore as? BarrageRoomListener)?.beforeEnterRoom(roomID)

        // The summary store comes last, so its beforeEnterRoom runs after every other LIVE store
        // has been resolved and notified.
        val liveSummaryStore: LiveSummaryStore =
            if (LiveSummaryStore::class.java.name == AudioEffectStore::class.java.name) {
              AudioEffectStoreImpl.shared as LiveSummaryStore
            } else if (LiveSummaryStore::class.java.name == BaseBeautyStore::class.java.name) {
              BaseBeautyStoreImpl.shared as LiveSummaryStore
            } else if (LiveSummaryStore::class.java.name == DeviceStore::class.java.name) {
              DeviceStoreImpl.shared as LiveSummaryStore
            } else if (LiveSummaryStore::class.java.name == LiveListStore::class.java.name) {
              LiveListStoreImpl.shared as LiveSummaryStore
            } else if (LiveSummaryStore::class.java.name == RoomStore::class.java.name) {
              RoomStoreImpl.shared as LiveSummaryStore
            } else {
              getLogger().logInfo("getStore " + LiveSummaryStore::class.java.name + " roomID is empty")
              val store = getRoomStores().getOrPut(roomID) { ConcurrentHashMap<String, Any>() } as MutableMap<String, Any>
              val name: String = LiveSummaryStore::class.java.name
              var instance = store[name]
              if (instance == null) {
                instance = when (name) {
                  BarrageStore::class.java.name -> BarrageStoreImpl(roomID)
                  BattleStore::class.java.name -> BattleStoreImpl(roomID)
                  CoGuestStore::class.java.name -> CoGuestStoreImpl(roomID)
                  CoHostStore::class.java.name -> CoHostStoreImpl(roomID)
                  GiftStore::class.java.name -> GiftStoreImpl(roomID)
                  LikeStore::class.java.name -> LikeStoreImpl(roomID)
                  LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(roomID)
                  LiveSeatStore::class.java.name -> LiveSeatStoreImpl(roomID)
                  LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(roomID)
                  RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl(roomID)
                  else -> throw Exception("type is not supported")
                }
                instance = store.putIfAbsent(name, instance) ?: instance
              }
              // After this line a LIVE room's map holds at least nine entries, one for each
              // interface resolved above.
              instance as LiveSummaryStore
            }
        (liveSummaryStore as? BarrageRoomListener)?.beforeEnterRoom(roomID)
      }
      // ROOM scenes need only two room-scoped stores. For example, getStore("r1", LIVE) followed
      // by getStore("r1", ROOM) adds just the participant entry, giving ten, and the barrage store
      // built in the LIVE pass is reused.
      EngineType.ROOM -> {
        // The participant store is resolved first. RoomParticipantStore is not among the five
        // global interfaces, so it is cached per room under its class name.
        val roomParticipantStore: RoomParticipantStore =
            if (RoomParticipantStore::class.java.name == AudioEffectStore::class.java.name) {
              AudioEffectStoreImpl.shared as RoomParticipantStore
            } else if (RoomParticipantStore::class.java.name == BaseBeautyStore::class.java.name) {
              BaseBeautyStoreImpl.shared as RoomParticipantStore
            } else if (RoomParticipantStore::class.java.name == DeviceStore::class.java.name) {
              DeviceStoreImpl.shared as RoomParticipantStore
            } else if (RoomParticipantStore::class.java.name == LiveListStore::class.java.name) {
              LiveListStoreImpl.shared as RoomParticipantStore
            } else if (RoomParticipantStore::class.java.name == RoomStore::class.java.name) {
              RoomStoreImpl.shared as RoomParticipantStore
            } else {
              getLogger().logInfo("getStore " + RoomParticipantStore::class.java.name + " roomID is empty")
              val store = getRoomStores().getOrPut(roomID) { ConcurrentHashMap<String, Any>() } as MutableMap<String, Any>
              val name: String = RoomParticipantStore::class.java.name
              var instance = store[name]
              if (instance == null) {
                instance = when (name) {
                  BarrageStore::class.java.name -> BarrageStoreImpl(roomID)
                  BattleStore::class.java.name -> BattleStoreImpl(roomID)
                  CoGuestStore::class.java.name -> CoGuestStoreImpl(roomID)
                  CoHostStore::class.java.name -> CoHostStoreImpl(roomID)
                  GiftStore::class.java.name -> GiftStoreImpl(roomID)
                  LikeStore::class.java.name -> LikeStoreImpl(roomID)
                  LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(roomID)
                  LiveSeatStore::class.java.name -> LiveSeatStoreImpl(roomID)
                  LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(roomID)
                  // This is the matching entry for this block; it builds a
                  // RoomParticipantStoreImpl for roomID.
                  RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl(roomID)
                  else -> throw Exception("type is not supported")
                }
                // As in the LIVE blocks, putIfAbsent keeps the first stored instance, so
                // concurrent ROOM entries for one roomID share a participant store.
                instance = store.putIfAbsent(name, instance) ?: instance
              }
              instance as RoomParticipantStore
            }
        (roomParticipantStore as? BarrageRoomListener)?.beforeEnterRoom(roomID)

        // The barrage store for ROOM scenes shares its key with the LIVE branch's barrage store
        // for the same roomID.
        val barrageStore: BarrageStore =
            if (BarrageStore::class.java.name == AudioEffectStore::class.java.name) {
              AudioEffectStoreImpl.shared as BarrageStore
            } else if (BarrageStore::class.java.name == BaseBeautyStore::class.java.name) {
              BaseBeautyStoreImpl.shared as BarrageStore
            } else if (BarrageStore::class.java.name == DeviceStore::class.java.name) {
              DeviceStoreImpl.shared as BarrageStore
            } else if (BarrageStore::class.java.name == LiveListStore::class.java.name) {
              LiveListStoreImpl.shared as BarrageStore
            } else if (BarrageStore::class.java.name == RoomStore::class.java.name) {
              RoomStoreImpl.shared as BarrageStore
            } else {
              getLogger().logInfo("getStore " + BarrageStore::class.java.name + " roomID is empty")
              val store = getRoomStores().getOrPut(roomID) { ConcurrentHashMap<String, Any>() } as MutableMap<String, Any>
              val name: String = BarrageStore::class.java.name
              var instance = store[name]
              if (instance == null) {
                instance = when (name) {
                  BarrageStore::class.java.name -> BarrageStoreImpl(roomID)
                  BattleStore::class.java.name -> BattleStoreImpl(roomID)
                  CoGuestStore::class.java.name -> CoGuestStoreImpl(roomID)
                  CoHostStore::class.java.name -> CoHostStoreImpl(roomID)
                  GiftStore::class.java.name -> GiftStoreImpl(roomID)
                  LikeStore::class.java.name -> LikeStoreImpl(roomID)
                  LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(roomID)
                  LiveSeatStore::class.java.name -> LiveSeatStoreImpl(roomID)
                  LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(roomID)
                  RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl(roomID)
                  else -> throw Exception("type is not supported")
                }
                instance = store.putIfAbsent(name, instance) ?: instance
              }
              // The cached value is cast here; if an entry under BarrageStore's name held another
              // type, for example one put through getRoomStores, this would throw
              // ClassCastException.
              instance as BarrageStore
            }
        (barrageStore as? BarrageRoomListener)?.beforeEnterRoom(roomID)
      }
      else -> {}
    }
  }

  /**
   * Forwards the room's entry info to every store cached for roomID that implements
   * BarrageRoomListener, through afterEnterRoom(info); stores that are not listeners are skipped.
   * An unknown roomID, or one already removed by destroyRoom, yields null from the lookup and
   * nothing is called. Iteration follows ConcurrentHashMap order, so no listener can rely on being
   * notified before another.
   */
  fun dispatchInfo(roomID: String, info: Any) {
    (getRoomStores()[roomID] as Map<*, *>?)?.values?.forEach { instance ->
      if (instance is BarrageRoomListener) {
        // Only stores present in the room's map are reached, so getStore must have run for this
        // roomID before dispatchInfo has any effect.
        instance.afterEnterRoom(info)
      }
    }
  }

  /**
   * Ends a room. Removing its map first means a later getStore for the same roomID creates fresh
   * stores instead of reusing the ones being torn down, and dispatchInfo for it does nothing. Each
   * removed store that is a BarrageRoomListener then gets didLeaveRoom(roomID). The three global
   * stores are reset afterwards on every call, even when roomID had no map, so their state is
   * cleared for the whole process, not only for this room.
   */
  fun destroyRoom(roomID: String) {
    (getRoomStores().remove(roomID) as Map<*, *>?)?.values?.forEach { instance ->
      if (instance is BarrageRoomListener) {
        // Runs after the entry is gone from the cache, so a listener that calls back into the
        // factory for this roomID will not find the old stores.
        instance.didLeaveRoom(roomID)
      }
    }
    val roomID1 = ""
    // BaseBeautyStore matches itself in the second check, so the process-wide
    // BaseBeautyStoreImpl.shared is taken without a cast and the per-room branch is not entered.
    val baseBeautyStore: BaseBeautyStore =
        if (BaseBeautyStore::class.java.name == AudioEffectStore::class.java.name) {
          AudioEffectStoreImpl.shared as BaseBeautyStore
        } else if (BaseBeautyStore::class.java.name == BaseBeautyStore::class.java.name) {
          BaseBeautyStoreImpl.shared
        } else if (BaseBeautyStore::class.java.name == DeviceStore::class.java.name) {
          DeviceStoreImpl.shared as BaseBeautyStore
        } else if (BaseBeautyStore::class.java.name == LiveListStore::class.java.name) {
          LiveListStoreImpl.shared as BaseBeautyStore
        } else if (BaseBeautyStore::class.java.name == RoomStore::class.java.name) {
          RoomStoreImpl.shared as BaseBeautyStore
        } else {
          logger.log(1, "getStore " + BaseBeautyStore::class.java.name + " roomID is empty")
          val store = roomStores.getOrPut(roomID1) { ConcurrentHashMap<String, Any>() } as MutableMap<String, Any>
          val name: String = BaseBeautyStore::class.java.name
          var instance = store[name]
          if (instance == null) {
            instance = when (name) {
              BarrageStore::class.java.name -> BarrageStoreImpl(roomID1)
              BattleStore::class.java.name -> BattleStoreImpl(roomID1)
              CoGuestStore::class.java.name -> CoGuestStoreImpl(roomID1)
              CoHostStore::class.java.name -> CoHostStoreImpl(roomID1)
              GiftStore::class.java.name -> GiftStoreImpl(roomID1)
              LikeStore::class.java.name -> LikeStoreImpl(roomID1)
              LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(roomID1)
              LiveSeatStore::class.java.name -> LiveSeatStoreImpl(roomID1)
              LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(roomID1)
              RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl(roomID1)
              else -> throw Exception("type is not supported")
            }
            store[name] = instance
          }
          instance as BaseBeautyStore
        }
    // Beauty state is reset first of the three global stores, before audio effects and devices.
    baseBeautyStore.reset()

    // The first check compares AudioEffectStore with itself and matches, so
    // AudioEffectStoreImpl.shared is used directly.
    val audioEffectStore: AudioEffectStore =
        if (AudioEffectStore::class.java.name == AudioEffectStore::class.java.name) {
          AudioEffectStoreImpl.shared
        } else if (AudioEffectStore::class.java.name == BaseBeautyStore::class.java.name) {
          BaseBeautyStoreImpl.shared as AudioEffectStore
        } else if (AudioEffectStore::class.java.name == DeviceStore::class.java.name) {
          DeviceStoreImpl.shared as AudioEffectStore
        } else if (AudioEffectStore::class.java.name == LiveListStore::class.java.name) {
          LiveListStoreImpl.shared as AudioEffectStore
        } else if (AudioEffectStore::class.java.name == RoomStore::class.java.name) {
          RoomStoreImpl.shared as AudioEffectStore
        } else {
          logger.log(1, "getStore " + AudioEffectStore::class.java.name + " roomID is empty")
          val store = roomStores.getOrPut(roomID1) { ConcurrentHashMap<String, Any>() } as MutableMap<String, Any>
          val name: String = AudioEffectStore::class.java.name
          var instance = store[name]
          if (instance == null) {
            instance = when (name) {
              BarrageStore::class.java.name -> BarrageStoreImpl(roomID1)
              BattleStore::class.java.name -> BattleStoreImpl(roomID1)
              CoGuestStore::class.java.name -> CoGuestStoreImpl(roomID1)
              CoHostStore::class.java.name -> CoHostStoreImpl(roomID1)
              GiftStore::class.java.name -> GiftStoreImpl(roomID1)
              LikeStore::class.java.name -> LikeStoreImpl(roomID1)
              LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(roomID1)
              LiveSeatStore::class.java.name -> LiveSeatStoreImpl(roomID1)
              LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(roomID1)
              RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl(roomID1)
              else -> throw Exception("type is not supported")
            }
            store[name] = instance
          }
          instance as AudioEffectStore
        }
    // Audio effect state is reset after beauty state and before device state.
    audioEffectStore.reset()

    // DeviceStore matches on the third check, which selects DeviceStoreImpl.shared.
    val deviceStore: DeviceStore =
        if (DeviceStore::class.java.name == AudioEffectStore::class.java.name) {
          AudioEffectStoreImpl.shared as DeviceStore
        } else if (DeviceStore::class.java.name == BaseBeautyStore::class.java.name) {
          BaseBeautyStoreImpl.shared as DeviceStore
        } else if (DeviceStore::class.java.name == DeviceStore::class.java.name) {
          DeviceStoreImpl.shared
        } else if (DeviceStore::class.java.name == LiveListStore::class.java.name) {
          LiveListStoreImpl.shared as DeviceStore
        } else if (DeviceStore::class.java.name == RoomStore::class.java.name) {
          RoomStoreImpl.shared as DeviceStore
        } else {
          logger.log(1, "getStore " + DeviceStore::class.java.name + " roomID is empty")
          val store = roomStores.getOrPut(roomID1) { ConcurrentHashMap<String, Any>() } as MutableMap<String, Any>
          val name: String = DeviceStore::class.java.name
          var instance = store[name]
          if (instance == null) {
            instance = when (name) {
              BarrageStore::class.java.name -> BarrageStoreImpl(roomID1)
              BattleStore::class.java.name -> BattleStoreImpl(roomID1)
              CoGuestStore::class.java.name -> CoGuestStoreImpl(roomID1)
              CoHostStore::class.java.name -> CoHostStoreImpl(roomID1)
              GiftStore::class.java.name -> GiftStoreImpl(roomID1)
              LikeStore::class.java.name -> LikeStoreImpl(roomID1)
              LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(roomID1)
              LiveSeatStore::class.java.name -> LiveSeatStoreImpl(roomID1)
              LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(roomID1)
              RoomParticipantStore::class.java.name -> RoomParticipantStoreImpl(roomID1)
              else -> throw Exception("type is not supported")
            }
            store[name] = instance
          }
          instance as DeviceStore
        }
    // Device state is reset last; the next getStore call sets device focus again for its own
    // scene.
    deviceStore.reset()
  }

  /**
   * Holds the one factory used across the process.
   */
  companion object {
    /**
     * by lazy uses synchronized initialization by default, so concurrent first accesses build a
     * single StoreFactory, and its init block starts auto login once for it.
     */
    val shared: StoreFactory by lazy { StoreFactory() }
  }
}
