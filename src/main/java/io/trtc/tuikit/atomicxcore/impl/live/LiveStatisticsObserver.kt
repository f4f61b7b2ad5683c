/*
 * Applies incremental statistics pushes for the owner's room to its summaryData, copying only the
 * counters named in the modify flags and leaving the rest, including the totalDuration kept by the
 * ticker, untouched.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryData

internal class LiveStatisticsObserver(private val owner: LiveSummaryStoreImpl) : TUILiveListManager.Observer() {
    override fun onLiveStatisticsChanged(roomId: String?, statisticData: TUILiveListManager.LiveStatisticsData, modifyFlagList: List<TUILiveListManager.LiveStatisticsModifyFlag>) {
        // Pushes for any other room are ignored.
        if (roomId != owner.liveId) return
        // Editing a copy rather than the held instance lets the StateFlow see a changed value and
        // emit; mutating in place would hand the flow an object equal to itself.
        val currentData = owner.summaryData.value.copy()

        // For example, flags containing only TOTAL_VIEWERS update totalViewers and keep every
        // other field as before.
        if (modifyFlagList.contains(TUILiveListManager.LiveStatisticsModifyFlag.TOTAL_VIEWERS)) {
            currentData.totalViewers = statisticData.totalViewers
        }
        if (modifyFlagList.contains(TUILiveListManager.LiveStatisticsModifyFlag.TOTAL_GIFTS_SENT)) {
            currentData.totalGiftsSent = statisticData.totalGiftsSent
        }
        if (modifyFlagList.contains(TUILiveListManager.LiveStatisticsModifyFlag.TOTAL_GIFT_COINS)) {
            currentData.totalGiftCoins = statisticData.totalGiftCoins
        }
        if (modifyFlagList.contains(TUILiveListManager.LiveStatisticsModifyFlag.TOTAL_UNIQUE_GIFT_SENDERS)) {
            currentData.totalGiftUniqueSenders = statisticData.totalUniqueGiftSenders
        }
        if (modifyFlagList.contains(TUILiveListManager.LiveStatisticsModifyFlag.TOTAL_LIKES_RECEIVED)) {
            currentData.totalLikesReceived = statisticData.totalLikesReceived
        }
        if (modifyFlagList.contains(TUILiveListManager.LiveStatisticsModifyFlag.TOTAL_MESSAGE_COUNT)) {
            currentData.totalMessageSent = statisticData.totalMessageCount
        }
        owner.summaryData.value = currentData
    }
}
