// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai): receives the service's clock (seconds; 0 when none was received).
package com.tencent.aai.task.net.networktime;

public interface QCloudServiceTimeListener {
    void onServiceTime(long time);
}
