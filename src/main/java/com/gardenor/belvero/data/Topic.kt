/*
 * Groups a topic with its description, core sentences and core words; conversation_id and
 * core_words can be reassigned after creation.
 */
package com.gardenor.belvero.data

data class Topic(
    var conversation_id: Int,
    val description: String,
    val core_sentences: List<CoreSentence>,
    val topic: String,
    var core_words: List<String>
)
