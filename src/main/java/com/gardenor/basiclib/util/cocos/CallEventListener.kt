/*
 * OkHttp invokes these hooks for each call. callStart stores startNanos and callEnd logs the time
 * since it: 250_000_000 ns gives 250ms. callFailed logs only the URL and the exception message.
 */
package com.gardenor.basiclib.util.cocos

import com.gardenor.basiclib.common.utils.log.AppLog
import okhttp3.Call
import okhttp3.EventListener
import java.io.IOException

/**
 * Logs the start, end and failure of each download call.
 */
class CallEventListener : EventListener() {

    private var startNanos = 0L

    override fun callStart(call: Call) {
        startNanos = System.nanoTime()
        AppLog.info(TAG, "callStart ${call.request().url}")
    }

    override fun callEnd(call: Call) {
        AppLog.info(TAG, "callEnd ${call.request().url} ${(System.nanoTime() - startNanos) / 1_000_000}ms")
    }

    override fun callFailed(call: Call, ioe: IOException) {
        AppLog.warn(TAG, "callFailed ${call.request().url} ${ioe.message}")
    }

    private companion object {
        const val TAG = "CallEventListener"
    }
}
