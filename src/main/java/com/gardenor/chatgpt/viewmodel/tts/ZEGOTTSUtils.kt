/*
 * Turns PlayBean requests into queued, spoken playback and reports playback state back to an
 * OnTTSListener. doInit must run first: it ties a TTSQueueController to TalkTTSQueueListener,
 * builds one of two players depending on GptConstant.isTextTakeover, and starts a
 * ZEGOTtsController whose synthesis results are enqueued. playText sends each PlayBean either
 * straight to the queue or through synthesis, which lands in the same queue. Queue events go back
 * through TalkTTSQueueListener to the player, and player events go through TalkTTSPlayerCallback
 * to isPlaying and the listener.
 */
package com.gardenor.chatgpt.viewmodel.tts

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.basiclib.network.utils.JsonUtils
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.player.PlayerBase
import com.gardenor.chatgpt.player.TTSAIGCPlayer
import com.gardenor.chatgpt.player.TTSAIGCTextPlayer
import com.gardenor.chatgpt.player.queue.TTSQueueController
import com.gardenor.chatgpt.player.queue.TTSQueueListener
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.viewmodel.tts.talk.TtsNewResultListener
import com.gardenor.chatgpt.viewmodel.tts.zego.ZEGOTtsController
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudPlayerCallback
import com.tencent.cloud.libqcloudtts.MediaPlayer.QPlayerError
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ZEGOTTSUtils(
    ttsListener: OnTTSListener
) : BaseTTSUtils(ttsListener) {
    private val TAG = ZEGOTTSUtils::class.java.simpleName
    private val mMainThreadHandler = Handler(Looper.getMainLooper())

    private var mTTSPlayer: PlayerBase? = null
    private var mTTSQueueListener: TalkTTSQueueListener? = null
    var mTTSQueueController: TTSQueueController? = null
    /**
     * Single thread, so onQueueChanged hops run in submission order; shut down in onDestroy.
     */
    private var mExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    var mTtsController: ZEGOTtsController? = null

    override suspend fun doInit(context: Context) {
        mTTSQueueListener = TalkTTSQueueListener()
        mTTSQueueController = TTSQueueController(mTTSQueueListener!!)
        val talkTTSPlayerCallback: QCloudPlayerCallback = TalkTTSPlayerCallback()
        AILog.Log_i(
            TAG, "\u662f\u6570\u5b57\u4eba\uff0c\u540c\u65f6\u9700\u8981\u8bed\u97f3\u63a5\u7ba1\u6a21\u5f0f " +
                    "GptConstant.GPT_TYPE=${GptConstant.GPT_TYPE}, " +
                    "GptConstant.isTextTakeover=${GptConstant.isTextTakeover}"
        )
        // The flag is read once here, so the player type stays fixed until the next doInit, while
        // playText reads the flag again on every call to pick its path.
        if (GptConstant.isTextTakeover) {
            mTTSPlayer = TTSAIGCTextPlayer(talkTTSPlayerCallback, context, mTTSQueueController)
        } else {
            mTTSPlayer = TTSAIGCPlayer(talkTTSPlayerCallback, context, mTTSQueueController)
        }
        mTtsController = ZEGOTtsController()
        // Only playBean is used from each synthesis result; bytes, requestId and respJson are not
        // read, so playback works from the bean the queue hands the player.
        mTtsController!!.init(object : TtsNewResultListener {
            override fun onSynthesizeData(
                bytes: ByteArray,
                playBean: PlayBean,
                requestId: String?,
                respJson: String?
            ) {
                AILog.Log_e(TAG, "tts\u6570\u636e\uff0c\u8bf7\u6c42\u8fd4\u56de MediaPlayAction json=${JsonUtils.toJson(playBean)}")
                mTTSQueueController?.enqueue(null, playBean)
            }

        })
    }

    /**
     * Returns null before doInit or after onDestroy, since the nullable cast passes null through.
     */
    fun getAIGCPlayer() : TTSAIGCPlayer? {
        return mTTSPlayer as TTSAIGCPlayer?
    }


    /**
     * Reports an empty queue regardless of what TTSQueueController holds.
     */
    override fun isPlayQueueEmpty() = true

    /**
     * Destroys the player before clearing its reference, then stops the executor and drops the
     * queue controller, so later null-checked calls on either become no-ops.
     */
    override fun onDestroy() {
        if (mTTSPlayer != null) {
            mTTSPlayer!!.onDestroy()
        }
        mTTSPlayer = null
        mExecutor.shutdown()
        mTTSQueueController = null
	}

	override fun playText(playBean: PlayBean) {
        // Each call starts its own MainScope coroutine, so the wait below suspends instead of
        // blocking the main thread, and several calls can be waiting at once.
        MainScope().launch {
            AILog.Log_i(
                GptConstant.DEEPGRAM_ASR,
                "GptConstant.requestCanceling111=${GptConstant.requestCanceling} source=${playBean.source}")
            // wait until a pending request cancel has finished
            while (GptConstant.requestCanceling) {
                // Polls every 10 ms; while requestCanceling stays true the request is held and
                // nothing is queued.
                delay(10)
            }
            AILog.Log_i(
                GptConstant.DEEPGRAM_ASR,
                "GptConstant.requestCanceling222=${GptConstant.requestCanceling} source=${playBean.source}")
            AILog.Log_i(TAG, "MediaPlayAction playText source=${playBean.source}")
            // Text takeover queues the bean directly; otherwise it is synthesized first and
            // reaches the queue through onSynthesizeData. A null controller on either path drops
            // the request without notice.
            if (GptConstant.isTextTakeover) {

                if (mTTSQueueController != null) {
                    mTTSQueueController!!.enqueue(null, playBean)
                }
            } else {
                if (mTtsController != null) {
                    mTtsController!!.synthesize(playBean)
                }
            }
        }
    }

    override fun stopTTSSpeaking() {
        Log.e(TAG, "stopTTSSpeaking")
        mMainThreadHandler.post {
        }
    }

    override fun stopTTSSpeakingDelay(delayMillis: Long) {
        Log.e(TAG, "stopTTSSpeaking")
        // Runs on the main looper; the null check happens when the task runs, so a stop posted
        // just before onDestroy does nothing.
        mMainThreadHandler.post {
            mTTSPlayer?.stopPlayDelay(delayMillis)
        }
    }

    /**
     * Maps player events onto isPlaying and OnTTSListener calls.
     */
    internal inner class TalkTTSPlayerCallback : QCloudPlayerCallback {

        override fun onTTSPlayStart() {
            AILog.Log_i(TAG, "\u5f00\u59cb\u64ad\u653e")
            // Moves the state change and listener call onto the main thread whatever thread the
            // player calls back on.
            MainScope().launch(Dispatchers.Main) {
                isPlaying = true
                ttsListener.onTTSStartPlay()
            }
        }

        override fun onTTSPlayProgress(currentWord: String, currentIndex: Int) {
            AILog.Log_i(TAG, "onTTSPlayProgress: $currentWord|$currentIndex")
        }

        override fun onTTSPlayNext(text: String, utteranceId: String) {
            AILog.Log_i(TAG, "\u5f00\u59cb\u64ad\u653e: $utteranceId|$text")
            Log.e("time", "onTTSPlayNext")
            MainScope().launch(Dispatchers.Main) {
                ttsListener.onTTSPlay()
            }
        }

        override fun onTTSPlayStop() {
            AILog.Log_i(TAG, "\u64ad\u653e\u505c\u6b62\uff0c\u5185\u90e8\u961f\u5217\u5df2\u6e05\u7a7a")
            MainScope().launch(Dispatchers.Main) {
                isPlaying = false
                ttsListener.onTTSPlayStop()
            }
        }

        override fun onTTSPlayPause() {
            AILog.Log_i(TAG, "\u6682\u505c\u64ad\u653e")
            // Unlike start, stop and error, pause and resume set isPlaying on the calling thread
            // and do not notify the listener.
            isPlaying = false
        }

        override fun onTTSPlayResume() {
            AILog.Log_i(TAG, "\u6062\u590d\u64ad\u653e")
            isPlaying = true
        }

        override fun onTTSPlayWait() {
            AILog.Log_i(TAG, "\u64ad\u653e\u5b8c\u6210\uff0c\u7b49\u5f85\u97f3\u9891\u6570\u636e")
        }

        override fun onTTSPlayError(error: QPlayerError) {
            AILog.Log_i(TAG, "\u64ad\u653e\u5668\u53d1\u751f\u5f02\u5e38:" + error.getmCode() + ":" + error.getmMessage())
            // An error ends playback for the listener like a stop, clearing isPlaying.
            MainScope().launch(Dispatchers.Main) {
                isPlaying = false
                ttsListener.onTTSPlayError()
            }
        }

    }


    /*
     * Forwards playback queue events to the current player.
     */
    internal inner class TalkTTSQueueListener : TTSQueueListener {
        /**
         * Each forward is skipped once onDestroy has cleared mTTSPlayer.
         */
        override fun onContinueCheck() {
            if (mTTSPlayer != null) mTTSPlayer!!.onContinueCheck()
        }

        override fun onPlayCompleted() {
            if (mTTSPlayer != null) mTTSPlayer!!.onPlayCompleted()
        }

        override fun onCallBackPlayStop() {
            // While GptConstant.isASRing is set the queue's stop is not reported, so isPlaying and
            // the listener keep their current state.
            if (GptConstant.isASRing)
                return
            MainScope().launch(Dispatchers.Main) {
                isPlaying = false
                ttsListener.onTTSPlayStop()
            }
        }

        override fun onCallBackTTSCancel() {
            if (mTTSPlayer != null) mTTSPlayer!!.onTTSCancel()
        }

        override fun onResumePlay() {
            if (mTTSPlayer != null) mTTSPlayer!!.onResumePlay()
        }

        override fun onPlayStarted(playBean: PlayBean) {
            if (mTTSPlayer != null) mTTSPlayer!!.onPlayStarted(playBean)
        }

        override fun onQueueChanged() {
            // Goes through the single-thread executor and then the main looper, both first-in
            // first-out, so successive queue changes reach the player in order and on the main
            // thread.
            mExecutor.submit {
                mMainThreadHandler.post { if (mTTSPlayer != null) mTTSPlayer!!.onQueueChanged() }
            }
        }
    }

}
