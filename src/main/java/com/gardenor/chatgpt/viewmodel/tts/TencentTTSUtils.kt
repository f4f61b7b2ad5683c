/*
 * Speaks text through the Tencent Cloud TTS SDK. doInit configures the shared TtsController with
 * online voice, timeout and offline settings, registers a result listener, and then creates a
 * QCloudMediaPlayer. playText passes the text to synthesize; each synthesized chunk arrives in
 * onSynthesizeData and is queued on the player, and the player's callbacks are forwarded to the
 * OnTTSListener, mostly on the main thread. stopTTSSpeaking halts playback but keeps the
 * controller. onDestroy stops the player, releases the controller and clears the offline
 * authorization flag.
 */
package com.gardenor.chatgpt.viewmodel.tts

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.util.AILog
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudMediaPlayer
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudPlayerCallback
import com.tencent.cloud.libqcloudtts.MediaPlayer.QPlayerError
import com.tencent.cloud.libqcloudtts.TtsController
import com.tencent.cloud.libqcloudtts.TtsError
import com.tencent.cloud.libqcloudtts.TtsMode
import com.tencent.cloud.libqcloudtts.TtsResultListener
import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.AuthErrorCode
import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.QCloudOfflineAuthInfo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * ttsListener receives the playback events: start, stop, error and finish.
 */
class TencentTTSUtils(ttsListener: OnTTSListener) : BaseTTSUtils(ttsListener) {

    val TAG = "TencentTTSViewModel"
    /**
     * Holds the instance from TtsController.getInstance. It is null before doInit and after
     * onDestroy, and playText does nothing while it is null.
     */
    private var mTtsController: TtsController? = null
    private var mTtsMode = TtsMode.ONLINE //合成模式，在线或离线合成
    private var mOfflineVoiceType = "" //默认为空，离线音色名称
    private var mOfflineVolume = 1.0f //默认为1.0，离线合成音量
    private var mOfflineSpeed = 1.0f //默认为1.0，离线合成语速
    private var mVoiceSpeed = 0.0f     /*在线合成语速*/
    private var mVoiceVolume = 0.0f    /*在线合成音量*/
    private var mVoiceType = 101051    /*在线合成音色*/
    private var mPrimaryLanguage = 2    /*在线合成音色语言*/
    private var mConnectTimeout = 15000 /*连接超时*/
    private var mReadTimeout = 30000    /*读取超时*/
    private var mCheckNetworkIntervalTime = 300
    /**
     * Only a successful onOfflineAuthInfo sets this to true, and onDestroy resets it. playText
     * checks it whenever the mode is not ONLINE.
     */
    private var isOfflineAuth = false
    /**
     * Created at the end of doInit. While it is null, onSynthesizeData drops incoming chunks.
     */
    var mediaPlayer: QCloudMediaPlayer? = null
    /**
     * Decides where each synthesized chunk goes: true sends it to the player, false writes it to a
     * temp file. playText sets it to true before every synthesize call.
     */
    private var isPlay = true

