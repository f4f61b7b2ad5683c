package com.gardenor.belvero.viewmodel.servers

import com.gardenor.basiclib.common.global.GlobalParams

/**
 * 描述: gpt访问的请求数据
 */
data class GptServerRequestData(
    val conversation_id: String,
    val query: String,
    val response_mode: String = "streaming",
    val user: String = GlobalParams.user_id,
    val inputs: GptInfo? = null
)
