/*
 * Handles the result of a live statistics request for LiveSummaryStoreImpl. A success replaces the
 * whole summary snapshot and restarts a coroutine on the owner's scope that advances totalDuration
 * once a second, while LiveStatisticsObserver patches the other counters as they change. A failure
 * is only logged.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryData
import io.trtc.tuikit.atomicxcore.impl.ai.AILogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LiveStatisticsCallback(private val owner: LiveSummaryStoreImpl) : TUILiveListManager.LiveStatisticsCallback {
    override fun onError(error: TUICommonDefine.Error?, message: String?) {
        val logger = owner.logger
        val method = "getLiveStatistics"
        // summaryData and any running duration ticker are left as they were.
        logger.log(2, "Response: $method failed error=$error, message=$message")
    }

    override fun onSuccess(statisticData: TUILiveListManager.LiveStatisticsData) {
        val logger = owner.logger
        val method = "getLiveStatistics"
        AILogHelper.log(logger, "Response: $method success", "message", 0, "Response: $method success")
        owner.summaryData.value = LiveSummaryData(
            totalDuration = statisticData.liveDuration,
            totalViewers = statisticData.totalViewers,
            totalGiftsSent = statisticData.totalGiftsSent,
            totalGiftUniqueSenders = statisticData.totalUniqueGiftSenders,
            totalGiftCoins = statisticData.totalGiftCoins,
            totalLikesReceived = statisticData.totalLikesReceived,
            totalMessageSent = statisticData.totalMessageCount
        )
        // Cancelling the previous job first keeps two tickers from each adding 1000 per second
        // after repeated successes.
        owner.summaryJob?.cancel()
        owner.summaryJob = null
        // Tick the live duration forward by one second every second
        owner.summaryJob = owner.scope.launch {
            delay(1000L)
            while (true) {
                withContext(Dispatchers.Default) {
                    val previousValue = owner.summaryData.value
                    val newValue =
                        if (previousValue.totalDuration > Long.MAX_VALUE - 1000) Long.MAX_VALUE
                        else previousValue.totalDuration + 1000
                    owner.summaryData.value = previousValue.copy(totalDuration = newValue)
                }
                // The loop ends only through cancellation of summaryJob.
                delay(1000L)
            }
        }
    }
}
