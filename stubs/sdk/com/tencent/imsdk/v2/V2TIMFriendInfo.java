// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

import java.util.List;
import java.util.ArrayList;
import java.util.HashMap;

public class V2TIMFriendInfo implements java.io.Serializable {
    public static final int V2TIM_FRIEND_TYPE_SINGLE = 1;
    public static final int V2TIM_FRIEND_TYPE_BOTH = 2;
    String userID;
    String friendRemark;
    List<String> friendGroups = new ArrayList<>();
    HashMap<String, byte[]> friendCustomInfo = new HashMap<>();
    V2TIMUserFullInfo userProfile = new V2TIMUserFullInfo();
    long friendAddTime;

    public long getFriendAddTime() { return friendAddTime; }

    public String getUserID() { return userID; }
    public void setUserID(String v) { this.userID = v; }
    public String getFriendRemark() { return friendRemark; }
    public void setFriendRemark(String v) { this.friendRemark = v; }
    public List<String> getFriendGroups() { return friendGroups; }
    public void setFriendGroups(List<String> v) { this.friendGroups = v; }
    public HashMap<String, byte[]> getFriendCustomInfo() { return friendCustomInfo; }
    public void setFriendCustomInfo(HashMap<String, byte[]> v) { this.friendCustomInfo = v; }
    public V2TIMUserFullInfo getUserProfile() { return userProfile; }
    public void setUserProfile(V2TIMUserFullInfo v) { this.userProfile = v; }
}
