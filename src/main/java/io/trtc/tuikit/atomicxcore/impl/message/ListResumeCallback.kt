package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.impl.common.OperationException
import io.trtc.tuikit.atomicxcore.impl.contact.ContinuationErrorHelper
import kotlin.coroutines.Continuation

class ListResumeCallback(
    private val continuation: Continuation<List<*>>
) : V2TIMValueCallback<List<*>> {
    override fun onSuccess(value: List<*>) { continuation.resumeWith(Result.success(value)) }
    override fun onError(code: Int, desc: String?) {
        // The helper takes Continuation<Any?>, so the typed continuation is cast; the SDK code and
        // description travel inside OperationException.
        ContinuationErrorHelper.resumeWithError(
            OperationException(code, desc), continuation as Continuation<Any?>
        )
    }
}
