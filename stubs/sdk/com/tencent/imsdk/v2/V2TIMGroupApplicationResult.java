// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

import java.util.List;
import java.util.ArrayList;

public class V2TIMGroupApplicationResult implements java.io.Serializable {
    int unreadCount;
    List<V2TIMGroupApplication> groupApplicationList = new ArrayList<>();

    public int getUnreadCount() { return unreadCount; }
    public void setUnreadCount(int v) { this.unreadCount = v; }
    public List<V2TIMGroupApplication> getGroupApplicationList() { return groupApplicationList; }
    public void setGroupApplicationList(List<V2TIMGroupApplication> v) { this.groupApplicationList = v; }
}
