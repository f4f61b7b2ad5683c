/*
 * Runs text-to-speech synthesis and playback in three stages. playText sends a PlayBean to
 * HumeAITtsController, and the synthesized bytes come back through the listener registered in
 * doInit. There they go into a TTSQueueController, but only once isStart is set and only when the
 * bean's pageIndex equals the current QuestionIndex. The queue drives one player, picked once in
 * doInit by GptConstant.GPT_TYPE: TTSAIGCPlayer for AIGC, TTSExoPlayer otherwise. Player events
 * come back through TalkTTSPlayerCallback, which updates the playing flag and notifies the
 * listener, mostly on the main thread.
 */
package com.gardenor.chatgpt.viewmodel.tts

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.gardenor.basiclib.bean.AIGC
import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.basiclib.network.utils.JsonUtils
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.player.TTSAIGCPlayer
import com.gardenor.chatgpt.player.TTSExoPlayer
import com.gardenor.chatgpt.player.queue.TTSQueueController
import com.gardenor.chatgpt.player.queue.TTSQueueListener
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.viewmodel.data.QuestionIndex
import com.gardenor.chatgpt.viewmodel.tts.hume.HumeAITtsController
import com.gardenor.chatgpt.viewmodel.tts.talk.TtsNewResultListener
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudPlayerCallback
import com.tencent.cloud.libqcloudtts.MediaPlayer.QPlayerError
import com.tencent.cloud.libqcloudtts.TtsError
import com.tencent.cloud.libqcloudtts.TtsMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class HumeTTSUtils(ttsListener: OnTTSListener) : BaseTTSUtils(ttsListener) {
    private val TAG = HumeTTSUtils::class.java.simpleName

    /**
     * Created in doInit and set to null in onDestroy. While it is null, playText skips synthesis
     * and isPlayQueueEmpty reports false.
     */
    private var mTtsController: HumeAITtsController? = null

    /**
     * After doInit, exactly one of mediaPlayer and mTTSAIGCPlayer is non-null, depending on
     * GPT_TYPE.
     */
    private var mediaPlayer: TTSExoPlayer? = null

    /**
     * 数字人时使用 AIGC播放器
     */
    private var mTTSAIGCPlayer: TTSAIGCPlayer? = null

    private var mTTSQueueController: TTSQueueController? = null

    private var mTTSQueueListener: TalkTTSQueueListener? = null

    private var mTtsMode: TtsMode = TtsMode.ONLINE

    private var isOfflineAuth = false

    private var mCheckNetworkIntervalTime = 300

    /**
     * Bound to the main looper, so posted work such as queue-change handling and delayed stops
     * runs on the main thread whatever thread calls in.
     */
    private val mMainThreadHandler: Handler

    /**
     * Set by playText before synthesis starts; synthesized data that arrives while it is false is
     * not enqueued.
     */
    private var isStart = false

    init {
        mMainThreadHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Order matters: the queue listener and queue controller are built first because both player
     * constructors take the queue controller. The synthesis listener is registered last, after the
     * player exists to consume enqueued data.
     */
    override suspend fun doInit(context: Context) {
        mTtsController = HumeAITtsController()
        mTTSQueueListener = TalkTTSQueueListener()
        mTTSQueueController = TTSQueueController(mTTSQueueListener)
        //设置播放器callback接口
        val talkTTSPlayerCallback = TalkTTSPlayerCallback()
        AILog.Log_i(TAG,"HumeAI GptConstant.GPT_TYPE=${GptConstant.GPT_TYPE}, GptConstant.isTextTakeover=${GptConstant.isTextTakeover}")
        //数字人走AIGC播放器
        if (GptConstant.GPT_TYPE == AIGC) {
            AILog.Log_i(TAG,"HumeAI \u662f\u6570\u5b57\u4eba\uff0c\u540c\u65f6\u9700\u8981\u8bed\u97f3\u63a5\u7ba1\u6a21\u5f0f")
            mTTSAIGCPlayer = TTSAIGCPlayer(talkTTSPlayerCallback, context, mTTSQueueController)
        } else {
            //其他情况使用ExoPlayer
            mediaPlayer = TTSExoPlayer(talkTTSPlayerCallback, context, mTTSQueueController)
        }
        mTtsController?.init(object : TtsNewResultListener {
            override fun onError(error: TtsError?, playBean: PlayBean?) {
                AILog.Log_e(TAG, "HumeAI tts\u6570\u636e\uff0c\u8bf7\u6c42\u8fd4\u56de MediaPlayAction onError text=${playBean?.source}")
            }

            override fun onSynthesizeData(bytes: ByteArray?, playBean: PlayBean, requestId: String) {
                super.onSynthesizeData(bytes, playBean, requestId)
                AILog.Log_e(TAG, "HumeAI tts\u6570\u636e\uff0c\u8bf7\u6c42\u8fd4\u56de MediaPlayAction onSynthesizeData: ${bytes?.size} json=${JsonUtils.toJson(playBean)} isStart=${isStart} QuestionIndex.questionIndex=${QuestionIndex.questionIndex}")
                // Stale data is filtered here: if QuestionIndex.questionIndex is 3 and a bean
                // arrives with pageIndex 2, it is logged and discarded rather than queued.
                if (isStart) {
                    // 只入队当前题目的数据，旧题目的数据丢弃
                    if (playBean.pageIndex == QuestionIndex.questionIndex) {
                        mTTSQueueController?.enqueue(bytes, playBean)
                    } else {
                        AILog.Log_i(TAG, "is old data " + playBean.source)
                    }
                }
            }
        })
    }

    /**
     * Reports the synthesis controller's task state, not the playback queue, so audio may still be
     * playing when this returns true.
     */
    override fun isPlayQueueEmpty(): Boolean {
        return mTtsController != null && mTtsController!!.isAllTaskFinish()
    }

    /**
     * Both players are destroyed and released. The synthesis controller is only dereferenced, with
     * no call made on it, and the queue controller and its listener fields are left as they are.
     */
    override fun onDestroy() {
        mTTSAIGCPlayer?.onDestroy()
        mTTSAIGCPlayer = null
        mediaPlayer?.onDestroy()
        mediaPlayer = null
        if (mTtsController != null) {
            mTtsController = null
        }
        isOfflineAuth = false
    }


    override fun playText(playBean: PlayBean) {
        AILog.Log_i(TAG, "HumeAI MediaPlayAction playText 2222 source=${playBean.source} isOfflineAuth=${isOfflineAuth} mTtsMode=${mTtsMode}  mTtsController=${mTtsController}  if=${!isOfflineAuth && mTtsMode != TtsMode.ONLINE}")
        // The elvis fallback turns a null source into an empty string, so both null and "" end the
        // call here without touching isStart.
        if (TextUtils.isEmpty(playBean?.source ?: "")) {
            AILog.Log_i(TAG, "HumeAI MediaPlayAction playText source isEmpty")
            return
        }

        playBean.audioTextQueue?.trim()?.let {
            var realContent = it
            realContent = realContent.replace("\n", " ")
        }
        // Must be set before synthesize, otherwise data returned by the controller would be
        // dropped by the isStart gate in doInit.
        isStart = true
        mTtsController?.synthesize(playBean)
    }

    override fun stopTTSSpeaking() {
        Log.e(TAG, "stopTTSSpeaking")
        if (isStart) {
            mMainThreadHandler.post { }
        }
    }

    /**
     * Runs on the main thread and addresses only mediaPlayer, so in AIGC mode, where mediaPlayer
     * is null, nothing is stopped here.
     */
    override fun stopTTSSpeakingDelay(delayMillis: Long) {
        Log.e(TAG, "stopTTSSpeaking")
        if (isStart) {
            mMainThreadHandler.post {
                mediaPlayer?.stopPlayDelay(delayMillis)
            }
        }

    }

    /**
     * Start, stop, next and error events reach ttsListener through a fresh MainScope coroutine on
     * Dispatchers.Main. Pause and resume call setPlaying directly on the calling thread and notify
     * no listener.
     */
    inner class TalkTTSPlayerCallback : QCloudPlayerCallback {
        override fun onTTSPlayStart() {
            AILog.Log_i(TAG, "\u5f00\u59cb\u64ad\u653e")
            MainScope().launch(Dispatchers.Main) {
                setPlaying(true)
                ttsListener.onTTSStartPlay()
            }
        }

        override fun onTTSPlayWait() {
            AILog.Log_i(TAG, "\u64ad\u653e\u5b8c\u6210\uff0c\u7b49\u5f85\u97f3\u9891\u6570\u636e")
        }

        override fun onTTSPlayStop() {
            AILog.Log_i(TAG, "\u64ad\u653e\u505c\u6b62\uff0c\u5185\u90e8\u961f\u5217\u5df2\u6e05\u7a7a")
            MainScope().launch(Dispatchers.Main) {
                setPlaying(false)
                ttsListener.onTTSPlayStop()
            }
        }

        override fun onTTSPlayPause() {
            AILog.Log_i(TAG, "\u6682\u505c\u64ad\u653e")
            setPlaying(false)
        }

        override fun onTTSPlayResume() {
            AILog.Log_i(TAG, "\u6062\u590d\u64ad\u653e")
            setPlaying(true)
        }

        /**
         * Fires for each queued item as it begins, so ttsListener.onTTSPlay can run several times
         * per playText.
         */
        override fun onTTSPlayNext(text: String, utteranceId: String) {
            AILog.Log_i(TAG, "\u5f00\u59cb\u64ad\u653e: $utteranceId|$text")
            Log.e("time", "onTTSPlayNext")
            MainScope().launch(Dispatchers.Main) {
                ttsListener.onTTSPlay()
            }
        }

        override fun onTTSPlayError(error: QPlayerError) {
            AILog.Log_i(TAG, "\u64ad\u653e\u5668\u53d1\u751f\u5f02\u5e38:" + error.getmCode() + ":" + error.getmMessage())
            MainScope().launch(Dispatchers.Main) {
                setPlaying(false)
                ttsListener.onTTSPlayError()
            }
        }

        override fun onTTSPlayProgress(currentWord: String, currentIndex: Int) {
            AILog.Log_i(TAG, "onTTSPlayProgress: $currentWord|$currentIndex")
        }
    }

    /**
     * Each queue event is routed by reading GPT_TYPE at call time, which matches the player chosen
     * in doInit as long as GPT_TYPE has not changed since.
     */
    inner class TalkTTSQueueListener : TTSQueueListener {
        override fun onResumePlay() {
            if (GptConstant.GPT_TYPE == AIGC) {
                mTTSAIGCPlayer?.onResumePlay()
            } else {
                mediaPlayer?.resumePlay(0L)
            }
        }

        override fun onPlayCompleted() {
            if (GptConstant.GPT_TYPE == AIGC) {
                mTTSAIGCPlayer?.onPlayCompleted()
            } else {
                mediaPlayer?.onPlayCompleted()
            }
        }

        override fun onCallBackTTSCancel() {
        }

        /**
         * Same outcome as the player's onTTSPlayStop: the playing flag is cleared and the listener
         * is told playback stopped, on the main thread.
         */
        override fun onCallBackPlayStop() {
            MainScope().launch(Dispatchers.Main) {
                setPlaying(false)
                ttsListener.onTTSPlayStop()
            }
        }

        /**
         * Posted to the main handler. The null check returns only from the posted runnable, which
         * skips the update when the player was destroyed before the runnable ran.
         */
        override fun onQueueChanged() {
            mMainThreadHandler.post {
                if (GptConstant.GPT_TYPE == AIGC) {
                    mTTSAIGCPlayer?.onQueueChanged()
                } else {
                    if (mediaPlayer == null) {
                        return@post
                    }
                    mediaPlayer?.onQueueChanged()
                }
            }
        }

        override fun onContinueCheck() {
            if (GptConstant.GPT_TYPE == AIGC) {
                mTTSAIGCPlayer?.onContinueCheck()
            } else {
                mediaPlayer?.onContinueCheck()
            }

        }

        /**
         * Passes the bean that is starting to the active player, so it knows which item is now
         * playing.
         */
        override fun onPlayStarted(playBean: PlayBean) {
            if (GptConstant.GPT_TYPE == AIGC) {
                mTTSAIGCPlayer?.onPlayStarted(playBean)
            } else {
                mediaPlayer?.onPlayStarted(playBean)
            }

        }
    }
}
