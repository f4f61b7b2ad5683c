package io.trtc.tuikit.atomicxcore.impl.contact;

import io.trtc.tuikit.atomicxcore.impl.common.OperationException;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Static helper shared by the continuation callbacks, so every error path resumes in the same way.
 */
public abstract class ContinuationErrorHelper {
    // Resumes the continuation with a failed result carrying the exception.
    public static void resumeWithError(OperationException operationException, CancellableContinuation continuation) {
        continuation.resumeWith(ResultKt.createFailure(operationException));
    }
}
