package io.trtc.tuikit.atomicxcore.api.device

import kotlinx.coroutines.flow.StateFlow

/**
 * Device State
 *
 */
data class DeviceState(
        val microphoneStatus: StateFlow<DeviceStatus>,
        val microphoneLastError: StateFlow<DeviceError>,

        /**
         * Microphone capture volume.
         */
        val captureVolume: StateFlow<Int>,

        /**
         * Current microphone input volume level.
         */
        val currentMicVolume: StateFlow<Int>,

        /**
         * Device audio output volume.
         */
        val outputVolume: StateFlow<Int>,
        val cameraStatus: StateFlow<DeviceStatus>,
        val cameraLastError: StateFlow<DeviceError>,

        /**
         * Whether front camera is active.
         */
        val isFrontCamera: StateFlow<Boolean>,

        val localMirrorType: StateFlow<MirrorType>,
        val localVideoQuality: StateFlow<VideoQuality?>,

        /**
         * Current audio route.
         */
        val currentAudioRoute: StateFlow<AudioRoute>,

        val screenStatus: StateFlow<DeviceStatus>,
        val networkInfo: StateFlow<NetworkInfo>,
        val networkType: StateFlow<NetworkType>,
)
