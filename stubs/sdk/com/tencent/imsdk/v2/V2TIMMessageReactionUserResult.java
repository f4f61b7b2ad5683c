// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

import java.util.List;
import java.util.ArrayList;

public class V2TIMMessageReactionUserResult implements java.io.Serializable {
    List<V2TIMUserInfo> userInfoList = new ArrayList<>();
    int nextSeq;
    boolean isFinished;

    public List<V2TIMUserInfo> getUserInfoList() { return userInfoList; }
    public void setUserInfoList(List<V2TIMUserInfo> v) { this.userInfoList = v; }
    public int getNextSeq() { return nextSeq; }
    public void setNextSeq(int v) { this.nextSeq = v; }
    public boolean isFinished() { return isFinished; }
    public void setFinished(boolean v) { this.isFinished = v; }
}
