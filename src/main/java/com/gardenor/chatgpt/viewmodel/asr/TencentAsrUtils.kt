/*
 * Drives one real-time recognition session per turn. doInit builds the recognizer once, and
 * startAsrRecognize wires a microphone source and the default listening configuration into a
 * request. The two listener objects then forward partial text, final text, failure and record
 * start to the AsrListener. The inherited isStart flag is raised before a session starts and
 * lowered on stop and destroy. Before doInit or after onDestroy the recognizer is null, so
 * starting does nothing.
 */
package com.gardenor.chatgpt.viewmodel.asr

import android.content.Context
import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.viewmodel.asr.talk.TalkAAI
import com.gardenor.chatgpt.viewmodel.asr.talk.TalkAAImpl
import com.gardenor.chatgpt.viewmodel.asr.talk.TalkAudioRecognizeConfiguration
import com.gardenor.chatgpt.viewmodel.rating.tencent.TalkAudioRecordDataSource
import com.tencent.aai.auth.LocalCredentialProvider
import com.tencent.aai.exception.ClientException
import com.tencent.aai.exception.ServerException
import com.tencent.aai.listener.AudioRecognizeResultListener
import com.tencent.aai.listener.AudioRecognizeStateListener
import com.tencent.aai.model.AudioRecognizeRequest
import com.tencent.aai.model.AudioRecognizeResult

/**
 * Tencent real-time recognition of the student's turn in the AI room, from the microphone,
 * with the secret id and key the room's config handed over (GptConstant).
 */
class TencentAsrUtils(asrListener: AsrListener) : BaseAsrUtils(asrListener) {
    private val TAG = "TencentAsrUtils"
    private var aai: TalkAAI? = null

    override suspend fun doInit(context: Context) {
        // The recognizer is built only once, so a second doInit keeps the existing one until
        // onDestroy clears it.
        if (aai == null) {
            aai = TalkAAImpl(
                0, 0, GptConstant.online_secret_id, GptConstant.online_secret_key, "",
                LocalCredentialProvider(GptConstant.online_secret_key)
            )
        }
    }

    override fun startAsrRecognize() {
        // Without an explicit model type the session uses the "16k_en" engine model.
        startAsrRecognize("16k_en")
    }

    override fun startAsrRecognize(engineModelType: String) {
        // Returns without logging or starting when doInit has not run or onDestroy has released
        // the recognizer.
        val recognizer = aai ?: return
        AILog.Log_i(TAG, "startAsrRecognize engineModelType=$engineModelType")
        val request = AudioRecognizeRequest.Builder()
            .pcmAudioDataSource(TalkAudioRecordDataSource(false))
            .setEngineModelType(engineModelType)
            .build()
        // Set before the session is started; only stopAsrRecord and onDestroy lower it again.
        isStart = true
        recognizer.startAudioRecognize(
            request, resultListener, stateListener,
            TalkAudioRecognizeConfiguration.Builder().build()
        )
    }

    override fun stopAsrRecord(type: Int) {
        AILog.Log_i(TAG, "stopAsrRecord type=$type")
        isStart = false
        aai?.stopAudioRecognize()
    }

    override fun onDestroy() {
        isStart = false
        aai?.release()
        // Dropping the reference lets a later doInit build a fresh recognizer.
        aai = null
    }

    /**
     * Slice and segment results both count as interim text, and only onSuccess delivers the final
     * transcript to onAsrRecognized.
     */
    private val resultListener = object : AudioRecognizeResultListener {
        override fun onSliceSuccess(request: AudioRecognizeRequest, result: AudioRecognizeResult, order: Int) {
            asrListener.onMiddleRecognized(result.text)
        }

        override fun onSegmentSuccess(request: AudioRecognizeRequest, result: AudioRecognizeResult, order: Int) {
            asrListener.onMiddleRecognized(result.text)
        }

        override fun onSuccess(request: AudioRecognizeRequest, result: String) {
            asrListener.onAsrRecognized(result)
        }

        override fun onFailure(
            request: AudioRecognizeRequest,
            clientException: ClientException?,
            serverException: ServerException?,
            response: String?
        ) {
            AILog.Log_e(TAG, "onFailure ${clientException?.message} ${serverException?.message}")
            asrListener.onAsrFailure()
        }
    }

    private val stateListener = object : AudioRecognizeStateListener {
        override fun onStartRecord(request: AudioRecognizeRequest) {
            asrListener.onStartAsr()
        }

        override fun onStopRecord(request: AudioRecognizeRequest) {}

        override fun onVoiceVolume(request: AudioRecognizeRequest, volume: Int) {}

        override fun onSilentDetectTimeOut() {}
    }
}
