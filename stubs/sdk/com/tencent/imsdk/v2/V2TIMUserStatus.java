// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

public class V2TIMUserStatus implements java.io.Serializable {
    public static final int V2TIM_USER_STATUS_UNKNOWN = 0;
    public static final int V2TIM_USER_STATUS_ONLINE = 1;
    public static final int V2TIM_USER_STATUS_OFFLINE = 2;
    public static final int V2TIM_USER_STATUS_UNLOGINED = 3;
    String userID;
    int statusType;
    String customStatus;

    public String getUserID() { return userID; }
    public void setUserID(String v) { this.userID = v; }
    public int getStatusType() { return statusType; }
    public void setStatusType(int v) { this.statusType = v; }
    public String getCustomStatus() { return customStatus; }
    public void setCustomStatus(String v) { this.customStatus = v; }
}
