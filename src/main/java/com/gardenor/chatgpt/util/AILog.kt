package com.gardenor.chatgpt.util

import android.util.Log

/**
 * Log of the AI rooms. Every line goes to logcat under the caller's tag with an "AI_" prefix, so
 * the AI room's lines can be picked out of the app's log.
 */
object AILog {

    private const val PREFIX = "AI_"

    private fun tag(tag: String?): String = PREFIX + (tag ?: "")

    @JvmStatic
    fun Log_i(tag: String?, msg: String?) {
        Log.i(tag(tag), msg ?: "null")
    }

    @JvmStatic
    fun Log_d(tag: String?, msg: String?) {
        Log.d(tag(tag), msg ?: "null")
    }

    @JvmStatic
    fun Log_e(tag: String?, msg: String?) {
        Log.e(tag(tag), msg ?: "null")
    }
}
