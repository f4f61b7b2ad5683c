/*
 * Pairs a nullable session id with a nullable string parameter.
 */
package com.gardenor.chatgpt.viewmodel.servers.shangtang

data class AIGCCommandQuickData(
    var sessionId:String?,
    var param:String?
)
