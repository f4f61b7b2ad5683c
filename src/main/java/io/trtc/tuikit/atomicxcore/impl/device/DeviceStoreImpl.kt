/*
 * Tracks local device state as one mutable flow per field and publishes read-only views of them
 * through deviceState. The camera, screen share, mirror, quality, route and volume calls only
 * update flows, and completions fire at once on the caller's thread. Only the microphone calls
 * also reach the room engine, to unmute or mute local audio. networkInfo and networkType are never
 * written in this class. reset turns devices off through the close methods, so the engine mute
 * still happens, and then restores the defaults.
 */
package io.trtc.tuikit.atomicxcore.impl.device

import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.device.AudioRoute
import io.trtc.tuikit.atomicxcore.api.device.DeviceError
import io.trtc.tuikit.atomicxcore.api.device.DeviceFocusOwner
import io.trtc.tuikit.atomicxcore.api.device.DeviceState
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.device.MirrorType
import io.trtc.tuikit.atomicxcore.api.device.NetworkInfo
import io.trtc.tuikit.atomicxcore.api.device.NetworkType
import io.trtc.tuikit.atomicxcore.api.device.VideoQuality
import io.trtc.tuikit.atomicxcore.api.view.CameraView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The one device store of the process (DeviceStore.shared()): keeps the local camera, microphone,
 * screen share and volume state that the call, live and room stores read, and drives the room
 * engine's local audio with it.
 */
class DeviceStoreImpl : DeviceStore() {
    companion object {
        val shared: DeviceStoreImpl by lazy { DeviceStoreImpl() }
    }

    /**
     * These flows are public and writable by any code holding the instance. deviceState exposes
     * the same flows read-only.
     */
    val microphoneStatus = MutableStateFlow(DeviceStatus.OFF)
    val microphoneLastError = MutableStateFlow(DeviceError.NO_ERROR)
    val captureVolume = MutableStateFlow(100)
    /**
     * closeLocalMicrophone forces this to 0, so a closed mic does not keep showing its last level.
     */
    val currentMicVolume = MutableStateFlow(0)
    val outputVolume = MutableStateFlow(100)
    val cameraStatus = MutableStateFlow(DeviceStatus.OFF)
    val cameraLastError = MutableStateFlow(DeviceError.NO_ERROR)
    val isFrontCamera = MutableStateFlow(true)
    val localMirrorType = MutableStateFlow(MirrorType.AUTO)
    /**
     * Null until updateVideoQuality is called, and null again after reset.
     */
    val localVideoQuality = MutableStateFlow<VideoQuality?>(null)
    val currentAudioRoute = MutableStateFlow(AudioRoute.SPEAKERPHONE)
    val screenStatus = MutableStateFlow(DeviceStatus.OFF)
    val networkInfo = MutableStateFlow(NetworkInfo())
    val networkType = MutableStateFlow(NetworkType.UNKNOWN)

    /**
     * Written only by setFocus and cleared by reset. No method in this class reads it before
     * opening a device.
     */
    var focusOwner: DeviceFocusOwner = DeviceFocusOwner.NONE
        private set

    override val deviceState = DeviceState(
        microphoneStatus.asStateFlow(), microphoneLastError.asStateFlow(), captureVolume.asStateFlow(),
        currentMicVolume.asStateFlow(), outputVolume.asStateFlow(), cameraStatus.asStateFlow(),
        cameraLastError.asStateFlow(), isFrontCamera.asStateFlow(), localMirrorType.asStateFlow(),
        localVideoQuality.asStateFlow(), currentAudioRoute.asStateFlow(), screenStatus.asStateFlow(),
        networkInfo.asStateFlow(), networkType.asStateFlow()
    )

    override fun setFocus(owner: DeviceFocusOwner) {
        focusOwner = owner
    }

    /**
     * Sets the facing, marks the camera on and clears the last error before calling completion. No
     * engine call is made, so success is reported synchronously.
     */
    override fun openLocalCamera(isFront: Boolean, completion: CompletionHandler?) {
        isFrontCamera.value = isFront
        cameraStatus.value = DeviceStatus.ON
        cameraLastError.value = DeviceError.NO_ERROR
        completion?.onSuccess()
    }

    override fun closeLocalCamera() {
        cameraStatus.value = DeviceStatus.OFF
    }

    override fun switchCamera(isFront: Boolean) {
        isFrontCamera.value = isFront
    }

    override fun switchMirror(mirrorType: MirrorType) {
        localMirrorType.value = mirrorType
    }

    override fun updateVideoQuality(videoQuality: VideoQuality) {
        localVideoQuality.value = videoQuality
    }

    /**
     * Opens the camera with the facing already stored in isFrontCamera. The test uses the same
     * state as a normal open, so stopCameraTest simply closes the camera.
     */
    override fun startCameraTest(view: CameraView, completion: CompletionHandler?) {
        openLocalCamera(isFrontCamera.value, completion)
    }

    override fun stopCameraTest() {
        closeLocalCamera()
    }

    override fun openLocalMicrophone(completion: CompletionHandler?) {
        // The status and error flows change before unmuteLocalAudio. The engine call is given no
        // callback, so completion reports success as soon as the call returns.
        microphoneStatus.value = DeviceStatus.ON
        microphoneLastError.value = DeviceError.NO_ERROR
        TUIRoomEngine.sharedInstance().unmuteLocalAudio(null)
        completion?.onSuccess()
    }

    override fun closeLocalMicrophone() {
        microphoneStatus.value = DeviceStatus.OFF
        // The level is cleared together with the status, before the engine mute.
        currentMicVolume.value = 0
        TUIRoomEngine.sharedInstance().muteLocalAudio()
    }

    override fun setCaptureVolume(volume: Int) {
        captureVolume.value = volume
    }

    override fun setAudioRoute(audioRoute: AudioRoute) {
        currentAudioRoute.value = audioRoute
    }

    override fun startScreenShare() {
        screenStatus.value = DeviceStatus.ON
    }

    override fun stopScreenShare() {
        screenStatus.value = DeviceStatus.OFF
    }

    override fun setOutputVolume(volume: Int) {
        outputVolume.value = volume
    }

    override fun reset() {
        // Each close method runs only when its device is on, so muteLocalAudio is not sent for a
        // mic that is already off. The error flows, mic level and network fields are not reset
        // here.
        if (cameraStatus.value == DeviceStatus.ON) closeLocalCamera()
        if (microphoneStatus.value == DeviceStatus.ON) closeLocalMicrophone()
        screenStatus.value = DeviceStatus.OFF
        isFrontCamera.value = true
        localMirrorType.value = MirrorType.AUTO
        localVideoQuality.value = null
        currentAudioRoute.value = AudioRoute.SPEAKERPHONE
        captureVolume.value = 100
        outputVolume.value = 100
        focusOwner = DeviceFocusOwner.NONE
    }
}
