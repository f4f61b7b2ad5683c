/*
 * Defines the beauty contract: a state with smooth, whiteness and ruddy levels, a setter for each
 * level, and a reset. shared() picks an instance by comparing this class's qualified name against
 * known store types. Device-wide and list stores return their implementation's shared singleton.
 * Room-bound stores are built once and cached in the factory's per-room map. As written, the name
 * matches the BaseBeautyStore branch, so callers receive BaseBeautyStoreImpl.shared.
 */
package io.trtc.tuikit.atomicxcore.api.device

import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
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

abstract class BaseBeautyStore {

    companion object {
        @JvmStatic
        fun shared(): BaseBeautyStore {
            // Only the room-bound path uses the factory, for logging and for the shared per-room
            // store map.
            val factory = StoreFactory.shared
            // Branches compare fully qualified class name strings, so the first branch whose name
            // equals this class's name decides the result.
            return when (BaseBeautyStore::class.java.name) {
                AudioEffectStore::class.java.name -> AudioEffectStoreImpl.shared as BaseBeautyStore
                BaseBeautyStore::class.java.name -> BaseBeautyStoreImpl.shared
                DeviceStore::class.java.name -> DeviceStoreImpl.shared as BaseBeautyStore
                LiveListStore::class.java.name -> LiveListStoreImpl.shared as BaseBeautyStore
                RoomStore::class.java.name -> RoomStoreImpl.shared as BaseBeautyStore
                else -> {
                    // Room-bound stores are looked up under an empty room ID here
                    factory.getLogger().log(1, "getStore ${BaseBeautyStore::class.java.name} roomID is empty")
                    // getOrPut creates the room's store map on the first request and reuses it
                    // afterwards, so all room-bound stores of one room share a single map.
                    val roomStores = factory.getRoomStores().getOrPut("") { ConcurrentHashMap() }
                    // Keying by class name keeps at most one store of each type per room, so a
                    // second call returns the cached instance instead of building a new one.
                    val key = BaseBeautyStore::class.java.name
                    roomStores.getOrPut(key) {
                        // The builder runs only when the key is absent; a type with no matching
                        // branch throws instead of caching anything.
                        when (BaseBeautyStore::class.java.name) {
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
                    } as BaseBeautyStore
                }
            }
        }
    }

    /**
     * Each level is a StateFlow, so a collector gets the current level at once and then every
     * later change.
     */
    abstract val baseBeautyState: BaseBeautyState

    abstract fun setSmoothLevel(smoothLevel: Float)

    abstract fun setWhitenessLevel(whitenessLevel: Float)

    abstract fun setRuddyLevel(ruddyLevel: Float)

    abstract fun reset()
}
