// Stand-in for the Tencent Cloud real-time speech recognition SDK's process-wide helper (com.tencent.aai.asr): one instance per process, released with the recognizer.
package com.tencent.aai.asr;

public class QcloudAsrRealtimeUtils {
    private static QcloudAsrRealtimeUtils instance;

    public static synchronized QcloudAsrRealtimeUtils getInstance() {
        if (instance == null) {
            instance = new QcloudAsrRealtimeUtils();
        }
        return instance;
    }

    public static synchronized void release() {
        instance = null;
    }
}
