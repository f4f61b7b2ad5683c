/*
 * Declares the contract for local devices: camera open, switch, mirror and quality, camera preview
 * tests, microphone capture volume and audio route, screen sharing, playback volume and reset,
 * with current state in deviceState. Callers get an instance through shared(), which resolves to
 * the DeviceStoreImpl singleton. Opening the camera or microphone and starting the camera test
 * report back through an optional CompletionHandler, while close, switch and setter calls return
 * nothing.
 */
package io.trtc.tuikit.atomicxcore.api.device

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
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
import io.trtc.tuikit.atomicxcore.api.view.CameraView
import io.trtc.tuikit.atomicxcore.impl.barrage.BarrageStoreImpl
import io.trtc.tuikit.atomicxcore.impl.common.StoreFactory
import io.trtc.tuikit.atomicxcore.impl.device.AudioEffectStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.BaseBeautyStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.DeviceStoreImpl
import io.trtc.tuikit.atomicxcore.impl.gift.GiftStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.CoGuestStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.CoHostStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LikeStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveAudienceStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveListStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveSeatStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveSummaryStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.BattleStoreImpl
import io.trtc.tuikit.atomicxcore.impl.room.RoomParticipantStoreImpl
import io.trtc.tuikit.atomicxcore.impl.room.RoomStoreImpl
import java.util.concurrent.ConcurrentHashMap

abstract class DeviceStore {

    abstract val deviceState: DeviceState

    companion object {
        /**
         * Returns the shared store instance.
         */
        @JvmStatic
        fun shared(): DeviceStore {
            // Fetched up front, although only the fallback branch uses its logger and room-store
            // map.
            val factory = StoreFactory.shared
            // Global stores are singletons; all other stores are kept per room ID.
            return when (DeviceStore::class.java.name) {
                AudioEffectStore::class.java.name -> AudioEffectStoreImpl.shared as DeviceStore
                BaseBeautyStore::class.java.name -> BaseBeautyStoreImpl.shared as DeviceStore
                // The when-subject is DeviceStore's own class name, so this branch matches and
                // every call returns the same DeviceStoreImpl instance.
                DeviceStore::class.java.name -> DeviceStoreImpl.shared
                LiveListStore::class.java.name -> LiveListStoreImpl.shared as DeviceStore
                RoomStore::class.java.name -> RoomStoreImpl.shared as DeviceStore
                else -> {
                    // Logs at level 1 that no room ID was supplied, then files the store under the
                    // empty key.
                    factory.getLogger().log(1, "getStore ${DeviceStore::class.java.name} roomID is empty")
                    // getOrPut creates the per-room map on first use, so later lookups under the
                    // same key reuse it.
                    val roomStores = factory.getRoomStores().getOrPut("") { ConcurrentHashMap() }
                    // Keyed by class name, so a store is built once per room map and served from
                    // the map afterwards, then cast to DeviceStore.
                    roomStores.getOrPut(DeviceStore::class.java.name) {
                        when (DeviceStore::class.java.name) {
                            // Each implementation gets the same empty room ID used as the map key;
                            // a name with no case throws, and getOrPut then stores nothing.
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
        }
    }

    /**
     * Internal, so only code in this module can hand device focus to a DeviceFocusOwner.
     */
    internal abstract fun setFocus(owner: DeviceFocusOwner)

    // ==================== Local Camera ====================

    abstract fun openLocalCamera(isFront: Boolean, completion: CompletionHandler?)

    /**
     * Takes no completion, so callers get no result for closing.
     */
    abstract fun closeLocalCamera()

    /**
     * isFront picks the front or rear camera, the same flag openLocalCamera takes.
     */
    abstract fun switchCamera(isFront: Boolean)

    /**
     * Takes one of the MirrorType modes: AUTO, ENABLE or DISABLE.
     */
    abstract fun switchMirror(mirrorType: MirrorType)

    /**
     * Accepts one of the four VideoQuality levels, 360p through 1080p.
     */
    abstract fun updateVideoQuality(videoQuality: VideoQuality)

    /**
     * Shows the camera in the given CameraView until stopCameraTest ends the preview.
     */
    abstract fun startCameraTest(view: CameraView, completion: CompletionHandler?)

    abstract fun stopCameraTest()

    // ==================== Local Microphone ====================

    abstract fun openLocalMicrophone(completion: CompletionHandler?)

    abstract fun closeLocalMicrophone()

    abstract fun setCaptureVolume(volume: Int)

    abstract fun setAudioRoute(audioRoute: AudioRoute)

    // ==================== Screen Share ====================

    abstract fun startScreenShare()

    abstract fun stopScreenShare()

    // ==================== Playback Volume ====================

    abstract fun setOutputVolume(volume: Int)

    abstract fun reset()
}
