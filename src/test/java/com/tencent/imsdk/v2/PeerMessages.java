package com.tencent.imsdk.v2;

import java.util.UUID;

/**
 * Test side of the IM stand-in: another user (a teacher on another device) sends a one-to-one text message
 * while the app stays signed in as its own user.
 */
public final class PeerMessages {

    private PeerMessages() {
    }

    public static void sendText(String from, String to, String text) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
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
}
