/*
 * Declares the call API: one shared instance, observable state, listener registration, and
 * operations to start, answer, leave, join and extend calls and to query or delete recent calls,
 * each reporting through an optional completion handler.
 */
package io.trtc.tuikit.atomicxcore.api.call

import annotations.ApiMarker
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.call.CallStoreImpl

abstract class CallStore {
    companion object {
        /**
         * Read once from CallStoreImpl.instanceHolder when the companion first loads; every later
         * access returns that same object.
         */
        @ApiMarker
        @JvmStatic
        val shared: CallStore = CallStoreImpl.instanceHolder
    }

    /**
     * Each value in this state is a StateFlow, so collectors see the current value on subscription
     * and then every later change.
     */
    abstract val observerState: CallState

    abstract fun callExperimentalAPI(jsonStr: String)

    abstract fun addListener(listener: CallListener)

    /**
     * Pairs with addListener and takes the same CallListener object that was registered.
     */
    abstract fun removeListener(listener: CallListener)


    abstract fun calls(participantIds: List<String>, mediaType: CallMediaType, params: CallParams?, completion: CompletionHandler?)

    abstract fun accept(completion: CompletionHandler?)

    abstract fun reject(completion: CompletionHandler?)

    abstract fun hangup(completion: CompletionHandler?)

    abstract fun join(callId: String, completion: CompletionHandler?)

    abstract fun invite(participantIds: List<String>, params: CallParams?, completion: CompletionHandler?)

    /**
     * The cursor is a String, the same type CallState exposes as cursor, and count is a plain Int.
     */
    abstract fun queryRecentCalls(cursor: String, count: Int, completion: CompletionHandler?)

    abstract fun deleteRecentCalls(callIds: List<String>, completion: CompletionHandler?)
}
