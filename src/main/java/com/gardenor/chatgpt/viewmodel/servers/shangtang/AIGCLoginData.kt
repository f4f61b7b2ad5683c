package com.gardenor.chatgpt.viewmodel.servers.shangtang

/**
 * Describe: 登录接口-请求参数
 */
data class AIGCLoginData(
    var appId:String,
    var timestamp:String,
    var sign:String,
    var grantType:String
)
