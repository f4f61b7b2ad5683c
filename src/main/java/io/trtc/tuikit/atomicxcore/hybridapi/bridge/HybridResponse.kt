/*
 * Builds JSON reply strings for bridge calls by serializing the whole response with sharedGson.
 * Success always sends code 0, and failure sends the code and message the caller passes in.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.bridge

import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

data class HybridResponse(
    val api: String,
    val code: Int,
    val message: String? = null,
    val data: Any? = null
) {
    fun toJson(): String = sharedGson.toJson(this)

    companion object {
        fun success(api: String, data: Any? = null): String =
            HybridResponse(api = api, code = 0, data = data).toJson()

        fun failure(api: String, code: Int, message: String, data: Any? = null): String =
            HybridResponse(api = api, code = code, message = message, data = data).toJson()
    }
}
