/*
 * Bridges the shared DeviceStore's device state to a hybrid listener layer by turning each state
 * property into a named event. dispatchCurrentState answers a request for one property by reading
 * its present value and sending it under the same name. startObserving launches one main-thread
 * coroutine per property that re-sends each new value as it arrives. Enum-like items go out as
 * their inner value field, and network info is sent as a JSON string built with the shared Gson.
 * Events leave through the inherited dispatchEvent, and collectors run in the inherited
 * observerScope.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The emitter is handed straight to Dispatcher; this class never calls it directly and only
 * reaches it through dispatchEvent.
 */
class DeviceDispatcher(eventEmitter: (String, String) -> Unit) : Dispatcher(eventEmitter) {

    /**
     * Template key for change events: each collector copies it with its own property name, so the
     * other four fields are the same for every event this class emits.
     */
    private val baseKey = HybridListenerKey("state", "DeviceStore", "", null, null)

    /**
     * key.name picks the property, and the payload map uses that same name as its only entry; a
     * name not listed falls to the else branch and sends nothing.
     */
    override fun dispatchCurrentState(key: HybridListenerKey) {
        val state = DeviceStore.shared().deviceState
        when (key.name) {
            "networkInfo" -> {
                val networkData = state.networkInfo.value
                // Network info goes out as a JSON string rather than an object, the same form the
                // observer sends, so a current-state read and a change look alike to the receiver.
                val networkJson = sharedGson.toJson(networkData)
                dispatchEvent(key, mapOf("networkInfo" to networkJson))
            }
            "microphoneStatus" -> dispatchEvent(key, mapOf("microphoneStatus" to state.microphoneStatus.value.value))
            "currentAudioRoute" -> dispatchEvent(key, mapOf("currentAudioRoute" to state.currentAudioRoute.value.value))
            "screenStatus" -> dispatchEvent(key, mapOf("screenStatus" to state.screenStatus.value.value))
            "localMirrorType" -> dispatchEvent(key, mapOf("localMirrorType" to state.localMirrorType.value.value))
            "cameraLastError" -> dispatchEvent(key, mapOf("cameraLastError" to state.cameraLastError.value.value))
            "cameraStatus" -> dispatchEvent(key, mapOf("cameraStatus" to state.cameraStatus.value.value))
            "localVideoQuality" -> dispatchEvent(key, mapOf("localVideoQuality" to state.localVideoQuality.value?.value))
            "outputVolume" -> dispatchEvent(key, mapOf("outputVolume" to state.outputVolume.value))
            "currentMicVolume" -> dispatchEvent(key, mapOf("currentMicVolume" to state.currentMicVolume.value))
            "microphoneLastError" -> dispatchEvent(key, mapOf("microphoneLastError" to state.microphoneLastError.value.value))
            "isFrontCamera" -> dispatchEvent(key, mapOf("isFrontCamera" to state.isFrontCamera.value))
            "captureVolume" -> dispatchEvent(key, mapOf("captureVolume" to state.captureVolume.value))
            else -> {}
        }
    }

    override fun startObserving() {
        // collect suspends for as long as its flow is active, so each property needs its own
        // launch; a single coroutine would never get past the first collector.
        observerScope.launch(Dispatchers.Main) {
            DeviceStore.shared().deviceState.microphoneStatus.collect { newValue ->
                val key = baseKey.copy(name = "microphoneStatus")
                dispatchEvent(key, mutableMapOf<String, Any>("microphoneStatus" to newValue.value))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            DeviceStore.shared().deviceState.microphoneLastError.collect { newValue ->
                val key = baseKey.copy(name = "microphoneLastError")
                dispatchEvent(key, mutableMapOf<String, Any>("microphoneLastError" to newValue.value))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            DeviceStore.shared().deviceState.captureVolume.collect { newValue ->
                val key = baseKey.copy(name = "captureVolume")
                dispatchEvent(key, mutableMapOf<String, Any>("captureVolume" to newValue))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            DeviceStore.shared().deviceState.currentMicVolume.collect { newValue ->
                val key = baseKey.copy(name = "currentMicVolume")
                dispatchEvent(key, mutableMapOf<String, Any>("currentMicVolume" to newValue))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            DeviceStore.shared().deviceState.outputVolume.collect { newValue ->
                val key = baseKey.copy(name = "outputVolume")
                dispatchEvent(key, mutableMapOf<String, Any>("outputVolume" to newValue))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            DeviceStore.shared().deviceState.cameraStatus.collect { newValue ->
                val key = baseKey.copy(name = "cameraStatus")
                dispatchEvent(key, mutableMapOf<String, Any>("cameraStatus" to newValue.value))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            DeviceStore.shared().deviceState.cameraLastError.collect { newValue ->
                val key = baseKey.copy(name = "cameraLastError")
                dispatchEvent(key, mutableMapOf<String, Any>("cameraLastError" to newValue.value))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            DeviceStore.shared().deviceState.isFrontCamera.collect { newValue ->
                val key = baseKey.copy(name = "isFrontCamera")
                dispatchEvent(key, mutableMapOf<String, Any>("isFrontCamera" to newValue))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            DeviceStore.shared().deviceState.localMirrorType.collect { newValue ->
                val key = baseKey.copy(name = "localMirrorType")
                dispatchEvent(key, mutableMapOf<String, Any>("localMirrorType" to newValue.value))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            DeviceStore.shared().deviceState.localVideoQuality.collect { newValue ->
                val key = baseKey.copy(name = "localVideoQuality")
                // This map is typed Any? because the quality can be null, unlike every other
                // payload here.
                dispatchEvent(key, mutableMapOf<String, Any?>("localVideoQuality" to newValue?.value))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            DeviceStore.shared().deviceState.currentAudioRoute.collect { newValue ->
                val key = baseKey.copy(name = "currentAudioRoute")
                dispatchEvent(key, mutableMapOf<String, Any>("currentAudioRoute" to newValue.value))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            DeviceStore.shared().deviceState.screenStatus.collect { newValue ->
                val key = baseKey.copy(name = "screenStatus")
                dispatchEvent(key, mutableMapOf<String, Any>("screenStatus" to newValue.value))
            }
        }
        observerScope.launch(Dispatchers.Main) {
            DeviceStore.shared().deviceState.networkInfo.collect { networkData ->
                val key = baseKey.copy(name = "networkInfo")
                // Serialized with the same Gson call as in dispatchCurrentState, so both paths
                // produce identical strings for equal data.
                val networkJson = sharedGson.toJson(networkData)
                dispatchEvent(key, mutableMapOf<String, Any>("networkInfo" to networkJson))
            }
        }
    }

    /**
     * This method only clears the inherited keys collection.
     */
    override fun stopObserving() {
        keys.clear()
    }
}
