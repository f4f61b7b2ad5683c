// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

public class V2TIMCreateGroupMemberInfo implements java.io.Serializable {
    String userID;
    int role = 200;

    public String getUserID() { return userID; }
    public void setUserID(String v) { this.userID = v; }
    public int getRole() { return role; }
    public void setRole(int v) { this.role = v; }
}
