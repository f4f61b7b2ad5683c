/*
 * Exposes a native engine, reached through JNI, as a singleton that getInstance creates on first
 * use. The static initializer loads the native libraries once, when the class is initialized. Each
 * public call flattens its config object into primitives and strings for one native method, and
 * the native status code is returned unchanged. Native code reports events by calling
 * onNativeEvent, which builds a typed event from the event name and passes it to the listener
 * stored by initialize. Once terminate clears that listener, later callbacks are dropped.
 */
package com.gardenor.blitz.edge;

/**
 * EdgeEngine 类是边缘计算引擎与应用之间的主要接口。
 * 提供初始化、事件处理等核心功能。
 * 使用JNI方式调用。
 */
public class EdgeEngine {
    /**
     * Created lazily by getInstance under the class lock and never reset, so terminate leaves the
     * same object to be reused.
     */
    private static EdgeEngine instance = null;
    private long nativeHandle = 0;
    /**
     * Set only by initialize and cleared by terminate; while it is null, onNativeEvent ignores
     * every native callback.
     */
    private EdgeEngineEventListener eventListener = null;


    /**
     * Passes a null listener, which replaces any listener set by an earlier initialize, so native
     * events are ignored afterwards.
     */
    public int initialize(EdgeEngineConfig config) {
        return initialize(config, null);
    }

    /**
     * 初始化引擎
     * @param config 引擎配置
     * @param eventListener 事件监听器
     * @return 初始化结果状态码
     */
    public int initialize(EdgeEngineConfig config, EdgeEngineEventListener eventListener) {
        // Stored before the native call, so any event the native side reports during
        // initialization already finds it.
        this.eventListener = eventListener;
        // Enums go across as their int values; with default settings that is task 1 and mode 3.
        // The config, its task type and its process mode must be non-null, or getValue throws
        // NullPointerException before native code runs.
        return nativeInitialize(
            config.getTaskType().getValue(),
            config.getProcessMode().getValue(),
            config.getModelPath(),
            config.getUserId(),
            config.getSessionId(),
            config.getLogPath(),
            config.isEnableGpu(),
            config.getNumThreads(),
            config.getPlatformContext()
        );
    }

    /**
     * Private, so instances can only come from getInstance.
     */
    private EdgeEngine() {

    }

    // 加载JNI库
    static {
        // A library that cannot be loaded makes class initialization fail, so no EdgeEngine method
        // can be used.
        System.loadLibrary("mediapipe_source");
        System.loadLibrary("edgeengine");
    }


    /**
     * 获取 EdgeEngine 的单例实例
     * @return EdgeEngine 的单例实例
     */
    public static synchronized EdgeEngine getInstance() {
        // Runs under the class lock, so concurrent first callers still get a single instance.
        if (instance == null) {
            instance = new EdgeEngine();
        }
        return instance;
    }

    /**
     * 取消引擎运行
     * @return 取消结果状态码
     */
    public int cancel() {
        return nativeCancel();
    }

    /**
     * 获取引擎当前状态
     * @return 引擎状态
     */
    public EdgeTaskState getState() {
        int value = nativeGetState();
        // Any native value outside 0 to 6 also decodes as INIT, so INIT can stand for an
        // unrecognized state.
        return EdgeTaskState.fromValue(value);
    }

    /**
     * 启动边缘计算引擎
     * @param config 任务配置参数
     * @return 启动结果状态码
     */
    public int start(EdgeTaskConfig config) {
        // The task config and its virtual background config must be non-null. Two separate paths
        // reach nativeStart: the virtual background path and the task-level background path.
        EdgeVBGConfig vbgConfig = config.getVbgConfig();
        return nativeStart(
            config.getType().getValue(),
            vbgConfig.getBackgroundImagePath(),
            vbgConfig.getBgWidth(),
            vbgConfig.getBgHeight(),
            vbgConfig.getBlurAmount(),
            vbgConfig.isUseBlur(),
            vbgConfig.getThreshold(),
            config.getBackgroundImagePath()
        );
    }

    /**
     * 停止边缘计算引擎
     * @return 停止结果状态码
     */
    public int stop() {
        return nativeStop();
    }

    /**
     * 终止引擎实例，释放资源
     */
    public void terminate() {
        // The native side is terminated before the listener is cleared.
        nativeTerminate();
        eventListener = null;
    }

    // 本地方法声明
    private native int nativeInitialize(
            int taskType,
            int processMode,
            String modelPath,
            String userId,
            String sessionId,
            String logPath,
            boolean enableGpu,
            int numThreads,
            long platformContext);

    private native int nativeCancel();
    private native int nativeGetState();
    private native int nativeStart(
            int taskType,
            String backgroundAssetPath,
            int bgWidth,
            int bgHeight,
            float blurAmount,
            boolean useBlur,
            float threshold,
            String taskBackgroundPath);
    private native int nativeStop();
    private native void nativeTerminate();

    /**
     * 原生事件回调方法，由JNI回调
     * @param eventName 事件名称
     * @param code 事件状态码（状态事件中为旧状态，错误事件中为错误码）
     * @param errorCode 附加值（仅用于状态事件，表示新状态）
     * @param errorMessage 错误信息（仅用于错误事件）
     */
    @SuppressWarnings("unused") // 被JNI调用
    private void onNativeEvent(String eventName, int code, int errorCode, String errorMessage) {
        if (eventListener == null) {
            return;
        }

        EdgeEngineEvent event = null;

        // Names are matched exactly; any other name leaves event null, and the callback is
        // dropped.
        switch (eventName) {
            case "EdgeEngineInitializeEvent":
                EdgeEngineInitializeEvent initEvent = new EdgeEngineInitializeEvent();
                initEvent.setCode(code);
                event = initEvent;
                break;

            case "EdgeEngineStateEvent":
                EdgeEngineStateEvent stateEvent = new EdgeEngineStateEvent();
                // The two ints are reused as states: code 1 with errorCode 2 gives PREPARED to
                // STARTED.
                stateEvent.setOldState(EdgeTaskState.fromValue(code));
                stateEvent.setNewState(EdgeTaskState.fromValue(errorCode));
                event = stateEvent;
                break;

            case "EdgeEngineErrorEvent":
                EdgeEngineErrorEvent errorEvent = new EdgeEngineErrorEvent();
                errorEvent.setErrorCode(code);
                // A null native message becomes an empty string, so listeners never receive null
                // here.
                errorEvent.setErrorMessage(errorMessage != null ? errorMessage : "");
                event = errorEvent;
                break;
        }

        if (event != null) {
            eventListener.onEvent(event);
        }
    }
}
