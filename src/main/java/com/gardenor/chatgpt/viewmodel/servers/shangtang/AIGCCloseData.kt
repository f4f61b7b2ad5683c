package com.gardenor.chatgpt.viewmodel.servers.shangtang

/**
 * Describe: 关闭虚拟人-接口请求参数
 */
data class AIGCCloseData(
    var sessionId: String?
)
