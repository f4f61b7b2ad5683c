package com.tencent.imsdk.v2;

import java.util.List;
import java.util.UUID;

/**
 * Test side of the IM stand-in: another user (a teacher on another device) sends a one-to-one message
 * while the app stays signed in as its own user, and reads what it received.
 */
public final class PeerMessages {

    private PeerMessages() {
    }

    public static void sendText(String from, String to, String text) {
        send(from, to, V2TIMManager.getMessageManager().createTextMessage(text));
    }

    /** A message made by the message manager (a text, a custom card), sent from one user to another. */
    public static void send(String from, String to, V2TIMMessage message) {
        message.msgID = UUID.randomUUID().toString();
        V2TIMUserFullInfo profile = V2TIMManager.profileOf(from);
        message.sender = from;
        message.nickName = profile.nickName;
        message.faceUrl = profile.faceUrl;
        message.self = true;
        message.timestamp = System.currentTimeMillis() / 1000;
        message.seq = V2TIMManager.sequence.incrementAndGet();
        message.userID = to;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        V2TIMManager.deliver(from, message, false);
        V2TIMManager.deliver(to, message, true);
    }

    /** The text of the last message in owner's one-to-one chat with peer, or null. */
    public static String lastText(String owner, String peer) {
        List<V2TIMMessage> messages = V2TIMManager.messagesOf(owner, V2TIMManager.c2cConversationID(peer));
        V2TIMMessage last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
        return last == null || last.getTextElem() == null ? null : last.getTextElem().getText();
    }
}
