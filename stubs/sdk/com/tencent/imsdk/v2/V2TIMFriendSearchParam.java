// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

import java.util.List;
import java.util.ArrayList;

public class V2TIMFriendSearchParam implements java.io.Serializable {
    List<String> keywordList = new ArrayList<>();
    boolean isSearchUserID;
    boolean isSearchNickName;
    boolean isSearchRemark;

    public List<String> getKeywordList() { return keywordList; }
    public void setKeywordList(List<String> v) { this.keywordList = v; }
    public boolean isSearchUserID() { return isSearchUserID; }
    public void setSearchUserID(boolean v) { this.isSearchUserID = v; }
    public boolean isSearchNickName() { return isSearchNickName; }
    public void setSearchNickName(boolean v) { this.isSearchNickName = v; }
    public boolean isSearchRemark() { return isSearchRemark; }
    public void setSearchRemark(boolean v) { this.isSearchRemark = v; }
}
