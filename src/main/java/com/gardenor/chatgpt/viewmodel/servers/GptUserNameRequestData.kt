package com.gardenor.chatgpt.viewmodel.servers

import c6.ClassSession

/**
 *
 * Description:调用gpt的时候发的请求
 *
 **/
data class GptUserNameRequestData(
    var inputs: GptUserNameInputsRequestData,
    val conversation_id: String,
    val query: String,
    val response_mode: String = "streaming",
    val user: String = ClassSession.user_id
)
