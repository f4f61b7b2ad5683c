// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

public class V2TIMGroupMemberOperationResult implements java.io.Serializable {
    public static final int OPERATION_RESULT_FAIL = 0;
    public static final int OPERATION_RESULT_SUCC = 1;
    public static final int OPERATION_RESULT_INVALID = 2;
    public static final int OPERATION_RESULT_PENDING = 3;
    public static final int OPERATION_RESULT_OVERLIMIT = 4;
    String memberID;
    int result;

    public String getMemberID() { return memberID; }
    public void setMemberID(String v) { this.memberID = v; }
    public int getResult() { return result; }
    public void setResult(int v) { this.result = v; }
}
