/*
 * Exposes the shared AudioEffectStore to hybrid callers. Each method reads its values from the
 * request parameters, applies them to the store singleton, and then replies success through the
 * callback, tagged with the request's api name. The reply is sent right after the store call
 * returns, so it confirms the call was made rather than any result from the store.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import io.trtc.tuikit.atomicxcore.api.device.AudioChangerType
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.device.AudioReverbType
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse

/**
 * AudioEffectStore HybridAPI
 */
class AudioEffectAPI(private val context: Context) {

    fun reset(request: HybridRequest, callback: (String) -> Unit) {
        AudioEffectStore.shared().reset()
        callback(HybridResponse.success(request.api))
    }

    fun setAudioChangerType(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        // Any Number is accepted and truncated, so 3.9 becomes changer type 3. A missing or
        // non-numeric value, or null params, falls back to 0 before parse maps it.
        val changerType = (params?.get("changerType") as? Number)?.toInt() ?: 0
        val audioChangerType = AudioChangerType.parse(changerType)
        AudioEffectStore.shared().setAudioChangerType(audioChangerType)
        callback(HybridResponse.success(request.api))
    }

    fun setAudioReverbType(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        // Reverb type is read the same way: a value of 2.0 becomes 2, and an absent key becomes 0.
        val reverbType = (params?.get("reverbType") as? Number)?.toInt() ?: 0
        val audioReverbType = AudioReverbType.parse(reverbType)
        AudioEffectStore.shared().setAudioReverbType(audioReverbType)
        callback(HybridResponse.success(request.api))
    }

    fun setVoiceEarMonitorEnable(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        // Only a real Boolean counts here: the string "true" or the number 1 both give false.
        val enable = params?.get("enable") as? Boolean ?: false
        AudioEffectStore.shared().setVoiceEarMonitorEnable(enable)
        callback(HybridResponse.success(request.api))
    }

    fun setVoiceEarMonitorVolume(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        // The volume is truncated to Int and passed on as given, with no range check here.
        val volume = (params?.get("volume") as? Number)?.toInt() ?: 0
        AudioEffectStore.shared().setVoiceEarMonitorVolume(volume)
        callback(HybridResponse.success(request.api))
    }
}
