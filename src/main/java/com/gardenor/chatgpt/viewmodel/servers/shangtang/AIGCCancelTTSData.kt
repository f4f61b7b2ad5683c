/*
 * Carries a nullable session id and command trace id together.
 */
package com.gardenor.chatgpt.viewmodel.servers.shangtang

data class AIGCCancelTTSData(
    var sessionId: String?,
    var commandTraceId: String?
)
