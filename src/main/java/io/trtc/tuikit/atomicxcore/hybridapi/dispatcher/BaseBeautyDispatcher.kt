/*
 * Bridges the shared BaseBeautyStore's smoothing, whiteness and ruddiness levels to hybrid
 * listeners. dispatchCurrentState answers a request with the current value for one key, while
 * startObserving streams each level's collected values as events.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BaseBeautyDispatcher(eventEmitter: (String, String) -> Unit) : Dispatcher(eventEmitter) {

    /**
     * Template key: each emitted key copies it and sets only the name, so all events share the
     * "state" and "BaseBeautyStore" fields.
     */
    private val baseKey = HybridListenerKey("state", "BaseBeautyStore", "", null, null)

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = BaseBeautyStore.shared().baseBeautyState
        // A key name other than these three levels sends nothing.
        when (key.name) {
            "smoothLevel" -> dispatchEvent(key, mapOf("smoothLevel" to state.smoothLevel.value))
            "whitenessLevel" -> dispatchEvent(key, mapOf("whitenessLevel" to state.whitenessLevel.value))
            "ruddyLevel" -> dispatchEvent(key, mapOf("ruddyLevel" to state.ruddyLevel.value))
        }
    }

    override fun startObserving() {
        // There is one main-thread coroutine per level, so each level emits independently, in the
        // order its flow produces values.
        observerScope.launch(Dispatchers.Main) {
            BaseBeautyStore.shared().baseBeautyState.smoothLevel.collect {
                dispatchEvent(baseKey.copy(name = "smoothLevel"), mapOf("smoothLevel" to it))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            BaseBeautyStore.shared().baseBeautyState.whitenessLevel.collect {
                dispatchEvent(baseKey.copy(name = "whitenessLevel"), mapOf("whitenessLevel" to it))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            BaseBeautyStore.shared().baseBeautyState.ruddyLevel.collect {
                dispatchEvent(baseKey.copy(name = "ruddyLevel"), mapOf("ruddyLevel" to it))
            }
        }
    }

    /**
     * Only the inherited keys collection is cleared here.
     */
    override fun stopObserving() { keys.clear() }

}
