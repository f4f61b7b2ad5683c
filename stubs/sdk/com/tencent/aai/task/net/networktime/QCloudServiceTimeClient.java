// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai): asks the service for its clock. There is no Tencent service on this machine, so the
// listener hears 0 (no time received) on a background thread.
package com.tencent.aai.task.net.networktime;

public class QCloudServiceTimeClient {
    private QCloudServiceTimeListener listener;

    public void setServiceTimeListener(QCloudServiceTimeListener listener) {
        this.listener = listener;
    }

    public void requestServiceTime() {
        final QCloudServiceTimeListener l = listener;
        if (l != null) {
            new Thread(() -> l.onServiceTime(0L), "QCloudServiceTime").start();
        }
    }
}
