package com.gardenor.chatgpt.viewmodel.tts

import android.content.Context

import com.gardenor.chatgpt.data.PlayBean

abstract class BaseTTSUtils(val ttsListener: OnTTSListener) {

    /**
     * Starts as false, so isTTSPlaying reports not playing until a subclass sets it.
     */
    protected var isPlaying: Boolean = false

    abstract suspend fun doInit(context: Context)
    abstract fun playText(playBean: PlayBean)
    abstract fun stopTTSSpeaking()
    abstract fun stopTTSSpeakingDelay(delayMillis: Long)
    abstract fun onDestroy()

    /**
     *短信队列是否播放完毕
     */
    open fun isPlayQueueEmpty(): Boolean {
        return true
    }

    /**
     *TTS是否播放中
     */
    fun isTTSPlaying(): Boolean {
        return isPlaying
    }

    /** The speech utils also set the flag in its accessor form. */
    @JvmName("setPlayingCall") protected fun setPlaying(playing: Boolean) {
        isPlaying = playing
    }
}
