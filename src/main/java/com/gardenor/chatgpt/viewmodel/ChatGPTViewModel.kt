/*
 * Coordinates an AI classroom session: at construction it picks a BaseGPTViewModel and a
 * BaseServerUtils from GptConstant settings, and it observes the host lifecycle to create, start,
 * pause and tear them down. Commands arrive as AIClassEvent on the main thread and are routed to
 * the websocket client (mTalkWSUtils), the ASR and rating engines, or the host's `action`
 * callback. Timeouts run through mDelayHandler, keyed by the MSG_/TYPE_ constants. Most session
 * state lives in the global GptConstant, QuestionIndex, ActionFactory and TTSQueueController
 * objects, so changePage clears it through resetData. setContainer must be called once to register
 * for events, and onDestroy undoes that registration.
 */
package com.gardenor.chatgpt.viewmodel

import ai.selnetix.kid.data.EvalListener
import ai.selnetix.kid.data.EvalRequest
import ai.selnetix.kid.data.EvalResult
import ai.selnetix.kid.data.GkidEval
import ai.selnetix.kid.data.VoiceUploadInterface
import ai.selnetix.kid.utils.VadRecordHelper
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import session.ClassSession
import com.gardenor.baseclass.bean.AsrBean
import com.gardenor.baseclass.view.YouthClassAIVideoView
import com.gardenor.basiclib.bean.AIGC
import com.gardenor.basiclib.bean.Aisg
import com.gardenor.basiclib.bean.AzureAsr
import com.gardenor.basiclib.bean.Dify
import com.gardenor.basiclib.bean.GKidE2E
import com.gardenor.basiclib.bean.Gif
import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.basiclib.bean.HumeAITTS
import com.gardenor.basiclib.bean.PaiPaiXueGKidE2E
import com.gardenor.basiclib.bean.RealtimeAsr
import com.gardenor.basiclib.bean.TalkClassEvent
import com.gardenor.basiclib.bean.TencentAsr
import com.gardenor.basiclib.bean.Video
import com.gardenor.basiclib.bean.ZEGO
import com.gardenor.basiclib.bean.ZEGOE2E
import com.gardenor.basiclib.common.utils.AppContext
import com.gardenor.basiclib.common.utils.DateUtils
import com.gardenor.basiclib.logsdk.aliyun.oss.OssCredentialBean
import com.gardenor.basiclib.logsdk.aliyun.oss.OssUploadTask
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.network.utils.JsonUtils
import com.gardenor.basiclib.util.AudioFileUtils
import com.gardenor.chatgpt.data.AIClassEvent
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.data.asr.GkidAsrBean
import com.gardenor.chatgpt.data.realtime.RealtimeAudioBean
import com.gardenor.chatgpt.data.showtime.ShowTimeBean
import com.gardenor.chatgpt.data.talkplatform.receive.TalkPlatformReceiveBaseBean
import com.gardenor.chatgpt.player.PlayerBase
import com.gardenor.chatgpt.player.queue.TTSQueueController
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.util.FileUtils
import com.gardenor.chatgpt.util.PlayStreamAudioUtil
import com.gardenor.chatgpt.util.StringUtils
import com.gardenor.chatgpt.viewmodel.aiviewmodel.AIGCViewModel
import com.gardenor.chatgpt.viewmodel.aiviewmodel.ActionData
import com.gardenor.chatgpt.viewmodel.aiviewmodel.BaseGPTViewModel
import com.gardenor.chatgpt.viewmodel.aiviewmodel.GKidE2EViewModel
import com.gardenor.chatgpt.viewmodel.aiviewmodel.GifGPTViewModel
import com.gardenor.chatgpt.viewmodel.aiviewmodel.VideoGPTViewModel
import com.gardenor.chatgpt.viewmodel.aiviewmodel.ZEGOViewModel
import com.gardenor.chatgpt.viewmodel.asr.azure.AzureRatingUtils
import com.gardenor.chatgpt.viewmodel.core.ShowTimeManager
import com.gardenor.chatgpt.viewmodel.core.SpriteManager
import com.gardenor.chatgpt.viewmodel.data.ActionFactory
import com.gardenor.chatgpt.viewmodel.data.QuestionIndex
import com.gardenor.chatgpt.viewmodel.data.QuestionsBean
import com.gardenor.chatgpt.viewmodel.rating.RatingListener
import com.gardenor.chatgpt.viewmodel.rating.tencent.TencentRatingUtils
import com.gardenor.chatgpt.viewmodel.servers.AiSgServerUtils
import com.gardenor.chatgpt.viewmodel.servers.BaseServerUtils
import com.gardenor.chatgpt.viewmodel.servers.DifyServerUtils
import com.gardenor.chatgpt.viewmodel.servers.HumeAiServerUtils
import com.gardenor.chatgpt.viewmodel.servers.TalkWebSocketClientUtils
import com.gardenor.chatgpt.viewmodel.tts.hume.HumeAITtsAdapter
import com.gardenor.hybird.aliyunupload.AliyunFileUploadViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.SpritePlayHelper
import java.io.File
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * mContext is held weakly and must resolve to an Activity for onInit and onStartProcess to run.
 * lifecycleOwner serves both as the lifecycle being observed and as the LiveData owner for the
 * upload credentials.
 */
