package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

import java.util.List;

/**
 * Copies a fetched friend application result into the store, then notifies the optional handler.
 * On error the store is left untouched.
 */
public final class FriendApplicationListCallback implements V2TIMValueCallback {
    public final ContactStoreImpl store;
    public final CompletionHandler handler;

    public FriendApplicationListCallback(ContactStoreImpl contactStoreImpl, CompletionHandler completionHandler) {
        this.store = contactStoreImpl;
        this.handler = completionHandler;
    }

    @Override
    public void onSuccess(Object obj) {
        V2TIMFriendApplicationResult v2TIMFriendApplicationResult = (V2TIMFriendApplicationResult) obj;
        // The unread count is always written, with 0 used for a null result, even when no list
        // comes back.
        this.store.unreadCountFlow.setValue(v2TIMFriendApplicationResult != null ? v2TIMFriendApplicationResult.getUnreadCount() : 0);
        List<V2TIMFriendApplication> friendApplicationList = v2TIMFriendApplicationResult != null ? v2TIMFriendApplicationResult.getFriendApplicationList() : null;
        // A null list keeps the previously stored application list instead of clearing it.
        if (friendApplicationList != null) {
            ContactStoreImpl contactStoreImpl = this.store;
            contactStoreImpl.applicationListFlow.setValue(ContactStoreImpl.toFriendApplicationInfos(friendApplicationList));
        }
        // The handler runs only after both store updates have been made.
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    @Override
    public void onError(int code, String desc) {
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            completionHandler.onFailure(code, desc != null ? desc : "Get friend application list failed");
        }
    }
}
