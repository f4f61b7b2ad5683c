/*
 * Forwards one live room's barrage message list to hybrid listeners, both as a stream of changes
 * from startObserving and as a one-off snapshot from dispatchCurrentState. Both paths serialize
 * the list to a JSON string with sharedGson before dispatching.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BarrageDispatcher(
    private val liveID: String,
    eventEmitter: (String, String) -> Unit
) : Dispatcher(eventEmitter) {
    /**
     * liveID fills the key's fourth field, so events from different rooms carry different keys.
     */
    private val baseKey = HybridListenerKey("state", "BarrageStore", "", liveID, null)

    override fun startObserving() {

        observerScope.launch(Dispatchers.Main) {
            BarrageStore.create(liveID).barrageState.messageList.collect {
                val key = baseKey.copy(name = "messageList")
                val messageListJson = sharedGson.toJson(it)
                dispatchEvent(key, mapOf("messageList" to messageListJson))
            }
        }
    }

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val currentState = BarrageStore.create(liveID).barrageState
        
        // Only "messageList" is answered; any other key name dispatches nothing.
        when (key.name) {
            "messageList" -> {
                val messageListJson = sharedGson.toJson(currentState.messageList.value)
                dispatchEvent(key, mapOf("messageList" to messageListJson))
            }
        }
    }

    override fun stopObserving() {
        keys.clear()
    }
}
