// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

public class V2TIMFriendAddApplication implements java.io.Serializable {
    String userID;
    String friendRemark;
    String friendGroup;
    String addWording;
    String addSource;
    int addType = V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH;

    public String getUserID() { return userID; }
    public void setUserID(String v) { this.userID = v; }
    public String getFriendRemark() { return friendRemark; }
    public void setFriendRemark(String v) { this.friendRemark = v; }
    public String getFriendGroup() { return friendGroup; }
    public void setFriendGroup(String v) { this.friendGroup = v; }
    public String getAddWording() { return addWording; }
    public void setAddWording(String v) { this.addWording = v; }
    public String getAddSource() { return addSource; }
    public void setAddSource(String v) { this.addSource = v; }
    public int getAddType() { return addType; }
    public void setAddType(int v) { this.addType = v; }
    public V2TIMFriendAddApplication() {}
    public V2TIMFriendAddApplication(String userID) { this.userID = userID; }
}
