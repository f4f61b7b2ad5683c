// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

import java.util.List;
import java.util.ArrayList;

public class V2TIMMessageReaction implements java.io.Serializable {
    String reactionID;
    int totalUserCount;
    List<V2TIMUserInfo> partialUserList = new ArrayList<>();
    boolean reactedByMyself;

    public String getReactionID() { return reactionID; }
    public void setReactionID(String v) { this.reactionID = v; }
    public int getTotalUserCount() { return totalUserCount; }
    public void setTotalUserCount(int v) { this.totalUserCount = v; }
    public List<V2TIMUserInfo> getPartialUserList() { return partialUserList; }
    public void setPartialUserList(List<V2TIMUserInfo> v) { this.partialUserList = v; }
    public boolean isReactedByMyself() { return reactedByMyself; }
    public boolean getReactedByMyself() { return reactedByMyself; }
    public void setReactedByMyself(boolean v) { this.reactedByMyself = v; }
}
