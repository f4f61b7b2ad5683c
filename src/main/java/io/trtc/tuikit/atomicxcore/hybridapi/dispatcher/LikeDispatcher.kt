/*
 * Relays like data for one live room to hybrid listeners: the total like count as state events and
 * each received-likes message as a listener event. startObserving collects the count on the main
 * dispatcher and registers a LikeListener. stopObserving unregisters that listener, so it must
 * follow startObserving to take effect. dispatchCurrentState sends the present count on request.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.live.LikeListener
import io.trtc.tuikit.atomicxcore.api.live.LikeStore
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LikeDispatcher(
    private val liveID: String,
    eventEmitter: OnEvent
) : Dispatcher(eventEmitter) {

    /**
     * Template key; each copy fills in the event name, and listener events also replace the
     * leading "state" with "listener".
     */
    private val baseKey = HybridListenerKey("state", "LikeStore", "", liveID, null)

    /**
     * Holds the registered instance so stopObserving can remove that same object.
     */
    private var eventListener: LikeListener? = null

    override fun startObserving() {
        observerScope.launch(Dispatchers.Main) {
            LikeStore.create(liveID).likeState.totalLikeCount.collect { count ->
                dispatchEvent(baseKey.copy(name = "totalLikeCount"), mapOf("totalLikeCount" to count))
            }
        }

        val listener = object : LikeListener() {
            override fun onReceiveLikesMessage(liveID: String, totalLikesReceived: Long, sender: LiveUserInfo) {
                val key = baseKey.copy("listener", name = "onReceiveLikesMessage")
                // The sender is sent as a JSON string made by sharedGson, not as the object
                // itself.
                dispatchEvent(key, mapOf(
                    "liveID" to liveID,
                    "totalLikesReceived" to totalLikesReceived,
                    "sender" to sharedGson.toJson(sender)
                ))
            }
        }
        eventListener = listener
        LikeStore.create(liveID).addLikeListener(listener)
    }

    override fun stopObserving() {
        eventListener?.let { LikeStore.create(liveID).removeLikeListener(it) }
        // Cleared after removal, so a repeated stopObserving does not try to remove the listener
        // again.
        eventListener = null
        keys.clear()
    }

    override fun dispatchCurrentState(key: HybridListenerKey) {
        val s = LikeStore.create(liveID).likeState
        when (key.name) {
            "totalLikeCount" ->
                dispatchEvent(key, mapOf("totalLikeCount" to s.totalLikeCount.value))
        }
    }
}
