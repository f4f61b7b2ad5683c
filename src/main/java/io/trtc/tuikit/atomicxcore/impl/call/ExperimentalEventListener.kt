/*
 * Logs each experimental TRTC event and forwards only OnSuggestSwitchToCellular to call listeners
 * as a cellular-switch suggestion. Other events are only logged.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import com.tencent.trtc.TRTCCloudListener

internal class ExperimentalEventListener(
    private val store: CallStoreImpl,
) : TRTCCloudListener() {

    override fun onExperimentalEvent(eventName: String?, params: String?) {
        CallLogger.info("onExperimentalEvent: eventName=$eventName, params=$params")
        if (eventName == "OnSuggestSwitchToCellular") {
            store.listenerHub.notify(SuggestCellularSwitchAction)
        }
    }
}
