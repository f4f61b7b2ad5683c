/*
 * Prepares a segmentation model and a background image from app assets, initializes the shared
 * EdgeEngine for virtual background in live-stream mode, and starts or stops that task on request.
 * initEngine resolves paths under the external files directory, copies the assets on a
 * Default-dispatcher coroutine, then switches to Main and calls initializeEngine. The outcome
 * arrives either at once (nonzero return code or exception) or later as an initialize event in
 * onEvent; both routes end in onInitResult, which updates the flags and posts the result to
 * registered callbacks on the main looper. The flags initializing, initialized and
 * virtualBackgroundActive gate every public call, and release clears them so initEngine can run
 * again.
 */
package com.gardenor.basiclib.acmesdk.edge

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.blitz.edge.EdgeEngine
import com.gardenor.blitz.edge.EdgeEngineConfig
import com.gardenor.blitz.edge.EdgeEngineErrorEvent
import com.gardenor.blitz.edge.EdgeEngineEvent
import com.gardenor.blitz.edge.EdgeEngineEventListener
import com.gardenor.blitz.edge.EdgeEngineInitializeEvent
import com.gardenor.blitz.edge.EdgeEngineStateEvent
import com.gardenor.blitz.edge.EdgeProcessMode
import com.gardenor.blitz.edge.EdgeTaskConfig
import com.gardenor.blitz.edge.EdgeTaskType
import com.gardenor.blitz.edge.EdgeVBGConfig
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 管理虚拟背景 EdgeEngine 的生命周期。
 */
class EdgeEngineController : EdgeEngineEventListener {

    /**
     * 引擎初始化回调
     */
    interface InitCallback {
        /**
         * @param success 是否成功
         * @param message 结果描述
         */
        fun onResult(success: Boolean, message: String)
    }

    /**
     * Copy-on-write set, so a callback may add or remove listeners while notifyListeners is
     * iterating; adding the same callback twice has no effect.
     */
    private val listeners = CopyOnWriteArraySet<InitCallback>()

    /**
     * Empty until initEngine fills all three paths; startVirtualBackground cannot reach them
     * earlier because it first requires initialized.
     */
    private var baseDir: String = ""
    private var modelPath: String = ""
    private var backgroundPath: String = ""

    /**
     * initializing is true from initEngine until onInitResult or release; initialized is true only
     * after a successful result; virtualBackgroundActive is true only after start returned code 0.
     */
    private var initJob: Job? = null
    private var initializing: Boolean = false
    private var initialized: Boolean = false
    private var virtualBackgroundActive: Boolean = false

    private val mainHandler = Handler(Looper.getMainLooper())

    fun addListener(listener: InitCallback) {
        listeners.add(listener)
    }

    fun removeListener(listener: InitCallback) {
        listeners.remove(listener)
    }

    fun isVirtualBackgroundActive(): Boolean = virtualBackgroundActive

