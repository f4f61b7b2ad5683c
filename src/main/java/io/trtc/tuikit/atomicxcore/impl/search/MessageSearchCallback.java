/*
 * Resumes a suspended coroutine with the V2TIMMessageSearchResult from an IM message search, or
 * fails it with an OperationException. Errors keep the SDK code and use "Message search failed"
 * when the description is null. A null success result is turned into a failure with code -1 and
 * "Internal error".
 */
package io.trtc.tuikit.atomicxcore.impl.search;

import com.tencent.imsdk.v2.V2TIMMessageSearchResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.impl.common.OperationException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class MessageSearchCallback implements V2TIMValueCallback<V2TIMMessageSearchResult> {
    public final Continuation continuation;

    public MessageSearchCallback(Continuation continuation) {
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
            // The result is passed unwrapped, so the suspended call returns it directly as its
            // value.
            this.continuation.resumeWith(result);
        } else {
            Continuation continuation = this.continuation;
            continuation.resumeWith(ResultKt.createFailure(new OperationException(-1, "Internal error")));
        }
    }
}
