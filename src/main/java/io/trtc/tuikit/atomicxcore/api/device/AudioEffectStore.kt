/*
 * Declares the audio-effect API: callers change the voice changer, reverb and ear-monitor settings
 * through the setters and read them through the four StateFlows of audioEffectState. shared() is
 * the entry point for getting an instance. It switches on this class's own name against the names
 * of several store types. Because that subject is AudioEffectStore's name, the first branch
 * matches and AudioEffectStoreImpl.shared is returned.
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
import io.trtc.tuikit.atomicxcore.impl.live.LiveListStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.CoGuestStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.CoHostStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveSeatStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LikeStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveSummaryStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.BattleStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveAudienceStoreImpl
import io.trtc.tuikit.atomicxcore.impl.room.RoomParticipantStoreImpl
import io.trtc.tuikit.atomicxcore.impl.room.RoomStoreImpl
import java.util.concurrent.ConcurrentHashMap

abstract class AudioEffectStore {

  abstract fun reset()

  /**
   * Read side of the store: one StateFlow for each setting that the setters below address.
   */
  abstract val audioEffectState: AudioEffectState

  abstract fun setVoiceEarMonitorEnable(enable: Boolean)

  abstract fun setAudioChangerType(type: AudioChangerType)

  /**
   * Takes a plain Int, and no range is enforced at this level.
   */
  abstract fun setVoiceEarMonitorVolume(volume: Int)

  abstract fun setAudioReverbType(type: AudioReverbType)

  companion object {
    @JvmStatic
    fun shared(): AudioEffectStore {
      // The factory is fetched up front but is used only on the fallback path below, for the
      // logger and the room-store cache.
      val factory = StoreFactory.shared
      // Branches compare fully qualified class names as strings, not types.
      val store: AudioEffectStore = when (AudioEffectStore::class.java.name) {
        AudioEffectStore::class.java.name -> AudioEffectStoreImpl.shared
        BaseBeautyStore::class.java.name -> BaseBeautyStoreImpl.shared as AudioEffectStore
        DeviceStore::class.java.name -> DeviceStoreImpl.shared as AudioEffectStore
        LiveListStore::class.java.name -> LiveListStoreImpl.shared as AudioEffectStore
        RoomStore::class.java.name -> RoomStoreImpl.shared as AudioEffectStore
        else -> {
          val logger = factory.getLogger()
          // Logs before falling back to the empty room key.
          logger.log(1, "getStore ${AudioEffectStore::class.java.name} roomID is empty")
          // Room-scoped stores are cached per room ID, here under an empty one
          val roomStores = factory.getRoomStores().getOrPut("") { ConcurrentHashMap() } as MutableMap<String, Any>
          // Entries are keyed by the store's fully qualified class name, so each room holds one
          // instance per type.
          val key = AudioEffectStore::class.java.name
          var created = roomStores[key]
          // A store is created only on a cache miss, and later calls with the same key reuse the
          // stored instance.
          if (created == null) {
            created = when (AudioEffectStore::class.java.name) {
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
            // The new store is cached before it is returned, so the next lookup finds it.
            roomStores[key] = created
          }
          // The cache holds its values as Any, so the result is cast back to the requested type.
          created as AudioEffectStore
        }
      }
      return store
    }
  }
}
