package com.gardenor.chatgpt.viewmodel.servers.shangtang

/**
 * Describe: 创建虚拟人-接口请求参数
 */
data class AIGCCreateData(
    var param:String
)
