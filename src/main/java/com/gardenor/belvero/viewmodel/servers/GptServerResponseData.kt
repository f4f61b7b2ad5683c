/*
 * Nullable fields for one parsed server reply event: answer text, conversation and task ids,
 * status and message.
 */
package com.gardenor.belvero.viewmodel.servers

data class GptServerResponseData (
    val event: String?,
    val conversation_id: String?,
    val answer: String?,
    val task_id: String?,
    val id: String?,
    val status: Int?,
    val message: String?,
)
