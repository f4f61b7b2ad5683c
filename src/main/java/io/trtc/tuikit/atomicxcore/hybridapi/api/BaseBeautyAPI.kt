/*
 * Forwards hybrid requests to the shared BaseBeautyStore, setting the ruddy, smooth and whiteness
 * levels or resetting them. Each method replies success right after the store call. Levels are
 * read as any Number and converted to Float, so integer and decimal inputs both work.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse

/**
 * BaseBeautyStore HybridAPI
 */
class BaseBeautyAPI(private val context: Context) {

    fun reset(request: HybridRequest, callback: (String) -> Unit) {
        BaseBeautyStore.shared().reset()
        callback(HybridResponse.success(request.api))
    }

    fun setRuddyLevel(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        // A missing or non-numeric level, or null params, becomes 0f. No range is enforced here,
        // so a value such as 15 reaches the store unchanged.
        val ruddyLevel = (params?.get("ruddyLevel") as? Number)?.toFloat() ?: 0f
        BaseBeautyStore.shared().setRuddyLevel(ruddyLevel)
        callback(HybridResponse.success(request.api))
    }

    fun setSmoothLevel(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        // Same conversion as the ruddy level: an integer 4 from the caller arrives as 4.0f.
        val smoothLevel = (params?.get("smoothLevel") as? Number)?.toFloat() ?: 0f
        BaseBeautyStore.shared().setSmoothLevel(smoothLevel)
        callback(HybridResponse.success(request.api))
    }

    fun setWhitenessLevel(request: HybridRequest, callback: (String) -> Unit) {
        val params = HybridRequestParams.getValidatedParams(request, "request", callback, "callback")
        // Whiteness follows the same rule, and an absent key sets the level to 0f rather than
        // leaving it as it was.
        val whitenessLevel = (params?.get("whitenessLevel") as? Number)?.toFloat() ?: 0f
        BaseBeautyStore.shared().setWhitenessLevel(whitenessLevel)
        callback(HybridResponse.success(request.api))
    }
}
