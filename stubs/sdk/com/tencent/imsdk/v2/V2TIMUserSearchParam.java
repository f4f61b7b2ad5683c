// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

import java.util.List;
import java.util.ArrayList;

public class V2TIMUserSearchParam implements java.io.Serializable {
    List<String> keywordList = new ArrayList<>();
    String searchCursor;
    int searchCount;
    int gender;
    int minBirthday;
    int maxBirthday;

    public int getGender() { return gender; }
    public void setGender(int v) { this.gender = v; }
    public int getMinBirthday() { return minBirthday; }
    public void setMinBirthday(int v) { this.minBirthday = v; }
    public int getMaxBirthday() { return maxBirthday; }
    public void setMaxBirthday(int v) { this.maxBirthday = v; }

    public List<String> getKeywordList() { return keywordList; }
    public void setKeywordList(List<String> v) { this.keywordList = v; }
    public String getSearchCursor() { return searchCursor; }
    public void setSearchCursor(String v) { this.searchCursor = v; }
    public int getSearchCount() { return searchCount; }
    public void setSearchCount(int v) { this.searchCount = v; }
}
