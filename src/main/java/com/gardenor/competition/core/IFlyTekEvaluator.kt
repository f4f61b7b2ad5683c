/*
 * Holds one shared evaluator state: whether the speech engine exists, whether recording is on, and
 * the listener to report to. init and startEvaluate both store the listener and, when
 * SpeechUtility has no instance, report an engine-missing SpeechError through it. stop and release
 * clear the recording flag; release also drops the listener and readiness, so init has to run
 * again before reuse.
 */
package com.gardenor.competition.core

import android.content.Context
import android.os.Bundle
import com.gardenor.competition.bean.AudioScoreConfigBean
import com.iflytek.cloud.EvaluatorResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechUtility

/**
 * 讯飞语音评测。评测引擎要先经 SpeechUtility.createUtility 初始化，否则 isReady 为 false，
 * 页面改用本地录音。
 */
class IFlyTekEvaluator private constructor() {

    interface IFlyTekListener {
        fun onVolumeChanged(volume: Int, data: ByteArray)
        fun onResult(evaluatorResult: EvaluatorResult, isLast: Boolean)
        fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle)
        fun onError(error: SpeechError)
        fun onCancel(error: String) {}
        fun onError(error: String)
    }

    /**
     * Engine error codes that describeError turns into text.
     */
    object errorCodes {
        const val noPermission = 20006
        const val noEngine = 21001
    }

    var isReady: Boolean = false
        private set
    private var recording = false
    private var listener: IFlyTekListener? = null

    fun init(context: Context, listener: IFlyTekListener) {
        this.listener = listener
        // Readiness is read once here and changes only when init or release runs again.
        isReady = SpeechUtility.getUtility() != null
        if (!isReady) {
            listener.onError(SpeechError(errorCodes.noEngine, describeError(errorCodes.noEngine.toString())))
        }
    }

    fun start(config: AudioScoreConfigBean?, maxTimeMs: String, filePath: String?) {
        // Without the engine nothing happens, so isRecording stays false.
        if (!isReady) return
        recording = true
    }

    fun startEvaluate(text: String?, listener: IFlyTekListener) {
        // Replaces any listener given to init.
        this.listener = listener
        if (!isReady) {
            recording = false
            listener.onError(SpeechError(errorCodes.noEngine, describeError(errorCodes.noEngine.toString())))
        }
    }

    fun isRecording(): Boolean = recording

    fun stop() {
        recording = false
    }

    fun release() {
        recording = false
        listener = null
        isReady = false
    }

    companion object {
        private val instance = IFlyTekEvaluator()

        @JvmStatic
        fun getInstance(): IFlyTekEvaluator = instance

        @JvmStatic
        fun describeError(code: String?): String = when (code) {
            errorCodes.noPermission.toString() -> "no record permission"
            errorCodes.noEngine.toString() -> "speech evaluation engine not available"
            else -> "error $code"
        }
    }
}