    /**
     * Returns true without copying when the target already exists with nonzero length, so later
     * runs reuse the copy; any exception while opening or writing is logged and gives false.
     */
    private fun copyAsset(context: Context, assetName: String, targetFile: File): Boolean {
        if (targetFile.exists() && targetFile.length() > 0) return true
        return try {
            targetFile.parentFile?.mkdirs()
            context.assets.open(assetName).use { inputStream ->
                FileOutputStream(targetFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            AppLog.debug("$TAG", "Asset 文件准备完成: $assetName -> ${targetFile.absolutePath}")
            true
        } catch (e: Exception) {
            AppLog.error("$TAG", "拷贝 Asset 文件失败: $assetName\n" + e.stackTraceToString())
            false
        }
    }

    /**
     * Single exit for every initialization outcome; clearing initializing here makes onEvent and
     * the pending coroutine ignore any later initialize result.
     */
    private fun onInitResult(success: Boolean, message: String) {
        initializing = false
        initialized = success
        initJob = null

        if (!success) {
            virtualBackgroundActive = false
            AppLog.error("$TAG", "初始化失败: $message")
        } else {
            AppLog.debug("$TAG", "初始化成功")
        }

        // Posting keeps callbacks on the main thread whichever thread reported the result.
        mainHandler.post {
            notifyListeners(success, message)
        }
    }

    private fun notifyListeners(success: Boolean, message: String) {
        for (callback in listeners) {
            callback.onResult(success, message)
        }
    }

    /**
     * Passes this as the event listener, so a return of 0 only means the request was accepted;
     * success is decided later by the EdgeEngineInitializeEvent in onEvent.
     */
    private fun initializeEngine(userId: String, sessionId: String) {
        try {
            val config = EdgeEngineConfig()
            config.taskType = EdgeTaskType.VIRTUAL_BACKGROUND
            config.processMode = EdgeProcessMode.MODE_LIVE_STREAM
            config.userId = userId
            config.sessionId = sessionId
            config.modelPath = modelPath
            config.logPath = File(baseDir, "edge_logs/").absolutePath
            config.isEnableGpu = true
            config.numThreads = 4

            val result = EdgeEngine.getInstance().initialize(config, this)
            if (result != 0) {
                onInitResult(false, "EdgeEngine.initialize 返回错误码: $result")
            } else {
                AppLog.debug("$TAG", "EdgeEngine.initialize 调用成功，等待异步回调确认初始化结果")
            }
        } catch (e: Exception) {
            AppLog.error("$TAG", "EdgeEngine 初始化抛出异常\n" + e.stackTraceToString())
            onInitResult(false, e.message ?: "Unknown Error")
        }
    }

    /**
     * Returns false without touching the engine unless a previous initialization succeeded.
     */
    fun startVirtualBackground(): Boolean {
        if (!initialized) {
            AppLog.error("$TAG", "无法开启虚拟背景，EdgeEngine 未成功初始化")
            return false
        }

        var success = false
        try {
            val bgFile = File(backgroundPath)
            val vbgConfig = EdgeVBGConfig()
            // With the image present, it is configured at 346x260 without blur; without it, blur
            // is enabled instead, which the log message calls a black-background fallback.
            if (bgFile.exists()) {
                vbgConfig.backgroundImagePath = backgroundPath
                vbgConfig.bgWidth = 346
                vbgConfig.bgHeight = 260
                vbgConfig.isUseBlur = false
            } else {
                vbgConfig.isUseBlur = true
                AppLog.warn("$TAG", "未找到背景图片，降级使用黑背景模式")
            }

            val taskConfig = EdgeTaskConfig()
            taskConfig.type = EdgeTaskType.VIRTUAL_BACKGROUND
            if (bgFile.exists()) {
                taskConfig.backgroundImagePath = backgroundPath
            }
            taskConfig.vbgConfig = vbgConfig

            // The active flag follows the return code, so only a 0 result makes
            // stopVirtualBackground and release call stop.
            val resultCode = EdgeEngine.getInstance().start(taskConfig)
            success = resultCode == 0
            virtualBackgroundActive = success
            if (!success) {
                AppLog.error("$TAG", "开启虚拟背景失败，错误码: $resultCode")
            }
        } catch (e: Exception) {
            AppLog.error("$TAG", "开启虚拟背景异常\n" + e.stackTraceToString())
        }
        return success
    }

    /**
     * Returns true without calling the engine when nothing is active.
     */
    fun stopVirtualBackground(): Boolean {
        if (!virtualBackgroundActive) {
            return true
        }

        var success = false
        try {
            val result = EdgeEngine.getInstance().stop()
            // Cleared whatever the return code, so after a failed stop a second call returns true
            // immediately.
            virtualBackgroundActive = false
            success = result == 0
            if (!success) {
                AppLog.error("$TAG", "关闭虚拟背景失败，错误码: $result")
            }
        } catch (e: Exception) {
            AppLog.error("$TAG", "关闭虚拟背景异常\n" + e.stackTraceToString())
        }
        return success
    }

    /**
     * Calls during a running initialization or after a success are ignored; after a failure both
     * flags are false, so calling again retries.
     */
    fun initEngine(context: Context, userId: String, sessionId: String) {
        if (initializing) {
            AppLog.debug("$TAG", "EdgeEngine 初始化进行中，忽略重复初始化")
            return
        }

        if (initialized) {
            AppLog.debug("$TAG", "EdgeEngine 已初始化，忽略重复初始化")
            return
        }

        initJob?.cancel()
        initJob = null
        initializing = true
        initialized = false
        virtualBackgroundActive = false

        AppLog.debug("$TAG", "开始初始化 EdgeEngine, userId=$userId, sessionId=$sessionId")

        // Falls back to internal storage when external storage is unavailable.
        baseDir = context.getExternalFilesDir(null)?.absolutePath ?: context.filesDir.absolutePath
        modelPath = File(baseDir, "models/$MODEL_FILE_NAME").absolutePath
        // File(...).name keeps only the last path segment, so the copy always lands directly in
        // backgrounds/.
        backgroundPath = File(baseDir, "backgrounds/${File(BACKGROUND_FILE_NAME).name}").absolutePath

        // Asset copying runs on a background dispatcher to keep file I/O off the main thread.
        initJob = CoroutineScope(Dispatchers.Default).launch {
            val modelReady = copyAsset(context, MODEL_FILE_NAME, File(modelPath))
            val backgroundReady = copyAsset(context, BACKGROUND_FILE_NAME, File(backgroundPath))
            withContext(Dispatchers.Main) {
                // release sets initializing to false, so if it ran while the copy was in progress
                // this result is dropped instead of initializing the engine.
                if (!initializing) {
                    AppLog.warn("$TAG", "忽略过期的 EdgeEngine 初始化结果")
                    return@withContext
                }

                // A missing model is fatal, while a missing background only warns, because
                // startVirtualBackground switches to blur when the image file is absent.
                if (!modelReady) {
                    onInitResult(false, "模型文件准备失败")
                    return@withContext
                }

                if (!backgroundReady) {
                    AppLog.warn("$TAG", "背景图片准备失败，可能无法使用自定义背景")
                }

                initializeEngine(userId, sessionId)
            }
        }
    }

    /**
     * An initialize event arriving after release or after onInitResult has already run is dropped,
     * so e.g. a late code-0 event cannot set initialized after release.
     */
    override fun onEvent(event: EdgeEngineEvent?) {
        if (!initializing && event is EdgeEngineInitializeEvent) {
            AppLog.warn("$TAG", "收到晚到的 EdgeEngine 初始化回调，当前已不在初始化中，忽略")
            return
        }

        if (event is EdgeEngineInitializeEvent) {
            if (event.code == 0) {
                onInitResult(true, "Success")
            } else {
                onInitResult(false, "异步初始化失败，错误码: ${event.code}")
            }
        } else if (event is EdgeEngineStateEvent) {
            val oldState = event.oldState
            val newState = event.newState
            AppLog.debug("$TAG", "引擎状态变更: $oldState -> $newState")
        } else if (event is EdgeEngineErrorEvent) {
            AppLog.error("$TAG", "引擎内部错误: ${event.errorMessage}")
        }
    }

    fun release() {
        // Captured before initializing is cleared so an engine still mid-initialization is also
        // terminated.
        val shouldTerminate = initializing || initialized

        initJob?.cancel()
        initJob = null
        initializing = false

        // Stop is attempted only for an active task; failures are logged and the flag is cleared
        // anyway.
        if (virtualBackgroundActive) {
            try {
                val stopCode = EdgeEngine.getInstance().stop()
                if (stopCode != 0) {
                    AppLog.warn("$TAG", "释放时停止虚拟背景失败，错误码: $stopCode")
                }
            } catch (e: Exception) {
                AppLog.warn("$TAG", "释放时停止虚拟背景异常: ${e.message}")
            }
            virtualBackgroundActive = false
        }

        if (shouldTerminate) {
            try {
                EdgeEngine.getInstance().terminate()
            } catch (e: Exception) {
                AppLog.warn("$TAG", "释放 EdgeEngine 时发生异常: ${e.message}")
            }
        }
        // Reset after terminate so a later initEngine starts a fresh initialization; registered
        // listeners are kept.
        initialized = false
        AppLog.debug("$TAG", "EdgeEngine 资源已释放")
    }

    companion object {
        private const val TAG = "EdgeEngineController"
        private const val MODEL_FILE_NAME = "selfie_segmenter.tflite"
        private const val BACKGROUND_FILE_NAME = "virtual_background.png"
    }
}