    override suspend fun doInit(context: Context) {

        mTtsController = TtsController.getInstance()
        mTtsController?.setSecretId(GptConstant.online_secret_id)
        mTtsController?.setSecretKey(GptConstant.online_secret_key)
        mTtsController?.setOnlineProjectId(0)
        mTtsController?.setOnlineVoiceSpeed(mVoiceSpeed)
        mTtsController?.setOnlineVoiceVolume(mVoiceVolume)
        mTtsController?.setOnlineVoiceType(mVoiceType)
        mTtsController?.setOnlineVoiceLanguage(mPrimaryLanguage)

        mTtsController?.setConnectTimeout(mConnectTimeout)
        mTtsController?.setReadTimeout(mReadTimeout)
        mTtsController?.setCheckNetworkIntervalTime(mCheckNetworkIntervalTime)

        //离线参数
        mTtsController?.setOfflineVoiceSpeed(mOfflineSpeed)
        mTtsController?.setOfflineVoiceVolume(mOfflineVolume)


        // This listener handles every synthesized chunk, error and offline authorization result
        // for the controller configured above.
        mTtsController?.init(context, mTtsMode, object : TtsResultListener {
            override fun onSynthesizeData(
                bytes: ByteArray,
                utteranceId: String,
                text: String,
                engineType: Int,
                requestId: String,
                respJson: String?
            ) {
                AILog.Log_i(TAG, "onSynthesizeData: ${bytes.size}:$utteranceId:$text:$engineType")
                // The response JSON is parsed only to log its Subtitles object. Malformed JSON or
                // a missing Response or Subtitles key throws, the exception is swallowed, and the
                // audio is still handled below.
                if (respJson != null) {
                    try {
                        val responseJson = JSONObject(respJson)
                        val responseObj = responseJson.getJSONObject("Response")
                        val subtitles = responseObj.getJSONObject("Subtitles")
                        AILog.Log_i(TAG, "Subtitles: $subtitles")
                    } catch (throwabe: Exception) {
                    }
                }
                if (isPlay) {
                    // Returns without queuing if the player has not been created yet or was
                    // already destroyed, so that chunk is lost.
                    if (mediaPlayer == null) return
                    val ret: QPlayerError? =
                        mediaPlayer?.enqueue(bytes, text, utteranceId)
                    // A non-null result means the enqueue failed. The error is only logged and the
                    // chunk is not retried.
                    if (ret != null) {
                        AILog.Log_i(TAG, "mediaPlayer enqueue error" + ret.mMessage)
                    }
                } else {
                    try {
                        // An engineType of 1 produces a .wav temp file, and any other value
                        // produces .mp3. The whole byte array is written at once and the file path
                        // is logged.
                        val file = if (engineType == 1) {
                            File.createTempFile("temp", ".wav")
                        } else {
                            File.createTempFile("temp", ".mp3")
                        }
                        val fos: OutputStream = FileOutputStream(file)
                        fos.write(bytes)
                        fos.flush()
                        fos.close()
                        AILog.Log_i(TAG, "file: $file")
                    } catch (e: IOException) {
                    }
                }
            }

            override fun onError(error: TtsError, utteranceId: String, text: String) {
                AILog.Log_i(TAG, "onError: ${error.code}:${error.message}:${utteranceId}")
                // The toast shows the server's message when serviceError is present and the SDK
                // error's own message otherwise. It is launched on Dispatchers.Main because a
                // Toast must be shown from the main thread.
                if (error.serviceError != null) {
                    AILog.Log_i(
                        TAG,
                        "Server response error: ${error.serviceError.code}:${error.serviceError.message}:${utteranceId}"
                    )

                    MainScope().launch(Dispatchers.Main) {
                        Toast.makeText(context, "error:${error.serviceError.message}", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    MainScope().launch(Dispatchers.Main) {
                        Toast.makeText(context, "error:${error.message}", Toast.LENGTH_SHORT).show()
                    }
                }
                if (error.throwable != null) {
                    AILog.Log_i(TAG, "Throwable err: ${error.throwable}")
                }
            }

            override fun onOfflineAuthInfo(offlineAuthInfo: QCloudOfflineAuthInfo) {
                offlineAuthInfo.toString()
                // Only the exact success code sets the flag. A failure only logs and leaves
                // isOfflineAuth unchanged.
                if (offlineAuthInfo.error.code == AuthErrorCode.OFFLINE_AUTH_SUCCESS.code) {
                    isOfflineAuth = true
                    AILog.Log_i(
                        TAG,
                        "tts离线引擎授权成功 到期时间：" + offlineAuthInfo.expireTime + " deviceid：" + offlineAuthInfo.deviceId + " debug info:" + offlineAuthInfo.response + " auth voice list:" + offlineAuthInfo.voiceAuthList
                    )
                } else {
                    AILog.Log_i(
                        TAG,
                        "tts离线引擎授权失败:" + offlineAuthInfo.error.message + " 到期时间：" + offlineAuthInfo.expireTime + " deviceid：" + offlineAuthInfo.deviceId + " debug info:" + offlineAuthInfo.response + " auth voice list:" + offlineAuthInfo.voiceAuthList
                    )
                }
            }
        })

        mediaPlayer = QCloudMediaPlayer(object : QCloudPlayerCallback {
            override fun onTTSPlayError(error: QPlayerError) {
                AILog.Log_i(TAG, "播放器发生异常:" + error.mCode + ":" + error.mMessage)
                // A player error reports both onTTSPlayError and onTTSPlayFinish, so the listener
                // also treats the error as the end of speech.
                MainScope().launch(Dispatchers.Main) {
                    ttsListener.onTTSPlayError()
                    ttsListener.onTTSPlayFinish()
                }
            }

            // Both this callback and onTTSPlayStart forward to onTTSStartPlay, so the listener can
            // receive that event more than once during one playback.
            override fun onTTSPlayNext(text: String, utteranceId: String) {
                AILog.Log_i(TAG, "开始播放: $utteranceId|$text")
                MainScope().launch(Dispatchers.Main) {
                    ttsListener.onTTSStartPlay()
                }
            }

            override fun onTTSPlayPause() {
                AILog.Log_i(TAG, "暂停播放")
            }

            override fun onTTSPlayProgress(currentWord: String, currentIndex: Int) {
                AILog.Log_i(TAG, "onTTSPlayProgress: $currentWord|$currentIndex")
            }

            override fun onTTSPlayResume() {
                AILog.Log_i(TAG, "恢复播放")
            }

            override fun onTTSPlayStart() {
                AILog.Log_i(TAG, "开始播放")
                MainScope().launch(Dispatchers.Main) {
                    ttsListener.onTTSStartPlay()
                }
            }

            override fun onTTSPlayStop() {
                AILog.Log_i(TAG, "播放停止，内部队列已清空")
                // Unlike the other forwarded callbacks, this one calls the listener on the
                // callback's own thread instead of launching on Main.
                ttsListener.onTTSPlayStop()
            }

            override fun onTTSPlayWait() {
                AILog.Log_i(TAG, "播放完成，等待音频数据")
                MainScope().launch(Dispatchers.Main) {
                    // The field is read when the coroutine runs, so after onDestroy nulls it no
                    // finish is reported. Finish fires only when the queue is empty: a wait with 2
                    // chunks still queued reports nothing, and a wait with 0 queued reports
                    // onTTSPlayFinish.
                    val player = mediaPlayer
                    if (player != null && player.audioQueueSize == 0) {
                        ttsListener.onTTSPlayFinish()
                        AILog.Log_i(TAG, "onTTSPlayFinish")
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        // Playback is stopped before the reference is dropped. The controller is then released
        // through the static TtsController.release rather than through the instance.
        mediaPlayer?.StopPlay()
        mediaPlayer = null
        if (mTtsController != null) {
            TtsController.release()
            mTtsController = null
        }
        // Cleared so that, after a new doInit, offline playback must be authorized again.
        isOfflineAuth = false

    }

    override fun stopTTSSpeaking() {
        // Stops current audio and cancels pending synthesis but keeps the controller and player,
        // so a later playText still works.
        mediaPlayer?.StopPlay()
        mTtsController?.cancel()
    }

    override fun stopTTSSpeakingDelay(delayMillis: Long) {
        TODO("Not yet implemented")
    }

    override fun playText(playBean: PlayBean) {
        // Outside ONLINE mode, playText synthesizes nothing until offline authorization has
        // succeeded. ONLINE mode skips this check.
        if (!isOfflineAuth && mTtsMode != TtsMode.ONLINE) {
            return
        }

        // TextUtils.isEmpty treats both null and an empty string as nothing to speak.
        if (TextUtils.isEmpty(playBean.audioTextQueue)) return

        if (mTtsController != null) {
            // Resetting isPlay sends this request's chunks to the player rather than to temp
            // files.
            isPlay = true
            mTtsController?.synthesize(playBean.audioTextQueue)
        }
    }

}
