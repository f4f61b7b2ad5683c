// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

import java.util.List;
import java.util.HashMap;

public class V2TIMGroupMemberSearchResult implements java.io.Serializable {
    HashMap<String, List<V2TIMGroupMemberFullInfo>> memberSearchResultItems = new HashMap<>();
    int totalCount;
    boolean isFinished;
    String searchCursor;

    public HashMap<String, List<V2TIMGroupMemberFullInfo>> getMemberSearchResultItems() { return memberSearchResultItems; }
    public void setMemberSearchResultItems(HashMap<String, List<V2TIMGroupMemberFullInfo>> v) { this.memberSearchResultItems = v; }
    public int getTotalCount() { return totalCount; }
    public void setTotalCount(int v) { this.totalCount = v; }
    public boolean isFinished() { return isFinished; }
    public void setFinished(boolean v) { this.isFinished = v; }
    public String getSearchCursor() { return searchCursor; }
    public void setSearchCursor(String v) { this.searchCursor = v; }
}
