package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

/**
 * Reports an add-friend outcome to an optional handler. A null handler turns both success and
 * failure into no-ops.
 */
public final class AddFriendCallback implements V2TIMValueCallback {
    public final CompletionHandler handler;

    public AddFriendCallback(CompletionHandler completionHandler) {
        this.handler = completionHandler;
    }

    @Override
    public void onSuccess(Object obj) {
        V2TIMFriendOperationResult v2TIMFriendOperationResult = (V2TIMFriendOperationResult) obj;
        // A null result is counted as code 0 and is therefore reported as success.
        int resultCode = v2TIMFriendOperationResult != null ? v2TIMFriendOperationResult.getResultCode() : 0;
        if (resultCode == 0) {
            CompletionHandler completionHandler = this.handler;
            if (completionHandler != null) {
                completionHandler.onSuccess();
                return;
            }
            return;
        }
        CompletionHandler completionHandler2 = this.handler;
        if (completionHandler2 != null) {
            String resultInfo = v2TIMFriendOperationResult != null ? v2TIMFriendOperationResult.getResultInfo() : null;
            // Falls back to a fixed message when the result or its info is null, so onFailure
            // never receives a null message.
            completionHandler2.onFailure(resultCode, resultInfo != null ? resultInfo : "Add friend failed");
        }
    }

    @Override
    public void onError(int code, String desc) {
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            // A null description is replaced by the same fixed message used for a failed result.
            completionHandler.onFailure(code, desc != null ? desc : "Add friend failed");
        }
    }
}
