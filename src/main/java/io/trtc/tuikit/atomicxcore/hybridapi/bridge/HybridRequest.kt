/*
 * Holds one bridge call: an API name and its optional parameter map.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.bridge

data class HybridRequest(
    val api: String,
    val params: Map<String, Any>? = null
)
