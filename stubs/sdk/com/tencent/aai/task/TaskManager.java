// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai): the SDK's task manager; only its class serves callers (as a shared lock).
package com.tencent.aai.task;

public final class TaskManager {
    private TaskManager() {
    }
}
