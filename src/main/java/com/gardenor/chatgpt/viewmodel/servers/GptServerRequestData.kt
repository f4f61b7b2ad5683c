package com.gardenor.chatgpt.viewmodel.servers

import session.ClassSession

/**
 * Defaults to streaming mode. The user is read from ClassSession whenever an instance is built.
 */
data class GptServerRequestData(
    var inputs: String,
    val conversation_id: String,
    val query: String,
    val response_mode: String = "streaming",
    val user: String = ClassSession.user_id
)
