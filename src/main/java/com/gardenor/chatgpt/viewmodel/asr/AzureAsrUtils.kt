/*
 * Runs one-shot cloud speech recognition over a recording microphone stream and reports partial
 * and final text to the AsrListener and through EventBus events. doInit must run first to build
 * the SpeechConfig. startAsrRecognize then creates a recording file, a MicrophoneStream and a
 * SpeechRecognizer whose partial results feed onSliceSuccess, while a single-thread executor
 * blocks on the recognizeOnceAsync future and dispatches its final outcome. An 8-second
 * main-looper timeout, rearmed by each non-blank partial, forces stopMicGetResult. In always-open
 * mode a finished or released session starts a new one, and releaseMicrophoneStream stops doing so
 * once onDestroy has run.
 */
package com.gardenor.chatgpt.viewmodel.asr

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.microsoft.cognitiveservices.speech.PropertyId
import com.microsoft.cognitiveservices.speech.ResultReason
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs
import com.microsoft.cognitiveservices.speech.SpeechRecognitionResult
import com.microsoft.cognitiveservices.speech.SpeechRecognizer
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import com.microsoft.cognitiveservices.speech.util.EventHandler
import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.basiclib.util.AudioFileUtils
import com.gardenor.chatgpt.data.AIClassEvent
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.viewmodel.asr.azure.MicrophoneStream
import com.gardenor.chatgpt.viewmodel.asr.azure.OnTaskCompletedListener
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Azure语音识别引擎
 */
class AzureAsrUtils(asrListener: AsrListener) : BaseAsrUtils(asrListener) {

    internal val TAG = AzureAsrUtils::class.java.simpleName
    private val SpeechSubscriptionKey = "YOUR_SPEECH_SUBSCRIPTION_KEY"
    private val SpeechRegion = "southeastasia"

    private var isRecording = false
    private var isRecognized = false
    private var mStartRecordTime: Long = 0
    private var mRecordFilePath: String? = null

    private val KwsModelFile = "kws.table"
    private var mEngineModelType = TYPE_16K_EN //默认英文
    /**
     * Future of the current recognizeOnceAsync call; stopAsrRecord cancels it.
     */
    private var mTask: Future<SpeechRecognitionResult>? = null

    private var microphoneStream: MicrophoneStream? = null

    private var speechConfig: SpeechConfig? = null
    private var mSpeechRecognizer: SpeechRecognizer? = null
    /**
     * A single thread, so completion callbacks run one at a time off the main thread; shutdownNow
     * in onDestroy interrupts a get() that is still waiting.
     */
    private val mAzureExecutorService: ExecutorService? = Executors.newSingleThreadExecutor()

    /**
     * Set by stopAsrRecord so that a NoMatch outcome of a stopped session reports nothing; cleared
     * by startAsrRecognize and by the NoMatch branch.
     */
    private var mStopAsrRecord: Boolean = false //是否停止录音
    /**
     * Once true, releaseMicrophoneStream closes the stream instead of restarting recognition.
     */
    private var mDestroyed: Boolean = false

