/*
 * Adapts an IM SDK message-list callback to a suspended coroutine. A successful list resumes the
 * continuation directly, and an SDK error resumes it exceptionally through the shared error
 * helper.
 */
package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.impl.common.OperationException
import io.trtc.tuikit.atomicxcore.impl.contact.ContinuationErrorHelper
import kotlinx.coroutines.CancellableContinuation

class ListResumeCallback(
    private val continuation: CancellableContinuation<List<V2TIMMessage>>
) : V2TIMValueCallback<List<V2TIMMessage>> {
    override fun onSuccess(value: List<V2TIMMessage>) { continuation.resumeWith(Result.success(value)) }
    /**
     * A null description becomes an empty string, so the exception always carries a message
     * alongside the SDK code.
     */
    override fun onError(code: Int, desc: String?) {
        // The SDK code and description travel inside OperationException.
        ContinuationErrorHelper.resumeWithError(
            OperationException(code, desc ?: ""), continuation
        )
    }
}
