/*
 * Connects a TencentAsrUtils recognizer and a TalkTTSUtils synthesizer to the AiViewListener. The
 * suspending doInit initializes the recognizer and prepares the synthesizer with a Context. Text
 * events turn into synthesis calls, and each playback event is logged and passed on to the
 * listener. The isActive flag is set by onActivate and cleared by onDestroy, and it gates only the
 * finish event.
 */
package com.gardenor.belvero.viewmodel.aiviewmodel

import android.content.Context
import com.gardenor.belvero.util.AiConversationLogger
import com.gardenor.belvero.viewmodel.asr.TencentAsrUtils
import com.gardenor.belvero.viewmodel.tts.TalkTTSUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import net.dortavo.AiConfig
import java.io.File

class ConversationGPTViewModel(listener: AiViewListener) :
    BaseConversationViewModel(listener) {

    init {
        asrUtils = TencentAsrUtils(listener)
        // Hands this view model, a TtsEventListener through the base class, to the synthesizer.
        ttsUtils = TalkTTSUtils(this)
    }

    override fun onDestroy() {
        AiConversationLogger.logInfo(TAG, "onDestroy")
        isActive = false
        asrUtils?.destroy()
        ttsUtils?.stop()
        // The cache directory and the PCM path are deleted in a coroutine on the main scope after
        // both engines are torn down.
        MainScope().launch {
            File(AiConfig.cacheDir).deleteRecursively()
            File(AiConfig.pcmPath).deleteRecursively()
        }
    }

    override fun pauseAsr() {
        // Passes false where cancelDialog passes true, the same flag that stopAsr forwards as
        // stopDialog.
        asrUtils?.stopRecognize(false)
    }

    override fun onActivate(context: Context) {
        isActive = true
    }

    override fun onStop() {
        AiConversationLogger.logInfo(TAG, "onStop")
        // Stopping ends both recognition and synthesis through cancelDialog.
        cancelDialog()
    }

    override fun startAsr() {
        AiConversationLogger.logInfo(TAG, "startAsr")
        asrUtils?.startRecognize()
    }

    override fun stopAsr(stopDialog: Boolean) {
        AiConversationLogger.logInfo(TAG, "stopAsr")
        asrUtils?.stopRecognize(stopDialog)
    }

    override fun cancelDialog() {
        AiConversationLogger.logInfo(TAG, "cancelDialog")
        asrUtils?.stopRecognize(true)
        ttsUtils?.release()
    }

    override suspend fun doInit(context: Context) {
        asrUtils?.initialize(context)
        ttsUtils?.prepare(context)
    }

    override fun onAllText(msg: String, absolutePath: String) {
        ttsUtils?.speak(msg, absolutePath)
    }

    /**
     * Streamed dialog chunks are ignored, and speech is driven by onPlayText and onAllText
     * instead.
     */
    override fun onDialogStream(msg: String, isEnd: Boolean, chatID: String) {}

    override fun onPlayText(msg: String, isEnd: Boolean, chatID: String) {
        AiConversationLogger.logInfo(TAG, "onPlayText $msg")
        // Only text without a '#' is synthesized. For example, "Hello" is spoken and the listener
        // is told that playback began, while "#end" is skipped and no listener call is made.
        if (msg.indexOf('#') == -1) {
            ttsUtils?.synthesize(msg)
            listener.onTTSPlay()
        }
    }

    override fun onTTSPlay() {
        AiConversationLogger.logInfo(TAG, "onTTSPlay")
        listener.onTTSPlay()
    }

    override fun onTTSPlayError() {
        AiConversationLogger.logError(TAG, "onTTSPlayError")
        listener.onTTSPlayError()
    }

    override fun onTTSPlayFinish() {
        AiConversationLogger.logInfo(TAG, "onTTSPlayFinish")
        // After onDestroy clears isActive, a late finish callback is dropped and never reaches the
        // listener.
        if (isActive)
            listener.onTTSPlayFinish()
    }

    override fun onTTSPlayStop() {
        AiConversationLogger.logInfo(TAG, "onTTSPlayStop")
        listener.onTTSPlayStop()
    }

    override fun onTTSStartPlay() {
        AiConversationLogger.logInfo(TAG, "onTTSStartPlay")
        listener.onTTSStartPlay()
    }

    companion object {
        const val TAG = "ConversationGPTViewModel"
    }
}
