/*
 * Turns play requests that carry base64 audio into queued playback, and keeps a running audio
 * duration per realtime item in the shared GptConstant.realtimeTotalDuration. doInit wires a queue
 * listener into a TTSQueueController and hands both to a GKidE2EPlayer. playText decodes the
 * audio, updates the duration and enqueues the request. Queue callbacks are forwarded to the
 * player, and player callbacks update isPlaying and notify ttsListener. Until doInit has run, and
 * again after onDestroy, the controller is null and playText enqueues nothing.
 */
package com.gardenor.chatgpt.viewmodel.tts

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import androidx.annotation.RequiresApi

import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.player.GKidE2EPlayer
import com.gardenor.chatgpt.player.PlayerBase
import com.gardenor.chatgpt.player.queue.TTSQueueController
import com.gardenor.chatgpt.player.queue.TTSQueueListener
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.util.PCMUtil
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudPlayerCallback
import com.tencent.cloud.libqcloudtts.MediaPlayer.QPlayerError

import java.util.Base64
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class GKidE2ETTSUtils(ttsListener: OnTTSListener) : BaseTTSUtils(ttsListener) {
    private val TAG = GKidE2ETTSUtils::class.java.simpleName
    private var mTTSPlayer: PlayerBase? = null
    private var mTTSQueueController: TTSQueueController? = null
    private var mTTSQueueListener: TalkTTSQueueListener? = null
    private val mMainThreadHandler = Handler(Looper.getMainLooper())
    /**
     * onQueueChanged passes work through this single thread before posting it to the main thread;
     * onDestroy shuts it down.
     */
    var mExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Set by the first playText and never cleared in this class; until then stopTTSSpeakingDelay
     * does nothing.
     */
    private var isStart = false
    /**
     * The realtime item whose duration is being summed; a different non-empty id restarts the
     * total.
     */
    private var mOldItemID = ""

    /**
     * The steps run in dependency order: the controller needs the listener, and the player needs
     * the controller.
     */
    override suspend fun doInit(context: Context) {
        mTTSQueueListener = TalkTTSQueueListener()
        mTTSQueueController = TTSQueueController(mTTSQueueListener)
        mTTSPlayer = GKidE2EPlayer(TalkTTSPlayerCallback(), context, mTTSQueueController)
    }

    override fun onDestroy() {
        mTTSPlayer?.onDestroy()
        mTTSPlayer = null
        mExecutor.shutdown()
        mTTSQueueController = null
        // Zeroes the shared total so the next session does not add onto this one.
        GptConstant.realtimeTotalDuration = 0
    }

    /**
     * Returns true whatever the controller holds.
     */
    override fun isPlayQueueEmpty(): Boolean = true

    @RequiresApi(Build.VERSION_CODES.O)
    override fun playText(playBean: PlayBean) {
        AILog.Log_i(TAG, "playText  type=" + playBean.type + " source=" + playBean.source)
        isStart = true
        var audioBytes: ByteArray? = null
        // With an empty audioBase64, audioBytes stays null for enqueue, but any bytes already in
        // playBean.audioByte still count toward the duration.
        if (!TextUtils.isEmpty(playBean.audioBase64)) {
            audioBytes = Base64.getDecoder().decode(playBean.audioBase64)
            playBean.audioByte = audioBytes
        }
        //累加当前条目的音频总时长，条目切换时重新计时
        if (playBean.audioByte != null && playBean.audioByte.size != 0) {
            // Milliseconds of audio are computed from the byte length with a fixed PCM format
            // passed to PCMUtil.
            val duration = PCMUtil.calculatePCMAudioDurationInMilliseconds(
                playBean.audioByte,
                24000,
                4,
                2
            )
            // A request with an empty item id keeps adding to the current item. For example, item
            // A chunks of 200 and 300 ms give 500. A chunk of item B then logs 500, resets the
            // total and leaves it at B's own length.
            if (!TextUtils.isEmpty(playBean.realtimeItemId) && mOldItemID != playBean.realtimeItemId) {
                AILog.Log_i(
                    TAG,
                    "音频播放数据 mOldItemID=${mOldItemID}, 总时长=${GptConstant.realtimeTotalDuration}"
                )
                mOldItemID = playBean.realtimeItemId
                GptConstant.realtimeTotalDuration = 0
            }
            GptConstant.realtimeTotalDuration = GptConstant.realtimeTotalDuration + duration
        }
        // Copied even when no audio was added, so each bean carries the current total.
        playBean.realtimeTotalDuration = GptConstant.realtimeTotalDuration
        mTTSQueueController?.enqueue(audioBytes, playBean)
    }

    override fun stopTTSSpeaking() {
        AILog.Log_i(TAG, "stopTTSSpeaking")
    }

    /**
     * Before any playText this is skipped; otherwise the stop is posted to the main thread with
     * the given delay.
     */
    override fun stopTTSSpeakingDelay(delayMillis: Long) {
        Log.e(TAG, "stopTTSSpeaking")
        if (isStart){
            mMainThreadHandler.post { mTTSPlayer?.stopPlayDelay(delayMillis) }
        }
    }

    /**
     * TTS 内部队列回调
     */
    inner class TalkTTSQueueListener : TTSQueueListener {
        /**
         * The player's onQueueChanged always runs on the main thread, reached via the executor and
         * then the handler.
         */
        override fun onQueueChanged() {
            mExecutor.submit {
                mMainThreadHandler.post {
                    if (null != mTTSPlayer) {
                        mTTSPlayer!!.onQueueChanged()
                    }
                }
            }
        }

        override fun onPlayStarted(playBean: PlayBean) {
            if (null != mTTSPlayer) {
                mTTSPlayer!!.onPlayStarted(playBean)
            }
        }

        override fun onPlayCompleted() {
            if (null != mTTSPlayer) {
                mTTSPlayer!!.onPlayCompleted()
            }
        }

        /**
         * Nothing is reported while GptConstant.isASRing is true, so the listener hears no stop
         * during speech recognition.
         */
        override fun onCallBackPlayStop() {
            if (GptConstant.isASRing){
                return
            }
            MainScope().launch(Dispatchers.Main) {
                isPlaying = false
                ttsListener?.onTTSPlayStop()
            }
        }

        /**
         * stopTTSSpeaking only logs, so cancelling relies on the player's onTTSCancel.
         */
        override fun onCallBackTTSCancel() {
            if (null != mTTSPlayer) {
                mTTSPlayer!!.onTTSCancel()
            }
            stopTTSSpeaking()
        }

        override fun onContinueCheck() {
            if (null != mTTSPlayer) {
                mTTSPlayer!!.onContinueCheck()
            }
        }

        override fun onResumePlay() {
            if (null != mTTSPlayer) {
                mTTSPlayer!!.onResumePlay()
            }
        }
    }

    /**
     * 腾讯TTS播放器回调
     */
    inner class TalkTTSPlayerCallback : QCloudPlayerCallback {
        override fun onTTSPlayProgress(currentWord: String, currentIndex: Int) {
            AILog.Log_i(TAG, "onTTSPlayProgress: $currentWord|$currentIndex")
        }

        override fun onTTSPlayNext(text: String, utteranceId: String) {
            AILog.Log_i(TAG, "onTTSPlayNext 开始播放: $utteranceId|$text")
            Log.e("time", "onTTSPlayNext")
            // A new MainScope is created on each callback, and the listener is notified on the
            // main thread.
            MainScope().launch(Dispatchers.Main) {
                ttsListener?.onTTSPlay()
            }
        }

        override fun onTTSPlayStart() {
            AILog.Log_i(TAG, "onTTSPlayStart 开始播放")
            MainScope().launch(Dispatchers.Main) {
                isPlaying = true
                ttsListener?.onTTSStartPlay()
            }
        }

        /**
         * Unlike start and stop, isPlaying is set on the calling thread and no listener is told.
         */
        override fun onTTSPlayWait() {
            AILog.Log_i(TAG, "onTTSPlayWait 播放完成，等待音频数据")
            isPlaying = false
        }

        override fun onTTSPlayStop() {
            AILog.Log_i(TAG, "onTTSPlayStop 播放停止，内部队列已清空")
            MainScope().launch(Dispatchers.Main) {
                isPlaying = false
                ttsListener?.onTTSPlayStop()
            }
        }

        override fun onTTSPlayPause() {
            AILog.Log_i(TAG, "onTTSPlayPause 暂停播放")
            isPlaying = false
        }

        override fun onTTSPlayResume() {
            AILog.Log_i(TAG, "onTTSPlayResume 恢复播放")
            isPlaying = true
        }

        /**
         * The error code and message are logged, then isPlaying is cleared and onTTSPlayError is
         * sent on the main thread.
         */
        override fun onTTSPlayError(error: QPlayerError) {
            AILog.Log_i(
                TAG,
                "onTTSPlayError 播放器发生异常:" + error.getmCode() + ":" + error.getmMessage()
            )
            MainScope().launch(Dispatchers.Main) {
                isPlaying = false
                ttsListener?.onTTSPlayError()
            }
        }
    }
}
