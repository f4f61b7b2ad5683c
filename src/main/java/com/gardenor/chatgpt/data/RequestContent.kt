package com.gardenor.chatgpt.data

import c6.ClassSession

/**
 * An omitted user_id is read from ClassSession at each construction, not once.
 */
data class RequestContent(
    val prompt: List<HistoryMsg>,
    val user_id: String = ClassSession.user_id,
    val user_type: String = "stu",
    val model: String = "gpt-4"
)
