/*
 * Records one spoken attempt and sends it to the Azure Speech SDK for pronunciation assessment
 * against a reference text, optionally running plain speech recognition on the same session, then
 * posts one combined AsrBean on EventBus. startRecognize resets state, sets the silence timeouts,
 * opens a MicrophoneStream and launches the recognizers on the main dispatcher. Each recognizer
 * callback sets isAsrEnd or isRatingEnd and calls sendScore, which posts the result only once both
 * flags are true. A delayed main-looper message acts as the session deadline. The shared fields
 * are written from SDK callback threads and the main thread, and stopMicrophone closes every open
 * stream.
 */
package com.gardenor.chatgpt.viewmodel.asr.azure

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import com.microsoft.cognitiveservices.speech.CancellationErrorCode
import com.microsoft.cognitiveservices.speech.PronunciationAssessmentConfig
import com.microsoft.cognitiveservices.speech.PronunciationAssessmentGradingSystem
import com.microsoft.cognitiveservices.speech.PronunciationAssessmentGranularity
import com.microsoft.cognitiveservices.speech.PronunciationAssessmentResult
import com.microsoft.cognitiveservices.speech.PropertyId
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechRecognizer
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import com.microsoft.cognitiveservices.speech.util.EventHandler
import com.gardenor.baseclass.bean.AsrBean
import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.basiclib.bean.TalkClassEvent
import com.gardenor.basiclib.network.utils.JsonUtils
import com.gardenor.chatgpt.data.AIClassEvent
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.util.StringUtils

