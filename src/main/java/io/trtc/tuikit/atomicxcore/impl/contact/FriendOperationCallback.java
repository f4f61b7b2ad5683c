package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.impl.common.OperationException;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Resumes with Unit only when the first operation result reports code 0. A missing result or any
 * nonzero code resumes with an OperationException instead.
 */
public final class FriendOperationCallback implements V2TIMValueCallback {
    public final CancellableContinuation continuation;

    public FriendOperationCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onSuccess(Object obj) {
        V2TIMFriendOperationResult v2TIMFriendOperationResult = null;
        List list = (List) obj;
        if (list != null) {
            // Only the first entry is examined, and later entries are ignored. A null or empty
            // list leaves the result null.
            v2TIMFriendOperationResult = (V2TIMFriendOperationResult) CollectionsKt.firstOrNull(list);
        }
        if (v2TIMFriendOperationResult != null && v2TIMFriendOperationResult.getResultCode() == 0) {
            CancellableContinuation continuation = this.continuation;
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(Unit.INSTANCE);
            return;
        }
        CancellableContinuation continuation2 = this.continuation;
        Result.Companion companion2 = Result.Companion;
        // With no result at all, both the code and the message given to OperationException are
        // null.
        ContinuationErrorHelper.resumeWithError(new OperationException(v2TIMFriendOperationResult != null ? Integer.valueOf(v2TIMFriendOperationResult.getResultCode()) : null, v2TIMFriendOperationResult != null ? v2TIMFriendOperationResult.getResultInfo() : null), continuation2);
    }

    @Override
    public void onError(int code, String desc) {
        CancellableContinuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        ContinuationErrorHelper.resumeWithError(new OperationException(Integer.valueOf(code), desc), continuation);
    }
}
