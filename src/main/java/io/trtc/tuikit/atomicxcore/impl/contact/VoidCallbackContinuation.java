package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.impl.common.OperationException;

import kotlin.Result;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Bridges a value-less callback to the stored continuation: onSuccess resumes with Unit, and
 * onError resumes with an OperationException holding the code and description.
 */
public final class VoidCallbackContinuation implements V2TIMCallback {
    public final CancellableContinuation continuation;

    public VoidCallbackContinuation(CancellableContinuation continuation) {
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