    // 声明handle 8秒无识别结果则停止识别
    internal var TYPE_TIME_OUT = 1 //超时
    /**
     * Bound to the main looper, so the timeout's stopMicGetResult runs on the main thread
     * whichever thread scheduled it; e.g. a partial at 3 s moves the stop to 11 s.
     */
    var mDelayHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(m: Message) {
            AILog.Log_i(TAG, "handleMessage what=" + m.what + " Thread.name=" + Thread.currentThread().name)
            if (m.what == TYPE_TIME_OUT) {
                stopMicGetResult()
            }
        }
    }

    // 清楚消息
    private fun clearRemoveMessages() {
        // Removes only pending timeout messages, which cancels the scheduled forced stop.
        mDelayHandler.removeMessages(TYPE_TIME_OUT)
    }

    /**
     * Creates a microphone stream for recording audio
     *
     * @return MicrophoneStream
     */
    private fun createMicrophoneStream(): MicrophoneStream {
        AILog.Log_e("result-time", "开始录音 ")
        // The file name comes from the current time in milliseconds; the path is kept for the
        // stream and for event 86 after the segment ends.
        mRecordFilePath = AudioFileUtils.createRecordFile(System.currentTimeMillis().toString()).absolutePath
        isRecording = true
        isRecognized = false
        // Clears the previous session's partial so the fallback in onSegmentSuccess cannot report
        // stale text.
        asrSliceText = ""
        // Stored in the field so that the stop and release paths can close it.
        return MicrophoneStream(mRecordFilePath).also { microphoneStream = it }
    }

    /**
     * 识别完成
     */
    private fun onSegmentSuccess(text: String?) {
        // Cancelled first so the timeout cannot force a stop on a session that already ended.
        clearRemoveMessages()
        AILog.Log_i(TAG, "识别完成 onSegmentSuccess=$text")
        AILog.Log_e("result-time", "结束录音 onSegmentSuccess 总用时=" + (System.currentTimeMillis() - mStartRecordTime))
        text?.let {
            AILog.Log_i(TAG, "onStopRecord onSegmentSuccess result=$it")
            EventBus.getDefault().post(AIClassEvent(6, ""))
        }
        isRecording = false
        if (!GptConstant.isAsrAlwaysOpen) {
            EventBus.getDefault().post(AIClassEvent(9, 8))
        }

        // An empty final text falls back to the last partial; e.g. NoMatch passes "", so a partial
        // "hello wor" is reported as the result.
        var segMsg = if (TextUtils.isEmpty(text)) {
            asrSliceText
        } else {
            text
        }

        // A blank result posts event 87 and skips the listener; only a reported result clears the
        // partial.
        if (segMsg.isNullOrBlank()) {
            EventBus.getDefault().post(AIClassEvent(87))
        } else {
            asrListener.onAsrRecognized(segMsg)
            asrSliceText = ""
        }
        microphoneStream?.finishRecord(true)
        EventBus.getDefault().post(AIClassEvent(86, mRecordFilePath))
        // Restarts here as well as in releaseMicrophoneStream, which the completion callback calls
        // next.
        if (GptConstant.isAsrAlwaysOpen) {
            startAsrRecognize()
        }
    }

    /**
     * Latest partial text; each partial replaces it rather than appending.
     */
    private var asrSliceText = ""

    /**
     * 实时返回识别中间结果
     *
     * @param text
     * @param type 回调来源，仅用于日志
     */
    private fun onSliceSuccess(text: String?, type: Int) {
        text?.let {
            AILog.Log_i(TAG, "onSliceSuccess识别中 type=" + type + ", " + it)
            AILog.Log_e("result-time", "识别中 text=" + it)
        }
        // Set even when text is null.
        isRecognized = true
        asrSliceText = text ?: ""
        // Blank partials neither push the timeout back nor reach the listener.
        if (!asrSliceText.isBlank()) {
            sendTimeOutDelay()
            EventBus.getDefault().post(AIClassEvent(7, ""))
            asrListener.onMiddleRecognized(asrSliceText)
        }
    }

    /**
     * 断开麦克风，停止录音
     */
    private fun releaseMicrophoneStream() {
        AILog.Log_e("result-time", "结束录音 releaseMicrophoneStream 总用时=" + (System.currentTimeMillis() - mStartRecordTime))
        AILog.Log_i(TAG, "onStopRecord")
        // In always-open mode the stream is not closed here: its task's completion closes it, and
        // the restart replaces the field with a new stream.
        if (GptConstant.isAsrAlwaysOpen && !mDestroyed) {
            startAsrRecognize()
        } else {
            // Outside always-open mode, or after onDestroy, the stream is closed and dropped.
            EventBus.getDefault().post(AIClassEvent(9, 9))
            if (microphoneStream != null) {
                microphoneStream!!.close()
                microphoneStream = null
            }
        }
    }

    private fun sendTimeOutDelay() {
        clearRemoveMessages()
        // Delay of 8000 ms; any earlier pending timeout is removed first, so only one is queued.
        mDelayHandler.sendEmptyMessageDelayed(TYPE_TIME_OUT, 8000L)
    }


    /**
     * 在线程池中等待任务完成后回调listener
     *
     * @param task
     * @param listener
     */
    private fun <T> setOnTaskCompletedListener(task: Future<T>, listener: OnTaskCompletedListener<T>) {
        // task.get() blocks this executor thread, so the listener runs here and not on the main
        // thread; if get() throws, for example after cancel(true), the exception stays in the
        // ignored Future and the listener is not called.
        mAzureExecutorService?.submit(Callable<Any?> {
            listener.onCompleted(task.get())
            null
        })
    }

    /**
     * 停止识别并获取结果
     */
    fun stopMicGetResult() {
        AILog.Log_e("result-time", "stopMicGetResult")
        // Clears the shared ASRing flag before releasing the stream, which in always-open mode
        // starts a new session.
        GptConstant.ASRing = false
        mSpeechRecognizer?.stopContinuousRecognitionAsync()
        releaseMicrophoneStream()
    }

    override suspend fun doInit(context: Context) {
        try {
            // On failure the exception is only printed and speechConfig stays null.
            speechConfig = SpeechConfig.fromSubscription(SpeechSubscriptionKey, SpeechRegion)
            // 300 ms of silence ends a segment.
            speechConfig?.setProperty(PropertyId.Speech_SegmentationSilenceTimeoutMs, "300")
            // Allows 60000 ms of initial silence before the service gives up on the utterance.
            speechConfig?.setProperty(PropertyId.SpeechServiceConnection_InitialSilenceTimeoutMs, (60 * 1000).toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        AILog.Log_i(TAG, "onDestroy")
        // Set before release so the always-open restart branch is skipped.
        mDestroyed = true
        releaseMicrophoneStream()
        // Interrupts a completion task that is still waiting on its future.
        mAzureExecutorService?.shutdownNow()
    }

    companion object {
        const val TYPE_16K_EN = "16k_en"
        const val TYPE_16K_ZH = "16k_zh"
    }

    /**
     * 开始说话
     */
    override fun startAsrRecognize(engineModelType: String) {
    }

    /**
     * 停止识别，取消当前识别任务
     */
    override fun stopAsrRecord(type: Int) {
        // Makes a NoMatch outcome of this session silent.
        mStopAsrRecord = true
        AILog.Log_i(TAG, "stopAsrRecord type=$type")
        // cancel returns true only if the task had not completed; its listener then will not run,
        // so the recognizer and stream are closed here.
        if (mTask?.cancel(true) == true) {
            mSpeechRecognizer?.close()
            microphoneStream?.close()
        }
        releaseMicrophoneStream()
    }

    override fun startAsrRecognize() {
        // Start time for the elapsed-time logs.
        mStartRecordTime = System.currentTimeMillis()
        isRecording = false
        mStopAsrRecord = false
        AILog.Log_i(TAG, "startAsrRecognize")
        AILog.Log_e("result-time", "准备开启录音")
        AILog.Log_i(TAG, "startDialog isStart = " + isStart + ", isRecording = " + isRecording)
        // Main.immediate runs the block inline when already on the main thread; otherwise it is
        // dispatched there.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            EventBus.getDefault().post(AIClassEvent(12, ""))
            isStart = true
            if (!isRecording) {
                try {
                    // Armed before any partial, so 8 s with no partial text forces a stop.
                    sendTimeOutDelay()
                    val stream = createMicrophoneStream()
                    // The recognizer reads its audio from the new stream.
                    mSpeechRecognizer = SpeechRecognizer(speechConfig, AudioConfig.fromStreamInput(stream))
                    // 实时监控语音识别的结果
                    mSpeechRecognizer?.recognizing?.addEventListener(EventHandler { _, event: SpeechRecognitionEventArgs? ->
                        onSliceSuccess(event?.result?.text, 0)
                    })
                    mTask = mSpeechRecognizer?.recognizeOnceAsync()
                    // Captures this session's recognizer so the callback closes it, not a newer
                    // one that a restart stores in mSpeechRecognizer.
                    val recognizer: SpeechRecognizer? = mSpeechRecognizer
                    setOnTaskCompletedListener(mTask!!, object : OnTaskCompletedListener<SpeechRecognitionResult> {
                        override fun onCompleted(result: SpeechRecognitionResult) {
                            val text = result.text
                            when (result.reason) {
                                ResultReason.RecognizedSpeech -> onSegmentSuccess(result.text)
                                ResultReason.RecognizingSpeech -> onSliceSuccess(text, 1)
                                ResultReason.NoMatch -> {
                                    // 主动停止时不回调识别结果
                                    AILog.Log_i(TAG, "未识别到任何内容 mStopAsrRecord=$mStopAsrRecord")
                                    if (mStopAsrRecord == false) {
                                        // A NoMatch outcome that was not stopped reports "", which
                                        // falls back to the last partial.
                                        onSegmentSuccess("")
                                    }
                                    mStopAsrRecord = false
                                }
                                ResultReason.Canceled -> AILog.Log_i(TAG, "取消识别")
                                else -> AILog.Log_i(TAG, "其他识别类型 $text")
                            }
                            // Every completed outcome closes this recognizer and its stream, and
                            // startAsrRecognize builds a new one.
                            recognizer?.close()
                            stream.close()
                            releaseMicrophoneStream()
                        }
                    })
                    val speechRecognizer: SpeechRecognizer? = mSpeechRecognizer
                    speechRecognizer?.let {
                        // Cancellation errors are posted as event 60 with the error code and
                        // details; the listener gets no callback.
                        it.canceled?.addEventListener(EventHandler { _, e ->
                            val errorMsg = "Canceled: ErrorCode=" + e.errorCode + ", ErrorDetails=" + e.errorDetails
                            EventBus.getDefault().post(AIClassEvent(60, "ASR错误，errorMsg=$errorMsg"))
                        })
                    }
                } catch (e: Exception) {
                    // Exceptions are only printed; isStart has already been set.
                    e.printStackTrace()
                }
            }
        }
        // Posted right after launch, so it may come before or after the coroutine body, depending
        // on the calling thread.
        if (!GptConstant.isAsrAlwaysOpen) {
            EventBus.getDefault().post(AIClassEvent(8, 4))
        }
    }
}
