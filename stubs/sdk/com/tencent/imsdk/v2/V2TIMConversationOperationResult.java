// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

public class V2TIMConversationOperationResult implements java.io.Serializable {
    String conversationID;
    int resultCode;
    String resultInfo;

    public String getConversationID() { return conversationID; }
    public void setConversationID(String v) { this.conversationID = v; }
    public int getResultCode() { return resultCode; }
    public void setResultCode(int v) { this.resultCode = v; }
    public String getResultInfo() { return resultInfo; }
    public void setResultInfo(String v) { this.resultInfo = v; }
}
