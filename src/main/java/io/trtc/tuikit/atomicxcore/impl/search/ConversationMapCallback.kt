/*
 * Bridges a callback-style conversation lookup to a suspended coroutine. It resumes the
 * continuation once per call with a map of conversations keyed by ID.
 */
package io.trtc.tuikit.atomicxcore.impl.search

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMValueCallback

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ConversationMapCallback(
    private val continuation: Continuation<Map<String, V2TIMConversation>>
) : V2TIMValueCallback<List<V2TIMConversation>> {

    /**
     * An error resumes with an empty map, not an exception, so the caller sees a failure the same
     * way it sees no results.
     */
    override fun onError(code: Int, desc: String?) {
        continuation.resume(emptyMap())
    }

    override fun onSuccess(conversations: List<V2TIMConversation>?) {
        // A null ID becomes the key "". associateBy keeps the last item for each key, so entries
        // with duplicate IDs collapse into one.
        val result = conversations?.associateBy { item ->
            item.conversationID ?: ""
        } ?: emptyMap()
        continuation.resume(result)
    }
}
