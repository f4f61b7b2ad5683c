/*
 * Serves as the bridge's entry point, wiring ChatStoreManager, EventManager and APIManager to one
 * application context and one eventEmitter. Listener keys arrive as JSON strings, are decoded into
 * HybridListenerKey and are passed to EventManager. API calls go straight to APIManager together
 * with their callback.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.bridge

import android.content.Context
import android.util.Log
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

class HybridBridge(
    private val appContext: Context,
    eventEmitter: (String, String) -> Unit
) {
    /**
     * Properties initialize in declaration order, so this shared instance exists before
     * eventManager and apiManager receive it.
     */
    private val chatStoreManager = ChatStoreManager(appContext, eventEmitter)
    private val eventManager = EventManager(chatStoreManager, eventEmitter)
    private val apiManager = APIManager(appContext, chatStoreManager)

    fun addListener(key: String) {
        // JSON that cannot be decoded drops the request silently, with no log line and no
        // callback.
        val hybridKey = try {
            sharedGson.fromJson(key, HybridListenerKey::class.java)
        } catch (e: Exception) {
            null
        }
        hybridKey ?: return
        Log.d("HybridBridge-kt", "addListener for key: $key")
        eventManager.addListener(hybridKey)
    }

    fun callAPI(json: String, callback: (String) -> Unit) {
        apiManager.callAPI(json, callback)
    }

    fun removeListener(key: String) {
        // Decoded the same way as in addListener, so a malformed key is ignored here too.
        val hybridKey = try {
            sharedGson.fromJson(key, HybridListenerKey::class.java)
        } catch (e: Exception) {
            null
        }
        hybridKey ?: return
        Log.d("HybridBridge-kt", "removeListener for key: $key")
        eventManager.removeListener(hybridKey)
    }
}
