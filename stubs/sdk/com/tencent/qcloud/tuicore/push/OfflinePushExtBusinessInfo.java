// Stand-in for Tencent TUICore's OfflinePushExtBusinessInfo: the chat an offline push belongs to (type 1 one-to-one / 2 group, action 1 new message, sender).
package com.tencent.qcloud.tuicore.push;

import java.io.Serializable;

public class OfflinePushExtBusinessInfo implements Serializable {
    private int version = 1;
    private int chatType = 1;
    private int action = 1;
    private String sender = "";
    private String nickname = "";
    private String faceUrl = "";
    private String content = "";
    private long sendTime;

    public int getChatType() {
        return chatType;
    }

    public int getChatAction() {
        return action;
    }

    public String getSenderId() {
        return sender;
    }

    public String getSenderNickName() {
        return nickname;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getContent() {
        return content;
    }

    public long getSendTime() {
        return sendTime;
    }

    public int getVersion() {
        return version;
    }
}
