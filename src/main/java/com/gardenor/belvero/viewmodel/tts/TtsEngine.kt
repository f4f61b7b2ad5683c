/*
 * Defines the common shape of a speech engine that reports to ttsListener: prepare suspends while
 * the engine loads, synthesize turns text into audio, speak plays it with a caption, and stop and
 * release end playback and free resources.
 */
package com.gardenor.belvero.viewmodel.tts

import android.content.Context

abstract class TtsEngine(val ttsListener: TtsEventListener) {

    // 引擎是否已经完成加载提供服务
    protected var ready = true
    fun isReady(): Boolean {
        return ready
    }


    /**
     * 判断是否可用，检测某些子类需要类库支持
     */
    open fun isAvailable(): Boolean {
        return true
    }

    /**
     * 引擎准备好，可用状态
     */

     abstract suspend fun prepare(context: Context)


    /**
     * 开始合成
     * text 待合成文本
     */

    abstract fun synthesize(text: String)

    /**
     * 播放
     * caption 在播放时显示的文本
     */

    abstract fun speak(caption: String,text: String)

    /**
     * 停止播放
     */
    abstract fun stop()

    /**
     * 释放所占用的资源，切勿在任何类的析构函数中自动调用
     */
    abstract fun release()
}
