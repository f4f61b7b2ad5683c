/*
 * An immutable-by-constructor holder linking a message id to its text and audio URL.
 */
package com.gardenor.chatgpt.data;

public class ChatHandlerMagBean {
    public Long msgID;
    public String text;
    public String audioUrl;

    public ChatHandlerMagBean(Long msgID, String text, String audioUrl) {
        this.msgID = msgID;
        this.text = text;
        this.audioUrl = audioUrl;
    }
}
