// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

import java.util.List;
import java.util.ArrayList;

public class V2TIMGroupMemberSearchParam implements java.io.Serializable {
    List<String> keywordList = new ArrayList<>();
    List<String> groupIDList;
    boolean isSearchMemberUserID;
    boolean isSearchMemberNickName;
    boolean isSearchMemberRemark;
    boolean isSearchMemberNameCard;
    String searchCursor;
    int searchCount;
    int keywordListMatchType;

    public int getKeywordListMatchType() { return keywordListMatchType; }
    public void setKeywordListMatchType(int v) { this.keywordListMatchType = v; }

    public List<String> getKeywordList() { return keywordList; }
    public void setKeywordList(List<String> v) { this.keywordList = v; }
    public List<String> getGroupIDList() { return groupIDList; }
    public void setGroupIDList(List<String> v) { this.groupIDList = v; }
    public boolean isSearchMemberUserID() { return isSearchMemberUserID; }
    public void setSearchMemberUserID(boolean v) { this.isSearchMemberUserID = v; }
    public boolean isSearchMemberNickName() { return isSearchMemberNickName; }
    public void setSearchMemberNickName(boolean v) { this.isSearchMemberNickName = v; }
    public boolean isSearchMemberRemark() { return isSearchMemberRemark; }
    public void setSearchMemberRemark(boolean v) { this.isSearchMemberRemark = v; }
    public boolean isSearchMemberNameCard() { return isSearchMemberNameCard; }
    public void setSearchMemberNameCard(boolean v) { this.isSearchMemberNameCard = v; }
    public String getSearchCursor() { return searchCursor; }
    public void setSearchCursor(String v) { this.searchCursor = v; }
    public int getSearchCount() { return searchCount; }
    public void setSearchCount(int v) { this.searchCount = v; }
}
