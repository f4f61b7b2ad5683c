/*
 * Callbacks a TTS engine uses to report starting, each sentence, finishing and errors.
 */
package com.gardenor.chatgpt.viewmodel.tts

interface OnTTSListener {
    fun onTTSStartPlay()

    fun onTTSPlay()

    /**
     * 短信队列全部播放完毕
     */
    fun onTTSPlayFinish()

    /**
     * 上一句播放完毕，开始下一句前
     */
    fun onTTSPlayStop()

    fun onTTSPlayError()
}
