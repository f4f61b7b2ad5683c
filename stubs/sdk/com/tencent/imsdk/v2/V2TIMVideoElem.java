// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.
package com.tencent.imsdk.v2;

public class V2TIMVideoElem extends V2TIMElem {
    String videoPath;
    String videoUUID;
    int videoSize;
    int duration;
    String snapshotPath;
    String snapshotUUID;
    int snapshotSize;
    int snapshotWidth;
    int snapshotHeight;

    public String getVideoPath() { return videoPath; }
    public String getVideoUUID() { return videoUUID; }
    public int getVideoSize() { return videoSize; }
    public int getDuration() { return duration; }
    public String getSnapshotPath() { return snapshotPath; }
    public String getSnapshotUUID() { return snapshotUUID; }
    public int getSnapshotSize() { return snapshotSize; }
    public int getSnapshotWidth() { return snapshotWidth; }
    public int getSnapshotHeight() { return snapshotHeight; }
}
