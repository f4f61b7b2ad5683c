/*
 * Base contract for recognition engines sharing one AsrListener: doInit prepares the engine,
 * startAsrRecognize and stopAsrRecord control sessions, and onResume restarts recognition when a
 * subclass set isStart.
 */
package com.gardenor.chatgpt.viewmodel.asr

import android.content.Context

abstract class BaseAsrUtils(val asrListener: AsrListener) {

    var isStart: Boolean = false

    /**
     * 初始化
     *
     */
    abstract suspend fun doInit(context: Context)

    open fun onResume() {
        if (isStart) {
            startAsrRecognize()
        }
    }

    abstract fun onDestroy()

    /**
     * 开始语音识别
     */
    abstract fun startAsrRecognize()

    /**
     * 开始语音识别
     */
    abstract fun startAsrRecognize(engineModelType: String)

    /**
     * 结束语音识别
     */
    abstract fun stopAsrRecord(type: Int)

}