import java.util.concurrent.Executors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class AzureRatingUtils {

    /**
     * Compared with the RecognitionStatus field of the assessment JSON; only an exact match lets
     * the assessment score be used.
     */
    private val TYPE_SUCCESS = "Success"

    private val SpeechSubscriptionKey = "YOUR_SPEECH_SUBSCRIPTION_KEY"
    private val SpeechRegion = "southeastasia"
    private val KwsModelFile = "kws.table"

    private val mAzureExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Built lazily by doInit and then reused for every session and both recognizers.
     */
    private var speechConfig: SpeechConfig? = null
    /**
     * The stream currently being recorded; createMicrophoneStream replaces it without closing the
     * previous one.
     */
    private var mMicrophoneStream: MicrophoneStream? = null
    /**
     * Keeps the stream the ASR recognizer reads from after rating opens its own, so stopMicrophone
     * can close both.
     */
    private var mAsrMicrophoneStream: MicrophoneStream? = null
    private var mASRSpeechRecognizer: SpeechRecognizer? = null
    private var mRatingSpeechRecognizer: SpeechRecognizer? = null

    /**
     * Latest partial text; onSegmentSuccess uses it when the final text comes back null or empty.
     */
    private var mAsrSliceText = ""
    private var mReferenceText = ""
    private var mASRResultText: String? = ""
    private var mRantingResult: String? = ""
    /**
     * -1 means no assessment score has arrived yet; the timeout handler turns -1 into 0.
     */
    private var mRantingScore = -1
    /**
     * Guard that makes startRecognize ignore calls while a session runs; cleared when a result is
     * posted, by resetInit, and before a retry.
     */
    private var isStartRecognizer = false
    private var mStartRecordTime = 0L
    private var mAudioFilePath: String? = null

    private val TAG = AzureRatingUtils::class.java.simpleName

    // 识别超时：结束录音并以当前结果打分
    var mDelayHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // The only message handled is what == 1, sent by startRecognize after recordTime ms; it
        // drops any held assessment JSON, defaults a missing score to 0, marks both sides finished
        // and stops both recognizers and the microphone.
        override fun handleMessage(msg: Message) {
            AILog.Log_i(TAG, "handleMessage what=${msg.what} Thread.name=${Thread.currentThread().name}")
            if (msg.what == 1) {
                setIdentifying(true)
                if (!mRantingResult.isNullOrEmpty()) {
                    mRantingResult = ""
                }
                if (mRantingScore == -1) {
                    mRantingScore = 0
                }
                stopMicGetResult(0)
            }
        }
    }


    /**
     * type is only logged; every call removes the pending deadline, so hearing speech or getting a
     * rating cancels the timeout.
     */
    private fun clearHandler(type: Int) {
        AILog.Log_i(TAG, "clearHandler type=$type")
        mDelayHandler.removeMessages(1)
    }

    /**
     * isAsrEnd and isRatingEnd must both be true before sendScore posts anything.
     */
    private var isAsrEnd = false

    private var isRatingEnd = false

    private var mStopAsrRecord = false

    /**
     * Counts retryable cancellations across restarted sessions; only reset after the fourth one.
     */
    private var mErrorCount = 0

    private fun createMicrophoneStream(): MicrophoneStream {
        AILog.Log_e("result-time", "开始录音 createMicrophoneStream")

        mMicrophoneStream = MicrophoneStream(mAudioFilePath)
        return mMicrophoneStream!!
    }

    /**
     * Handles the final ASR text: null or empty falls back to the last partial, so a final ""
     * after a partial "hello" reports "hello"; it then marks ASR done and tries to post.
     */
    private fun onSegmentSuccess(text: String?, type: Int) {
        AILog.Log_i(TAG, "识别完成 type=$type, onSegmentSuccess=$text")
        //聊天记录实时展示
        text?.let {
            AILog.Log_i(TAG, "onStopRecord onSegmentSuccess result=$text")
            // Posted whenever text is non-null, even when it is empty.
            EventBus.getDefault().post(AIClassEvent(6, ""))
        }
        sendClearNotSpeaking()
        clearHandler(0)
        val resultText = if (text.isNullOrEmpty()) {
            mAsrSliceText
        } else {
            text
        }

        mMicrophoneStream?.finishRecord(true)
        mASRResultText = resultText
        isAsrEnd = true
        sendScore()
    }

    /**
     * Only non-blank partials cancel the deadline, so silence or whitespace lets the timeout still
     * fire.
     */
    private fun onSliceSuccess(text: String?, type: Int) {
        AILog.Log_i(TAG, "onSliceSuccess识别中 type=$type, text=$text")
        AILog.Log_e("result-time", "识别中 text=$text")
        mAsrSliceText = text?:""
        if (mAsrSliceText.isNotBlank()){
            sendClearNotSpeaking()
            clearHandler(1)
        }
    }


    /**
     * Called by startRecognize right after its guard, so every new session starts with no text,
     * score -1 and no recognizer references.
     */
    private fun resetInit() {
        isStartRecognizer = false
        mAsrSliceText = ""
        mASRResultText = ""
        mRantingScore = -1
        mRantingResult = ""
        mASRSpeechRecognizer = null
        mRatingSpeechRecognizer = null
    }

    /**
     * 取消学生说话不清晰状态
     */
    private fun sendClearNotSpeaking() {
        EventBus.getDefault().post(
                AIClassEvent(
                        54,
                        13
                )
        )
    }

    /**
     * Synchronized because both recognizers' callbacks and the main thread call it; until both end
     * flags are true it only logs, and with ASR disabled the ASR side is always treated as done.
     */
    @Synchronized
    private fun sendScore() {
        if (!GptConstant.isAsrRecognize()) {
            isAsrEnd = true
        }
        if (isRatingEnd) {
            mMicrophoneStream?.finishRecord(true)
        }
        AILog.Log_i(
                TAG,
                "sendScore  isRatingEnd=$isRatingEnd, isAsrEnd=$isAsrEnd, mASRResultText=$mASRResultText, score=$mRantingScore, " +
                        " result=$mRantingResult"
        )
        // After posting, setIdentifying(false) clears both flags, so a later callback from the
        // same session cannot post a second result unless both flags are set again.
        if (isRatingEnd && isAsrEnd) {
            // 表示是否显示结果
            EventBus.getDefault().post(AIClassEvent(81, false))
            // 清空录音相关参数
            isStartRecognizer = false
            AILog.Log_e("result-time", "结束录音 onSegmentSuccess 总用时=${System.currentTimeMillis() - mStartRecordTime}")
            val bean = AsrBean()
            bean.text = mASRResultText
            bean.score = mRantingScore
            bean.asrWavFile = mAudioFilePath
            bean.result = mRantingResult
            bean.type = 2
            EventBus.getDefault().post(TalkClassEvent(40001, bean))
            setIdentifying(false)
        }
    }


    /**
     * true makes the session count as finished for sendScore; false makes it wait for both sides
     * again.
     */
    internal fun setIdentifying(isEnd: Boolean) {
        isAsrEnd = isEnd
        isRatingEnd = isEnd
    }


    /**
     * Segmentation silence is 200 ms when isTCA0001() holds, otherwise 500 ms, and is set only
     * when the config is first created; the initial silence timeout is rewritten every call from
     * timeout in ms, e.g. 5000 becomes "5000". Exceptions are only printed, which can leave
     * speechConfig null.
     */
    fun doInit(timeout:Long) {
        try {
            if (speechConfig == null) {
                speechConfig = SpeechConfig.fromSubscription(SpeechSubscriptionKey, SpeechRegion)
                val value = if (GptConstant.isTCA0001()) {
                    "200"
                } else {
                    "500"
                }

                AILog.Log_i(TAG, "设置静音超时时长：$value ms")
                speechConfig?.setProperty(
                        PropertyId.Speech_SegmentationSilenceTimeoutMs,
                        value
                )
            }
            speechConfig?.setProperty(
                    PropertyId.SpeechServiceConnection_InitialSilenceTimeoutMs,
                    timeout.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Drops the pending deadline, then closes the streams and both recognizers.
     */
    fun onDestroy() {
        AILog.Log_i(TAG, "onDestroy")
        mDelayHandler.removeCallbacksAndMessages(null)
        stopMicrophone()
        mASRSpeechRecognizer?.close()
        mRatingSpeechRecognizer?.close()
    }

    /**
     * 微软语音识别：识别中和识别完成的结果回调
     */
    fun startAsrRecognize(text: String, filePath: String?) {
        // Stores the same session data as startRecognize, so this can also be started on its own.
        mReferenceText = text
        mStartRecordTime = System.currentTimeMillis()
        mAudioFilePath = filePath
        // On the main thread, Dispatchers.Main.immediate runs the block at once, so the recognizer
        // binds to the stream created just before, ahead of startRatingRecognize swapping in a new
        // one.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            EventBus.getDefault().post(AIClassEvent(12, ""))
            try {
                val audioInput: AudioConfig = AudioConfig.fromStreamInput(mMicrophoneStream)
                val recognizer = SpeechRecognizer(speechConfig, audioInput)
                // Stored so stopMicGetResult can stop it.
                this@AzureRatingUtils.mASRSpeechRecognizer = recognizer
                recognizer.recognizing?.addEventListener(EventHandler { _, args ->
                    onSliceSuccess(if (args != null && args.result != null) args.result.text else null, 0)
                })
                recognizer.recognizing.addEventListener(EventHandler { s, e ->
                    System.out.println("Recognizing: " + e.result.text)
                })

                // Subscribes to events.
                recognizer.recognized?.addEventListener(EventHandler { _, args ->
                    stopMicGetResult(1)
                    // Stops recording before reporting the text, and the recognizer is closed only
                    // after the result has been handed on.
                    onSegmentSuccess(if (args != null && args.result != null) args.result.text else null, 1)
                    recognizer.close()
                })
                // Canceled event
                recognizer.canceled.addEventListener(EventHandler { s, e ->
                    val errorMsg = "Canceled: ErrorCode=" + e.errorCode +
                            ", ErrorDetails=" + e.errorDetails
                    EventBus.getDefault().post(AIClassEvent(60, "ASR错误，errorMsg=$errorMsg"))
                    // A cancelled ASR still counts as done, so the rating result can be posted
                    // with whatever text is held.
                    isAsrEnd = true
                    sendScore()
                })
                // Single-utterance recognition: at most one final recognized event per recognizer.
                recognizer.recognizeOnceAsync()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 微软语音发音评估
     */
    fun startRatingRecognize(text: String, filePath: String?) {
        AILog.Log_i(TAG, "startRatingRecognize filePath=$filePath")
        GlobalScope.launch(Dispatchers.Main.immediate) {
            try {
                // With ASR on, its recognizer keeps the first stream and rating records on a new
                // one; the first is kept so that stopMicrophone closes it too.
                val ratingStream = if (GptConstant.isAsrRecognize() || mMicrophoneStream == null) {
                    // With ASR on, or with no stream yet, rating gets a fresh stream; otherwise it
                    // reuses the stream opened by startRecognize.
                    mAsrMicrophoneStream = mMicrophoneStream
                    createMicrophoneStream()
                } else {
                    mMicrophoneStream!!
                }
                val audioInput = AudioConfig.fromStreamInput(ratingStream)
                // The assessment language is fixed to en-US whatever the reference text is.
                val recognizer = SpeechRecognizer(speechConfig, "en-US", audioInput)
                mRatingSpeechRecognizer = recognizer
                val pronunciationAssessmentConfig: PronunciationAssessmentConfig?
                if (GptConstant.isE2ELM()) {
                    // JSONObject.quote escapes the reference text, so quotes or backslashes in it
                    // cannot break the JSON that requests IPA phonemes.
                    pronunciationAssessmentConfig = PronunciationAssessmentConfig.fromJson(
                            "{\"referenceText\":" + JSONObject.quote(text) + ","
                                    + "\"gradingSystem\":\"HundredMark\","
                                    + "\"granularity\":\"Phoneme\","
                                    + "\"phonemeAlphabet\":\"IPA\"}"
                    )
                } else {
                    pronunciationAssessmentConfig =
                            PronunciationAssessmentConfig(
                                    text,
                                    PronunciationAssessmentGradingSystem.HundredMark,
                                    PronunciationAssessmentGranularity.Phoneme,
                                    /*enableMiscue*/true
                            )
                }
                pronunciationAssessmentConfig?.applyTo(recognizer)
                val recognized = recognizer.recognized
                recognized.addEventListener(EventHandler { s, e ->
                    clearHandler(2)
                    val resultText =  e.result.text
                    try {
                        val pronunciationAssessmentResultJson = e.result.properties
                                .getProperty(PropertyId.SpeechServiceResponse_JsonResult)
                        var recognitionStatus = ""
                        try {
                            // If parsing fails, the status stays "" and falls into the non-success
                            // branch with score 0; isAsrEnd is also set so sendScore stops waiting
                            // for ASR.
                            recognitionStatus = JsonUtils.getOneString(
                                    pronunciationAssessmentResultJson,
                                    "RecognitionStatus"
                            )
                        } catch (e: Exception) {
                            isAsrEnd = true
                            e.printStackTrace()
                        }
                        AILog.Log_i(
                                TAG, "startRatingRecognize 微软返回打分结果状态"
                                        + " recognitionStatus=" + recognitionStatus + " text=" + resultText
                        )
                        if (TextUtils.equals(recognitionStatus, TYPE_SUCCESS)) {
                            val pronunciationAssessmentResult =
                                    PronunciationAssessmentResult.fromResult(e.result)
                            try {
                                AILog.Log_i(
                                        TAG,
                                        "Final text=$resultText , result=${pronunciationAssessmentResultJson}"
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            if (!TextUtils.isEmpty(resultText)
                                    && pronunciationAssessmentResult.accuracyScore != null
                            ) {
                                // accuracyScore is a Double and toInt truncates, so 87.6 is stored
                                // as 87.
                                mRantingScore = pronunciationAssessmentResult.accuracyScore.toInt()
                                mRantingResult = pronunciationAssessmentResultJson
                                AILog.Log_i(
                                        TAG,
                                        ("Accuracy score: " + pronunciationAssessmentResult.accuracyScore
                                                .toString().toString() + ";  pronunciation score: "
                                                + pronunciationAssessmentResult.pronunciationScore
                                                + ", completeness score: "
                                                + pronunciationAssessmentResult.completenessScore
                                                + ", fluency score: " + pronunciationAssessmentResult.fluencyScore)
                                )
                            } else {
                                // Recognized but with no text or no accuracy score: counts as a
                                // scored attempt of 0.
                                mRantingScore = 0
                                mRantingResult = ""
                            }
                        } else {
                            // A non-success status ends the ASR side as well, so the 0 score is
                            // posted without waiting.
                            isAsrEnd = true
                            mRantingScore = 0
                            mRantingResult = ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // The finally block marks rating done and tries to post even when reading
                        // the result threw.
                        isRatingEnd = true
                        sendScore()
                    }
                })

                val sessionStopped = recognizer.sessionStopped
                sessionStopped.addEventListener(EventHandler { s, e ->
                    AILog.Log_i(TAG, "Session stopped.")
                    clearHandler(3)
                    // Tears down this recognizer, its audio config and both streams once the
                    // session ends.
                    recognizer.stopContinuousRecognitionAsync()
                    recognizer.close()
                    audioInput.close()
                    mRatingSpeechRecognizer = null
                    stopMicrophone()
                })
                if (recognizer.canceled != null) {
                    recognizer.canceled.addEventListener(EventHandler { s, e ->
                        val errorMsg = "Canceled: ErrorCode=" + e.errorCode +
                                ", ErrorDetails=" + e.errorDetails
                        // Only these five codes are retried: the first three restart a whole
                        // session through startRecognize, and the fourth resets the count, forces
                        // both flags and posts whatever is held. Other codes are only logged and
                        // posted as event 59.
                        if (e.errorCode == CancellationErrorCode.ConnectionFailure ||
                                e.errorCode == CancellationErrorCode.ServiceTimeout ||
                                e.errorCode == CancellationErrorCode.ServiceError ||
                                e.errorCode == CancellationErrorCode.ServiceUnavailable ||
                                e.errorCode == CancellationErrorCode.RuntimeError
                        ) {
                            mErrorCount++
                            stopMicrophone()
                            if (mErrorCount > 3) {
                                mErrorCount = 0
                                setIdentifying(true)
                                sendScore()
                            } else {
                                // Cleared first, or startRecognize would return at its guard.
                                isStartRecognizer = false
                                startRecognize(mReferenceText, mAudioFilePath)
                            }
                        }
                        AILog.Log_e(TAG, "canceled errorMsg=$errorMsg")
                        EventBus.getDefault().post(
                                AIClassEvent(
                                        59,
                                        "语音打分人异常，errorMsg=$errorMsg"
                                )
                        )
                    })
                }
                recognizer.recognizeOnceAsync()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun startRecognize(text: String, filePath: String?) {
                sendClearNotSpeaking()
                AILog.Log_i(
                        TAG,
                        "startAsrRecognize text=${text}, isRecording = ${isStartRecognizer}, GptConstant.isAsrRecognize=${GptConstant.isAsrRecognize()}"
                )
                AILog.Log_e("result-time", "准备开启录音")
                // A call during a running session is ignored.
                if (isStartRecognizer) {
                    return
                }
                isStartRecognizer = true
                clearHandler(4)
                resetInit()
                setIdentifying(false)
                mReferenceText = text
                mStartRecordTime = System.currentTimeMillis()
                mAudioFilePath = filePath
                // getRecordTime is read as seconds; TCA0001 fixes 9 s, and anything under 5 s is
                // raised, so 3 becomes 5000 ms. The same value is the initial silence timeout and
                // the deadline.
                var recordTime: Long = StringUtils.getRecordTime(text) * 1000.toLong()
                if (GptConstant.isTCA0001()) {
                    recordTime = 9 * 1000.toLong()
                }
                if(recordTime < 5 * 1000) {
                    recordTime = 5 * 1000
                }

                // Must run before the recognizers are built so they pick up the timeouts.
                doInit(recordTime)
                mDelayHandler.sendEmptyMessageDelayed(
                        1,
                        recordTime
                )

                // Created before startAsrRecognize, which reads mMicrophoneStream.
                createMicrophoneStream()
                if (GptConstant.isAsrRecognize()) {
                    // 判断语音识别是否需要打开录音
                    startAsrRecognize(text, filePath)
                } else {
                    // Without ASR, only the rating side has to finish before sendScore posts.
                    isAsrEnd = true
                }
                startRatingRecognize(text, filePath)
    }

    /**
     * type is only logged; both recognizers are asked to stop before their input streams are
     * closed.
     */
    fun stopMicGetResult(type: Int) {
        AILog.Log_e("result-time", "stopMicrophoneStream type=$type")
        AILog.Log_e(TAG, "stopMicrophoneStream type=$type")
        mASRSpeechRecognizer?.stopContinuousRecognitionAsync()
        mRatingSpeechRecognizer?.stopContinuousRecognitionAsync()

        stopMicrophone()
    }

    /**
     * Closes and clears both streams; once both are null, further calls only log.
     */
    fun stopMicrophone() {
        AILog.Log_e(TAG, "stopMicrophone ")
        if (mMicrophoneStream != null) {
            mMicrophoneStream?.close()
            mMicrophoneStream = null
        }
        mAsrMicrophoneStream?.close()
        mAsrMicrophoneStream = null
    }

}