class ChatGPTViewModel(
    val mContext: WeakReference<Context>,
    private val lifecycleOwner: LifecycleOwner
) : ViewModel(), GPTListener,
    LifecycleObserver {
    private val tag: String = ChatGPTViewModel::class.java.simpleName
    private var mEventBus: EventBus? = null
    private var mAliyunFileUploadViewModel: AliyunFileUploadViewModel? = null
    private var mAliyunInfoBean: OssCredentialBean? = null
    /**
     * Assigned once in init from GptConstant.gPT_TYPE. serverUtils and the websocket client are
     * both built around this instance.
     */
    override var gptViewModel: BaseGPTViewModel
    /**
     * Handles messaging through serverUtils when GptConstant.isServiceRequestDify is false. In the
     * other mode sendMsg goes through mTalkWSUtils instead.
     */
    private var serverUtils: BaseServerUtils
    /**
     * Stays null until initWSClient runs. Every use is a safe call, so messages sent before then
     * are silently skipped.
     */
    private var mTalkWSUtils: TalkWebSocketClientUtils? = null
    /**
     * Main-looper handler that carries every timeout and delayed post. onDestroy sets it to null,
     * so later posts through it do nothing.
     */
    var mDelayHandler: Handler? = null
    /**
     * Silence timeout armed by sendDelayMsg. clearDelayHandler removes only this message type,
     * whatever type it is passed.
     */
    private var MSG_TYPE_DEFAULT: Int = 0
    private val MSG_TYPE_COMPLETE: Int = 2//结束消息发送倒计时
    private val MSG_TYPE_USER_NOT_DID: Int = 3//学生没参与倒计时
    private val MSG_TYPE_ASR_FAIL: Int = 4
    private val TYPE_SEND_ASR_CHECK_TIME_OUT: Int = 5
    private val TYPE_SEND_DEEPGREEM_ASR_CHECK_TIME_OUT: Int = 6
    private val MSG_SEND_NO_SPEAK: Int = 7//学习者无响应消息
    /**
     * Filled by event cmd 5 and drained one entry at a time by onUpdateAction.
     */
    private var actionNewQueue: LinkedBlockingQueue<ActionData> = LinkedBlockingQueue()
    /**
     * One-shot flag, so sendTeacherEnterData fires at most once per instance.
     */
    private var isSendTeacherEnterData: Boolean = true
    /**
     * Overwritten by every startGKidAsr or startAzure call. mEvalListener reads it, so it reports
     * the path of the most recently started evaluation.
     */
    private var mRecordFilePath: String? = ""
    private var mTeaContainer: WeakReference<YouthClassAIVideoView>? = null
    private var mStuContainer: WeakReference<YouthClassAIVideoView>? = null
    private var subtitleView: WeakReference<TextView>? = null
    /**
     * Set only after doInit completes on a background dispatcher, not when it starts.
     */
    private var hasInitial = false//是否已经初始化
    /**
     * Checked only by the non-Dify branch of changePage, which stops once onDestroy has run.
     */
    private var isDestroy = false
    private var mHumeAiServerUtils: HumeAiServerUtils? = null
    /**
     * Keeps onUpdateAction to one queued action at a time; it is cleared after that action's
     * delayTakeNextTime has passed.
     */
    private var isPlayAction: Boolean = false
    private var mAzureRatingUtils: AzureRatingUtils? = null
    private var mTencentRatingUtils: TencentRatingUtils? = null

    companion object {
        private var TAG = "ChatGPTViewModel companion"

        /**记录页码为key,与之对应的页面打断配置*/
        private var pageConfigMap: HashMap<Int, TalkPlatformReceiveBaseBean.PageConfig?> =
            HashMap()

        /**
         * Replaces the companion-level map, which is shared by every instance and outlives them.
         * Keys are pageNo values, which are one higher than QuestionIndex.questionIndex. If two
         * configs share a pageNo, the later one wins.
         */
        fun setPageConfigMap(list: List<TalkPlatformReceiveBaseBean.PageConfig>) {
            AILog.Log_i(TAG, "setPageConfigMap=${JsonUtils.toJson(list)} ")
            pageConfigMap.clear()
            for (config in list) {
                pageConfigMap[config.pageNo] = config
            }
        }

        /**
         * 当前页配置 interrupted == 0 时，学员说话不能打断
         * */
        fun getE2ENotInterrupt(): Boolean {
            // Defaults to true when no configs are stored. Otherwise it looks up questionIndex +
            // 1, and a missing entry gives null == 0, which is false. Example: with configs stored
            // and questionIndex 2, page 3 with interrupted 0 gives true, interrupted 1 gives
            // false, and no page-3 entry gives false.
            var isNotInterrupt = true
            if (!pageConfigMap.isNullOrEmpty()) {
                val config = pageConfigMap[QuestionIndex.questionIndex + 1]
                isNotInterrupt =
                    config?.interrupted == 0
                AILog.Log_i(
                    TAG,
                    "questionIndex=${QuestionIndex.questionIndex}， pageConfig=${
                        JsonUtils.toJson(
                            config
                        )
                    }, isNotInterrupt=$isNotInterrupt "
                )
            }
            return isNotInterrupt
        }
    }

    /** 初始化调用 */
    fun setContainer(
        teaContainer: YouthClassAIVideoView, stuContainer: YouthClassAIVideoView,
        subtitleView: TextView
    ) {
        // Registration happens here rather than in init, so no AIClassEvent is handled before this
        // call. A second call would make EventBus throw, because the subscriber is already
        // registered.
        mEventBus = EventBus.getDefault()
        mEventBus?.register(this)
        this.mTeaContainer = WeakReference(teaContainer)
        this.mStuContainer = WeakReference(stuContainer)
        this.subtitleView = WeakReference(subtitleView)
    }

    /**
     * 学员不能打断时关闭麦克风，否则打开
     * */
    private fun checkE2ELMMicClose() {
        // Net effect: GptConstant.isE2ELMMicClose ends up equal to getE2ENotInterrupt(). It is
        // called from event cmd 61 and from the Dify branch of changePage.
        AILog.Log_i(
            tag,
            "initAudioRecordHelper checkE2ELMMicClose000 questionIndex=${QuestionIndex.questionIndex} isE2NotEInterrupt=${
                getE2ENotInterrupt()
            }"
        )
        // Both branches only set the flag and log; the early return skips nothing else.
        if (!getE2ENotInterrupt()) {
            GptConstant.isE2ELMMicClose = false
            AILog.Log_i(
                tag,
                "initAudioRecordHelper checkE2ELMMicClose111 isE2ELMMicClose=${GptConstant.isE2ELMMicClose}"
            )
            return
        } else {
            GptConstant.isE2ELMMicClose = true
            AILog.Log_i(
                tag,
                "initAudioRecordHelper checkE2ELMMicClose222 isE2ELMMicClose=${GptConstant.isE2ELMMicClose}"
            )
        }
    }

    /**
     * TOV0002AI 页面：延迟授权学员操作
     * */
    private fun checkTOV0002AI() {
        if (!GptConstant.isTOV0002AI) {
            return
        }
        // A posted Runnable is run directly by the Handler and bypasses the isOperating check in
        // the callback below.
        mDelayHandler?.postDelayed({
            val authorizeAction = ActionFactory.createAuthorizeTheStudentAction()
            action(1, authorizeAction.action, authorizeAction.type)
        }, 200)
    }

    /**
     * Builds per-page folders named by the 1-based page number under both audio roots and stores
     * them in GptConstant. For example, questionIndex 0 gives folders named "1". uploadAudioFile
     * reads these paths on the next page change.
     */
    private fun createPageDir() {
        val questionIndex = QuestionIndex.questionIndex + 1
        val stuE2EAudioFilePageDir = File(GptConstant.teaE2EAudioFileDir, "$questionIndex")
        val stuE2EAudioFileDir = File(GptConstant.stuE2EAudioFileDir, "$questionIndex")
        GptConstant.teaE2EAudioFilePageDir = stuE2EAudioFilePageDir.absolutePath
        GptConstant.stuE2EAudioFilePageDir = stuE2EAudioFileDir.absolutePath
        if (!stuE2EAudioFilePageDir.exists()) {
            stuE2EAudioFilePageDir.mkdirs()
        }
        if (!stuE2EAudioFileDir.exists()) {
            stuE2EAudioFileDir.mkdirs()
        }
    }

    init {
        // Registered first, so lifecycle callbacks reach this object once construction finishes.
        lifecycleOwner.lifecycle.addObserver(this)
        // A token is requested only when the TTS type is HumeAITTS.
        if (GptConstant.tTS_TYPE == HumeAITTS) {
            mHumeAiServerUtils = HumeAiServerUtils()
            mHumeAiServerUtils?.okHttpHumeAIToken()
        }
        getAliyunInfo()
        // The when covers every gPT_TYPE case. ZEGO and ZEGOE2E share ZEGOViewModel, and GKidE2E
        // and PaiPaiXueGKidE2E share GKidE2EViewModel.
        gptViewModel = when (GptConstant.gPT_TYPE) {
            is Gif -> {
                GifGPTViewModel(this)
            }

            is Video -> {
                VideoGPTViewModel(this)
            }

            is AIGC -> {
                AIGCViewModel(this)
            }

            is ZEGO, is ZEGOE2E -> {
                ZEGOViewModel(this)
            }

            is GKidE2E -> {
                GKidE2EViewModel(this)
            }

            is PaiPaiXueGKidE2E -> {
                GKidE2EViewModel(this)
            }
        }
        // serverUtils wraps gptViewModel, so it must be created after the when above.
        serverUtils = when (GptConstant.sERVICE_TYPE) {
            is Aisg -> {
                AiSgServerUtils(gptViewModel)
            }

            is Dify -> {
                DifyServerUtils(gptViewModel)
            }
        }
        mDelayHandler = Handler(Looper.getMainLooper()) { msg ->
            AILog.Log_i(tag, "mDelayHandler ${msg.what} ")
            // Any timeout message that expires while gptViewModel.isOperating() is consumed and
            // dropped, not re-posted. That timeout is lost until something arms it again.
            // Runnables posted to this handler never reach this callback.
            if (gptViewModel.isOperating()) {
                return@Handler true
            }
            when (msg.what) {
                MSG_TYPE_DEFAULT -> {
                    AILog.Log_i(
                        tag,
                        "录音开启后，如果沉默8s，向服务器发送消息，要求回复随机静默话术 ${msg.what} "
                    )
                    // Silence timeout: the GKid evaluation is always cancelled. ASR is stopped and
                    // default message 0 is sent only when isTTSPlaying() is exactly false; a null
                    // result is treated as still playing.
                    stopGkidAsr()
                    if (gptViewModel.isTTSPlaying() == false) {
                        stopAsr(6)
                        mTalkWSUtils?.sendDefaultMsgBean(0)
                    }
                    // For isTCA0001 a stop action is built for the current page;
                    // createBalloonStopAction may return null, in which case nothing is
                    // dispatched.
                    if (GptConstant.isTCA0001) {
                        val balloonStopAction = ActionFactory.createBalloonStopAction(
                            ActionFactory.clickBalloonCurPage,
                            0
                        )
                        if (balloonStopAction != null) {
                            action(1, balloonStopAction.action, balloonStopAction.type)
                        }
                    }
                }

                MSG_TYPE_COMPLETE -> {
                    AILog.Log_i(
                        tag,
                        "发送TTS文本或语音（给数字人），数字人播放事件完成的消息，继续执行下一条 ${msg.what} "
                    )
                    sendCompleteEventMsg(0)
                }

                MSG_TYPE_USER_NOT_DID -> {
                    AILog.Log_i(tag, "用户长时间不操作 ${msg.what} ")
                    sendActionToServer("User not did it", 3)
                }

                MSG_TYPE_ASR_FAIL -> {
                    AILog.Log_i(tag, "Asr初始化失败 ${msg.what} ")
                    mTalkWSUtils?.sendAsrFailMsgBean()
                }

                // Ten seconds after an interrupt check was sent (see onAsrRecognized), the lock is
                // released and the accumulated ASR text is discarded, so the next result can start
                // a new check.
                TYPE_SEND_ASR_CHECK_TIME_OUT -> {
                    AILog.Log_i(tag, "TYPE_SEND_ASR_CHECK_TIME_OUT ${msg.what} ")
                    GptConstant.isSendASRCheck = false
                    GptConstant.sendAsrTextResult?.clear()
                }

                // Fires 2 s after event cmd 52 unless it is removed first.
                TYPE_SEND_DEEPGREEM_ASR_CHECK_TIME_OUT -> {
                    senDeepGramTimeOut2Server()
                }

                // Fires 10 s after event cmd 79. The argument 1 differs from the 0 sent by the
                // silence timeout and the 2 sent for cmd 87.
                MSG_SEND_NO_SPEAK -> {
                    mTalkWSUtils?.sendDefaultMsgBean(1)
                }
            }
            // Returning true marks every message as handled, so the Handler's own handleMessage is
            // never reached.
            true
        }
    }

    /**
     * The credential bean arrives asynchronously through LiveData tied to lifecycleOwner. In this
     * class it is read only for logging in uploadAudioFile.
     */
    private fun getAliyunInfo() {
        mAliyunFileUploadViewModel = AliyunFileUploadViewModel()
        mAliyunFileUploadViewModel?.aliyunInfo?.observe(lifecycleOwner) {
            mAliyunInfoBean = it
        }
        mAliyunFileUploadViewModel?.loadAliyunInfo()
    }

    override fun onStartAsr() {
        AILog.Log_i(tag, "ChatGPTViewModel onStartAsr ...")
    }

    override fun onMiddleRecognized(result: String) {
        // A non-blank partial result counts as the learner speaking: it cancels the silence
        // timeout and, unless the ASR is always open, stops TTS at once. In always-open mode,
        // interruption is decided in onAsrRecognized through an interrupt check instead.
        if (result.isNullOrBlank()) {
            return
        }
        clearDelayHandler(1)
        AILog.Log_i(tag, "mDelayHandler remove onMiddleRecognized")
        if (gptViewModel.isTTSPlaying() == true && !GptConstant.isAsrAlwaysOpen) {
            gptViewModel.stopTTS()
        }

        AILog.Log_i(tag, "removeMessages eventAction " + result)
    }

    private fun isNeedAction(): Boolean {
        return !actionNewQueue.isEmpty()
    }

    /**
     * Returns a new ShowTimeManager on every call; nothing is cached.
     */
    fun getShowTimeManager(context: Context): ShowTimeManager {
        return ShowTimeManager(context)
    }

    private fun getQueueAction(): ActionData? {
        var it: ActionData? = null
        try {
            // Runs on the main thread, but onUpdateAction checks isNeedAction first, so the poll
            // normally returns without waiting. It returns null on timeout or interruption.
            it = actionNewQueue.poll(100, TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return it
    }

    /**
     * Runs on the main thread. Each branch casts event.data to the type it expects, and only cmd
     * 48 catches a failed cast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAIClassEvent(event: AIClassEvent) {
        when (event.cmd) {
            /** 新动作入队并执行 */
            5 -> {
                // The action waits in the queue if another one is still playing; onUpdateAction
                // picks it up when that one finishes.
                actionNewQueue.offer(event.data as ActionData)
                AILog.Log_i(
                    tag,
                    "MediaPlayAction onAIClassEvent eventAction actionNewQueue.size=${actionNewQueue.size} event=${
                        JsonUtils.toJson(event)
                    }"
                )
                onUpdateAction()
            }

            35 -> {
                val voiceIndex = event.data as Int
                val voiceAction = ActionFactory.createVoiceAction(voiceIndex.toDouble())
                action(1, voiceAction.action, voiceAction.type)
            }

            40 -> {
                val openMusicAction = ActionFactory.createOpenMusicAction()
                action(1, openMusicAction.action, openMusicAction.type)
            }

            41 -> {
                val closeMusicAction = ActionFactory.createCloseMusicAction()
                action(1, closeMusicAction.action, closeMusicAction.type)
            }

            // Skipped once the class is over. initWSClient itself does nothing if a client already
            // exists.
            42 -> {
                // 课程结束，不初始化
                if (GptConstant.isClassOver) {
                    AILog.Log_i(tag, "课程结束，不初始化服务")
                    return
                }
                initWSClient()
            }

            // Used only in always-open ASR mode. Two runnables follow: after 2 s the queue is
            // restarted through cmd 30, and after 3 s the interrupt-check lock is released. Until
            // then onAsrRecognized will not forward new text.
            45 -> {
                if (!GptConstant.isAsrAlwaysOpen) {
                    return
                }
                val sentenceId = event.data as Long
                AILog.Log_i(
                    tag,
                    "【打断TTS文本接管】TYPE_SEND_INTERRUPT_TEXT 商汤数字人已被成功打断，发送学员ASR文本内容给模型 msgId=$sentenceId , sendAsrTextResult = ${GptConstant.sendAsrTextResult?.toString()}"
                )
                mDelayHandler?.postDelayed({
                    AILog.Log_i(
                        tag,
                        "【打断TTS文本接管】TYPE_SEND_INTERRUPT_TEXT 继续开启轮询"
                    )
                    EventBus.getDefault().post(AIClassEvent(30, 6))
                }, 2000)
                mDelayHandler?.postDelayed({
                    AILog.Log_i(
                        tag,
                        "【打断TTS文本接管】TYPE_SEND_INTERRUPT_TEXT 继续开启打断开关"
                    )
                    GptConstant.isSendASRCheck = false
                }, 3000)
            }

            // event.data must be a PlayBean; it is sent with flag 0.
            47 -> {
                val functionBean = (event.data) as PlayBean
                mTalkWSUtils?.sendCompleteMsgIDBean(functionBean, 0)
            }

            // A wrong data type is caught here and only printed, so no page message goes out.
            48 -> {
                try {
                    val pageNum = event.data as Int
                    AILog.Log_i(tag, "给服务端发送翻页消息 pageNum = $pageNum")
                    mTalkWSUtils?.sendChangePageMsgBean(pageNum)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Handles a whole ASR result only while the mic is open or a Deepgram turn is active.
            // Clearing isDeepgramAsring means a repeat result with the mic closed is ignored.
            // Example: mic closed, isDeepgramAsring true, page not interruptible, isASRing true,
            // gives stop TTS and sendMsgBean. On an interruptible page the same input goes through
            // sendWholeAsrMsgBean instead.
            49 -> {
                if (!GptConstant.isE2ELMMicClose || GptConstant.isDeepgramAsring) {
                    GptConstant.isDeepgramAsring = false
                    EventBus.getDefault().post(AIClassEvent(9, 4))
                    clearDelayHandler(11)
                    AILog.Log_i(tag, "TYPE_DEEPGRAM_MSG questionIndex=${QuestionIndex.questionIndex}")
                    if (getE2ENotInterrupt() && GptConstant.isE2ELMMicClose) {
                        if (GptConstant.isASRing) {
                            gptViewModel.stopTTS()
                            mTalkWSUtils?.sendMsgBean(event.data.toString())
                        }
                    } else {
                        // curServerEnd is cleared before the whole result is sent.
                        GptConstant.curServerEnd = false
                        mTalkWSUtils?.sendWholeAsrMsgBean(event.data.toString())
                    }
                }
            }

            // Restarts the 2 s Deepgram timeout handled by the delay handler.
            52 -> {
                sendDeepGramDelayMsg()
            }

            57 -> {
                onTTSPlayStop()
            }

            // Maps the current gPT_TYPE to the label recorded with the error statistics event.
            58 -> {
                val typeStr = when (GptConstant.gPT_TYPE) {
                    is Gif -> {
                        "GKID"
                    }
                    is Video -> {
                        "VIDEO"
                    }
                    is AIGC -> {
                        "SHANGTANG"
                    }
                    is ZEGO -> {
                        "ZEGO"
                    }
                    is ZEGOE2E -> {
                        "ZEGOE2E"
                    }
                    is GKidE2E -> {
                        "GKID_E2E"
                    }
                    is PaiPaiXueGKidE2E -> {
                        "PaiPaiXueGKidE2E"
                    }
                }
                DataCollect.onPvEvent(
                    AppContext.getContext(),
                    "PG_AIGC_STATISTICAL_ERROR",
                    Pair("type", typeStr),
                    Pair("error", event.data.toString())
                )
            }

            // Only rating types 0 to 2 get a label. Type 3, which onTTSPlayStop uses for
            // starTencentRating, falls into else and is reported with an empty type.
            59 -> {
                val typeStr = when (GptConstant.vOICE_RATING_TYPE) {
                    0 -> {
                        "SHENGTONG"
                    }
                    1 -> {
                        "GKID"
                    }
                    2 -> {
                        "AZURE"
                    }
                    else -> {
                        ""
                    }
                }
                DataCollect.onPvEvent(
                    AppContext.getContext(),
                    "PG_RATING_STATISTICAL_ERROR",
                    Pair("type", typeStr),
                    Pair("error", event.data.toString())
                )
            }

            // Only the three listed ASR types are labelled; any other ASR type reports an empty
            // string.
            60 -> {
                val asrType = GptConstant.aSR_TYPE
                val typeStr = when (asrType) {
                    AzureAsr -> {
                        "AZURE"
                    }
                    TencentAsr -> {
                        "TENCENT"
                    }
                    RealtimeAsr -> {
                        "REALTIME"
                    }
                    else -> {
                        ""
                    }
                }
                DataCollect.onPvEvent(
                    AppContext.getContext(),
                    "PG_ASR_STATISTICAL_ERROR",
                    Pair("type", typeStr),
                    Pair("error", event.data.toString())
                )
            }

            61 -> {
                checkE2ELMMicClose()
            }

            68 -> {
                sendCompleteEventMsg(2)
            }

            // userId may be null, but in Dify mode sendActionToServer unwraps it with !!, so Dify
            // callers must supply one.
            15 -> {
                val userId = event.data as Int?
                val msg = event.msg
                sendActionToServer(msg, userId)
            }

            // Cancels the user-not-did timer, posts cmd 9 with 3, then stops ASR with event.data
            // as the logged type.
            16 -> {
                removeDelayHandler(MSG_TYPE_USER_NOT_DID)
                EventBus.getDefault().post(AIClassEvent(9, 3))
                stopAsr(event.data as Int?)
            }

            // event.data must be a Long; it is added to the base user-did delay.
            32 -> {
                sendDidDelayMsg(event.data as Long)
            }

            // The websocket client is destroyed but the field is not cleared, so a later
            // initWSClient will not create a new one.
            33 -> {
                AILog.Log_i(tag, "MediaPlayAction 课程结束，老师退出教室")
                gptViewModel.onDestroy()
                mTalkWSUtils?.onDestroy()
            }

            // The Int only reaches the log; clearDelayHandler always removes MSG_TYPE_DEFAULT.
            54 -> {
                clearDelayHandler(event.data as Int)
            }

            55 -> {
                checkBalloonClose()
            }

            72 -> {
                val functionBean = (event.data) as PlayBean
                mTalkWSUtils?.sendUploadFunctionID(functionBean)
            }

            73 -> {
                // Unlike cmd 72, a null payload is ignored here instead of failing the cast.
                val functionBean = (event.data) ?: return
                val bean = (functionBean) as PlayBean
                mTalkWSUtils?.sendUploadTruncated(bean)
            }

            79 -> {
                /** 开启无响应倒计时 */
                AILog.Log_i(tag, "启动 NO_SPEAK倒计时 TYPE_SEND_SILENCE_COUNTDOWN type=${event.data}")
                // Removed first, so a repeated cmd 79 restarts the 10 s countdown instead of
                // stacking two.
                removeDelayHandler(MSG_SEND_NO_SPEAK)
                mDelayHandler?.sendEmptyMessageDelayed(MSG_SEND_NO_SPEAK, 10 * 1000L)
            }

            80 -> {
                /** 清除无响应倒计时 */
                AILog.Log_i(tag, "清除 NO_SPEAK倒计时 MSG_SEND_NO_SPEAK type=${event.data}")
                removeDelayHandler(MSG_SEND_NO_SPEAK)
            }

            // On pages that cannot be interrupted the mic flag is left as checkE2ELMMicClose set
            // it. This includes the cmd 81 that sendActionToServer posts.
            81 -> {
                if (getE2ENotInterrupt()) {
                    return
                }
                val isE2ELMMicClose = event.data as Boolean
                GptConstant.isE2ELMMicClose = isE2ELMMicClose
                AILog.Log_i(
                    tag,
                    "AIClassEvent.TYPE_CLOSE_MIC isE2ELMMicClose=${GptConstant.isE2ELMMicClose}"
                )
            }

            86 -> {
                mTalkWSUtils?.saveStuRatingAudioData(event.data as String?, "azure_asr")
            }

            87 -> {
                mTalkWSUtils?.sendDefaultMsgBean(2)
            }

            88 -> {
                val audioBean = (event.data) as RealtimeAudioBean
                // The payload's volume must be non-null or this throws.
                mTalkWSUtils?.sendE2EMicDataBean(audioBean.base64Data, audioBean.volume!!)
            }

            89 -> {
                if (GptConstant.isE2ELM) {
                    gptViewModel.stopAsr()
                }
            }

            // Sets the sentence to practise and then runs the end-of-TTS path. A non-empty text,
            // with ASR not always open, starts the configured rating flow for it.
            500 -> {
                GptConstant.mCurSayContent = event.data.toString()
                onTTSPlayStop()
            }

            501 -> {
                mTalkWSUtils?.receiveTestMsg(event.data.toString())
            }
        }
    }

    override fun onTTSPlay() {
        // TTS starting cancels the pending silence timeout; the argument is only logged.
        clearDelayHandler(3)
    }

    /**
     * The "..." placeholder is dropped only in tap-mouse or microphone mode. The work then runs on
     * a MainScope created per call, separate from viewModelScope, and any result that arrives
     * while serverUtils is still sending is discarded.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onAsrRecognized(result: String) {
        AILog.Log_i(
            tag,
            "onAsrRecognized result=$result, questionIndex=${QuestionIndex.questionIndex}"
        )
        if (GptConstant.isTapMouse || GptConstant.isMicrophone) {
            if (result == "...") {
                return
            }
        }
        MainScope().launch(Dispatchers.Main) {
            if (serverUtils.isSendingMsg()) {
                AILog.Log_i(tag, "isSendingMsg -return $result")
                return@launch
            }

            // 替换 字幕数据
            subtitleView?.get()?.text = result
            // ASR is stopped on each final result unless it is meant to stay open.
            if (!GptConstant.isAsrAlwaysOpen) {
                gptViewModel.stopAsr()
            }
            AILog.Log_i(tag, "getMsg $result")
            if (GptConstant.isTapMouse) {
                // Tap-mouse mode sends the text with the TYPE_TRAIN_END type instead of the
                // onAsrRecognized type used below.
                viewModelScope.launch(Dispatchers.Main) {
                    subtitleView?.get()?.text = result
                    sendMsg(result, "TYPE_TRAIN_END")
                }
            } else if (GptConstant.isAsrAlwaysOpen) {
                // Results build up in this buffer until the check timeout, the 3 s release after
                // cmd 45, or resetData clears it.
                GptConstant.sendAsrTextResult?.append(result)
                AILog.Log_e(
                    tag,
                    "【打断TTS文本接管】onAsrRecognized result = $result , sendAsrTextResult = ${GptConstant.sendAsrTextResult.toString()} ,isTTSSpeaking = ${TTSQueueController.isTTSSpeaking()} ,isSendASRCheck = ${GptConstant.isSendASRCheck}"
                )
                // While the teacher's TTS is speaking, only the first result sends an interrupt
                // check and arms a 10 s timeout. Example: "hi" sends a check; "there" is only
                // appended, leaving "hithere" in the buffer.
                if (TTSQueueController.isTTSSpeaking()) {
                    if (!GptConstant.isSendASRCheck) {
                        AILog.Log_e(
                            tag,
                            "【打断TTS文本接管】isSendingMsg sendInterruptMsgCheckBean 老师正在说话，开启用户说话打断TTS检测: $result"
                        )
                        GptConstant.isSendASRCheck = true
                        mTalkWSUtils?.sendInterruptMsgCheckBean(result)
                        mDelayHandler?.removeMessages(TYPE_SEND_ASR_CHECK_TIME_OUT)
                        mDelayHandler?.sendEmptyMessageDelayed(
                            TYPE_SEND_ASR_CHECK_TIME_OUT, 10 * 1000L
                        )
                    } else {
                        AILog.Log_e(
                            tag,
                            "【打断TTS文本接管】isSendingMsg sendInterruptMsgCheckBean 老师正在说话，上次发送打断TTS检测未结束"
                        )
                    }
                } else if (!GptConstant.isSendASRCheck) {
                    // The teacher is silent and no check is pending, so the text goes straight to
                    // the model.
                    AILog.Log_i(
                        tag,
                        "【打断TTS文本接管】当前老师未说话...关闭ASR麦克动画,给服务端发送ASR识别结果 $result"
                    )
                    EventBus.getDefault()
                        .post(AIClassEvent(9, 5))
                    sendMsg(result, "onAsrRecognized")
                } else {
                    AILog.Log_i(
                        tag,
                        "【打断TTS文本接管】当前老师未说话...上次发送打断TTS检测未结束,关闭ASR麦克动画"
                    )
                    EventBus.getDefault().post(AIClassEvent(9, 6))
                }
            } else {
                // Default mode: the text is sent first and the teacher's TTS is then cut off.
                sendMsg(result, "onAsrRecognized")
                gptViewModel.stopTTS()
            }
            // Every forwarded result cancels the silence timeout.
            clearDelayHandler(0)
        }
    }

    /**
     * Plays queued actions one by one. Each one is taken from the queue, dispatched on the main
     * thread according to its type, and then after delayTakeNextTime the next one is started
     * through a recursive call.
     */
    override fun onUpdateAction() {
        if (isNeedAction() && !isPlayAction) {
            val it = getQueueAction()
            it?.let {
                isPlayAction = true
                viewModelScope.launch(Dispatchers.Main) {
                    AILog.Log_i(tag, "MediaPlayAction onUpdateAction 播放动作 it=${JsonUtils.toJson(it)}")
                    // Flag 1 is passed for most types, 2 for "star" and 3 for "end". An unknown
                    // type dispatches nothing but still waits out its delay.
                    when (it.type) {
                        "wbData" -> {
                            if (it.delayTakeNextTime >= 0) {
                                gptViewModel.onStopgDelay(it.delayTakeNextTime)
                            }
                            action(1, it.action, it.type)
                        }

                        "gSetData" -> {
                            AILog.Log_i(tag, "onAIClassEvent eventAction gSetData=${JsonUtils.toJson(it)}")
                            if (it.delayTakeNextTime >= 0) {
                                gptViewModel.onStopgDelay(it.delayTakeNextTime)
                            }
                            action(1, it.action, it.type)
                        }

                        "clBackData" -> {
                            AILog.Log_i(tag, "onAIClassEvent eventAction clBackData=${JsonUtils.toJson(it)}")
                            if (it.delayTakeNextTime >= 0) {
                                gptViewModel.onStopgDelay(it.delayTakeNextTime)
                            }
                            action(1, it.action, it.type)
                        }

                        "clData" -> {
                            AILog.Log_i(tag, "onAIClassEvent eventAction clData=${JsonUtils.toJson(it)}")
                            // For clData only, a negative delay arms the completion timeout
                            // instead of onStopgDelay. Example: delayTakeNextTime -1 arms
                            // MSG_TYPE_COMPLETE, dispatches the action, and the delay below
                            // returns at once.
                            if (it.delayTakeNextTime >= 0) {
                                gptViewModel.onStopgDelay(it.delayTakeNextTime)
                            } else {
                                sendCompletedDelayMsg()
                            }
                            action(1, it.action, it.type)
                        }

                        "end" -> {
                            action(3, it.action, it.type)
                        }

                        "pageData" -> {
                            AILog.Log_i(tag, "onAIClassEvent eventAction pageData=${JsonUtils.toJson(it)}")
                            if (it.delayTakeNextTime >= 0) {
                                gptViewModel.onStopgDelay(it.delayTakeNextTime)
                            }
                            action(1, it.action, it.type)
                        }

                        "generalTplData" -> {
                            if (it.delayTakeNextTime >= 0) {
                                gptViewModel.onStopgDelay(it.delayTakeNextTime)
                            }
                            action(1, it.action, it.type)
                        }

                        "star" -> {
                            AILog.Log_i(tag, "onAIClassEvent eventAction star=${JsonUtils.toJson(it)}")
                            if (it.delayTakeNextTime >= 0) {
                                gptViewModel.onStopgDelay(it.delayTakeNextTime)
                            }
                            action(2, it.action, it.type)
                        }
                    }
                    // delay() returns immediately for zero or negative values, so such actions
                    // chain straight into the next one.
                    delay(it.delayTakeNextTime)
                    isPlayAction = false
                    onUpdateAction()
                }
            }
        } else {
            isPlayAction = false
        }
    }

    /**
     * Initialisation needs an Activity context; onInit ignores repeat calls once doInit has
     * finished.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        AILog.Log_i(tag, "LifecycleOwner onStart")
        (mContext.get() as? Activity)?.let {
            onInit(it)
        }
    }

    /**
     * The default does nothing, so actions dispatched before updateAction is called are lost.
     */
    var action: (flag: Int, data: JsonUtils?, tag: String) -> Unit = { _, _, _ -> }

    /**
     * Replaces the single consumer of every action dispatched from this class.
     */
    fun updateAction(invoke: (flag: Int, data: JsonUtils?, tag: String) -> Unit) {
        action = invoke
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
        AILog.Log_i(tag, "LifecycleOwner onCreate")
        // Clears leftover TTS callback data before the digital human's process is started.
        TTSQueueController.clearSendCallBackData(4)
        (mContext.get() as? Activity)?.let {
            onStartProcess(it)
        }
        val gptType = GptConstant.gPT_TYPE
        // These types also get onCreate and the two containers. setContainer must therefore run
        // before ON_CREATE, or null references are passed.
        if (gptType == AIGC || gptType == ZEGOE2E || gptType == ZEGO) {
            (mContext.get() as? Activity)?.let { gptViewModel.onCreate(it) }
            gptViewModel.setViewGroup(mTeaContainer, mStuContainer)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner) {
        AILog.Log_i(tag, "LifecycleOwner onResume")
        gptViewModel.onResume()
        // Only a pause recorded by onStop triggers the resume, which posts cmd 30 through
        // sendCompleteEventMsg.
        if (GptConstant.isPause) {
            GptConstant.isPause = false
            sendCompleteEventMsg(1)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner) {
        AILog.Log_i(tag, "LifecycleOwner onStop")
        gptViewModel.onStop()
        AILog.Log_i(tag, "mDelayHandler remove ON_STOP")
        // Only the silence timeout is removed here; other pending timeouts keep running while
        // stopped.
        clearDelayHandler(2)
        GptConstant.isPause = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        AILog.Log_i(tag, "LifecycleOwner onDestroy")
        GptConstant.isPause = false
        isDestroy = true
        // Unregisters first, so no events are handled during teardown. The cmd 18 that resetData
        // posts below therefore does not reach this instance.
        mEventBus?.unregister(this)
        if (null != mTeaContainer) {
            val group = mTeaContainer?.get() as ViewGroup?
            group?.removeAllViews()
        }
        // -2 never equals a valid page, so the next changePage is not treated as a repeat of the
        // current page.
        QuestionIndex.questionIndex = -2
        GptConstant.mUserName = ""
        gptViewModel.onDestroy()
        serverUtils.onCancel()
        lifecycleOwner.lifecycle.removeObserver(this)
        // All pending messages and runnables are dropped before the handler reference is cleared.
        mDelayHandler?.removeCallbacksAndMessages(null)
        mDelayHandler = null
        mTalkWSUtils?.onDestroy()
        SpriteManager.onDestroy()
        TTSQueueController.mState.set(PlayerBase.STATE_INIT)
        TTSQueueController.mQueue?.clear()
        GptConstant.requestCanceling = false
        // Resets the per-page globals with page -1 after the TTS queue has been emptied.
        resetData(-1)
        stopGkidAsr()
        TTSQueueController.clearSendCallBackData(3)
        GptConstant.assistantClassOver = false
        GptConstant.zEOGO_RTC_INIT_SUCCESS = false
        PlayStreamAudioUtil.getInstance().stop()
    }

    /**
     * Partial teardown: EventBus registration, the delay handler and the websocket client are left
     * as they are.
     */
    fun end() {
        gptViewModel.onDestroy()
        serverUtils.onCancel()
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    /**
     * Calls cancelDialog on the GPT view model, not stopTTS.
     */
    fun stopTTS() {
        gptViewModel.cancelDialog()
    }

    /**
     * Returns the current conversation id and blanks it on serverUtils.
     */
    fun changeConversation(): String {
        val conversationId = serverUtils.conversationId
        serverUtils.conversationId = ""
        return conversationId
    }

    fun changePage(curPage: Int) {
        AILog.Log_i(
            tag,
            "MediaPlayAction changePage oldPage=${QuestionIndex.questionIndex} , curPage=$curPage , h5PageCount=${GptConstant.h5PageCount} isClassOver=${GptConstant.isClassOver}"
        )
        // Per-page state is reset even when the page has not changed.
        resetData(curPage)
        // Reaching the last page posts cmd 39. Example: h5PageCount 10 and curPage 9.
        if (GptConstant.h5PageCount - 1 == curPage) {
            EventBus.getDefault().post(AIClassEvent(39, "", ""))
        }
        // A repeated page number stops here, after the reset but before any upload or folder
        // change.
        if (QuestionIndex.questionIndex == curPage) {
            AILog.Log_i(
                tag,
                "MediaPlayAction okhttp changePage 重复发送翻页时间 oldPage=${QuestionIndex.questionIndex} , curPage=$curPage"
            )

            return
        }
        // 上传当前页面学生录音文件
        uploadAudioFile(GptConstant.stuE2EAudioFilePageDir, "stuZip")
        // 上传当前页面老师录音文件
        uploadAudioFile(GptConstant.teaE2EAudioFilePageDir, "teaZip")
        // 当前页面
        QuestionIndex.questionIndex = if (curPage >= 0) curPage else 0
        // 创建新录音文件夹
        createPageDir()
        val questionIndex = QuestionIndex.questionIndex
        // Called only for its log output; the result is discarded.
        getE2ENotInterrupt()
        AILog.Log_i(
            tag,
            "MediaPlayAction okhttp changePage 重复发送翻页时间 oldPage=${QuestionIndex.questionIndex} , curPage=$curPage, GptConstant.GPT_TYPE=${GptConstant.gPT_TYPE}"
        )
        // Dify mode sets captureGraphics only on the first page, sends the teacher-enter actions
        // once, refreshes the mic flag and show time, and opens the websocket for GPT types other
        // than AIGC, ZEGO and ZEGOE2E.
        if (GptConstant.isServiceRequestDify) {
            if (GptConstant.isClassOver) {
                return
            }
            GptConstant.captureGraphics = questionIndex == 0
            sendTeacherEnterData()
            checkTOV0002AI()
            checkE2ELMMicClose()
            clearShowTimePage()
            if (GptConstant.gPT_TYPE != AIGC && GptConstant.gPT_TYPE != ZEGO && GptConstant.gPT_TYPE != ZEGOE2E) {
                initWSClient()
            }
        } else {
            // Non-Dify mode acts only once the GPT view model reports it has started and the
            // instance has not been destroyed.
            if (gptViewModel.isStart()) {
                if (isDestroy) {
                    return
                }
                ActionFactory.clearData()
                gptViewModel.changePage(questionIndex)
                // On the first page the prompt update waits 1.5 s. QuestionIndex is read after
                // that wait, so a page change during it sends the newer index.
                if (questionIndex == 0) {
                    viewModelScope.launch {
                        delay(1500)
                        serverUtils.updatePromote(QuestionIndex.questionIndex)
                    }
                } else {
                    serverUtils.updatePromote(QuestionIndex.questionIndex)
                }
            }
        }
    }

    fun onWindowFocusChanged(hasFocus: Boolean) {
        gptViewModel.onWindowFocusChanged(hasFocus)
    }

    override fun onTTSPlayStop() {
        AILog.Log_e(
            tag,
            "onTTSPlayStop eventActionError222 开启录音识别/打分 isASRing=${GptConstant.isASRing}, mCurSayContent=${GptConstant.mCurSayContent}， isAsrAlwaysOpen=${GptConstant.isAsrAlwaysOpen}"
        )
        // If recognition is already active, the silence timeout is only re-armed.
        if (GptConstant.isASRing) {
            sendDelayMsg()
            return
        }
        // Set before branching, so a second stop event while this turn is active goes through the
        // branch above.
        GptConstant.isASRing = true
        GptConstant.isBalloonTemplateSendData = false
        AILog.Log_e(
            tag,
            "onTTSPlayStop isAdvanceOpenAsr 开启录音识别/打分  , mCurSayContent=${GptConstant.mCurSayContent}， isAsrAlwaysOpen=${GptConstant.isAsrAlwaysOpen}"
        )
        // Free ASR is chosen when there is no sentence to read or the ASR is always open.
        // Otherwise the sentence is rated with the engine chosen by vOICE_RATING_TYPE: 0
        // startShengTongAsr, 1 startGKidAsr, 2 startAzure, 3 starTencentRating. Other values start
        // no rating.
        if (TextUtils.isEmpty(GptConstant.mCurSayContent) || GptConstant.isAsrAlwaysOpen) {
            AILog.Log_i(tag, "onAIClassEvent eventActionError onTTSPlayStop ASR逻辑")
            AILog.Log_e(
                tag,
                "onTTSPlayStop 开启语音识别 isE2ELM=${GptConstant.isE2ELM}"
            )
            GptConstant.isE2ELMMicClose = true
            EventBus.getDefault().post(AIClassEvent(80, 6))
            // Always-open mode only shows the mic UI, because recognition is already running.
            if (!GptConstant.isAsrAlwaysOpen) {
                if (GptConstant.isDeepgramAsr) {
                    EventBus.getDefault().post(AIClassEvent(8, 6))
                    // The Deepgram flag is raised 300 ms later; event cmd 49 checks it.
                    mDelayHandler?.postDelayed({
                        GptConstant.isDeepgramAsring = true
                    }, 300)
                } else {
                    gptViewModel.startAsr()
                }
            } else {
                AILog.Log_e(
                    tag,
                    "onTTSPlayStop 开启ASR麦克UI"
                )
                EventBus.getDefault().post(AIClassEvent(8, 1))
            }

        } else {
            // Before rating, the mic flag is closed for pages that cannot be interrupted.
            if (getE2ENotInterrupt()) {
                GptConstant.isE2ELMMicClose = true
                AILog.Log_i(tag, "onTTSPlayStop 打分逻辑 isE2ELMMicClose=${GptConstant.isE2ELMMicClose}")
            }
            AILog.Log_i(tag, "onAIClassEvent eventActionError onTTSPlayStop 打分逻辑")
            // The silence timeout does not apply while a rating is in progress.
            clearDelayHandler(4)
            // 展示单词卡片
            sendShowWordCard()
            AILog.Log_e(tag, "onTTSPlayStop 开启语音打分")
            when (GptConstant.vOICE_RATING_TYPE) {
                0 -> {
                    startShengTongAsr()
                }

                1 -> {
                    // 开启Gkid打分
                    startGKidAsr()
                }

                2 -> {
                    startAzure()
                }

                3 -> {
                    // 腾讯评测
                    starTencentRating()
                }
            }
        }
    }

    override fun onAsrFailure() {
        // Continues only when isTTSPlaying() is exactly false; a null result is treated as
        // playing.
        if (gptViewModel.isTTSPlaying() != false) {
            return
        }
        AILog.Log_i(
            tag,
            "TencentAsrUtils MediaPlayAction ASR识别失败，发送默认语句 isTTSPlaying=${gptViewModel.isTTSPlaying()}"
        )
        // Sent without delay, but still dropped by the handler callback if the GPT view model is
        // operating.
        mDelayHandler?.sendEmptyMessage(MSG_TYPE_ASR_FAIL)
    }

    fun sendQuestionsMsg(content: String) {
        serverUtils.sendQuestionsMessage(content)
    }

    fun sendDialogStream(action: String) {
        serverUtils.sendDialogStream(action)
    }

    /** 异步初始化数字人，只执行一次 */
    private fun onInit(context: Activity) {
        // hasInitial becomes true only after doInit returns, so calls made while it is running
        // pass this check.
        if (hasInitial) {
            return
        }
        // doInit runs off the main thread on Dispatchers.Default.
        viewModelScope.launch(Dispatchers.Default) {
            gptViewModel.doInit(context)
            hasInitial = true
        }
    }

    private fun onStartProcess(context: Activity) {
        gptViewModel.onStartProcess(context)
    }

    /**
     * TTS starting closes the recognizer so the teacher's voice is not recognised.
     */
    override fun onTTSStartPlay() {
        AILog.Log_i(
            tag,
            "mDelayHandler remove onTTSStartPlay"
        )
        stopAsr(4)
    }

    /**
     * type is only logged. The silence timeout is cleared in all cases, but ASR stays running in
     * always-open mode.
     */
    private fun stopAsr(type: Int?) {
        AILog.Log_i(tag, "stopAsr isAdvanceOpenAsr type=$type")
        clearDelayHandler(5)
        if (!GptConstant.isAsrAlwaysOpen) {
            gptViewModel.stopAsr()
        }
    }

    /**
     * Removes any message code given. Passing MSG_SEND_NO_SPEAK (7), for example, cancels the
     * no-speak countdown.
     */
    fun clearSetDelayHandler(type: Int) {
        AILog.Log_i(tag, "clearSetDelayHandler type=$type")
        mDelayHandler?.removeMessages(type)
    }

    fun sendDelayMsg() {
        AILog.Log_i(tag, "sendDelayMsg DELAY_MESSAGE_TIME=${GptConstant.dELAY_MESSAGE_TIME}")
        // No silence timeout for isTCA0001 or E2E mode, and also none unless
        // isDelaySpeakingSentence is set.
        if (GptConstant.isTCA0001 || GptConstant.isE2ELM) {
            AILog.Log_i(
                tag,
                "sendDelayMsg 是气球模版或isE2ELM=${GptConstant.isE2ELM}，不开启倒计时"
            )
        } else {
            // Removing before sending restarts the full dELAY_MESSAGE_TIME wait instead of keeping
            // an older, shorter one.
            if (GptConstant.isDelaySpeakingSentence) {
                removeDelayHandler(MSG_TYPE_DEFAULT)
                mDelayHandler?.sendEmptyMessageDelayed(
                    MSG_TYPE_DEFAULT, GptConstant.dELAY_MESSAGE_TIME
                )
            }
        }
    }

    /**
     * Arms MSG_TYPE_COMPLETE, which on expiry posts cmd 30 through sendCompleteEventMsg(0).
     */
    private fun sendCompletedDelayMsg() {
        AILog.Log_i(tag, "sendCompletedDelayMsg")
        removeDelayHandler(MSG_TYPE_COMPLETE)
        mDelayHandler?.sendEmptyMessageDelayed(MSG_TYPE_COMPLETE, GptConstant.dELAY_MESSAGE_TIME)
    }

    private fun sendDeepGramDelayMsg() {
        AILog.Log_i(tag, "sendCompletedDelayMsg")
        removeDelayHandler(TYPE_SEND_DEEPGREEM_ASR_CHECK_TIME_OUT)
        mDelayHandler?.sendEmptyMessageDelayed(TYPE_SEND_DEEPGREEM_ASR_CHECK_TIME_OUT, 2 * 1000L)
    }

    /**
     * Skipped for isTCA0001. The timeout equals dELAY_USER_DID_TIME plus the caller's delay.
     * Example: if the base were 8000 ms and delayTime 2000, the timer would fire after 10000 ms.
     */
    private fun sendDidDelayMsg(delayTime: Long) {
        if (GptConstant.isTCA0001) {
            AILog.Log_i(tag, "sendCompletedDelayMsg 充气球模版不开启倒计时")
            return
        }
        AILog.Log_i(
            tag,
            "isAsrCloseAndSendDidMsg sendDidDelayMsg DELAY_MESSAGE_TIME=${GptConstant.dELAY_MESSAGE_TIME} addDelayed=$delayTime, time=${System.currentTimeMillis()}"
        )
        removeDelayHandler(MSG_TYPE_USER_NOT_DID)
        mDelayHandler?.sendEmptyMessageDelayed(
            MSG_TYPE_USER_NOT_DID, GptConstant.dELAY_USER_DID_TIME + delayTime
        )
    }

    /**
     * Returns false for the isTCA0001 flow and true otherwise. The recording path is saved under
     * the azure_rating tag whenever it is present, and E2E mode also posts the raw result as cmd
     * 70.
     */
    fun sendScoreMsg(asrBean: AsrBean): Boolean {
        AILog.Log_i(tag, "评测结束 sendScoreMsg=${JsonUtils.toJson(asrBean)}")
        if (!TextUtils.isEmpty(asrBean.asrWavFile)) {
            mTalkWSUtils?.saveStuRatingAudioData(asrBean.asrWavFile, "azure_rating")
        }
        playCushionWord()
        if (GptConstant.isE2ELM) {
            EventBus.getDefault().post(AIClassEvent(70, asrBean.result))
        }
        val mCurSayContent = GptConstant.mCurSayContent
        subtitleView?.get()?.text = mCurSayContent.toString()
        // In the isTCA0001 flow the score is sent only if sendActionToServer has not already sent
        // data for this turn; the flag is then cleared either way.
        if (GptConstant.isTCA0001) {
            GptConstant.isASRing = false
            clearDelayHandler(9)
            asrBean.returnAudioPass = true
            if (GptConstant.isBalloonTemplateSendData) {
                AILog.Log_i(tag, "isBalloonTemplateSendData 如果已经爆炸并发送数据,不用再发送打分数据了")
                GptConstant.isBalloonTemplateSendData = false
                return false
            }
            mTalkWSUtils?.sendAsrMsgBean(asrBean)
            return false
        } else if (GptConstant.isTHV0001AI) {
            // THV0001AI adds the perfect-voice action when the score reaches aSR_TEST_SCORE; the
            // score is still sent in every case.
            if (asrBean.score >= GptConstant.aSR_TEST_SCORE) {
                val prefectAction = ActionFactory.createVoicePrefectAction()
                if (prefectAction != null) {
                    action(1, prefectAction.action, prefectAction.type)
                }
            }
            mTalkWSUtils?.sendAsrMsgBean(asrBean)
        } else {
            mTalkWSUtils?.sendAsrMsgBean(asrBean)
        }
        return true
    }

    /**
     * Posts show-time type 1 at most once until clearShowTimePage resets isShowTime.
     */
    fun checkShowTimePage() {
        AILog.Log_i(tag, "checkShowTimePage mCurTextBookType=${ClassSession.mCurTextBookType}")
        if (GptConstant.isPSO0003AI) {
            if (GptConstant.isShowTime) {
                return
            }
            GptConstant.isShowTime = true
            val mShowTimeBean = ShowTimeBean()
            mShowTimeBean.showTimeType = 1
            EventBus.getDefault().post(AIClassEvent(29, mShowTimeBean))
        }
    }

    /**
     * Called from the Dify branch of changePage; posts show-time type 7 only if a show time was
     * started.
     */
    private fun clearShowTimePage() {
        if (GptConstant.isShowTime) {
            GptConstant.isShowTime = false
            val mShowTimeBean = ShowTimeBean()
            mShowTimeBean.showTimeType = 7
            EventBus.getDefault().post(AIClassEvent(29, mShowTimeBean))
        }
    }

    /**
     * Cancels a pending completion timeout and posts cmd 30 at once; type only reaches the log.
     */
    fun sendCompleteEventMsg(type: Int) {
        AILog.Log_i(
            tag,
            "sendCompleteEventMsg type=$type, TTSQueueController.mState=${TTSQueueController.mState.get()}"
        )
        removeDelayHandler(MSG_TYPE_COMPLETE)
        EventBus.getDefault().post(AIClassEvent(30, 0))
    }

    /**
     * Because post(Runnable) enqueues messages with what 0, removing MSG_TYPE_DEFAULT also drops
     * any runnable still pending on this handler.
     */
    fun clearDelayHandler(type: Int) {
        AILog.Log_i(tag, "clearDelayHandler type=$type")
        mDelayHandler?.removeMessages(MSG_TYPE_DEFAULT)
    }

    /**
     * Creates and connects the client only once; later calls do nothing while the field is
     * non-null.
     */
    fun initWSClient() {
        if (null == mTalkWSUtils) {
            mTalkWSUtils = TalkWebSocketClientUtils(gptViewModel)
            mTalkWSUtils?.connect()
        }
    }

    /**
     * The rating utility is created lazily and reused. Its listener, ImpRatingListener, only logs.
     * After 1.5 s the silence timeout is cleared.
     */
    private fun starTencentRating() {
        if (null == mTencentRatingUtils) {
            mTencentRatingUtils = TencentRatingUtils(ImpRatingListener())
        }
        mTencentRatingUtils?.startRating()
        EventBus.getDefault().post(AIClassEvent(8, 6))
        mDelayHandler?.postDelayed({
            clearDelayHandler(10)
        }, 1500)
    }

    /**
     * Builds a mode-6 request for the current sentence and posts it as JSON on event cmd 13. The
     * record timeout is derived from the sentence by StringUtils.getRecordTime.
     */
    private fun startShengTongAsr() {
        val asrBean = QuestionsBean()
        val wordQuestionBean = QuestionsBean.AsrQuestionBean()
        wordQuestionBean.mode = 6

        wordQuestionBean.timeout = StringUtils.getRecordTime(GptConstant.mCurSayContent)
        wordQuestionBean.text = GptConstant.mCurSayContent

        asrBean.asr_data = wordQuestionBean
        EventBus.getDefault().post(
            AIClassEvent(
                13,
                JsonUtils.toJson(asrBean)
            )
        )
    }

    /**
     * Runs in this order: in E2E mode post cmd 81 with false, cancel the user-not-did timer, stop
     * any sprite animation, apply the isTCA0001 handling, stop ASR, show the text, send it, then
     * post cmd 38.
     */
    private fun sendActionToServer(msg: String, userId: Int?) {
        if (GptConstant.isE2ELM) {
            EventBus.getDefault().post(AIClassEvent(81, false))
        }
        removeDelayHandler(MSG_TYPE_USER_NOT_DID)
        if (SpriteManager.mIsSpritePlaying) {
            SpritePlayHelper.stopPlay()
            SpriteManager.onEventTriggered("help_force_exit_animation")
        }
        if (GptConstant.isTCA0001) {//口语弹球
            GptConstant.isBalloonStart = false
            EventBus.getDefault().post(AIClassEvent(9, 7))
            mAzureRatingUtils?.stopMicrophone()

            // This flag also makes sendScoreMsg skip its later send, so only one of the two paths
            // sends data per turn.
            if (GptConstant.isBalloonTemplateSendData) {
                AILog.Log_i(tag, "isBalloonTemplateSendData 如果已经发送数据，即便爆炸，也不用再发送action=5了")
                return
            }
            GptConstant.isBalloonTemplateSendData = true
        }

        // 关闭ASR录音识别打分
        stopAsr(5)

        // 替换 字幕数据
        subtitleView?.get()?.text = msg
        // Dify mode sends the user id, which must not be null; other modes send the text like a
        // final ASR result.
        if (GptConstant.isServiceRequestDify) {
            playCushionWord()
            mTalkWSUtils?.sendUserActionMsgBean(userId!!)
        } else {
            sendMsg(msg, "TYPE_TRAIN_END")
        }
        EventBus.getDefault().post(AIClassEvent(38, true, "6"))
    }

    /**
     * Zips the page folder into a subfolder named zipDirName and uploads each file in that
     * subfolder larger than 1024 bytes. Files of 1024 bytes or less, and subdirectories, are
     * deleted instead. Any exception is caught and printed.
     */
    private fun uploadAudioFile(fileDir: String?, zipDirName: String) {
        try {
            AILog.Log_d(
                tag,
                "uploadAudioFile mAliyunInfoBean=${JsonUtils.toJson(mAliyunInfoBean)}"
            )
            if (TextUtils.isEmpty(fileDir)) {
                return
            }
            if (!File(fileDir).exists()) {
                return
            }
            // The zip target lies inside the folder being zipped.
            val zipDir = File(fileDir, zipDirName)
            // 对文件夹进行打包压缩处理
            FileUtils.zipDir(fileDir, zipDir, false)

            // 上传路径：课程id / 年月日 / 目录名 / 页码_文件名
            val ossPath = "demoappGlobal/Android/ai_audio"
            val mcourseId = ClassSession.courseId
            val ymd = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")
            // 不存在文件返回
            if (!zipDir.exists()) {
                AILog.Log_d(
                    tag,
                    "uploadAudioFile zipDir=${zipDir}"
                )
                return
            }
            AILog.Log_d(
                tag,
                "uploadAudioFile zipDir.size=${zipDir.listFiles().size}"
            )
            val termsName = File(GptConstant.stuE2EAudioFileDir).parentFile.name
            val pageName = File(fileDir).parentFile.name
            val listFiles = zipDir.listFiles()
            listFiles?.let {
                for (listFile in it) {
                    if (!listFile.isDirectory && listFile.exists() && listFile.length() > 1024) {
                        val task = OssUploadTask()
                        task.setCallback(mCallback)
                        task.taskId = ClassSession.classId + "_" + ClassSession.courseId
                        task.taskType = 100
                        task.localFilePath = listFile.absolutePath
                        task.objectKey =
                            String.format(Locale.CHINA, "%s/%s/%s/%s/%s", ossPath, mcourseId, ymd, termsName, "${pageName}_${listFile.name}")
                        task.dispatch()
                        AILog.Log_d(
                            tag,
                            "uploadAudioFile 发送录音文件到OSS信息 mLocalPath=${task.localFilePath}， mSavePath=${task.objectKey}"
                        )
                    } else {
                        listFile.delete()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both outcomes are only logged; a failed upload is not retried here.
     */
    private val mCallback: OssUploadTask.UploadCallback = OssUploadTask.UploadCallback { task, isSuccess, _ ->
        if (isSuccess) {
            AILog.Log_i(tag, "uploadAudioFile 录音上传OSS 成功=${task.objectKey}")
        } else {
            AILog.Log_i(tag, "uploadAudioFile 录音上传OSS 成功=${task.objectKey}")
        }
    }

    /**
     * Every callback only logs, so rating results from TencentRatingUtils are not forwarded from
     * here.
     */
    inner class ImpRatingListener : RatingListener {
        override fun onStartRating() {
            AILog.Log_i(tag, "ImpRatingListener onStartRating ")
        }

        override fun onResultRating(result: String) {
            AILog.Log_i(tag, "ImpRatingListener onResultRating result=$result")
        }

        override fun onRatingFailure() {
            AILog.Log_i(tag, "ImpRatingListener onRatingFailure ")
        }
    }

    /**
     * Posts cmd 18 with the page number, then clears per-page globals, the ASR interrupt state and
     * buffer, the websocket state and ActionFactory data. It runs on every changePage, repeats
     * included, and with -1 on destroy.
     */
    private fun resetData(curPage: Int) {
        EventBus.getDefault().post(AIClassEvent(18, curPage))
        //换页面清除缓存数据
        HumeAITtsAdapter.clearTask()
        GptConstant.curEndPageAction = false
        GptConstant.playTrainGoAction = false
        GptConstant.nextPageIndex = 0
        GptConstant.mDrag = 0
        GptConstant.tDR0007AIOver = false
        SpriteManager.mIsSpritePlaying = false
        GptConstant.asrCloseAndSendDidMsg = false
        mTalkWSUtils?.resetState()
        ActionFactory.resetData()
        GptConstant.stopPlaySprite = false
        GptConstant.endPageAction = false
        GptConstant.listenClickEnd = false
        GptConstant.isASRing = false
        GptConstant.isSendASRCheck = false
        GptConstant.sendAsrTextResult?.clear()//清空文本
        GptConstant.isBalloonTemplateSendData = false
        GptConstant.doNothing = false
        GptConstant.asrCloseAndSendDidMsg = false
        GptConstant.zEGO_AUDIOD_RIVERING = false
        GptConstant.mCheckDataTime = 0
        GptConstant.isShowWordCardUI = false
    }

    fun playCushionWord() {
    }

    /**
     * Runs only when isShowWordCardUI is set. It posts a type-2 payload on the same event cmd 13
     * that startShengTongAsr uses.
     */
    private fun sendShowWordCard() {
        if (!GptConstant.isShowWordCardUI) {
            return
        }
        val wordBean = QuestionsBean.WordQuestionBean()
        wordBean.word = GptConstant.mCurSayContent
        wordBean.phonetic = GptConstant.mCurSayContentPhonetic
        val data = QuestionsBean()
        data.type = 2
        data.word_data = wordBean
        EventBus.getDefault().post(AIClassEvent(13, JsonUtils.toJson(data)))
    }

    /** 延迟发送老师入场和课堂状态动作 */
    private fun sendTeacherEnterData() {
        // Runs once per instance; after 1 s the teacher-enter action is dispatched, then the
        // class-state action.
        if (!isSendTeacherEnterData) {
            return
        }
        isSendTeacherEnterData = false
        mDelayHandler?.postDelayed(
            {
                AILog.Log_i(tag, "sendTeacherEnterData changePage questionIndex=${QuestionIndex.questionIndex}")
                val teacherEnterAction = ActionFactory.createTeacherEnterAction()
                action(1, teacherEnterAction.action, teacherEnterAction.type)
                val classStateAction = ActionFactory.createClassStateAction()
                action(1, classStateAction.action, classStateAction.type)
            }, 1000
        )
    }

    /**
     * The stop action is built for the current balloon page, which is then advanced. If no action
     * is returned, the page is left unchanged, but isBalloonStart is still cleared.
     */
    private fun checkBalloonClose() {
        if (GptConstant.isBalloonStart) {
            AILog.Log_i(
                tag,
                "TalkWebSocketClientUtils 评测结束 isTCA0001=停止气球充气"
            )
            val balloonStopAction = ActionFactory.createBalloonStopAction(
                ActionFactory.clickBalloonCurPage,
                0
            )
            if (balloonStopAction != null) {
                ActionFactory.clickBalloonCurPage++
                action(1, balloonStopAction.action, balloonStopAction.type)
            }
            GptConstant.isBalloonStart = false
        }
    }

    /**
     * Sends user-info type 1 carrying genNum; senDeepGramTimeOut2Server sends type 2 with 0.
     */
    fun senGem2Server(genNum: Int) {
        mTalkWSUtils?.sendUserInfoMsgBean(1, genNum)
    }

    fun senDeepGramTimeOut2Server() {
        mTalkWSUtils?.sendUserInfoMsgBean(2, 0)
    }

    /**
     * Dify mode sends over the websocket, where a missing client drops the text; other modes make
     * the serverUtils HTTP call with the given type.
     */
    private fun sendMsg(result: String, type: String) {
        playCushionWord()
        if (GptConstant.isServiceRequestDify) {
            mTalkWSUtils?.sendMsgBean(result)
        } else {
            serverUtils.getHttpMsg(result, type)
        }
    }

    /**
     * Only for isDollMachine or isTOV0002AI: the finger-dome action is dispatched, then the
     * authorize action.
     */
    fun sendFingerDomeAndAuthorize() {
        if (GptConstant.isDollMachine || GptConstant.isTOV0002AI) {
            val fingerDomeAction = ActionFactory.createFingerDome()
            action(1, fingerDomeAction.action, fingerDomeAction.type)
            val authorizeAction = ActionFactory.createAuthorizeTheStudentAction()
            action(1, authorizeAction.action, authorizeAction.type)
        }
    }

    override fun onTTSPlayFinish() {
        GptConstant.isPause
    }

    override fun onTTSPlayError() {}

    fun closeAuthorizationAction() {
        val closeAuthorizationAction = ActionFactory.createCloseTheAuthorizationAction()
        action(1, closeAuthorizationAction.action, closeAuthorizationAction.type)
    }

    fun sendCaptureGraphics(mBitmap: Bitmap?) {
        mTalkWSUtils?.sendCaptureGraphics(mBitmap)
    }

    fun start() {
        Log.e("AliViewModel", "onUpdateRemote")
    }

    /**
     * Cancels any GKid evaluation in progress; it is also called on every silence timeout and on
     * destroy.
     */
    fun stopGkidAsr() {
        GkidEval.getInstance().cancelEval()
    }

    /**
     * Removes only messages with this code; for code 0 that includes pending runnables.
     */
    private fun removeDelayHandler(delayType: Int) {
        AILog.Log_i(tag, "removeDelayHandler type=$delayType, time=${System.currentTimeMillis()}")
        mDelayHandler?.removeMessages(delayType)
    }

    /**
     * Each evaluation gets a new uppercase UUID id and a new audio file named after the current
     * time in milliseconds.
     */
    private fun startGKidAsr() {
        val scoreId = UUID.randomUUID().toString()
        val id = scoreId.uppercase(Locale.getDefault())
        mRecordFilePath =
            AudioFileUtils.createAudioFile(System.currentTimeMillis().toString()).absolutePath
        // The value from getRecordTime is multiplied by 1000 and truncated to Long. Example: 3.5
        // gives 3500.
        val maxRecordTime =
            (StringUtils.getRecordTime(GptConstant.mCurSayContent) * 1000).toLong()
        val evalRequest = EvalRequest(
            VoiceUploadInterface.EvalType.eval,
            GptConstant.mCurSayContent,
            mRecordFilePath,
            "Unknown",
            0,
            500,
            maxRecordTime,
            true,
            2000,
            id,
            false,
            "",
            "",
            mEvalListener
        )
        AILog.Log_i(tag, "GKidAsr evalRequest=${JsonUtils.toJson(evalRequest)}")
        GkidEval.getInstance().startEval(evalRequest)
        // VAD is forced on and cmd 8 with 3 is posted; 1 s later the silence timeout is cleared.
        VadRecordHelper.getInstance().forceStartVad()
        EventBus.getDefault().post(AIClassEvent(8, 3))
        mDelayHandler?.postDelayed({
            clearDelayHandler(12)
        }, 1000)
    }

    /**
     * The utility is created lazily and reused; each call records to a new file and posts cmd 8
     * with 2.
     */
    private fun startAzure() {
        if (null == mAzureRatingUtils) {
            mAzureRatingUtils = AzureRatingUtils()
        }
        mRecordFilePath =
            AudioFileUtils.createAudioFile(System.currentTimeMillis().toString()).absolutePath
        mAzureRatingUtils?.startRecognize(GptConstant.mCurSayContent, mRecordFilePath)
        EventBus.getDefault().post(AIClassEvent(8, 2))
        mDelayHandler?.postDelayed({
            clearDelayHandler(10)
        }, 1500)
    }

    /**
     * Both callbacks post TalkClassEvent 40001 with an AsrBean of type 1, so a started GKid
     * evaluation reports either a scored result or a zero score.
     */
    private val mEvalListener: EvalListener = object : EvalListener {
        override fun onSuccess(result: EvalResult) {
            val json = result.toUnityJsonFormat()
            // Results without finished == 1, including ones that lack the key, are ignored as
            // intermediate.
            val finished = JsonUtils.getInt(json, "finished", 0)
            if (finished == 1) {
                stopGkidAsr()
                AILog.Log_i(tag, "GKidAsrLog onSuccess: json = $json")
                EventBus.getDefault().post(AIClassEvent(9, 1))
                val gkidAsrBean = JsonUtils.fromJson(json, GkidAsrBean::class.java)
                val asrBean = AsrBean()
                // The overall score is scaled to a whole number. Example: all 0.873 gives 87.
                asrBean.score = (gkidAsrBean.all * 100).roundToInt()
                asrBean.asrWavFile = mRecordFilePath
                asrBean.result = json
                asrBean.type = 1
                EventBus.getDefault()
                    .post(TalkClassEvent(40001, asrBean))
            }
        }

        // On failure the evaluation is stopped and a zero-score result is posted, carrying
        // whatever JSON the result holds.
        override fun onError(e: Exception, result: EvalResult) {
            EventBus.getDefault().post(AIClassEvent(9, 2))
            AILog.Log_i(tag, "GKidAsrLog onError() called with: e = [$e], result = [$result]")
            val json = result.toUnityJsonFormat()
            AILog.Log_i(tag, "GKidAsrLog onError: json = $json")
            GkidEval.getInstance().stopEval()
            val asrBean = AsrBean()
            asrBean.score = 0
            asrBean.asrWavFile = mRecordFilePath
            asrBean.result = json
            asrBean.type = 1
            EventBus.getDefault().post(TalkClassEvent(40001, asrBean))
        }
    }

}
