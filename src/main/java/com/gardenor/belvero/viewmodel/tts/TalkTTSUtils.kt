/*
 * Wraps a Tencent Cloud TTS controller and a TtsPlayer behind the TtsEngine interface. prepare()
 * must run before anything else: it builds the controller, whose adapter listener hands each
 * synthesized chunk or file to the player on the main thread, and then the player, whose callbacks
 * update the inherited ready flag and forward playback events to the listener. synthesize() opens
 * the textQueued gate that incoming audio must pass, release() stops playback and closes that
 * gate, and stop() tears down both player and controller. The state they share is textQueued,
 * ready, offlineAuthorized and mediaPlayer.
 */
package com.gardenor.belvero.viewmodel.tts

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.gardenor.belvero.player.TtsPlayer
import com.gardenor.belvero.util.AiConversationLogger
import com.gardenor.belvero.viewmodel.tts.talk.TtsAdapterListener
import com.gardenor.belvero.viewmodel.tts.talk.TalkTtsController
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudPlayerCallback
import com.tencent.cloud.libqcloudtts.MediaPlayer.QPlayerError
import com.tencent.cloud.libqcloudtts.TtsController
import com.tencent.cloud.libqcloudtts.TtsError
import com.tencent.cloud.libqcloudtts.TtsMode
import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.AuthErrorCode
import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.QCloudOfflineAuthInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * 基于腾讯云 TTS SDK 的语音合成与播放。
 */
class TalkTTSUtils constructor(ttsListener: TtsEventListener) : TtsEngine(ttsListener) {

    private val logTag = "TalkTTSUtils"
    /**
     * Null until prepare() runs and again after stop(), which is what isAvailable() checks.
     */
    private var ttsEngine: TalkTtsController? = null

    override suspend fun prepare(context: Context) {
        ttsEngine = TalkTtsController().apply {
            init(object : TtsAdapterListener {
                override fun onSynthesizeData(
                    audioData: ByteArray,
                    utteranceId: String,
                    text: String,
                    destMode: Int,
                    optText: String?,
                    extra: String?,
                ) {
                    AiConversationLogger.instance.logInfo(
                        logTag,
                        "onSynthesizeData: ${audioData.size}:$utteranceId:$text:$destMode"
                    )
                    // Each chunk gets its own main-thread coroutine, so textQueued and mediaPlayer
                    // are read on the same thread that synthesize() and release() are normally
                    // called from.
                    MainScope().launch(Dispatchers.Main) {
                        // Audio is dropped until synthesize() has set textQueued. release() clears
                        // it, so chunks that arrive after a release are dropped until the next
                        // synthesize().
                        if (!textQueued) {
                            return@launch
                        }
                        // enqueueBytes yields an error object or null; a null result or a missing
                        // player returns early, so only a real enqueue failure reaches the log
                        // below.
                        val error = mediaPlayer?.enqueueBytes(
                            audioData,
                            text,
                            utteranceId
                        ) ?: return@launch
                        AiConversationLogger.instance.logError(
                            logTag,
                            "mediaPlayer enqueue error" + error.getmMessage()
                        )
                    }
                }

                // Same gate as onSynthesizeData, but for audio delivered as a file; failures here
                // go only to Logcat, not to the conversation logger.
                override fun onFileReady(
                    ttsFile: File, utteranceId: String, text: String, destMode: Int, optText: String?,
                    extra: String?,
                ) {
                    MainScope().launch(Dispatchers.Main) {
                        if (!textQueued) {
                            return@launch
                        }
                        mediaPlayer?.run {
                            enqueueFile(ttsFile, text, utteranceId)?.run {
                                Log.d(logTag, "mediaPlayer enqueue error" + this.getmMessage())
                            }
                        }
                    }
                }

                override fun onOfflineAuthInfo(info: QCloudOfflineAuthInfo) {
                    info.toString()
                    // Only the success code sets offlineAuthorized; a failed auth leaves the flag
                    // as it was, and only stop() clears it.
                    if (info.error.code == AuthErrorCode.OFFLINE_AUTH_SUCCESS.code) {
                        offlineAuthorized = true
                        Log.d(
                            logTag,
                            "tts离线引擎授权成功" + " 到期时间：" + info.expireTime + " deviceid：" + info.deviceId + " debug info:" + info.response + " auth voice list:" + info.voiceAuthList
                        )
                    } else {
                        Log.d(
                            logTag,
                            "tts离线引擎授权失败:" + info.error.message + " 到期时间：" + info.expireTime + " deviceid：" + info.deviceId + " debug info:" + info.response + " auth voice list:" + info.voiceAuthList
                        )
                    }
                }

                // Logs the SDK error, any server error and the throwable, and shows a network
                // toast on the main thread; playback state and listener are left untouched.
                override fun onError(
                    ttsError: TtsError, utteranceId: String, text: String,
                ) {
                    AiConversationLogger.instance.logError(
                        logTag,
                        "onError: ${ttsError.code}:${ttsError.message}:$utteranceId"
                    )
                    ttsError.serviceError?.let {
                        AiConversationLogger.instance.logError(
                            logTag,
                            "Server response error: ${it.code}:${it.message}:${utteranceId}"
                        )
                    }
                    MainScope().launch(Dispatchers.Main) {
                        Toast.makeText(context, "网络异常 请稍后再试", Toast.LENGTH_SHORT).show()
                    }
                    AiConversationLogger.instance.logError(
                        logTag,
                        "Throwable err: ${ttsError.throwable?.toString()}"
                    )
                }
            })
        }

        // Created after the controller, so audio arriving from the adapter finds a player to
        // enqueue into.
        mediaPlayer = TtsPlayer(object : QCloudPlayerCallback {
            override fun onTTSPlayStart() {
                AiConversationLogger.instance.logInfo(logTag, "TTS start play")
                MainScope().launch(Dispatchers.Main) {
                    // release() only stops the player while ready is true, so this is what makes a
                    // playing utterance stoppable.
                    ready = true
                    ttsListener.onTTSStartPlay()
                }
            }

            override fun onTTSPlayNext(text: String, utteranceId: String) {
                AiConversationLogger.instance.logInfo(logTag, "onTTSPlayNext: $utteranceId|$text")
                MainScope().launch(Dispatchers.Main) {
                    ttsListener.onTTSPlay()
                }
            }

            override fun onTTSPlayStop() {
                AiConversationLogger.instance.logInfo(logTag, "onTTSPlayStop")
                MainScope().launch(Dispatchers.Main) {
                    ready = false
                    ttsListener.onTTSPlayStop()
                }
            }

            // Pause and resume change ready directly on the callback thread, without switching to
            // the main thread as the other callbacks do.
            override fun onTTSPlayPause() {
                AiConversationLogger.instance.logInfo(logTag, "onTTSPlayPause")
                ready = false
            }

            override fun onTTSPlayResume() {
                AiConversationLogger.instance.logInfo(logTag, "onTTSPlayResume")
                ready = true
            }

            override fun onTTSPlayError(error: QPlayerError) {
                AiConversationLogger.instance.logError(
                    logTag,
                    "onTTSPlayError ${error.getmCode()}:${error.getmMessage()}"
                )
                // Sends both error and finish so the listener sees the utterance end even when
                // playback fails.
                MainScope().launch(Dispatchers.Main) {
                    ready = false
                    ttsListener.onTTSPlayError()
                    ttsListener.onTTSPlayFinish()
                }
            }

            override fun onTTSPlayProgress(currentWord: String, pos: Int) {
                AiConversationLogger.instance.logInfo(
                    logTag,
                    "onTTSPlayProgress: $currentWord|$pos"
                )
            }

            override fun onTTSPlayWait() {
                AiConversationLogger.instance.logInfo(logTag, "onTTSPlayWait")
                MainScope().launch(Dispatchers.Main) {
                    // Finish is reported only when the queue is exactly empty; with two chunks
                    // still queued, or with no player (which yields -1), a wait produces no
                    // finish.
                    if ((mediaPlayer?.queueSize ?: -1) == 0) {
                        ttsListener.onTTSPlayFinish()
                        AiConversationLogger.instance.logInfo(logTag, "onTTSPlayFinish")
                    }
                }

            }
        }, context)

    }

