/*
 * Stand-in for the Getui push SDK's vendor channels (com.igexin.assist, not served by any
 * registry): a message that reached the app through another channel (such as FCM) for Getui to
 * handle: its type ("actions"), its content, and the channel it came from.
 */
package com.igexin.assist;

import android.content.Context;

public class MessageBean {

    private final Context context;
    private final String messageType;
    private final Object messageContent;
    private String messageSource;

    public MessageBean(Context context, String messageType, Object messageContent) {
        this.context = context;
        this.messageType = messageType;
        this.messageContent = messageContent;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMessageSource() {
        return messageSource;
    }

    public void setMessageSource(String messageSource) {
        this.messageSource = messageSource;
    }
}
