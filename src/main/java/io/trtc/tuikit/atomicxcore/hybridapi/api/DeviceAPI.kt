/*
 * Exposes the shared DeviceStore singleton's camera, microphone, screen-share, audio and video
 * settings as bridge methods. Each method reads optional params with fixed defaults and calls
 * DeviceStore.shared(). It then reports through the callback with a HybridResponse tagged with
 * request.api. Only openLocalCamera and openLocalMicrophone wait for a CompletionHandler and can
 * report failure. Every other method reports success right after the store call returns.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.device.AudioRoute
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.device.MirrorType
import io.trtc.tuikit.atomicxcore.api.device.VideoQuality
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse

/**
 * TUI media device related API request handler.
 *
 * @param context Android Context.
 */
class DeviceAPI(private val context: Context) {

    /**
     * Open local camera.
     *
     * Request params: isFront (boolean, optional, default true)
     */
    fun openLocalCamera(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        // A missing or non-Boolean isFront means the front camera.
        val isFront = params?.get("isFront") as? Boolean ?: true
        // The callback fires only when the store reports a result, with the store's own code and
        // description on failure.
        DeviceStore.shared().openLocalCamera(isFront, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    /**
     * Close local camera.
     */
    fun closeLocalCamera(request: HybridRequest, callback: (String) -> Unit) {
        // Success is sent synchronously. This method has no failure path.
        DeviceStore.shared().closeLocalCamera()
        callback(HybridResponse.success(request.api))
    }

    /**
     * Open local microphone.
     */
    fun openLocalMicrophone(request: HybridRequest, callback: (String) -> Unit) {
        // Like openLocalCamera, the bridge reply waits for the store's asynchronous result.
        DeviceStore.shared().openLocalMicrophone(object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    /**
     * Close local microphone.
     */
    fun closeLocalMicrophone(request: HybridRequest, callback: (String) -> Unit) {
        DeviceStore.shared().closeLocalMicrophone()
        callback(HybridResponse.success(request.api))
    }

    /**
     * Start screen share.
     */
    fun startScreenShare(request: HybridRequest, callback: (String) -> Unit) {
        // Success here means only that the call returned.
        DeviceStore.shared().startScreenShare()
        callback(HybridResponse.success(request.api))
    }

    /**
     * Stop screen share.
     */
    fun stopScreenShare(request: HybridRequest, callback: (String) -> Unit) {
        DeviceStore.shared().stopScreenShare()
        callback(HybridResponse.success(request.api))
    }

    /**
     * Switch between front and back camera.
     *
     * Request params: isFront (boolean, optional, default true)
     */
    fun switchCamera(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val isFront = params?.get("isFront") as? Boolean ?: true
        // The default of true means a missing param selects the front camera; it does not toggle
        // from the current one.
        DeviceStore.shared().switchCamera(isFront)
        callback(HybridResponse.success(request.api))
    }

    /**
     * Set audio route.
     *
     * Request params: audioRoute (number, optional, default 0)
     */
    fun setAudioRoute(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        // Any numeric type is accepted and truncated by toInt, e.g. 1.9 becomes 1. A non-number or
        // absent value becomes 0 before AudioRoute.parse converts it.
        val audioRouteInt = (params?.get("audioRoute") as? Number)?.toInt() ?: 0
        val audioRoute = AudioRoute.parse(audioRouteInt)
        DeviceStore.shared().setAudioRoute(audioRoute)
        callback(HybridResponse.success(request.api))
    }

    /**
     * Switch local mirror type.
     *
     * Request params: mirrorType (number, optional, default 0)
     */
    fun switchMirror(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val mirrorTypeInt = (params?.get("mirrorType") as? Number)?.toInt() ?: 0
        // Same number-to-int conversion as the audio route, with the result converted by
        // MirrorType.parse.
        val mirrorType = MirrorType.parse(mirrorTypeInt)
        DeviceStore.shared().switchMirror(mirrorType)
        callback(HybridResponse.success(request.api))
    }

    /**
     * Update video quality.
     *
     * Request params: quality (number, optional, default 1)
     */
    fun updateVideoQuality(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        // The default here is 1, unlike the other numeric params, which default to 0.
        val qualityInt = (params?.get("quality") as? Number)?.toInt() ?: 1
        val quality = VideoQuality.parse(qualityInt)
        DeviceStore.shared().updateVideoQuality(quality)
        callback(HybridResponse.success(request.api))
    }

    /**
     * Set capture volume.
     *
     * Request params: volume (number, optional, default 0)
     */
    fun setCaptureVolume(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        // The volume is forwarded without range checks in this layer, so limits depend on
        // DeviceStore.
        val volume = (params?.get("volume") as? Number)?.toInt() ?: 0
        DeviceStore.shared().setCaptureVolume(volume)
        callback(HybridResponse.success(request.api))
    }

    /**
     * Set output volume.
     *
     * Request params: volume (number, optional, default 0)
     */
    fun setOutputVolume(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        // Same handling as capture volume. A missing volume sets output to 0.
        val volume = (params?.get("volume") as? Number)?.toInt() ?: 0
        DeviceStore.shared().setOutputVolume(volume)
        callback(HybridResponse.success(request.api))
    }

    /**
     * Reset device store state.
     */
    fun reset(request: HybridRequest, callback: (String) -> Unit) {
        // Delegates the reset entirely to the store and replies success at once.
        DeviceStore.shared().reset()
        callback(HybridResponse.success(request.api))
    }

}
