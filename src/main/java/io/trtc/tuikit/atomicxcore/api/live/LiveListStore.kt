/*
 * Declares the abstract contract for a live-list store: reading list and current-live state,
 * registering listeners, and issuing fetch, start, join, update, leave and end requests whose
 * outcomes come back through optional completion handlers. Callers get the single instance from
 * shared(), collect the flows in liveState, and register LiveListListener objects for events.
 * shared() picks an implementation by comparing this class's name against the names of the known
 * store types; for LiveListStore that match returns LiveListStoreImpl.shared directly.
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
import kotlin.jvm.JvmStatic

/**
 * Live list management facade.
 * 直播列表管理门面
 *
 */
abstract class LiveListStore {
    /**
     * The three fields are read-only StateFlow views, so only the implementation can change their
     * values; consumers can only read or collect them.
     */
    abstract val liveState: LiveListState

    /**
     * The abstract contract does not define what happens on a duplicate add or on removing a
     * listener that was never added; that behaviour belongs to the implementation.
     */
    abstract fun removeLiveListListener(listener: LiveListListener)

    abstract fun addLiveListListener(listener: LiveListListener)

    abstract fun reset()

    /**
     * The completion is nullable, so a caller may request the info without supplying a result
     * callback.
     */
    abstract fun fetchLiveInfo(liveID: String, completion: LiveInfoCompletionHandler?)

    /**
     * The cursor is nullable and the handler is a plain CompletionHandler, unlike fetchLiveInfo's
     * LiveInfoCompletionHandler; the list itself has a matching liveList flow in liveState, next
     * to a String liveListCursor flow.
     */
    abstract fun fetchLiveList(cursor: String?, count: Int, completion: CompletionHandler?)

    abstract fun queryMetaData(
        keys: List<String>,
        completion: MetaDataCompletionHandler?
    )

    /**
     * ReplaceWith lets the IDE rewrite a call into startLive(liveInfo, completion); both methods
     * take the same two parameters, so existing arguments carry over unchanged.
     */
    @Deprecated(
        "Use startLive instead",
        ReplaceWith("startLive(liveInfo, completion)")
    )
    abstract fun createLive(liveInfo: LiveInfo, completion: LiveInfoCompletionHandler?)

    abstract fun startLive(liveInfo: LiveInfo, completion: LiveInfoCompletionHandler?)

    abstract fun updateLiveInfo(
        liveInfo: LiveInfo,
        modifyFlags: List<LiveInfo.ModifyFlag>,
        completion: CompletionHandler?
    )

    abstract fun leaveLive(completion: CompletionHandler?)

    /**
     * liveID is nullable here, unlike fetchLiveInfo, where it is required.
     */
    abstract fun joinLive(liveID: String?, completion: LiveInfoCompletionHandler?)

    /**
     * Ending uses its own StopLiveCompletionHandler type, unlike leaveLive, which takes a plain
     * CompletionHandler.
     */
    abstract fun endLive(completion: StopLiveCompletionHandler?)

    /**
     * The parameter is typed as a concrete HashMap, so callers must pass a HashMap instance rather
     * than any Map.
     */
    abstract fun updateLiveMetaData(metaData: HashMap<String, String>, completion: CompletionHandler?)

    companion object {
        // @JvmStatic lets Java callers write LiveListStore.shared() instead of going through the
        // Companion object.
        @JvmStatic
        fun shared(): LiveListStore {
            val registry = StoreFactory.shared
            // The subject is always LiveListStore's own class name, so the LiveListStore branch
            // matches and the instance comes from LiveListStoreImpl.shared.
            return when (LiveListStore::class.java.name) {
                AudioEffectStore::class.java.name -> AudioEffectStoreImpl.shared as LiveListStore
                BaseBeautyStore::class.java.name -> BaseBeautyStoreImpl.shared as LiveListStore
                DeviceStore::class.java.name -> DeviceStoreImpl.shared as LiveListStore
                // No cast is written here, so LiveListStoreImpl.shared must already be typed as a
                // LiveListStore for this branch to compile.
                LiveListStore::class.java.name -> LiveListStoreImpl.shared
                RoomStore::class.java.name -> RoomStoreImpl.shared as LiveListStore
                else -> {
                    // Room-scoped stores are kept per room; no room ID is known here, so the empty one is used.
                    val logger = registry.getLogger()
                    logger.log(1, "getStore ${LiveListStore::class.java.name} roomID is empty")
                    val roomStores: MutableMap<String, Any> =
                        registry.getRoomStores().getOrPut("") { ConcurrentHashMap<String, Any>() }
                    val key = LiveListStore::class.java.name
                    val store = roomStores.getOrPut(key) {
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
                    }
                    store as LiveListStore
                }
            }
        }
    }
}
