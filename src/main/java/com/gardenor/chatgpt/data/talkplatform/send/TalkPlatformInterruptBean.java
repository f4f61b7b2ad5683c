/*
 * Holds an interrupt message: the base envelope plus data with a text and a msg_id.
 */
package com.gardenor.chatgpt.data.talkplatform.send;

public class TalkPlatformInterruptBean extends TalkPlatformBaseBean {

    public TalkPlatformInterruptActionDataBean data;

    public static class TalkPlatformInterruptActionDataBean {
        //消息文本
        public String text;
        //消息id
        public long msg_id;
    }
}
