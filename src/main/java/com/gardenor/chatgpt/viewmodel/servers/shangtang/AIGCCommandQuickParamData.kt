/*
 * Holds nullable quick-response flag, quick-response id and integer order values.
 */
package com.gardenor.chatgpt.viewmodel.servers.shangtang

data class AIGCCommandQuickParamData(
    var quick_response: Boolean?,
    var quick_response_id: String?,
    var order: Int?
)
