package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import android.util.Log
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Base class for all dispatchers.
 * Each dispatcher handles observation, emits ListenerKey-based dispatch,
 * and cleans up when the key set becomes empty.
 */
abstract class Dispatcher(
    val eventEmitter: (String, String) -> Unit
) {
    private var _observerScope: CoroutineScope? = null

    // Falls back to a fresh, untracked scope when no listener has been added yet
    val observerScope: CoroutineScope
        get() = _observerScope ?: CoroutineScope(Dispatchers.Main + SupervisorJob())

    val keys = mutableSetOf<HybridListenerKey>()

    abstract fun startObserving()

    abstract fun dispatchCurrentState(key: HybridListenerKey)

    abstract fun stopObserving()

    fun addListener(key: HybridListenerKey) {
        // Observation starts only when the set goes from empty to non-empty, and the scope exists
        // before startObserving() launches into it. Adding a duplicate key never restarts
        // observation.
        if (keys.isEmpty()) {
            _observerScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
            startObserving()
        }
        keys.add(key)
        // Every add, duplicate or not, immediately receives the current state for that key.
        dispatchCurrentState(key)
    }

    fun removeListener(key: HybridListenerKey) {
        keys.remove(key)
        // The scope check makes removing from an already-empty set a no-op.
        if (keys.isEmpty() && _observerScope != null) {
            // addListener() created this scope for the first listener, so cancel it with the last one
            stopObserving()
            _observerScope?.cancel()
            _observerScope = null
        }
    }

    fun hasListeners(): Boolean = keys.isNotEmpty()

    fun dispatchEvent(key: HybridListenerKey, params: Map<String, Any?>) {
        // Snapshot to avoid ConcurrentModificationException
        val snapshot = keys.toList()
        for (registeredKey in snapshot) {
            if (registeredKey.name == key.name &&
                registeredKey.roomID == key.roomID) {
                // A null listenerID broadcasts to every key with the same name and roomID. A
                // non-null one reaches only the matching listener.
                if (key.listenerID != null && registeredKey.listenerID != key.listenerID) {
                    continue
                }

                // A failure for one key is logged and the remaining keys still receive the event.
                try {
                    val keyJson = registeredKey.toJson()
                    val paramsJson = sharedGson.toJson(params)
                    eventEmitter(keyJson, paramsJson)
                } catch (e: Exception) {
                    Log.e("Dispatcher", "Error sending event: ${e.message}", e)
                }
            }
        }
    }
}
