/*
 * Tracks one outgoing message through the IM SDK send. Progress, success and failure each become a
 * dispatched event keyed by the send context's conversation ID and the message's own ID, and
 * success or failure then reaches the optional handler. The ID comes from the local MessageInfo
 * rather than from the message the SDK returns, so listeners can match events to the message that
 * was queued.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo;
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class SendMessageCallback implements V2TIMSendCallback<V2TIMMessage> {
    public final MessageSendContext sendContext;
    public final MessageInfo message;
    public final CompletionHandler handler;

    public SendMessageCallback(MessageSendContext sendContext, MessageInfo message, CompletionHandler handler) {
        this.sendContext = sendContext;
        this.message = message;
        this.handler = handler;
    }

    @Override
    public void onProgress(int progress) {
        // Progress fires only an event; the handler is not told of intermediate progress.
        MessageEventDispatcher.dispatchEvent(
                "onMessageSendProgress",
                MapsKt.mapOf(
                        TuplesKt.to("conversationID", sendContext.getConversationID()),
                        TuplesKt.to("messageID", message.getMsgID()),
                        TuplesKt.to("progress", Integer.valueOf(progress))
                )
        );
    }

    @Override
    public void onSuccess(V2TIMMessage v2Message) {
        MessageEventDispatcher.dispatchEvent(
                "onMessageSendSuccess",
                MapsKt.mapOf(
                        TuplesKt.to("conversationID", sendContext.getConversationID()),
                        TuplesKt.to("messageID", message.getMsgID())
                )
        );
        if (handler != null) {
            handler.onSuccess();
        }
    }

    @Override
    public void onError(int errorCode, String message) {
        // The parameter named message shadows the field, so this.message is needed here to read
        // the sent message's ID.
        MessageEventDispatcher.dispatchEvent(
                "onMessageSendFailed",
                MapsKt.mapOf(
                        TuplesKt.to("conversationID", sendContext.getConversationID()),
                        TuplesKt.to("messageID", this.message.getMsgID())
                )
        );
        if (handler != null) {
            handler.onFailure(errorCode, message == null ? "" : message);
        }
    }
}
