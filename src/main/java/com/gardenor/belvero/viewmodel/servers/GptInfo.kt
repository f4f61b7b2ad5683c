package com.gardenor.belvero.viewmodel.servers

/**
 * 描述: gpt发送数据时的inputs中的数据
 */
data class GptInfo(
    val topic: String? = "",
    val topic_desc: String? = "",
    val core_words: String? = "",
    val core_sentences: String? = "",
    val user_name: String? = "",
    val language: String,
)
