// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

public class V2TIMMessageExtension implements java.io.Serializable {
    String extensionKey;
    String extensionValue;

    public String getExtensionKey() { return extensionKey; }
    public void setExtensionKey(String v) { this.extensionKey = v; }
    public String getExtensionValue() { return extensionValue; }
    public void setExtensionValue(String v) { this.extensionValue = v; }
}
