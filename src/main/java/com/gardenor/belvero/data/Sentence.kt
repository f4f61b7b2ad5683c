/*
 * Read-only record of one sentence: its text, audio, speaker role, judgement and whether it was
 * right.
 */
package com.gardenor.belvero.data

data class Sentence(
    val audio: String,
    val judgement: String,
    val role: String,
    val text: String,
    val right: Boolean
)
