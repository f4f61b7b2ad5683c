// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.
package com.tencent.imsdk.v2;

public class V2TIMFileElem extends V2TIMElem {
    String path;
    String uuid;
    String fileName;
    int fileSize;

    public String getPath() { return path; }
    public String getUUID() { return uuid; }
    public String getFileName() { return fileName; }
    public int getFileSize() { return fileSize; }
}
