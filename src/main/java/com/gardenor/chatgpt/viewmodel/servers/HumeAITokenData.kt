package com.gardenor.chatgpt.viewmodel.servers

/**
 *
 * Description:获取HumeAI token时发的参数
 *
 **/
data class HumeAITokenData(
    var grant_type: String,
)
