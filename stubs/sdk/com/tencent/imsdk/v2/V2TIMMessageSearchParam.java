// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

import java.util.List;
import java.util.ArrayList;

public class V2TIMMessageSearchParam implements java.io.Serializable {
    List<String> keywordList = new ArrayList<>();
    int keywordListMatchType;
    List<String> senderUserIDList = new ArrayList<>();
    List<Integer> messageTypeList = new ArrayList<>();
    String conversationID;
    long searchTimePosition;
    long searchTimePeriod;
    int pageIndex;
    int pageSize;
    int searchCount;
    String searchCursor;

    public List<String> getKeywordList() { return keywordList; }
    public void setKeywordList(List<String> v) { this.keywordList = v; }
    public int getKeywordListMatchType() { return keywordListMatchType; }
    public void setKeywordListMatchType(int v) { this.keywordListMatchType = v; }
    public List<String> getSenderUserIDList() { return senderUserIDList; }
    public void setSenderUserIDList(List<String> v) { this.senderUserIDList = v; }
    public List<Integer> getMessageTypeList() { return messageTypeList; }
    public void setMessageTypeList(List<Integer> v) { this.messageTypeList = v; }
    public String getConversationID() { return conversationID; }
    public void setConversationID(String v) { this.conversationID = v; }
    public long getSearchTimePosition() { return searchTimePosition; }
    public void setSearchTimePosition(long v) { this.searchTimePosition = v; }
    public long getSearchTimePeriod() { return searchTimePeriod; }
    public void setSearchTimePeriod(long v) { this.searchTimePeriod = v; }
    public int getPageIndex() { return pageIndex; }
    public void setPageIndex(int v) { this.pageIndex = v; }
    public int getPageSize() { return pageSize; }
    public void setPageSize(int v) { this.pageSize = v; }
    public int getSearchCount() { return searchCount; }
    public void setSearchCount(int v) { this.searchCount = v; }
    public String getSearchCursor() { return searchCursor; }
    public void setSearchCursor(String v) { this.searchCursor = v; }
}
