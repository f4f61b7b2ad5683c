/*
 * Bridges the shared audio effect store to hybrid listeners. startObserving launches one
 * Main-thread collector for each of four properties: voice changer type, reverb type, ear monitor
 * on/off and ear monitor volume. Each collector passes new values to dispatchEvent under a key
 * named after the property. dispatchCurrentState reads the present values of the same four
 * properties, so a listener gets the current state without waiting for a change.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudioEffectDispatcher(
    eventEmitter: (String, String) -> Unit
) : Dispatcher(eventEmitter) {
    /**
     * Template key with an empty name and null trailing fields; each event copies it and sets the
     * name to the property, such as "earMonitorVolume", so listeners can tell the properties
     * apart.
     */
    private val baseKey = HybridListenerKey("state", "AudioEffectStore", "", null, null)

    override fun startObserving() {

        observerScope.launch(Dispatchers.Main) {
            // The changer and reverb flows emit wrapper values, so it.value sends the inner value,
            // while the ear monitor flag and volume are sent as emitted.
            AudioEffectStore.shared().audioEffectState.audioChangerType.collect {
                val key = baseKey.copy(name = "audioChangerType")
                dispatchEvent(key, mapOf("audioChangerType" to it.value))
            }
        }

        observerScope.launch(Dispatchers.Main) {
            AudioEffectStore.shared().audioEffectState.audioReverbType.collect {
                val key = baseKey.copy(name = "audioReverbType")
                dispatchEvent(key, mapOf("audioReverbType" to it.value))
            }
        }

        observerScope.launch(Dispatchers.Main) {
            AudioEffectStore.shared().audioEffectState.isEarMonitorOpened.collect {
                val key = baseKey.copy(name = "isEarMonitorOpened")
                dispatchEvent(key, mapOf("isEarMonitorOpened" to it))
            }
        }

        observerScope.launch(Dispatchers.Main) {
            AudioEffectStore.shared().audioEffectState.earMonitorVolume.collect {
                val key = baseKey.copy(name = "earMonitorVolume")
                dispatchEvent(key, mapOf("earMonitorVolume" to it))
            }
        }
    }

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val currentState = AudioEffectStore.shared().audioEffectState
        
        // The first .value reads the flow's current state and the second unwraps the type; a key
        // name outside these four dispatches nothing.
        when (key.name) {
            "isEarMonitorOpened" -> dispatchEvent(key, mapOf("isEarMonitorOpened" to currentState.isEarMonitorOpened.value))
            "earMonitorVolume" -> dispatchEvent(key, mapOf("earMonitorVolume" to currentState.earMonitorVolume.value))
            "audioChangerType" -> dispatchEvent(key, mapOf("audioChangerType" to currentState.audioChangerType.value.value))
            "audioReverbType" -> dispatchEvent(key, mapOf("audioReverbType" to currentState.audioReverbType.value.value))
        }
    }

    override fun stopObserving() {
        keys.clear()
    }
}
