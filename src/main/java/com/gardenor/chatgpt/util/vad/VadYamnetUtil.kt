package com.gardenor.chatgpt.util.vad

import kotlin.math.sqrt

/**
 * Voice activity check of the realtime recognizer's microphone frames (16-bit little-endian PCM):
 * a frame counts as speech when its loudness (RMS) reaches the speech threshold.
 */
class VadYamnetUtil private constructor() {
    var speechThreshold = 500.0

    fun onAudio(audio: ByteArray, callback: (Boolean) -> Unit) {
        val samples = audio.size / 2
        if (samples == 0) {
            callback(false)
            return
        }
        var sum = 0.0
        for (i in 0 until samples) {
            val s = ((audio[2 * i + 1].toInt() shl 8) or (audio[2 * i].toInt() and 0xff)).toShort().toDouble()
            sum += s * s
        }
        callback(sqrt(sum / samples) >= speechThreshold)
    }

    companion object {
        private val INSTANCE by lazy { VadYamnetUtil() }

        @JvmStatic
        fun getInstance(): VadYamnetUtil = INSTANCE
    }
}
