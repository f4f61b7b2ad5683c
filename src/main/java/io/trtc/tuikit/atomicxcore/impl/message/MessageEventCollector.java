/*
 * Consumes the store's stream of message events and, for each batch of fetched or received
 * messages, asks the IM SDK for data the messages do not carry themselves. Own messages that
 * requested read receipts go out in one getMessageReadReceipts call handled by
 * MessageReceiptsCallback. Each message supporting extensions gets its own getMessageExtensions
 * call handled by MessageExtensionsCallback. Both callbacks share the same MessageListStoreImpl,
 * and send and delete events are ignored.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import io.trtc.tuikit.atomicxcore.api.message.MessageEvent;
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class MessageEventCollector implements FlowCollector<MessageEvent> {
    public final MessageListStoreImpl store;

    public MessageEventCollector(MessageListStoreImpl store) {
        this.store = store;
    }

    @Override
    public Object emit(MessageEvent event, Continuation<? super Unit> $completion) {
        List<MessageInfo> messages;
        // Fetch, fetch-more and receive events all yield a list, with a received message wrapped
        // as a one-element list, so the rest of the method handles them alike; an unknown event
        // subtype throws NoWhenBranchMatchedException.
        if (event instanceof MessageEvent.FetchMessages) {
            messages = ((MessageEvent.FetchMessages) event).getMessageList();
        } else if (event instanceof MessageEvent.FetchMoreMessages) {
            messages = ((MessageEvent.FetchMoreMessages) event).getMessageList();
        } else if (event instanceof MessageEvent.RecvMessage) {
            messages = CollectionsKt.listOf(((MessageEvent.RecvMessage) event).getMessage());
        } else if (event instanceof MessageEvent.SendMessage || event instanceof MessageEvent.DeleteMessages) {
            return Unit.INSTANCE;
        } else {
            throw new NoWhenBranchMatchedException();
        }

        // An empty batch makes no SDK request.
        if (messages.isEmpty()) {
            return Unit.INSTANCE;
        }
        // Own messages that asked for read receipts
        List<MessageInfo> peers = new ArrayList<>();
        for (Object element : messages) {
            MessageInfo message = (MessageInfo) element;
            // A message can land in both lists; for example, an own message that needs a receipt
            // and supports extensions triggers both requests.
            if (message.isSelf() && message.getNeedReadReceipt() && message.getRawMessage() != null) {
                peers.add(message);
            }
        }
        // Messages whose extensions have to be loaded
        List<MessageInfo> extensionMessages = new ArrayList<>();
        for (Object element : messages) {
            MessageInfo message = (MessageInfo) element;
            if (message.getSupportExtension() && message.getRawMessage() != null) {
                extensionMessages.add(message);
            }
        }
        if (!peers.isEmpty()) {
            List<V2TIMMessage> v2Messages = new ArrayList<>();
            for (MessageInfo message : peers) {
                V2TIMMessage raw = message.getRawMessage();
                if (raw != null) {
                    v2Messages.add(raw);
                }
            }
            if (!v2Messages.isEmpty()) {
                // One receipt request covers the whole batch, so ten qualifying messages cost a
                // single SDK call.
                V2TIMManager.getMessageManager().getMessageReadReceipts(v2Messages, new MessageReceiptsCallback(store));
            }
        }
        if (!extensionMessages.isEmpty()) {
            for (MessageInfo message : extensionMessages) {
                V2TIMMessage raw = message.getRawMessage();
                if (raw == null) {
                    continue;
                }
                // Extensions are fetched one message at a time, so N qualifying messages issue N
                // separate calls, each with its own callback bound to that message.
                V2TIMManager.getMessageManager().getMessageExtensions(
                        raw,
                        new MessageExtensionsCallback(message, store)
                );
            }
        }
        return Unit.INSTANCE;
    }
}
