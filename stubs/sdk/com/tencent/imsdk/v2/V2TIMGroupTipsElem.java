// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMGroupTipsElem extends V2TIMElem {
    int type;
    V2TIMGroupMemberInfo opMember;
    List<V2TIMGroupMemberInfo> memberList;
    List<V2TIMGroupChangeInfo> groupChangeInfoList;
    List<V2TIMGroupMemberChangeInfo> memberChangeInfoList;

    public int getType() { return type; }
    public V2TIMGroupMemberInfo getOpMember() { return opMember; }
    public List<V2TIMGroupMemberInfo> getMemberList() { return memberList; }
    public List<V2TIMGroupChangeInfo> getGroupChangeInfoList() { return groupChangeInfoList; }
    public List<V2TIMGroupMemberChangeInfo> getMemberChangeInfoList() { return memberChangeInfoList; }
}
