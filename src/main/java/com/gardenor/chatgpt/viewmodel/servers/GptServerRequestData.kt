/*
 * Holds a chat request body, which defaults to streaming mode and the global user id.
 */
package com.gardenor.chatgpt.viewmodel.servers

import com.gardenor.basiclib.common.global.GlobalParams

data class GptServerRequestData(
    var inputs: String,
    val conversation_id: String,
    val query: String,
    val response_mode: String = "streaming",
    val user: String = GlobalParams.userId
)
