/*
 * Streams audio bytes over the WebSocket of AIGCServerUtils in CHUNK_SIZE slices, pausing after
 * each send so the data goes out at a steady rate. sendConstantSpeed waits 80 ms per full slice,
 * then posts an AIClassEvent through mDelayHandler. sendByteStringInChunks sets
 * GptConstant.AIGCSendData, waits 160 ms per slice and finishes with sendWssEndMsg.
 */
package com.gardenor.chatgpt.viewmodel.servers.shangtang

import android.os.SystemClock

import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.chatgpt.data.AIClassEvent
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.viewmodel.servers.shangtang.AIGCServerUtils.Companion.CHUNK_SIZE

import kotlinx.coroutines.delay

import okio.ByteString

import org.greenrobot.eventbus.EventBus

suspend fun AIGCServerUtils.sendConstantSpeed(audioByte: ByteString, playBean: PlayBean, duration: Long, diffTime: Long) {
    var i = 0 // 当前读取的位置
    while (i < audioByte.size) {
        // 计算当前块的大小
        val chunkSize = minOf(CHUNK_SIZE, audioByte.size - i)
        val chunk = audioByte.substring(i, i + chunkSize)
        // 发送当前块
        mWebSocket?.send(chunk)
        if (i + chunkSize >= audioByte.size) {
            // 最后一块按剩余长度折算延时
            val delayTime = (audioByte.size - i * 1.0) / CHUNK_SIZE * 100
            AILog.Log_i(TAG, "sendByteStringInChunks delayTime=$delayTime}")
            delay(delayTime.toLong())
        } else {
            delay(80)
        }
        i += chunkSize
    }
    mDelayHandler?.postDelayed({
        EventBus.getDefault().post(AIClassEvent(30, 4))
    }, 300 - 300)
    AILog.Log_i(TAG, "sendWssMsg isEnd=${playBean.isEnd} duration=$duration size=${audioByte.size}, diffTime=$diffTime")
}

suspend fun AIGCServerUtils.sendByteStringInChunks(byteString: ByteString) {
    GptConstant.AIGCSendData = true
    // An empty ByteString skips the loop, so sendWssEndMsg is sent at once.
    for (i in 0 until byteString.size step CHUNK_SIZE) {
        val chunk = byteString.substring(i, minOf(i + CHUNK_SIZE, byteString.size))
        AILog.Log_i(TAG, "sendByteStringInChunks i=$i diff=${byteString.size - i} total=${byteString.size} ，chunk=${chunk.size}")
        mWebSocket?.send(chunk)
        if (i + CHUNK_SIZE >= byteString.size) {
            // 最后一块按剩余长度折算延时
            val delayTime = (byteString.size - i * 1.0) / CHUNK_SIZE * 160
            AILog.Log_i(TAG, "sendByteStringInChunks delayTime=$delayTime}")
            delay(delayTime.toLong())
        } else {
            delay(160)
        }
    }
    sendWssEndMsg()
    AILog.Log_e("result-time", "发送完语音流 耗时=${SystemClock.uptimeMillis() - mStartTime}")
}
