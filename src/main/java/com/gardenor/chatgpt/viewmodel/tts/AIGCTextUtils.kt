/*
 * Plays text through a text-to-speech player fed by a queue, and reports playback state to an
 * OnTTSListener. doInit builds a TTSQueueController with a queue listener and hands it, with a
 * player callback, to a TTSAIGCTextPlayer. playText waits until no request cancellation is
 * pending, then enqueues the PlayBean. Queue events pass through a single-thread executor and the
 * main-thread handler before reaching the player. Player events update isPlaying and notify
 * ttsListener on the main dispatcher. Until doInit runs, the controller and player are null, so
 * the safe calls on them do nothing.
 */
package com.gardenor.chatgpt.viewmodel.tts

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.player.PlayerBase
import com.gardenor.chatgpt.player.TTSAIGCPlayer
import com.gardenor.chatgpt.player.TTSAIGCTextPlayer
import com.gardenor.chatgpt.player.queue.TTSQueueController
import com.gardenor.chatgpt.player.queue.TTSQueueListener
import com.gardenor.chatgpt.util.AILog
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudPlayerCallback
import com.tencent.cloud.libqcloudtts.MediaPlayer.QPlayerError

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AIGCTextUtils(ttsListener: OnTTSListener) : BaseTTSUtils(ttsListener) {
    private val TAG = AIGCTextUtils::class.java.simpleName
    private val mMainThreadHandler =
        Handler(Looper.getMainLooper())

    private var mTTSQueueController: TTSQueueController? = null
    /**
     * Only playText sets this to true, and nothing in this class clears it, so stop requests are
     * ignored until the first playText.
     */
    private var isStart = false

    private var mTTSPlayer: PlayerBase? = null

    private var mTTSQueueListener: TalkTTSQueueListener? = null
    /**
     * A single worker keeps onQueueChanged posts in the order they were submitted; onDestroy shuts
     * it down, and later submits are rejected by the executor.
     */
    var mExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    override suspend fun doInit(context: Context) {
        mTTSQueueListener = TalkTTSQueueListener()
        mTTSQueueController = TTSQueueController(mTTSQueueListener)
        val callback: QCloudPlayerCallback = TalkTTSPlayerCallback()
        AILog.Log_i(
            TAG,
            "是数字人，同时需要语音接管模式 GptConstant.GPT_TYPE=" + GptConstant.GPT_TYPE
                    + ", GptConstant.isTextTakeover=" + GptConstant.isTextTakeover
        )
        mTTSPlayer =
                TTSAIGCTextPlayer(callback, context, mTTSQueueController)
    }

    /**
     * Yields null when no player exists; otherwise the cast succeeds only if the player is a
     * TTSAIGCPlayer.
     */
    val aIGCPlayer: TTSAIGCPlayer?
        get() = mTTSPlayer as TTSAIGCPlayer?

    override fun stopTTSSpeaking() {
        Log.e(TAG, "stopTTSSpeaking")
        if (isStart) mMainThreadHandler.post { }
    }

    override fun stopTTSSpeakingDelay(delayMillis: Long) {
        Log.e(TAG, "stopTTSSpeaking")
        // The delay goes to the player unchanged, and the call runs on the main thread through the
        // handler.
        if (isStart) mMainThreadHandler.post { mTTSPlayer?.stopPlayDelay(delayMillis) }
    }

    /**
     * Reports an empty queue whatever the controller holds.
     */
    override fun isPlayQueueEmpty(): Boolean = true

    override fun onDestroy() {
        // Clearing the player means later queue callbacks skip it through their safe calls.
        if (null != mTTSPlayer) {
            mTTSPlayer?.onDestroy()
            mTTSPlayer = null
        }
        mExecutor.shutdown()
        mTTSQueueController = null
    }

    override fun playText(playBean: PlayBean) {
        // Each call starts its own main-thread coroutine, so several beans can be waiting at once
        // and enqueue in the order their waits end.
        MainScope().launch {
            AILog.Log_i(
                GptConstant.DEEPGRAM_ASR,
                "GptConstant.requestCanceling111=" + GptConstant.requestCanceling + " source=" + playBean.source
            )
            // Wait until a pending request cancellation has finished
            while (GptConstant.requestCanceling) {
                // Polls every 10 ms and suspends rather than blocking; a cancellation lasting 35
                // ms is checked about four times before the bean is enqueued.
                delay(10)
            }
            AILog.Log_i(
                GptConstant.DEEPGRAM_ASR,
                "GptConstant.requestCanceling222=" + GptConstant.requestCanceling + " source=" + playBean.source
            )
            AILog.Log_i(
                TAG,
                "MediaPlayAction playText source=" + playBean.source
            )
            isStart = true
            mTTSQueueController?.enqueue(null, playBean)
        }

    }

    inner class TalkTTSQueueListener : TTSQueueListener {
        override fun onQueueChanged() {
            // The executor hop orders successive queue changes before each is posted to the main
            // thread, where the player handles it.
            mExecutor.submit {
                mMainThreadHandler.post {
                    mTTSPlayer?.onQueueChanged()
                }
            }
        }

        override fun onCallBackPlayStop() {
            // While ASR is active, a queue stop is swallowed: isPlaying stays as it was and the
            // listener is not told.
            if (GptConstant.isASRing) {
                return
            }
            // The player callback's onTTSPlayStop takes the same path but has no ASR check.
            MainScope().launch(Dispatchers.Main) {
                isPlaying = false
                ttsListener.onTTSPlayStop()
            }
        }

        override fun onPlayCompleted() {
            mTTSPlayer?.onPlayCompleted()
        }

        override fun onCallBackTTSCancel() {
            mTTSPlayer?.onTTSCancel()
        }

        override fun onContinueCheck() {
            mTTSPlayer?.onContinueCheck()
        }

        override fun onPlayStarted(playBean: PlayBean) {
            mTTSPlayer?.onPlayStarted(playBean)
        }

        override fun onResumePlay() {
            mTTSPlayer?.onResumePlay()
        }

    }

    inner class TalkTTSPlayerCallback : QCloudPlayerCallback {
        override fun onTTSPlayNext(text: String, utteranceId: String) {
            AILog.Log_i(TAG, "开始播放: $utteranceId|$text")
            Log.e("time", "onTTSPlayNext")
            // Fires for each utterance the player moves to, separately from onTTSPlayStart.
            MainScope().launch(Dispatchers.Main) {
                ttsListener.onTTSPlay()
            }
        }

        override fun onTTSPlayPause() {
            AILog.Log_i(TAG, "暂停播放")
            // Pause and resume set isPlaying on the calling thread, while start, stop and error
            // update it inside a main-dispatcher coroutine.
            isPlaying = false
        }

        override fun onTTSPlayResume() {
            AILog.Log_i(TAG, "恢复播放")
            isPlaying = true
        }

        override fun onTTSPlayStart() {
            AILog.Log_i(TAG, "开始播放")
            MainScope().launch(Dispatchers.Main) {
                isPlaying = true
                ttsListener.onTTSStartPlay()
            }
        }

        override fun onTTSPlayWait() {
            AILog.Log_i(TAG, "播放完成，等待音频数据")
        }

        override fun onTTSPlayStop() {
            AILog.Log_i(TAG, "播放停止，内部队列已清空")
            MainScope().launch(Dispatchers.Main) {
                isPlaying = false
                ttsListener.onTTSPlayStop()
            }
        }

        override fun onTTSPlayError(error: QPlayerError) {
            // The error code and message are only logged; the listener gets onTTSPlayError with no
            // details.
            AILog.Log_i(TAG, "播放器发生异常:" + error.getmCode() + ":" + error.getmMessage())
            MainScope().launch(Dispatchers.Main) {
                isPlaying = false
                ttsListener.onTTSPlayError()
            }
        }

        override fun onTTSPlayProgress(currentWord: String, currentIndex: Int) {
            AILog.Log_i(TAG, "onTTSPlayProgress: $currentWord|$currentIndex")
        }
    }
}
