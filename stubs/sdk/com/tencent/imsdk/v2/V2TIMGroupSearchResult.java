// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

import java.util.List;
import java.util.ArrayList;

public class V2TIMGroupSearchResult implements java.io.Serializable {
    List<V2TIMGroupInfo> groupList = new ArrayList<>();
    int totalCount;
    boolean isFinished;
    String searchCursor;

    public List<V2TIMGroupInfo> getGroupList() { return groupList; }
    public void setGroupList(List<V2TIMGroupInfo> v) { this.groupList = v; }
    public int getTotalCount() { return totalCount; }
    public void setTotalCount(int v) { this.totalCount = v; }
    public boolean isFinished() { return isFinished; }
    public void setFinished(boolean v) { this.isFinished = v; }
    public String getSearchCursor() { return searchCursor; }
    public void setSearchCursor(String v) { this.searchCursor = v; }
}
