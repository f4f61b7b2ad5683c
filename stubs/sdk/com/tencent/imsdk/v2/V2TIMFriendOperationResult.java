// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

public class V2TIMFriendOperationResult implements java.io.Serializable {
    String userID;
    int resultCode;
    String resultInfo;

    public String getUserID() { return userID; }
    public void setUserID(String v) { this.userID = v; }
    public int getResultCode() { return resultCode; }
    public void setResultCode(int v) { this.resultCode = v; }
    public String getResultInfo() { return resultInfo; }
    public void setResultInfo(String v) { this.resultInfo = v; }
}
