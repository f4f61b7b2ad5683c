package com.gardenor.chatgpt.viewmodel.servers.shangtang

/**
 * Describe: 驱动虚拟人请求参数
 */
data class AIGCCommandData(
    var sessionId:String?,
    var param:String?
)
