/*
 * Drives text-to-speech playback for the talk screen: playText either hands the text to
 * TalkTtsController for synthesis or, in end-to-end mode, decodes audio that arrives with the
 * PlayBean. Both paths end in a shared TTSQueueController. doInit must run first. It builds the
 * queue listener and queue controller, then the synthesis controller, whose callback enqueues
 * synthesized bytes, and finally one of three players chosen by GPT_TYPE and text takeover. Queue
 * events reach the player through TalkTTSQueueListener, and player events come back through
 * TalkTTSPlayerCallback, which updates isPlaying and notifies ttsListener on the main thread.
 * onDestroy releases the player, the engine and the executor.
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
import com.gardenor.basiclib.bean.ZEGO
import com.gardenor.basiclib.bean.ZEGOE2E
import com.gardenor.basiclib.network.utils.JsonUtils
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.player.PlayerBase
import com.gardenor.chatgpt.player.TTSAIGCPlayer
import com.gardenor.chatgpt.player.TTSAIGCTextPlayer
import com.gardenor.chatgpt.player.TTSExoPlayer
import com.gardenor.chatgpt.player.queue.TTSQueueController
import com.gardenor.chatgpt.player.queue.TTSQueueListener
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.util.Base64Util
import com.gardenor.chatgpt.viewmodel.data.QuestionIndex
import com.gardenor.chatgpt.viewmodel.tts.talk.TalkTtsController
import com.gardenor.chatgpt.viewmodel.tts.talk.TtsNewResultListener
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudPlayerCallback
import com.tencent.cloud.libqcloudtts.MediaPlayer.QPlayerError
import com.tencent.cloud.libqcloudtts.TtsController
import com.tencent.cloud.libqcloudtts.TtsMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Base64
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * TTS 合成与播放工具类
 */
class TalkTTSUtils(ttsListener: OnTTSListener) : BaseTTSUtils(ttsListener) {
    private val TAG = TalkTTSUtils::class.java.simpleName
    private var mTTSPlayer: PlayerBase? = null // TTS 播放器封装类
    private var mTtsController: TalkTtsController? = null
    private var mTtsMode = TtsMode.ONLINE // TTS 模式
    private var isOfflineAuth = false // 是否使用了离线鉴权
    /**
     * Stays false until a playText call passes the mode check. Until then, synthesized bytes are
     * written to a temp file instead of being queued.
     */
    private var isStart = false
    private var mCheckNetworkIntervalTime = 300 // 每次网络检查间隔
    private val mMainThreadHandler = Handler(Looper.getMainLooper())
    /**
     * Used only by TalkTTSQueueListener.onQueueChanged to serialize queue-change notifications
     * before they are posted to the main thread; it is shut down in onDestroy.
     */
    var mExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private var mTTSQueueListener: TalkTTSQueueListener? = null
    private var mTTSQueueController: TTSQueueController? = null

    /**
     * The order matters: the queue controller needs the listener, and the player created at the
     * end is handed mTTSQueueController, so it must already exist.
     */
    override suspend fun doInit(context: Context) {
        mTTSQueueListener = TalkTTSQueueListener()
        mTTSQueueController = TTSQueueController(mTTSQueueListener)

        mTtsController = TalkTtsController()
        mTtsController?.init(object : TtsNewResultListener {
            override fun onSynthesizeData(bytes: ByteArray, playBean: PlayBean, requestId: String?, respJson: String?) {
                AILog.Log_e(
                    TAG,
                    "tts数据，请求返回 MediaPlayAction onSynthesizeData:${bytes.size} json=${JsonUtils.toJson(playBean)}"
                )
                // The response JSON is read only to log Response.Subtitles. A parse failure or a
                // missing key is swallowed, so the audio is still handled.
                respJson?.let {
                    try {
                        val jsonObject = JSONObject(it)
                        AILog.Log_i(
                            TAG,
                            "Subtitles: ${jsonObject.getJSONObject("Response").getJSONObject("Subtitles")}"
                        )
                    } catch (e: Exception) {

                    }
                }
                // Bytes are queued for playback only after playback has been started by playText.
                if (isStart) {
                    // 将音频数据放入播放器的队列中进行播放
                    if (GptConstant.isServiceRequestDify) {
                        mTTSQueueController?.enqueue(bytes, playBean)
                    } else {
                        // Outside Dify mode, chunks from an earlier question are dropped. For
                        // example, a bean with pageIndex 3 arriving while
                        // QuestionIndex.questionIndex is 4 is only logged.
                        if (playBean.pageIndex == QuestionIndex.questionIndex) {
                            mTTSQueueController?.enqueue(bytes, playBean)
                        } else {
                            AILog.Log_i(TAG, "is old data ${playBean.source}")
                        }
                    }
                } else {
                    // 将音频数据写入到本地文件中
                    try {
                        // Each chunk gets a new temp file, and this method never deletes it.
                        val file = File.createTempFile("temp", ".mp3")
                        val fos: OutputStream = FileOutputStream(file)
                        fos.write(bytes)
                        fos.flush()
                        fos.close()
                        AILog.Log_i(TAG, "file: $file")
                    } catch (e: IOException) {
                    }
                }
            }
        })
        val qCloudPlayerCallback: QCloudPlayerCallback = TalkTTSPlayerCallback()
        // 设置 TTS 回调
        AILog.Log_i(TAG, "GptConstant.GPT_TYPE=${GptConstant.GPT_TYPE}")
        // Digital-human types (AIGC, ZEGO, ZEGOE2E) use an AIGC player, either the text variant
        // when text takeover is on or the audio variant otherwise. Every other type plays through
        // TTSExoPlayer.
        if (GptConstant.GPT_TYPE == AIGC || GptConstant.GPT_TYPE == ZEGO || GptConstant.GPT_TYPE == ZEGOE2E) {
            AILog.Log_i(TAG, "是数字人，同时需要语音接管模式")
            if (GptConstant.isTextTakeover) {
                mTTSPlayer = TTSAIGCTextPlayer(qCloudPlayerCallback, context, mTTSQueueController)
            } else {
                mTTSPlayer = TTSAIGCPlayer(qCloudPlayerCallback, context, mTTSQueueController)
            }
        } else {
            mTTSPlayer = TTSExoPlayer(qCloudPlayerCallback, context, mTTSQueueController)
        }
    }

