// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

public class V2TIMMessageExtensionResult implements java.io.Serializable {
    int resultCode;
    String resultInfo;
    V2TIMMessageExtension extension;

    public int getResultCode() { return resultCode; }
    public void setResultCode(int v) { this.resultCode = v; }
    public String getResultInfo() { return resultInfo; }
    public void setResultInfo(String v) { this.resultInfo = v; }
    public V2TIMMessageExtension getExtension() { return extension; }
    public void setExtension(V2TIMMessageExtension v) { this.extension = v; }
}
