// Stand-in for Tencent TUIChat's GroupChatInfo: the chat a group page shows.
package com.tencent.qcloud.tuikit.tuichat.bean;

public class GroupChatInfo extends ChatInfo {
    public GroupChatInfo() {
        setType(TYPE_GROUP);
    }
}
