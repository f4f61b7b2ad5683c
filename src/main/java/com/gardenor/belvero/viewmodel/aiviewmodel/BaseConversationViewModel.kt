/*
 * Defines the shared shape of a voice conversation view model. It holds an optional speech
 * recognizer and an optional speech synthesizer, which subclasses assign. It declares the
 * lifecycle and recognition hooks that subclasses must supply, and it receives synthesis events as
 * a TtsEventListener. The isActive flag is left for subclasses to set and read.
 */
package com.gardenor.belvero.viewmodel.aiviewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.gardenor.belvero.viewmodel.asr.AbstractAsr
import com.gardenor.belvero.viewmodel.tts.TtsEngine
import com.gardenor.belvero.viewmodel.tts.TtsEventListener

abstract class BaseConversationViewModel(val listener: AiViewListener) : ViewModel(),
    TtsEventListener {

    protected var asrUtils: AbstractAsr? = null
    protected var ttsUtils: TtsEngine? = null
    var isActive = false

    abstract fun onDestroy()

    abstract fun pauseAsr()

    abstract fun onActivate(context: Context)

    abstract fun onStop()

    abstract fun startAsr()

    abstract fun stopAsr(stopDialog: Boolean)

    abstract fun cancelDialog()

    abstract suspend fun doInit(context: Context)

    //是否在播放对话
    fun isTtsPlaying(): Boolean = ttsUtils != null && ttsUtils!!.isAvailable()

    fun stopAll() {
        stopTts()
        stopAsr(true)
    }

    /**
     * Has no effect and returns null when no synthesizer was assigned.
     */
    fun stopTts() = ttsUtils?.release()
}
