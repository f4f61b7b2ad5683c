/*
 * Builds one speech-recognition helper and one speech-synthesis helper from the GptConstant type
 * settings, then forwards lifecycle and dialog calls to them. Their own setup runs later, in the
 * suspending doInit. Recognition is started and stopped on demand, and each streamed PlayBean is
 * handed to the speech helper. Speech events come back through the inner TTSListener to the
 * GPTListener. The isStart flag is set in onStartProcess and cleared in onDestroy, and it decides
 * whether the play-finished event is passed on.
 */
package com.gardenor.chatgpt.viewmodel.aiviewmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.gardenor.baseclass.view.YouthClassAIVideoView
import com.gardenor.basiclib.bean.AIGCText
import com.gardenor.basiclib.bean.AzureAsr
import com.gardenor.basiclib.bean.GKidE2ETTS
import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.basiclib.bean.HumeAITTS
import com.gardenor.basiclib.bean.RealtimeAsr
import com.gardenor.basiclib.bean.TalkTTS
import com.gardenor.basiclib.bean.TencentAsr
import com.gardenor.basiclib.bean.TencentTTS
import com.gardenor.basiclib.bean.ZEGOE2ETTS
import com.gardenor.basiclib.bean.ZEGOTTS
import com.gardenor.chatgpt.data.AvatarInstanceResponse
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.viewmodel.GPTListener
import com.gardenor.chatgpt.viewmodel.asr.AzureAsrUtils
import com.gardenor.chatgpt.viewmodel.asr.RealtimeAsrUtils
import com.gardenor.chatgpt.viewmodel.asr.TencentAsrUtils
import com.gardenor.chatgpt.viewmodel.tts.AIGCTextUtils
import com.gardenor.chatgpt.viewmodel.tts.GKidE2ETTSUtils
import com.gardenor.chatgpt.viewmodel.tts.HumeTTSUtils
import com.gardenor.chatgpt.viewmodel.tts.OnTTSListener
import com.gardenor.chatgpt.viewmodel.tts.TalkTTSUtils
import com.gardenor.chatgpt.viewmodel.tts.TencentTTSUtils
import com.gardenor.chatgpt.viewmodel.tts.ZEGOE2ETTSUtils
import com.gardenor.chatgpt.viewmodel.tts.ZEGOTTSUtils
import java.lang.ref.WeakReference

class GKidE2EViewModel(mGPTListener: GPTListener) : BaseGPTViewModel(mGPTListener) {
    private val TAG = GKidE2EViewModel::class.java.simpleName
    /**
     * Property initializers and init blocks run in text order, so this listener exists before the
     * init block passes it to the speech helper constructors.
     */
    private var mTTSListener = TTSListener()
    /**
     * Assigned in the init block, and its pending messages are cleared in onDestroy.
     */
    var mDelayHandler: Handler

    init {

        // Used as an expression with no else branch, so this when compiles only if these cases
        // cover every ASR_TYPE value.
        asrUtils = when (GptConstant.ASR_TYPE) {
            AzureAsr -> AzureAsrUtils(mGPTListener)
            TencentAsr -> TencentAsrUtils(mGPTListener)
            RealtimeAsr -> RealtimeAsrUtils(mGPTListener)
        }
        // Every speech helper gets the same listener, so its events reach the GPTListener
        // whichever type is chosen.
        ttsUtils = when (GptConstant.TTS_TYPE) {
            TalkTTS ->  TalkTTSUtils(mTTSListener)
            TencentTTS -> TencentTTSUtils(mTTSListener)
            HumeAITTS ->  HumeTTSUtils(mTTSListener)
            AIGCText ->  AIGCTextUtils(mTTSListener)
            ZEGOTTS -> ZEGOTTSUtils(mTTSListener)
            GKidE2ETTS -> GKidE2ETTSUtils(mTTSListener)
            ZEGOE2ETTS -> ZEGOE2ETTSUtils(mTTSListener)
        }
        // Returning true marks every message as handled, so messages sent to this handler do
        // nothing else.
        mDelayHandler = Handler(Looper.getMainLooper()) {
            true
        }
    }

    override fun initAsBroadcastAvatar(context: Context, response: AvatarInstanceResponse) {
    }

    override fun onCreate(context: Context) {
    }

    override fun doInitFromJava(context: Context) {
    }

    /**
     * Sets up recognition first, then speech; a helper that is null is skipped.
     */
    override suspend fun doInit(context: Context) {
        asrUtils?.doInit(context)
        ttsUtils?.doInit(context)
    }

    override fun startAsr() {
        AILog.Log_i(TAG, "startAsr: asrUtils=${asrUtils}")
        asrUtils?.startAsrRecognize()
    }

    override fun stopAsr() {
        AILog.Log_i(TAG, "stopAsr")
        asrUtils?.stopAsrRecord(4)
    }

    /**
     * Stops recording and also halts any speech in progress; onStop reuses this path.
     */
    override fun cancelDialog() {
        AILog.Log_i(TAG, "cancelDialog")
        asrUtils?.stopAsrRecord(3)
        ttsUtils?.stopTTSSpeaking()
    }

     override fun onStartProcess(context: Context) {
         // Without this flag, onTTSPlayFinish is not passed on to the GPTListener.
         isStart = true
     }

    override fun onDialogStream(playBean: PlayBean) {
        // Each streamed chunk goes straight to the speech helper as it arrives.
        ttsUtils?.playText(playBean)
    }

    override fun onDestroy() {
        // The flag is cleared before teardown, so a finish event raised while the helpers shut
        // down is not passed on.
        isStart = false
        asrUtils?.onDestroy()
        ttsUtils?.onDestroy()
        // A null token removes every pending callback and message on this handler.
        mDelayHandler.removeCallbacksAndMessages(null)
    }

    override fun onStop() {
        Log.e(TAG, "onStop")
        cancelDialog()
    }

    override fun onStopgDelay(delayMillis: Long) {
        Log.e(TAG, "onStop")
        // Only speech is stopped, after the delay; recognition is left running.
        ttsUtils?.stopTTSSpeakingDelay(delayMillis)
    }

    override fun setViewGroup(mTeaContainer: WeakReference<YouthClassAIVideoView>?, mStuContainer: WeakReference<YouthClassAIVideoView>?) {
    }

    override fun onResume() {
         // Only the recognition helper is resumed.
         asrUtils?.onResume()
    }


    /**
     * Declared inner so it can read the outer isStart flag.
     */
    inner class TTSListener : OnTTSListener {
        override fun onTTSPlayStop() {
            Log.e("GifGPTViewModel", "onTTSPlayStop")
            mGPTListener.onTTSPlayStop()
        }
        override fun onTTSPlayFinish() {
            Log.e("AliViewModel", "onTTSPlayFinish")
            // Only the finish event is gated by isStart; the other events are always passed on.
            if (isStart) {
                mGPTListener.onTTSPlayFinish()
            }
        }
        override fun onTTSStartPlay() {
            Log.e("GifGPTViewModel", "onTTSStartPlay")
            mGPTListener.onTTSStartPlay()
        }
        override fun onTTSPlay() {
            Log.e("GifGPTViewModel", "onTTSPlay")
            mGPTListener.onTTSPlay()
        }

        override fun onTTSPlayError() {
            mGPTListener.onTTSPlayError()
        }

    }

}