    /**
     * Returns null before doInit or after onDestroy, because mTTSPlayer is null then.
     */
    fun getAIGCPlayer(): TTSAIGCPlayer? {
        return mTTSPlayer as TTSAIGCPlayer?
    }


    /**
     * Reports false when there is no controller, that is, before doInit or after onDestroy.
     * Otherwise it reports whether the controller says all tasks are finished.
     */
    override fun isPlayQueueEmpty(): Boolean = mTtsController != null && mTtsController!!.isAllTaskFinish()

    override fun onDestroy() {
        if (mTTSPlayer != null) {
            mTTSPlayer!!.onDestroy()
            mTTSPlayer = null
        }
        if (mTtsController != null) {
            // The engine is released through the static TtsController.release, not through the
            // TalkTtsController instance.
            TtsController.release()
            mTtsController = null
        }
        isOfflineAuth = false
        mExecutor.shutdown()
        mTTSQueueController = null
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun playText(playBean: PlayBean) {
        AILog.Log_i(
            TAG,
            "MediaPlayAction playText  type=${playBean.type} source=${playBean.source} isOfflineAuth=${isOfflineAuth} mTtsMode=${mTtsMode}  mTtsController=${mTtsController}  if=${!isOfflineAuth && mTtsMode !== TtsMode.ONLINE}"
        )
        // mTtsMode starts as ONLINE and is not reassigned in this class. Without offline auth in
        // another mode, the call returns without synthesizing or queueing anything.
        if (isOfflineAuth || mTtsMode === TtsMode.ONLINE) {
            isStart = true
            // In end-to-end mode the audio comes with the bean, so nothing is synthesized. Only
            // type 13 carries base64 audio; every other type, and type 13 with empty audio, is
            // enqueued with null data.
            if (GptConstant.isE2ELM) {
                var data: ByteArray? = null
                if (playBean.type == 13) {
                    if (!TextUtils.isEmpty(playBean.audioBase64)) {
                        // Because && binds tighter than ||, the raw decode is used when the type
                        // is neither AIGC nor ZEGOE2E, or when text takeover is on. For example,
                        // AIGC without takeover resamples from 24000 Hz to 16000 Hz, while ZEGO
                        // decodes as is.
                        val data16K = if (GptConstant.GPT_TYPE != AIGC && GptConstant.GPT_TYPE != ZEGOE2E || !GptConstant.isE2ELM || GptConstant.isTextTakeover) {
                            Base64.getDecoder().decode(playBean.audioBase64)
                        } else {
                            // 直接重采样24KHz至16KHz
                            val resampledPcm = Base64Util.resamplePcmAudio(
                                playBean.audioBase64,
                                24000,
                                16000
                            )
                            // The resampled base64 is kept on the bean alongside the decoded bytes
                            // in audioByte, so later consumers can read either form.
                            playBean.audioBase64_16K = resampledPcm
                            AILog.Log_i(
                                TAG,
                                "audioBase64=${playBean.audioBase64?.length}, audioBase64_16K=${resampledPcm.length}"
                            )
                            Base64.getDecoder().decode(resampledPcm)
                        }
                        data = data16K
                        playBean.audioByte = data
                    }
                    mTTSQueueController?.enqueue(data, playBean)
                } else {
                    mTTSQueueController?.enqueue(data, playBean)
                }
            } else {
                // In the non-end-to-end path, the audio returns asynchronously through
                // onSynthesizeData in doInit.
                mTtsController?.synthesize(playBean)
            }
        } else {
            AILog.Log_i(TAG, "MediaPlayAction playText return")
            return
        }
    }

    override fun stopTTSSpeaking() {
        AILog.Log_i(
            TAG,
            "stopTTSSpeaking"
        )
        if (isStart) {
            mMainThreadHandler.post {
            }
        }
    }

    /**
     * The delayed stop is posted to the main thread and is skipped entirely before the first
     * successful playText.
     */
    override fun stopTTSSpeakingDelay(delayMillis: Long) {
        Log.e(TAG, "stopTTSSpeaking")
        if (isStart) {
            mMainThreadHandler.post {
                mTTSPlayer?.stopPlayDelay(delayMillis)
            }
        }
    }

    /**
     * Events that change what the listener sees are dispatched on Dispatchers.Main. Pause and
     * resume only toggle isPlaying, on whatever thread the player calls from.
     */
    inner class TalkTTSPlayerCallback : QCloudPlayerCallback {
        override fun onTTSPlayStart() {
            AILog.Log_i(TAG, "onTTSPlayStart 开始播放")
            // A new MainScope is created for each event, so these launches are not tied to any
            // shared scope.
            MainScope().launch(Dispatchers.Main) {
                isPlaying = true
                ttsListener?.onTTSStartPlay()
            }
        }

        override fun onTTSPlayNext(text: String, utteranceId: String) {
            AILog.Log_i(TAG, "onTTSPlayNext 开始播放: $utteranceId|$text")
            Log.e("time", "onTTSPlayNext")
            MainScope().launch(Dispatchers.Main) {
                ttsListener?.onTTSPlay()
            }
        }

        override fun onTTSPlayProgress(currentWord: String, currentIndex: Int) {
            AILog.Log_i(TAG, "onTTSPlayProgress: $currentWord|$currentIndex")
        }

        override fun onTTSPlayStop() {
            AILog.Log_i(TAG, "UI界面 onTTSPlayStop 播放停止，内部队列已清空")
            MainScope().launch(Dispatchers.Main) {
                isPlaying = false
                ttsListener?.onTTSPlayStop()
            }
        }

        override fun onTTSPlayWait() {
            AILog.Log_i(TAG, "onTTSPlayWait 播放完成，等待音频数据")
        }

        override fun onTTSPlayPause() {
            AILog.Log_i(TAG, "onTTSPlayPause 暂停播放")
            isPlaying = false
        }

        override fun onTTSPlayResume() {
            AILog.Log_i(TAG, "onTTSPlayResume 恢复播放")
            isPlaying = true
        }

        override fun onTTSPlayError(error: QPlayerError) {
            AILog.Log_i(TAG, "onTTSPlayError 播放器发生异常:" + error.getmCode() + ":" + error.getmMessage())
            MainScope().launch(Dispatchers.Main) {
                isPlaying = false
                ttsListener?.onTTSPlayError()
            }
        }
    }

    /**
     * tts内部播放队列控制
     */
    inner class TalkTTSQueueListener : TTSQueueListener {
        /**
         * The notification hops through the single-thread executor and then the main handler, so
         * player.onQueueChanged runs on the main thread in submission order.
         */
        override fun onQueueChanged() {
            // 检查队列
            mExecutor.submit {
                mMainThreadHandler.post {
                    mTTSPlayer?.onQueueChanged()
                }
            }
        }

        override fun onPlayStarted(playBean: PlayBean) {
            mTTSPlayer?.onPlayStarted(playBean)
        }

        override fun onContinueCheck() {
            mTTSPlayer?.onContinueCheck()
        }

        override fun onResumePlay() {
            mTTSPlayer?.onResumePlay()
        }

        override fun onPlayCompleted() {
            mTTSPlayer?.onPlayCompleted()
        }

        /**
         * The player is cancelled first, and then the common stop path runs.
         */
        override fun onCallBackTTSCancel() {
            mTTSPlayer?.onTTSCancel()
            stopTTSSpeaking()
        }

        override fun onCallBackPlayStop() {
            // While ASR is active, the stop is ignored: isPlaying is left unchanged and
            // ttsListener is not told.
            if (GptConstant.isASRing) {
                // 正在asr状态
                return
            }
            MainScope().launch(Dispatchers.Main) {
                isPlaying = false
                ttsListener?.onTTSPlayStop()
            }
        }
    }
}
