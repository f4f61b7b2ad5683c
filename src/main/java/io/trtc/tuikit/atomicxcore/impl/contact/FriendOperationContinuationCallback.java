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
 * Succeeds only when the first entry of the result list has code 0. An empty list, a null list or
 * a nonzero code all resume the continuation with an OperationException.
 */
public final class FriendOperationContinuationCallback implements V2TIMValueCallback {
    public final CancellableContinuation continuation;

    public FriendOperationContinuationCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onSuccess(Object obj) {
        V2TIMFriendOperationResult v2TIMFriendOperationResult = null;
        List list = (List) obj;
        if (list != null) {
            // Entries after the first are not inspected. A null or empty list leaves the result
            // null and falls through to the error path.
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
        // When no result exists, the exception is built with a null code and a null message.
        ContinuationErrorHelper.resumeWithError(new OperationException(v2TIMFriendOperationResult != null ? Integer.valueOf(v2TIMFriendOperationResult.getResultCode()) : null, v2TIMFriendOperationResult != null ? v2TIMFriendOperationResult.getResultInfo() : null), continuation2);
    }

    @Override
    public void onError(int code, String desc) {
        CancellableContinuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        ContinuationErrorHelper.resumeWithError(new OperationException(Integer.valueOf(code), desc), continuation);
    }
}
