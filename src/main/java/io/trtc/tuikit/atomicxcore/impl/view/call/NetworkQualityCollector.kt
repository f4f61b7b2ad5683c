/*
 * A flow collector that receives a map of participant ids to network quality. It shows the icon
 * configured for this participant's quality, or hides the icon view when no icon path is set.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call

import android.view.View
import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality
import kotlinx.coroutines.flow.FlowCollector

class NetworkQualityCollector(private val viewModel: CallParticipantView) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val qualities = value as Map<String, NetworkQuality>
        val netQuality = qualities[viewModel.participantInfo.id]
        // If the map has no entry for this participant, the view is left as it is.
        if (netQuality != null) {
            val iconPath = viewModel.networkQualityIcons[netQuality]
            if (!iconPath.isNullOrEmpty()) {
                viewModel.imageLoader.loadImage(viewModel.imageNetworkQuality, iconPath)
                viewModel.imageNetworkQuality.visibility = View.VISIBLE
            } else {
                viewModel.imageNetworkQuality.visibility = View.GONE
            }
        }
    }
}
