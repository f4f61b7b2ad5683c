// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

import java.util.List;
import java.util.ArrayList;

public class V2TIMGroupMessageReadMemberList implements java.io.Serializable {
    long nextSeq;
    boolean isFinished;
    List<V2TIMGroupMemberInfo> memberInfoList = new ArrayList<>();

    public long getNextSeq() { return nextSeq; }
    public void setNextSeq(long v) { this.nextSeq = v; }
    public boolean isFinished() { return isFinished; }
    public void setFinished(boolean v) { this.isFinished = v; }
    public List<V2TIMGroupMemberInfo> getMemberInfoList() { return memberInfoList; }
    public void setMemberInfoList(List<V2TIMGroupMemberInfo> v) { this.memberInfoList = v; }
}
