/*
 * Reports a batch message delete to the caller. On success it broadcasts onMessageDeleted with the
 * whole ID list and then calls the handler; a failure only reaches the handler and emits no event.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher;

import java.util.ArrayList;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class DeleteMessagesCallback implements V2TIMCallback {
    public final ArrayList<String> messageList;
    public final CompletionHandler handler;

    public DeleteMessagesCallback(ArrayList<String> messageList, CompletionHandler handler) {
        this.messageList = messageList;
        this.handler = handler;
    }

    @Override
    public void onError(int errorCode, String message) {
        CompletionHandler handler = this.handler;
        if (handler != null) {
            handler.onFailure(errorCode, message == null ? "" : message);
        }
    }

    @Override
    public void onSuccess() {
        // The field is used directly as the payload value, so the event carries the same list
        // object that was given to the constructor.
        MessageEventDispatcher.dispatchEvent(
                "onMessageDeleted",
                MapsKt.mapOf(
                        TuplesKt.to("messageIDList", messageList)
                )
        );
        CompletionHandler handler = this.handler;
        if (handler != null) {
            handler.onSuccess();
        }
    }
}
