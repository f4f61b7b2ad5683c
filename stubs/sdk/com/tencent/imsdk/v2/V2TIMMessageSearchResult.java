// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

import java.util.List;
import java.util.ArrayList;

public class V2TIMMessageSearchResult implements java.io.Serializable {
    int totalCount;
    List<V2TIMMessageSearchResultItem> messageSearchResultItems = new ArrayList<>();
    String searchCursor;

    public int getTotalCount() { return totalCount; }
    public void setTotalCount(int v) { this.totalCount = v; }
    public List<V2TIMMessageSearchResultItem> getMessageSearchResultItems() { return messageSearchResultItems; }
    public void setMessageSearchResultItems(List<V2TIMMessageSearchResultItem> v) { this.messageSearchResultItems = v; }
    public String getSearchCursor() { return searchCursor; }
    public void setSearchCursor(String v) { this.searchCursor = v; }
}
