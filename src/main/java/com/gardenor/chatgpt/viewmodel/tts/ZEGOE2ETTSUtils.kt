/*
 * Turns PlayBean items into queued playback for a TTSAIGCPlayer and relays player events to the
 * OnTTSListener given at construction. doInit must run before anything else: it builds a
 * TalkTTSQueueListener, a TTSQueueController bound to that listener, and a player bound to both
 * the controller and a TalkTTSPlayerCallback. playText decodes base64 audio, resampling it to 16
 * kHz in the end-to-end mode, and hands it to the controller. Queue events come back through
 * TalkTTSQueueListener into the player, and player events reach the UI listener, mostly on the
 * main thread. onDestroy releases the player, shuts down the executor and drops the controller.
 */
package com.gardenor.chatgpt.viewmodel.tts

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import androidx.annotation.RequiresApi

import com.gardenor.basiclib.bean.AIGC
import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.basiclib.bean.ZEGOE2E
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.player.PlayerBase
import com.gardenor.chatgpt.player.TTSAIGCPlayer
import com.gardenor.chatgpt.player.queue.TTSQueueController
import com.gardenor.chatgpt.player.queue.TTSQueueListener
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.util.Base64Util
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudPlayerCallback
import com.tencent.cloud.libqcloudtts.MediaPlayer.QPlayerError

