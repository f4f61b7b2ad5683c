// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

import java.util.List;
import java.util.ArrayList;

public class V2TIMMessageReactionResult implements java.io.Serializable {
    int resultCode;
    String resultInfo;
    String msgID;
    List<V2TIMMessageReaction> reactionList = new ArrayList<>();

    public int getResultCode() { return resultCode; }
    public void setResultCode(int v) { this.resultCode = v; }
    public String getResultInfo() { return resultInfo; }
    public void setResultInfo(String v) { this.resultInfo = v; }
    public String getMsgID() { return msgID; }
    public String getMessageID() { return msgID; }
    public void setMsgID(String v) { this.msgID = v; }
    public List<V2TIMMessageReaction> getReactionList() { return reactionList; }
    public void setReactionList(List<V2TIMMessageReaction> v) { this.reactionList = v; }
}
