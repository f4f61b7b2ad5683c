package com.gardenor.belvero.viewmodel.tts.talk

/** The request sent on the TTS WebSocket: an id and the text to speak. */
data class TalkTtsData(val id: String, val text: String)

/** A text message of the TTS WebSocket; isEnd marks the last one, after all audio frames. */
data class TtsInputData(val id: String? = null, val isEnd: Boolean = false)
