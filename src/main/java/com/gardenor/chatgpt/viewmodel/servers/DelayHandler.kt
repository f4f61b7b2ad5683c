package com.gardenor.chatgpt.viewmodel.servers

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.gardenor.chatgpt.util.AILog

/**
 * The talk platform client's timers: 1 reconnects after the back-off, TYPE_SEND_VOLUME_SWITCH
 * stops sending the microphone after a quiet spell, TYPE_CHECK_DATA_TIME reports that no
 * played data was confirmed in time. Other codes (3, the test message) are only logged.
 */
class DelayHandler(private val owner: TalkWebSocketClientUtils, looper: Looper) : Handler(looper) {
    override fun handleMessage(m: Message) {
        when (m.what) {
            1 -> owner.connect()
            owner.TYPE_SEND_VOLUME_SWITCH -> owner.iSendVolume = false
            owner.TYPE_CHECK_DATA_TIME -> owner.sendCheckDataTimeMsgBean()
            else -> AILog.Log_i("TalkDelayHandler", "message ${m.what}")
        }
    }
}
