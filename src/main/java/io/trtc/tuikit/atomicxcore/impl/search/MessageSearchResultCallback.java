/*
 * Adapts a message search callback to a coroutine. A non-null V2TIMMessageSearchResult becomes the
 * resumed value. An SDK error becomes an OperationException carrying its code, or "Message search
 * failed" if no description is given. A null result fails with code -1, "Internal error".
 */
package io.trtc.tuikit.atomicxcore.impl.search;

import com.tencent.imsdk.v2.V2TIMMessageSearchResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.impl.common.OperationException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class MessageSearchResultCallback implements V2TIMValueCallback<V2TIMMessageSearchResult> {
    public final Continuation continuation;

    public MessageSearchResultCallback(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onError(int code, String desc) {
        Continuation continuation = this.continuation;
        continuation.resumeWith(ResultKt.createFailure(new OperationException(code, desc == null ? "Message search failed" : desc)));
    }

    @Override
    public void onSuccess(V2TIMMessageSearchResult result) {
        if (result != null) {
            // Resuming with the bare object makes it the awaited return value.
            this.continuation.resumeWith(result);
        } else {
            Continuation continuation = this.continuation;
            continuation.resumeWith(ResultKt.createFailure(new OperationException(-1, "Internal error")));
        }
    }
}
