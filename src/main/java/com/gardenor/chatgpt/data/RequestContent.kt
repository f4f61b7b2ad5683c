/*
 * Request payload of message history; user id, user type and model take defaults when each
 * instance is built.
 */
package com.gardenor.chatgpt.data

import com.gardenor.basiclib.common.global.GlobalParams

data class RequestContent(
    val prompt: List<HistoryMsg>,
    val user_id: String = GlobalParams.userId,
    val user_type: String = "stu",
    val model: String = "gpt-4"
)
