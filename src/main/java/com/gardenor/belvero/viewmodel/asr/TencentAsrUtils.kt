/*
 * Runs speech recognition for one user turn at a time on a TalkAsrClient, reading audio from the
 * microphone data source. It forwards partial text, the final text, the start of recording and
 * failures to asrListener. initialize must run before startRecognize, which otherwise returns
 * without doing anything; destroy releases the client, and a later initialize can create a new
 * one. started marks a turn whose result is still awaited: it is set on start and cleared by a
 * result, a failure, cancellation or destroy. resume uses it to restart an interrupted turn.
 */
package com.gardenor.belvero.viewmodel.asr

import android.content.Context
import com.gardenor.belvero.util.AiConversationLogger
import com.gardenor.belvero.viewmodel.asr.talk.RecognizeOptions
import com.gardenor.belvero.viewmodel.asr.talk.TalkAsrClient
import com.gardenor.chatgpt.viewmodel.rating.tencent.TalkAudioRecordDataSource
import com.tencent.aai.auth.LocalCredentialProvider
import com.tencent.aai.exception.ClientException
import com.tencent.aai.exception.ServerException
import com.tencent.aai.listener.AudioRecognizeResultListener
import com.tencent.aai.listener.AudioRecognizeStateListener
import com.tencent.aai.model.AudioRecognizeRequest
import com.tencent.aai.model.AudioRecognizeResult

/**
 * Tencent real-time recognition of the user's turn through [TalkAsrClient], from the microphone.
 */
class TencentAsrUtils(listener: AsrListener) : AbstractAsr(listener) {

    private var client: TalkAsrClient? = null
    private var started = false

    override suspend fun initialize(context: Context) {
        // Repeated calls keep the existing client.
        if (client == null) {
            client = TalkAsrClient(context, APP_ID, 0, SECRET_ID, SECRET_KEY, LocalCredentialProvider(SECRET_KEY))
        }
    }

    override fun startRecognize() {
        val asrClient = client ?: return
        val request = AudioRecognizeRequest.Builder()
            .pcmAudioDataSource(TalkAudioRecordDataSource(false))
            .build()
        started = true
        asrClient.startRecognize(request, resultListener, stateListener, RecognizeOptions.Builder().build())
    }

    override fun stopRecognize(stopDialog: Boolean) {
        // Ending the dialogue cancels the turn and clears started, so resume will not restart it.
        // A plain stop leaves started set until onSuccess or onFailure arrives.
        if (stopDialog) {
            started = false
            client?.cancelRecognize()
        } else {
            client?.stopRecognize()
        }
    }

    override fun resume() {
        if (started) {
            startRecognize()
        }
    }

    override fun destroy() {
        started = false
        client?.release()
        client = null
    }

    private val resultListener = object : AudioRecognizeResultListener {
        // Both partial callbacks forward interim text; only onSuccess delivers the final result.
        override fun onSliceSuccess(request: AudioRecognizeRequest, result: AudioRecognizeResult, order: Int) {
            asrListener.onMiddleRecognized(result.text)
        }

        override fun onSegmentSuccess(request: AudioRecognizeRequest, result: AudioRecognizeResult, order: Int) {
            asrListener.onMiddleRecognized(result.text)
        }

        override fun onSuccess(request: AudioRecognizeRequest, result: String) {
            started = false
            asrListener.onAsrRecognized(result, null)
        }

        override fun onFailure(
            request: AudioRecognizeRequest,
            clientException: ClientException?,
            serverException: ServerException?,
            response: String?,
        ) {
            // Clearing started means resume will not retry a failed turn.
            started = false
            AiConversationLogger.logError(TAG, "onFailure ${clientException?.message} ${serverException?.message}")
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

    companion object {
        private const val TAG = "TencentAsrUtils"
        private const val APP_ID = 0
        private const val SECRET_ID = "YOUR_SECRET_ID"
        private const val SECRET_KEY = "YOUR_SECRET_KEY"
    }
}
