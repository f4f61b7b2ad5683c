package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

public final class ClearUnreadCallback implements V2TIMCallback {
    public final ContactStoreImpl store;
    public final CompletionHandler handler;

    /**
     * The handler may be null; the store is dereferenced on success and must not be.
     */
    public ClearUnreadCallback(ContactStoreImpl contactStoreImpl, CompletionHandler completionHandler) {
        this.store = contactStoreImpl;
        this.handler = completionHandler;
    }

    @Override
    public void onSuccess() {
        // The local unread count is reset to 0 only after the call succeeds. On error it keeps its
        // previous value.
        this.store.unreadCountFlow.setValue(0);
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    @Override
    public void onError(int code, String desc) {
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            // A null description falls back to a fixed message, so onFailure never gets null.
            completionHandler.onFailure(code, desc != null ? desc : "Clear friend application unread failed");
        }
    }
}
