package com.gardenor.chatgpt.viewmodel.servers

/**
 *
 * Description:入参
 *
 **/
data class GptUserNameInputsRequestData(
    var query: String = "",
    var name: String = "",
    var localized: String = "It's 2 p.m. in America."
)
