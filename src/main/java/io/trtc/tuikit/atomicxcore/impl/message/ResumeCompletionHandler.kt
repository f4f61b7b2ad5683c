/*
 * Adapts CompletionHandler callbacks to a suspended coroutine: onSuccess resumes the continuation
 * with Unit, and onFailure resumes it by throwing an OperationException carrying the code and
 * description.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.OperationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Helper class to resume coroutine from callback
 */
class ResumeCompletionHandler(
    private val continuation: Continuation<Unit>
) : CompletionHandler {
    /**
     * A Continuation may be resumed only once, so a second callback on the same handler throws
     * IllegalStateException.
     */
    override fun onSuccess() {
        continuation.resume(Unit)
    }

    override fun onFailure(code: Int, desc: String) {
        continuation.resumeWithException(OperationException(code, desc))
    }
}
