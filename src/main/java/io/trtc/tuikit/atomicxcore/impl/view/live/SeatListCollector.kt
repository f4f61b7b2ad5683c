/*
 * Builds a SeatLayout from the seat store's current canvas and each emitted seat list. It logs the
 * new layout next to the view's lastSeatLayout and applies it to the core view.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView
import io.trtc.tuikit.atomicxcore.impl.live.SeatLayout
import kotlinx.coroutines.flow.FlowCollector

internal class SeatListCollector(
    private val seatStore: LiveSeatStore,
    private val coreView: LiveCoreView,
) : FlowCollector<List<*>> {

    override suspend fun emit(value: List<*>) {
        val currentSeatLayout = SeatLayout(seatStore.liveSeatState.canvas.value, value)
        var msg =
            "oid:${coreView.oid}, onSeatListChanged-Core currentSeatLayout:$currentSeatLayout," +
                    "lastSeatLayout:${coreView.lastSeatLayout}"
        coreView.logger.log(0, msg)
        // An empty list is still logged but is not applied, so the view keeps the layout it
        // applied last.
        if (value.isNotEmpty()) {
            coreView.applySeatLayout(currentSeatLayout)
        }
    }
}
