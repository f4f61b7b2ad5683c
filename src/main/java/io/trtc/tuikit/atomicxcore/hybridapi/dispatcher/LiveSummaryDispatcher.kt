/*
 * Forwards one live room's summary data to the hybrid layer as JSON under the name "summaryData".
 * It does so once on request, or on every flow emission from a main-thread collector started by
 * startObserving.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveSummaryDispatcher(private val liveID: String, eventEmitter: (String, String) -> Unit) : Dispatcher(eventEmitter) {
    private val baseKey = HybridListenerKey("state", "LiveSummaryStore", "", liveID, null)

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val summaryStore = LiveSummaryStore.create(liveID)
        val summaryState = summaryStore.liveSummaryState
        // Any other key name is ignored and nothing is dispatched.
        if (key.name == "summaryData") {
            val json = sharedGson.toJson(summaryState.summaryData.value)
            dispatchEvent(key, mapOf("summaryData" to json))
        }
    }

    override fun startObserving() {
        val summaryStore = LiveSummaryStore.create(liveID)
        val summaryState = summaryStore.liveSummaryState

        observerScope.launch(Dispatchers.Main) {
            summaryState.summaryData.collect { data ->
                val key = baseKey.copy(name = "summaryData")
                val json = sharedGson.toJson(data)
                dispatchEvent(key, mapOf("summaryData" to json))
            }
        }
    }

    /**
     * No listener is registered by this class, so stopping only clears keys.
     */
    override fun stopObserving() {
        keys.clear()
    }
}
