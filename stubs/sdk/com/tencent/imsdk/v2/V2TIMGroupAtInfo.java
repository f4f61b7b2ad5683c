// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

public class V2TIMGroupAtInfo implements java.io.Serializable {
    long seq;
    int atType;

    public long getSeq() { return seq; }
    public void setSeq(long v) { this.seq = v; }
    public int getAtType() { return atType; }
    public void setAtType(int v) { this.atType = v; }
}
