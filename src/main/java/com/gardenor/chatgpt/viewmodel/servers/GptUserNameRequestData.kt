package com.gardenor.chatgpt.viewmodel.servers

import com.gardenor.basiclib.common.global.GlobalParams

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
    val user: String = GlobalParams.userId
)
