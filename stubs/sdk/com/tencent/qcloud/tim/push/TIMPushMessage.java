// Stand-in for Tencent TIMPush's TIMPushMessage: one push (title, text, message id, the app's ext payload).
package com.tencent.qcloud.tim.push;

public class TIMPushMessage {
    private final String title;
    private final String desc;
    private final String messageID;
    private final String ext;

    public TIMPushMessage(String title, String desc, String messageID, String ext) {
        this.title = title;
        this.desc = desc;
        this.messageID = messageID;
        this.ext = ext;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getMessageID() {
        return messageID;
    }

    public String getExt() {
        return ext;
    }
}