    private var mediaPlayer: TtsPlayer? = null

    private var textQueued: Boolean = false

    //离线引擎授权是否成功
    private var offlineAuthorized: Boolean = false

    private var timeoutMs = 300

    // 默认在线模式
    private var ttsMode: TtsMode = TtsMode.ONLINE

    /**
     * Passes true and a path where synthesize() passes false and an empty path, and unlike
     * synthesize() it does not set textQueued, so any audio callbacks from it reach the player
     * only if the gate is already open.
     */
    override fun speak(text: String, absolutePath: String) {
        AiConversationLogger.instance.logInfo(logTag, "downloadText $text")
        ttsEngine?.synthesizeDefault(text, true, absolutePath)
    }

    override fun isAvailable(): Boolean {
        // True only between prepare() and stop(), and only while the controller reports itself
        // ready.
        return ttsEngine != null && ttsEngine!!.isReady
    }

    /**
     * The player is destroyed before the controller is released, and the auth flag is reset so a
     * later prepare() starts unauthorized.
     */
    override fun stop() {
        AiConversationLogger.instance.logInfo(logTag, "onDestroy")
        mediaPlayer?.destroy()
        mediaPlayer = null
        if (ttsEngine != null) {
            TtsController.release()
            ttsEngine = null
        }
        offlineAuthorized = false
    }

    override fun synthesize(text: String) {
        AiConversationLogger.instance.logInfo(logTag, "playText $text")
        // In the default ONLINE mode this check never blocks; it only matters for other modes
        // before offline auth succeeds.
        if (!offlineAuthorized && ttsMode != TtsMode.ONLINE) {
            return
        }
        // 纯标点文本不合成
        if (!TextUtils.isEmpty(text) && ttsEngine != null && !text.trim()
                .matches("\\p{Punct}+".toRegex())
        ) {
            // The gate opens before synthesis starts so the first chunks are not dropped; for
            // example "Hi!" is sent, while "?!" trims to punctuation only and goes to the log
            // below.
            textQueued = true
            ttsEngine?.synthesizeDefault(text, false, "")
        } else {
            // Reached for empty text, punctuation-only text, or when prepare() has not created a
            // controller.
            AiConversationLogger.instance.logError(logTag, "ignore text = $text")
        }
    }

    override fun release() {
        AiConversationLogger.instance.logInfo(logTag, "stopTTSSpeaking")
        // stop(false) is called only while ready is true, so a player that has not started or has
        // paused is not told to stop.
        if (ready) {
            mediaPlayer?.stop(false)
        }
        // Closing the gate makes chunks still arriving from the current synthesis be dropped until
        // the next synthesize().
        textQueued = false
        ttsEngine?.lastError
    }
}
