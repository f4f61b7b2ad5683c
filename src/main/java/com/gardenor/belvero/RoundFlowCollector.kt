/*
 * Shows the history button only from round 2 onward, updating it for each round number the flow
 * emits.
 */
package com.gardenor.belvero

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

/**
 * Round State Flow 收集器
 *
 * 根据进行的轮次来执行界面的更新
 */
class RoundFlowCollector(private val activity: AiConversationActivity) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        handleRound(value)
    }

    private suspend fun handleRound(round: Int) {
        // For example, round 1 hides the button and round 2 shows it.
        if (round < 2) {
            activity.imgHistory.visibility = View.GONE
        } else {
            activity.imgHistory.visibility = View.VISIBLE
        }
    }
}
