package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.impl.common.OperationException;

import java.util.List;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Adapts a list-returning callback to the stored continuation: success resumes with the list,
 * error resumes with an OperationException carrying the code and description.
 */
public final class FriendListCallback implements V2TIMValueCallback {
    public final CancellableContinuation continuation;

    public FriendListCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onSuccess(Object obj) {
        List list = (List) obj;
        CancellableContinuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        // A null list becomes an empty list, so the awaiting side never receives null.
        continuation.resumeWith(list == null ? CollectionsKt.emptyList() : list);
    }

    @Override
    public void onError(int code, String desc) {
        CancellableContinuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        ContinuationErrorHelper.resumeWithError(new OperationException(Integer.valueOf(code), desc), continuation);
    }
}
