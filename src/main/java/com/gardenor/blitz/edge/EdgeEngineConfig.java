/*
 * Holds the initialization settings that EdgeEngine.initialize reads through these getters and
 * passes to nativeInitialize. The defaults are the virtual background task, live stream mode,
 * empty strings, GPU enabled, four threads and a zero platform context. No setter checks its
 * argument, so any value, even null or a negative count, reaches initialize as it was set.
 */
package com.gardenor.blitz.edge;

/**
 * EdgeEngineConfig 类代表边缘计算引擎的配置。
 * 包含引擎初始化所需的基本参数。
 */
public class EdgeEngineConfig {
    // 任务类型
    private EdgeTaskType taskType = EdgeTaskType.VIRTUAL_BACKGROUND;

    // 处理模式
    private EdgeProcessMode processMode = EdgeProcessMode.MODE_LIVE_STREAM;

    // 模型路径
    private String modelPath = "";

    // 用户ID
    private String userId = "";

    // 会话ID
    private String sessionId = "";

    // 日志路径
    private String logPath = "";

    // 是否启用GPU加速
    private boolean enableGpu = true;

    // 线程数
    private int numThreads = 4;

    // 平台特定的上下文
    private long platformContext = 0L;

    //------------- Getter和Setter方法 -------------

    public String getLogPath() {
        return logPath;
    }

    public String getModelPath() {
        return modelPath;
    }

    public int getNumThreads() {
        // Sent unchanged as the native thread count; nothing here limits it to a positive number.
        return numThreads;
    }

    public long getPlatformContext() {
        // An opaque long handed straight to nativeInitialize; it stays 0 unless setPlatformContext
        // is called.
        return platformContext;
    }

    public EdgeProcessMode getProcessMode() {
        return processMode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public EdgeTaskType getTaskType() {
        return taskType;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isEnableGpu() {
        return enableGpu;
    }

    public void setEnableGpu(boolean enableGpu) {
        this.enableGpu = enableGpu;
    }

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }

    public void setModelPath(String modelPath) {
        this.modelPath = modelPath;
    }

    public void setNumThreads(int numThreads) {
        this.numThreads = numThreads;
    }

    public void setPlatformContext(long platformContext) {
        this.platformContext = platformContext;
    }

    public void setProcessMode(EdgeProcessMode processMode) {
        // A null mode makes initialize throw when it calls getValue.
        this.processMode = processMode;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTaskType(EdgeTaskType taskType) {
        // A null task type fails the same way in initialize.
        this.taskType = taskType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
