package com.gardenor.belvero

/**
 * 收集 currentState 的 StateFlow
 */
suspend fun AiConversationActivity.collectCurrentState() {
    // A StateFlow collect never completes normally; this suspends until its coroutine is
    // cancelled.
    currentState.collect(StateFlowCollector(this))
}
