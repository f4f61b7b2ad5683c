// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

import java.util.List;
import java.util.ArrayList;

public class V2TIMGroupSearchParam implements java.io.Serializable {
    List<String> keywordList = new ArrayList<>();
    boolean isSearchGroupID;
    boolean isSearchGroupName;
    String searchCursor;
    int searchCount;
    int keywordListMatchType;

    public int getKeywordListMatchType() { return keywordListMatchType; }
    public void setKeywordListMatchType(int v) { this.keywordListMatchType = v; }

    public List<String> getKeywordList() { return keywordList; }
    public void setKeywordList(List<String> v) { this.keywordList = v; }
    public boolean isSearchGroupID() { return isSearchGroupID; }
    public void setSearchGroupID(boolean v) { this.isSearchGroupID = v; }
    public boolean isSearchGroupName() { return isSearchGroupName; }
    public void setSearchGroupName(boolean v) { this.isSearchGroupName = v; }
    public String getSearchCursor() { return searchCursor; }
    public void setSearchCursor(String v) { this.searchCursor = v; }
    public int getSearchCount() { return searchCount; }
    public void setSearchCount(int v) { this.searchCount = v; }
}
