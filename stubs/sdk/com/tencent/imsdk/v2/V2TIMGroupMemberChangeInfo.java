// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberChangeInfo implements java.io.Serializable {
    String userID;
    long muteTime;

    public String getUserID() { return userID; }
    public long getMuteTime() { return muteTime; }
}
