/*
 * Wraps one HumeAITtsAdapter, which is built by init, and forwards synthesize, cancel and finish
 * checks to it. Before init, synthesize returns an uninitialized TtsError.
 */
package com.gardenor.chatgpt.viewmodel.tts.hume

import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.viewmodel.tts.talk.TtsNewResultListener
import com.tencent.cloud.libqcloudtts.TtsError
import com.tencent.cloud.libqcloudtts.TtsErrorCode

class HumeAITtsController {

    private val TAG = HumeAITtsController::class.java.simpleName

    private var mTtsAdapter: HumeAITtsAdapter? = null

    @Volatile
    private var singleton: HumeAITtsController? = null

    /**
     * Only the first call builds the adapter; later calls keep the first listener.
     */
    fun init(listener: TtsNewResultListener?) {
        if (mTtsAdapter == null) {
            mTtsAdapter = HumeAITtsAdapter(listener)
        }
    }

    fun release() {
        synchronized(HumeAITtsController::class.java) {
            cancel()
        }
    }

    /**
     * Returns null when init was never called.
     */
    fun cancel(): TtsError? {
        return mTtsAdapter?.stopExecutor()
    }

    fun synthesize(playBean: PlayBean): TtsError? {
        AILog.Log_i(TAG, "MediaPlayAction synthesize source=" + playBean?.source + " ")
        return if (mTtsAdapter == null) {
            TtsError(TtsErrorCode.TTS_ERROR_CODE_UNINITIALIZED)
        } else mTtsAdapter?.synthesize(playBean)
    }

    // 全部完成,并且全部返回
    fun isAllTaskFinish(): Boolean {
        // Reports false when no adapter exists.
        return if (mTtsAdapter?.isAllTaskFinish() == true) true else false
    }

}