import java.util.Base64
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ZEGOE2ETTSUtils(ttsListener: OnTTSListener) : BaseTTSUtils(ttsListener) {
    private val TAG = ZEGOE2ETTSUtils::class.java.simpleName

    private var mTTSPlayer: PlayerBase? = null
    private var mTTSQueueController: TTSQueueController? = null
    private var mTTSQueueListener: TalkTTSQueueListener? = null
    private var isStart = false
    private val mMainThreadHandler = Handler(Looper.getMainLooper())
    /**
     * Single thread, so queue-change notifications are handed to the main thread one at a time in
     * arrival order; once onDestroy shuts it down, further submissions are rejected.
     */
    var mExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    override suspend fun doInit(context: Context) {
        mTTSQueueListener = TalkTTSQueueListener()
        mTTSQueueController = TTSQueueController(mTTSQueueListener)
        val callback = TalkTTSPlayerCallback()
        var ttsMode = GptConstant.GPT_TYPE
        AILog.Log_i(TAG, "GptConstant.GPT_TYPE=$ttsMode")
        mTTSPlayer = TTSAIGCPlayer(callback, context, mTTSQueueController)
    }

    fun getAIGCPlayer(): TTSAIGCPlayer? {
        // The cast holds because doInit only ever assigns a TTSAIGCPlayer; the result is null
        // before doInit or after onDestroy.
        return mTTSPlayer as TTSAIGCPlayer?
    }

    /**
     * @return 返回播放队列是否为空
     */
    override fun isPlayQueueEmpty(): Boolean {
        return true
    }

    /**
     * 释放内存
     */
    override fun onDestroy() {
        if (mTTSPlayer != null) mTTSPlayer!!.onDestroy()
        mTTSPlayer = null
        mExecutor.shutdown()
        mTTSQueueController = null
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    override fun playText(playBean: PlayBean) {
        AILog.Log_i(TAG, "MediaPlayAction playText  type=" + playBean.type + " source=" + playBean.source + " ")
        // Enables the stop methods below; nothing in this class sets it back to false, so it only
        // stops them from acting before the first playText.
        isStart = true
        // Only beans of type 13 have their audio decoded; every other type is enqueued with null
        // bytes.
        if (playBean.type == 13) {
            var audioByte: ByteArray? = null
            // With empty base64, audioByte stays null, the bean's audioByte is left untouched, and
            // the bean is still enqueued.
            if(!TextUtils.isEmpty(playBean.audioBase64)) {
                // 转为二进制
                if ((GptConstant.GPT_TYPE == AIGC || GptConstant.GPT_TYPE == ZEGOE2E) && GptConstant.isE2ELM() && !GptConstant.isTextTakeover()) {
                    // Resamples from 24000 Hz to 16000 Hz, a 2:3 ratio, so one second of 24000
                    // samples becomes 16000; both the original and the resampled strings stay on
                    // the bean.
                    val audioBase64_16k = Base64Util.resamplePcmAudio(playBean.audioBase64,24000,16000)
                    playBean.audioBase64_16K = audioBase64_16k
                    AILog.Log_i(TAG, "audioBase64=" + playBean.audioBase64.length + ", audioBase64_16K=" + audioBase64_16k.length)
                    audioByte = Base64.getDecoder().decode(audioBase64_16k)
                } else {
                    audioByte = Base64.getDecoder().decode(playBean.audioBase64)
                }
                playBean.audioByte = audioByte
            }
            mTTSQueueController?.enqueue(audioByte, playBean)
        } else {
            mTTSQueueController?.enqueue(null, playBean)
        }
    }

    override fun stopTTSSpeaking() {
        AILog.Log_i(TAG, "stopTTSSpeaking")
        if (isStart) {
            mMainThreadHandler.post(kotlinx.coroutines.Runnable { })
        }
    }

    override fun stopTTSSpeakingDelay(delayMillis: Long) {
        Log.e(TAG, "stopTTSSpeaking")
        if (isStart) {
            // Posted so that stopPlayDelay always runs on the main thread, whichever thread called
            // this.
            mMainThreadHandler.post(kotlinx.coroutines.Runnable { mTTSPlayer?.stopPlayDelay(delayMillis) })
        }
    }

    inner class TalkTTSPlayerCallback : QCloudPlayerCallback {
        override fun onTTSPlayError(error: QPlayerError) {
            AILog.Log_i(TAG, "onTTSPlayError 播放器发生异常:" + error.getmCode() + ":" + error.getmMessage())
            // Each player callback may arrive off the main thread, so UI state and listener calls
            // are moved onto Dispatchers.Main.
            MainScope().launch(Dispatchers.Main) {
                setPlaying(false)
                ttsListener.onTTSPlayError()
            }
        }

        override fun onTTSPlayNext(text: String, utteranceId: String) {
            AILog.Log_i(TAG, "onTTSPlayNext 开始播放: $utteranceId|$text")
            Log.e("time", "onTTSPlayNext")
            MainScope().launch(Dispatchers.Main, block = {

                ttsListener.onTTSPlay()
            })

        }

        /**
         * Unlike start and stop, pause and resume update the playing flag directly on the calling
         * thread.
         */
        override fun onTTSPlayPause() {
            AILog.Log_i(TAG, "onTTSPlayPause 暂停播放")
            setPlaying(false)
        }

        override fun onTTSPlayProgress(currentWord: String, currentIndex: Int) {
            AILog.Log_i(TAG, "onTTSPlayProgress: $currentWord|$currentIndex")
        }

        override fun onTTSPlayResume() {
            AILog.Log_i(TAG, "onTTSPlayResume 恢复播放")
            setPlaying(true)
        }

        override fun onTTSPlayStart() {
            AILog.Log_i(TAG, "onTTSPlayStart 开始播放")
            MainScope().launch(Dispatchers.Main, block = {

                setPlaying(true)
                ttsListener.onTTSStartPlay()
            })

        }

        override fun onTTSPlayStop() {
            AILog.Log_i(TAG, "UI界面 onTTSPlayStop 播放停止，内部队列已清空")
            MainScope().launch(Dispatchers.Main, block = {
                setPlaying(false)
                ttsListener.onTTSPlayStop()
            })
        }

        override fun onTTSPlayWait() {
            AILog.Log_i(TAG, "onTTSPlayWait 播放完成，等待音频数据")
        }
    }

    inner class TalkTTSQueueListener : TTSQueueListener {
        override fun onCallBackTTSCancel() {
            // The player drops its work first, then the stop request is posted.
            mTTSPlayer?.onTTSCancel()
            stopTTSSpeaking()
        }

        override fun onCallBackPlayStop() {
            // While speech recognition is active, the queue's stop is not reported to the UI.
            if (GptConstant.isASRing()) {
                return
            }
            MainScope().launch(Dispatchers.Main, block = {
                setPlaying(false)
                ttsListener.onTTSPlayStop()
            })
        }

        override fun onQueueChanged() {
            // Two hops: the executor serializes the events, and the handler runs the player's
            // onQueueChanged on the main thread.
            mExecutor.submit {
                mMainThreadHandler.post{mTTSPlayer?.onQueueChanged()}
            }
        }

        /**
         * The remaining queue events go straight to the player on the caller's thread and do
         * nothing once it is null.
         */
        override fun onPlayStarted(playBean: PlayBean) {
            mTTSPlayer?.onPlayStarted(playBean)
        }

        override fun onPlayCompleted() {
            mTTSPlayer?.onPlayCompleted()
        }

        override fun onResumePlay() {
            mTTSPlayer?.onResumePlay()
        }

        override fun onContinueCheck() {
            mTTSPlayer?.onContinueCheck()
        }
    }
}
