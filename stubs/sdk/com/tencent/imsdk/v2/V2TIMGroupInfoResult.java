// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

public class V2TIMGroupInfoResult implements java.io.Serializable {
    int resultCode;
    String resultMessage;
    V2TIMGroupInfo groupInfo;

    public int getResultCode() { return resultCode; }
    public void setResultCode(int v) { this.resultCode = v; }
    public String getResultMessage() { return resultMessage; }
    public void setResultMessage(String v) { this.resultMessage = v; }
    public V2TIMGroupInfo getGroupInfo() { return groupInfo; }
    public void setGroupInfo(V2TIMGroupInfo v) { this.groupInfo = v; }
}
