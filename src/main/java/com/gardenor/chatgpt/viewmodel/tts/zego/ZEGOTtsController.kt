/*
 * Thin wrapper that creates one ZEGOTtsAdapter in init and forwards synthesis, cancellation and
 * completion checks to it. Until init runs, synthesize only logs, cancel returns null,
 * isAllTaskFinish returns false and release does nothing.
 */
package com.gardenor.chatgpt.viewmodel.tts.zego

import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.viewmodel.data.QuestionIndex
import com.gardenor.chatgpt.viewmodel.tts.talk.TtsNewResultListener
import com.tencent.cloud.libqcloudtts.TtsError

class ZEGOTtsController {
    private var mTtsAdapter: ZEGOTtsAdapter? = null
    private val TAG = ZEGOTtsController::class.java.simpleName

    /**
     * A per-instance field that init points at this object; release reaches the adapter through
     * it.
     */
    @Volatile
    private var singleton: ZEGOTtsController? = null

    fun init(listener: TtsNewResultListener?) {
        singleton = this
        // Later init calls keep the first adapter and ignore the new listener.
        if (mTtsAdapter == null) {
            mTtsAdapter = ZEGOTtsAdapter(listener)
        }
    }

    fun cancel(): TtsError? {
        return mTtsAdapter?.stopExecutor()
    }

    fun isAllTaskFinish(): Boolean {
        return mTtsAdapter?.isAllTaskFinish() ?: false
    }

    fun release() {
        synchronized(ZEGOTtsController::class.java) {
            if (null != singleton) {
                singleton!!.cancel()
            }
        }
    }

    fun synthesize(playBean: PlayBean) {
        AILog.Log_e(
            "result-time", "tts请求 text=" + playBean.source + "  questionIndex=" + QuestionIndex.questionIndex
        )
        AILog.Log_i(
            TAG, "MediaPlayAction synthesize mTtsAdapter=" +
                    mTtsAdapter + " source=" + playBean.source + " "
        )
        mTtsAdapter?.synthesizeRequest(playBean)
    }
}
