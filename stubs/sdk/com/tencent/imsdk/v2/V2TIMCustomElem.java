// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMLocalHub) that carries messages between users logged in on this machine.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem extends V2TIMElem {
    byte[] data;
    String description;
    byte[] extension;

    public byte[] getData() { return data; }
    public void setData(byte[] data) { this.data = data; }
    public String getDescription() { return description; }
    public void setDescription(String d) { description = d; }
    public byte[] getExtension() { return extension; }
    public void setExtension(byte[] e) { extension = e; }
}
