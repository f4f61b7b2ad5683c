/*
 * Forwards log lines to the TRTC SDK by wrapping level, message, module and file in a JSON
 * "TuikitLog" request and passing it to callExperimentalAPI on the shared TRTCCloud instance.
 * Every public helper goes through logWithLevel; info, warning and error fix the level at 1, 2 and
 * 3.
 */
package io.trtc.tuikit.atomicxcore.impl.common

import android.util.Log
import com.tencent.liteav.base.ContextUtils
import com.tencent.trtc.TRTCCloud
import org.json.JSONException
import org.json.JSONObject

class TuikitLogger(
        @PublishedApi internal val module: String,
        @PublishedApi internal val file: String
) {
    @PublishedApi
    internal inline fun logInfo(message: String) {
        logWithLevel(1, message)
    }

    @PublishedApi
    internal fun logWithLevel(level: Int, message: String) {
        // When no application context is registered yet, it initializes one from native code and
        // reads it again; if it is still null, the message is silently dropped.
        var context = ContextUtils.getApplicationContext()
        if (context == null) {
            ContextUtils.initContextFromNative("liteav")
            context = ContextUtils.getApplicationContext()
        }

        context?.let { ctx ->
            try {
                val api = "TuikitLog"
                val params = JSONObject().apply {
                    put("level", level)
                    put("message", message)
                    put("module", module)
                    put("file", file)
                    // The line number is always sent as 0.
                    put("line", 0)
                }
                val jsonObject = JSONObject().apply {
                    put("api", api)
                    put("params", params)
                }
                TRTCCloud.sharedInstance(ctx).callExperimentalAPI(jsonObject.toString())
            } catch (e: JSONException) {
                Log.e("TuikitLog-log", e.toString())
            }
        }
    }

    fun log(level: Int, message: String) = logWithLevel(level, message)

    fun info(message: String) = logWithLevel(1, message)

    fun warning(message: String) = logWithLevel(2, message)

    fun error(message: String) = logWithLevel(3, message)
}
