package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.impl.common.OperationException;

import java.util.List;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Adapts a list-returning callback to the stored continuation: success resumes with the list, and
 * an error becomes an OperationException with the code and description.
 */
public final class ContactListCallback implements V2TIMValueCallback {
    public final CancellableContinuation continuation;

    public ContactListCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onSuccess(Object obj) {
        List list = (List) obj;
        CancellableContinuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        // A null list is replaced by an empty list, so callers never see null here.
        continuation.resumeWith(list == null ? CollectionsKt.emptyList() : list);
    }

    @Override
    public void onError(int code, String desc) {
        CancellableContinuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        ContinuationErrorHelper.resumeWithError(new OperationException(Integer.valueOf(code), desc), continuation);
    }
}
