/*
 * Holds the source language and the target languages for translation.
 */
package io.trtc.tuikit.atomicxcore.api.ai

data class TranscriberConfig(
    var sourceLanguage: SourceLanguage = SourceLanguage.CHINESE_ENGLISH,
    val translationLanguages: MutableList<TranslationLanguage> = mutableListOf()
)
