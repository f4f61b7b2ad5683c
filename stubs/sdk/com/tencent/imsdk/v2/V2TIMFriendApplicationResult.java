// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

import java.util.List;
import java.util.ArrayList;

public class V2TIMFriendApplicationResult implements java.io.Serializable {
    int unreadCount;
    List<V2TIMFriendApplication> friendApplicationList = new ArrayList<>();

    public int getUnreadCount() { return unreadCount; }
    public void setUnreadCount(int v) { this.unreadCount = v; }
    public List<V2TIMFriendApplication> getFriendApplicationList() { return friendApplicationList; }
    public void setFriendApplicationList(List<V2TIMFriendApplication> v) { this.friendApplicationList = v; }
}
