package com.gardenor.chatgpt.viewmodel.aiviewmodel

import com.gardenor.basiclib.network.utils.JsonUtils

/**
 * Only delayJoinQueueTime can change after construction; the other delays stay fixed.
 */
data class ActionData(
    val type: String,
    val action: JsonUtils,
    // 延迟多久，才进入队列
    var delayJoinQueueTime: Int = 0,
    // 延迟多久，才执行当前事件
    val delayExecuteTime: Int = 500,
    // 延迟多久后，才取下一个事件
    val delayTakeNextTime: Long = 0,
) {
    // The action factory builds actions in the other form: its payload as jsonUtils, the execute
    // delay as executeTime and, for the opening count, a star count.
    var starCount: Int = 0

    constructor(type: String, jsonUtils: JsonUtils, executeTime: Int, starCount: Int = 0) :
            this(type, jsonUtils, delayExecuteTime = executeTime) {
        this.starCount = starCount
    }
}
