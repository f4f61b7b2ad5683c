/*
 * One transcribed segment keyed by segmentId, with speaker details, source text, translations per
 * language, a timestamp and a completion flag.
 */
package io.trtc.tuikit.atomicxcore.api.ai

data class TranscriberMessage(
    val segmentId: String,
    var speakerUserId: String = "",
    var speakerUserName: String = "",
    var sourceText: String = "",
    val translationTexts: MutableMap<TranslationLanguage, String> = mutableMapOf(),
    var timestamp: Long = 0L,
    var isCompleted: Boolean = false
)
