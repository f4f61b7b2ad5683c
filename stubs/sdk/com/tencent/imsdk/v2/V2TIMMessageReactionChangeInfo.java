// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

import java.util.List;
import java.util.ArrayList;

public class V2TIMMessageReactionChangeInfo implements java.io.Serializable {
    String messageID;
    List<V2TIMMessageReaction> reactionList = new ArrayList<>();

    public String getMessageID() { return messageID; }
    public void setMessageID(String v) { this.messageID = v; }
    public List<V2TIMMessageReaction> getReactionList() { return reactionList; }
    public void setReactionList(List<V2TIMMessageReaction> v) { this.reactionList = v; }
}
