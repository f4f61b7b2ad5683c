/*
 * Thin front for a TalkTtsAdapter. init creates the adapter once with the result listener, and
 * synthesize, isAllTaskFinish and cancel delegate to it. Before init, synthesize returns an
 * UNINITIALIZED TtsError, isAllTaskFinish returns false and cancel returns null.
 */
package com.gardenor.chatgpt.viewmodel.tts.talk

import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.viewmodel.data.QuestionIndex
import com.tencent.cloud.libqcloudtts.TtsError
import com.tencent.cloud.libqcloudtts.TtsErrorCode

class TalkTtsController {
    private var mTtsAdapter: TalkTtsAdapter? = null
    private val TAG = "TtsController"

    @Volatile
    private var singleton: TalkTtsController? = null

    /**
     * Later calls keep the first listener.
     */
    fun init(listener: TtsNewResultListener?) {
        if (mTtsAdapter == null) {
            mTtsAdapter = TalkTtsAdapter(listener)
        }
    }

    fun synthesize(playBean: PlayBean): TtsError? {
        AILog.Log_e(
            "result-time",
            "tts请求 text=${playBean?.source}  questionIndex=${QuestionIndex.questionIndex}"
        )
        AILog.Log_i(TAG, "MediaPlayAction synthesize source=${playBean.source} ")
        if (mTtsAdapter == null) {
            return TtsError(TtsErrorCode.TTS_ERROR_CODE_UNINITIALIZED)
        }
        return mTtsAdapter?.synthesize(playBean)
    }
    fun isAllTaskFinish() = mTtsAdapter != null && mTtsAdapter!!.isAllTaskFinish()

    fun cancel(): TtsError? {
        return mTtsAdapter?.stopExecutor()
    }

    fun release() {
        // Locks on the class object, so release calls from any instances run one at a time.
        synchronized(TalkTtsController::class.java) {
            cancel()
        }
    }
}
