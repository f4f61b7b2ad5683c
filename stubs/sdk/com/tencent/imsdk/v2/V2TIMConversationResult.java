// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

import java.util.List;
import java.util.ArrayList;

public class V2TIMConversationResult implements java.io.Serializable {
    long nextSeq;
    boolean isFinished;
    List<V2TIMConversation> conversationList = new ArrayList<>();

    public long getNextSeq() { return nextSeq; }
    public void setNextSeq(long v) { this.nextSeq = v; }
    public boolean isFinished() { return isFinished; }
    public void setFinished(boolean v) { this.isFinished = v; }
    public List<V2TIMConversation> getConversationList() { return conversationList; }
    public void setConversationList(List<V2TIMConversation> v) { this.conversationList = v; }
}
