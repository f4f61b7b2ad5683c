// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai): holds the offset between the service's clock and this one (-1 = never synced).
package com.tencent.aai.task.net.networktime;

public final class QCloudServiceTimeManager {
    private static final QCloudServiceTimeManager INSTANCE = new QCloudServiceTimeManager();
    private volatile long diffTime = -1L;

    public static QCloudServiceTimeManager getInstance() {
        return INSTANCE;
    }

    public long getDiffTime() {
        return diffTime;
    }

    public void setDiffTime(long diffTime) {
        this.diffTime = diffTime;
    }
}
