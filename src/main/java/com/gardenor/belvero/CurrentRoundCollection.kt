package com.gardenor.belvero

/**
 * 收集 currentRound 的 StateFlow
 *
 * 根据当前轮次更新UI
 */
suspend fun AiConversationActivity.collectCurrentRound() {
    // A StateFlow collect never completes normally; this suspends until its coroutine is
    // cancelled.
    currentRound.collect(RoundFlowCollector(this))
}
