// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

import java.util.List;
import java.util.ArrayList;

public class V2TIMMessageSearchResultItem implements java.io.Serializable {
    String conversationID;
    int messageCount;
    List<V2TIMMessage> messageList = new ArrayList<>();

    public String getConversationID() { return conversationID; }
    public void setConversationID(String v) { this.conversationID = v; }
    public int getMessageCount() { return messageCount; }
    public void setMessageCount(int v) { this.messageCount = v; }
    public List<V2TIMMessage> getMessageList() { return messageList; }
    public void setMessageList(List<V2TIMMessage> v) { this.messageList = v; }
}
