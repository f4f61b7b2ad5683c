package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.impl.common.OperationException;

import kotlin.Result;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Adapts a callback that carries no value to the stored continuation. Success resumes with Unit,
 * and failure resumes with an OperationException built from the code and description.
 */
public final class CompletionContinuationCallback implements V2TIMCallback {
    public final CancellableContinuation continuation;

    public CompletionContinuationCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onSuccess() {
        CancellableContinuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(Unit.INSTANCE);
    }

    @Override
    public void onError(int code, String desc) {
        CancellableContinuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        ContinuationErrorHelper.resumeWithError(new OperationException(Integer.valueOf(code), desc), continuation);
    }
}
