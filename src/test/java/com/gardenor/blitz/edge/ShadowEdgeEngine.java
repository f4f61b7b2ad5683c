// Stand-in for the native edge engine behind EdgeEngine (libmediapipe_source, libedgeengine), which
// no registry serves and the JVM cannot load; a Robolectric shadow of EdgeEngine's native methods.
package com.gardenor.blitz.edge;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The engine's task states and answers as EdgeEngine reads them: initialize is accepted at once and
 * reports its result later, from an engine thread, through onNativeEvent (0 once the model file is
 * readable); start needs a prepared engine and a background (an image file, or blur); stop needs a
 * running task; terminate leaves the engine uninitialized. No camera frames are segmented.
 */
@Implements(EdgeEngine.class)
public class ShadowEdgeEngine {

    public static final int ERROR_INVALID_ARGUMENT = -1;
    public static final int ERROR_MODEL = -2;
    public static final int ERROR_STATE = -3;

    @RealObject
    private EdgeEngine realEngine;

    private volatile EdgeTaskState state = EdgeTaskState.UNINIT;
    /** What the app handed over last: the model, the user and session, the background in use. */
    public volatile String modelPath;
    public volatile String userId;
    public volatile String sessionId;
    public volatile String backgroundPath;
    public volatile boolean blur;

    @Implementation
    protected static void __staticInitializer__() {
        // the native libraries are not loaded
    }

    @Implementation
    protected int nativeInitialize(int taskType, int processMode, String modelPath, String userId,
            String sessionId, String logPath, boolean enableGpu, int numThreads, long platformContext) {
        if (modelPath == null || modelPath.isEmpty()) {
            return ERROR_INVALID_ARGUMENT;
        }
        this.modelPath = modelPath;
        this.userId = userId;
        this.sessionId = sessionId;
        Thread loader = new Thread(() -> {
            File model = new File(modelPath);
            boolean loaded = model.isFile() && model.length() > 0;
            EdgeTaskState old = state;
            state = loaded ? EdgeTaskState.PREPARED : EdgeTaskState.ERROR;
            event("EdgeEngineStateEvent", old.getValue(), state.getValue(), null);
            event("EdgeEngineInitializeEvent", loaded ? 0 : ERROR_MODEL, 0, null);
        }, "EdgeEngine");
        loader.setDaemon(true);
        loader.start();
        return 0;
    }

    @Implementation
    protected int nativeCancel() {
        return move(EdgeTaskState.CANCELED);
    }

    @Implementation
    protected int nativeGetState() {
        return state.getValue();
    }

    @Implementation
    protected int nativeStart(int taskType, String backgroundAssetPath, int bgWidth, int bgHeight,
            float blurAmount, boolean useBlur, float threshold, String taskBackgroundPath) {
        if (state != EdgeTaskState.PREPARED && state != EdgeTaskState.STOPPED) {
            return ERROR_STATE;
        }
        if (!useBlur && (backgroundAssetPath == null || !new File(backgroundAssetPath).isFile())) {
            return ERROR_INVALID_ARGUMENT;
        }
        backgroundPath = useBlur ? null : backgroundAssetPath;
        blur = useBlur;
        return move(EdgeTaskState.STARTED);
    }

    @Implementation
    protected int nativeStop() {
        if (state != EdgeTaskState.STARTED) {
            return ERROR_STATE;
        }
        return move(EdgeTaskState.STOPPED);
    }

    @Implementation
    protected void nativeTerminate() {
        state = EdgeTaskState.UNINIT;
        backgroundPath = null;
    }

    private int move(EdgeTaskState next) {
        EdgeTaskState old = state;
        state = next;
        event("EdgeEngineStateEvent", old.getValue(), next.getValue(), null);
        return 0;
    }

    private void event(String name, int code, int errorCode, String message) {
        ReflectionHelpers.callInstanceMethod(realEngine, "onNativeEvent",
                ClassParameter.from(String.class, name), ClassParameter.from(int.class, code),
                ClassParameter.from(int.class, errorCode), ClassParameter.from(String.class, message));
    }
}
