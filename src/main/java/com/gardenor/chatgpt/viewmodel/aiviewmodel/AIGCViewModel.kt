/*
 * Runs a remote avatar session on behalf of the view model. It picks the ASR and TTS helpers from
 * global constants, then drives the session lifecycle through AIGCServerUtils, whose HTTP outcomes
 * come back to the nested AIGCListener. A create result with status 35 triggers heartbeat, start
 * and the RTC channel join, plus a websocket unless text takeover is on; failures retry until a
 * shared error counter passes five. Dialog text enters through onDialogStream, is cleaned and
 * handed to the TTS helper, while EventBus commands 50, 51 and 17 init, drive and close the
 * session. onCreate must run before events arrive, and onDestroy undoes it.
 */
package com.gardenor.chatgpt.viewmodel.aiviewmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.gardenor.baseclass.view.YouthClassAIVideoView
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.bean.AIGCText
import com.gardenor.basiclib.bean.AzureAPlatformITTS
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
import com.gardenor.basiclib.bean.config.ShangTangConfig
import com.gardenor.basiclib.common.utils.LogUtils
import com.gardenor.basiclib.common.utils.SpUtil
import com.gardenor.basiclib.network.utils.JsonUtils
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.chatgpt.data.AIClassEvent
import com.gardenor.chatgpt.data.AvatarInstanceResponse
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.data.aigc.AIGCCreateBean
import com.gardenor.chatgpt.data.aigc.AIGCLoginBean
import com.gardenor.chatgpt.data.aigc.AIGCRefreshToken
import com.gardenor.chatgpt.data.aigc.AIGCRunningBean
import com.gardenor.chatgpt.player.queue.TTSQueueController
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.util.StringUtils
import com.gardenor.chatgpt.util.TagCompleterUtil
import com.gardenor.chatgpt.viewmodel.GPTListener
import com.gardenor.chatgpt.viewmodel.asr.AzureAsrUtils
import com.gardenor.chatgpt.viewmodel.asr.BaseAsrUtils
import com.gardenor.chatgpt.viewmodel.asr.RealtimeAsrUtils
import com.gardenor.chatgpt.viewmodel.asr.TencentAsrUtils
import com.gardenor.chatgpt.viewmodel.servers.shangtang.AIGCListenerImp
import com.gardenor.chatgpt.viewmodel.servers.shangtang.AIGCServerUtils
import com.gardenor.chatgpt.viewmodel.servers.shangtang.AgoraRTCController
import com.gardenor.chatgpt.viewmodel.tts.AIGCTextUtils
import com.gardenor.chatgpt.viewmodel.tts.BaseTTSUtils
import com.gardenor.chatgpt.viewmodel.tts.GKidE2ETTSUtils
import com.gardenor.chatgpt.viewmodel.tts.HumeTTSUtils
import com.gardenor.chatgpt.viewmodel.tts.OnTTSListener
import com.gardenor.chatgpt.viewmodel.tts.TalkTTSUtils
import com.gardenor.chatgpt.viewmodel.tts.TencentTTSUtils
import com.gardenor.chatgpt.viewmodel.tts.ZEGOE2ETTSUtils
import com.gardenor.chatgpt.viewmodel.tts.ZEGOTTSUtils
import java.lang.ref.WeakReference
import kotlin.random.Random
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AIGCViewModel(mGPTListener: GPTListener) : BaseGPTViewModel(mGPTListener) {
    val TAG: String = AIGCViewModel::class.java.simpleName
    /**
     * Set only by onCreateSuccess, even when its status is not 35; its sessionId feeds start
     * retries, heartbeats, quick commands and close requests.
     */
    var mAIGCCreateBean: AIGCCreateBean? = null
    private var mEventBus: EventBus? = null
    /**
     * Raised by closeAIGC so that either close outcome goes on to create a new session; cleared
     * again by initAIGC and onCreateSuccess.
     */
    var isCheckClose = false
    /**
     * In seconds; compared with the login's expiresIn to decide whether a token refresh must be
     * scheduled.
     */
    val GET_REFRESH_TOKEN_TIME = 3600
    var mAgoraRTCController: AgoraRTCController? = null
    /**
     * Keeps the toast for command error 84115946 to one showing until onDestroy resets the flag.
     */
    var isShowCommandFailureToast = false
    private var mTTSListener: TTSListener = TTSListener()
    var mAIGCListener: AIGCListener? = null
    protected var mAIGCServer: AIGCServerUtils? = null
    var mCtx: Context? = null

    /**
     * Both helpers are chosen once, at construction; changing GptConstant afterwards does not swap
     * them for this instance.
     */
    init {
        setAsrUtils(
            when (GptConstant.ASR_TYPE) {
                AzureAsr -> AzureAsrUtils(mGPTListener)
                TencentAsr -> TencentAsrUtils(mGPTListener)
                RealtimeAsr -> RealtimeAsrUtils(mGPTListener)
            }
        )
        setTtsUtils(
            when (GptConstant.TTS_TYPE) {
                TalkTTS -> TalkTTSUtils(mTTSListener)
                TencentTTS -> TencentTTSUtils(mTTSListener)
                HumeAITTS -> HumeTTSUtils(mTTSListener)
                AIGCText -> AIGCTextUtils(mTTSListener)
                ZEGOTTS -> ZEGOTTSUtils(mTTSListener)
                GKidE2ETTS -> GKidE2ETTSUtils(mTTSListener)
                ZEGOE2ETTS -> ZEGOE2ETTSUtils(mTTSListener)
            }
        )
        // The listener holds a strong reference back to this view model, and the server helper
        // reports every HTTP outcome through it.
        mAIGCListener = AIGCListener(this@AIGCViewModel)
        mAIGCServer = AIGCServerUtils(mAIGCListener)
    }

    /**
     * Receives server results and turns them into the next request, a retry, or an EventBus event;
     * it shares mRequestError, isCheckClose and mAIGCCreateBean with the outer view model.
     */
    class AIGCListener(val aigcViewModel: AIGCViewModel) : AIGCListenerImp {
        val TAG = AIGCListener::class.java.simpleName
        /**
         * Toasts and the heartbeat timer are posted here so they run on the main thread whatever
         * thread the callback arrives on.
         */
        val mMainThreadHandler = Handler(Looper.getMainLooper())
        override fun onCreateSuccess(aigcCreateBean: AIGCCreateBean) {
            aigcViewModel.isCheckClose = false
            aigcViewModel.mAIGCCreateBean = aigcCreateBean
            // The session id and token are stored before the status check, so a session with the
            // wrong status is still persisted and used by later close calls.
            SpUtil.putString(AIGCServerUtils.KEY_AIGC_SESSIONID, aigcCreateBean.sessionId)
            GptConstant.mAIGCSessionId = aigcCreateBean.sessionId
            GptConstant.mAIGCSessionToken = aigcCreateBean.sessionToken
            EventBus.getDefault().post(AIClassEvent(42, "", ""))
            AILog.Log_i(TAG, "AIGC  创建完成 status=${aigcCreateBean.status}")
            // Any other status is routed to onCreateFailure with the bean as JSON, so it counts
            // toward the same retry limit as a failed request.
            if (aigcCreateBean.status == 35) {
                aigcViewModel.mAIGCServer?.okHttpAIGCHeartbeat(aigcCreateBean.sessionId)
                aigcViewModel.mAIGCServer?.okHttpAIGCStart(aigcCreateBean.sessionId)
                aigcViewModel.initAgoraRTC(aigcCreateBean)
                // In text takeover mode no websocket is created; text instead goes through getTTS
                // in onDialogStream.
                if (!GptConstant.isTextTakeover) {
                    aigcViewModel.delayedCreateWSS()
                }
            } else {
                AILog.Log_i(TAG, "AIGC  创建失败 status=${aigcCreateBean.status}")
                onCreateFailure(JsonUtils.toJson(aigcCreateBean))
            }
        }

        /**
         * Retries call okHttpAIGCCreate directly rather than createAIGC, so the counter keeps
         * growing: failures one through five each retry and post event 58, and the sixth pushes
         * the count to 6, which shows the toast, posts event 62 and stops retrying.
         */
        override fun onCreateFailure(errorMsg: String?) {
            if (isCreateErrorShow()) {
                EventBus.getDefault().post(
                    AIClassEvent(
                        62,
                        ResUtils.getStringByName("previewclass_init_classroom_error")
                    )
                )
                return
            }
            aigcViewModel.mAIGCServer?.okHttpAIGCCreate()
            EventBus.getDefault()
                .post(AIClassEvent(58, "创建房间失败，errorMsg=$errorMsg"))
        }

        /**
         * Increments the counter shared by create, start and login failures, so mixed failures
         * draw on one budget of five retries.
         */
        private fun isCreateErrorShow(): Boolean {
            aigcViewModel.mRequestError++
            if (aigcViewModel.mRequestError > 5) {
                mMainThreadHandler.post {
                    PromptManager.showToast(ResUtils.getStringByName("previewclass_init_classroom_error"))
                }
                return true
            }
            return false
        }

        /**
         * Retries start with the stored session id under the same shared counter; a null session
         * id is passed on unchanged.
         */
        override fun onStartFailure(errorMsg: String?) {
            if (isStartErrorShow()) {
                EventBus.getDefault().post(
                    AIClassEvent(
                        62,
                        ResUtils.getStringByName("previewclass_init_classroom_error")
                    )
                )
                return
            }
            aigcViewModel.mAIGCServer?.okHttpAIGCStart(aigcViewModel.mAIGCCreateBean?.sessionId)
            EventBus.getDefault().post(
                AIClassEvent(
                    58,
                    "开始直播失败，errorMsg=$errorMsg"
                )
            )
        }

        private fun isStartErrorShow(): Boolean {
            aigcViewModel.mRequestError++
            if (aigcViewModel.mRequestError > 5) {
                mMainThreadHandler.post {
                    PromptManager.showToast(ResUtils.getStringByName("previewclass_init_classroom_error"))
                }
                return true
            }
            return false
        }

        /**
         * Kotlin's Random.nextInt treats max as exclusive, so (10, 200) yields 10 to 199.
         */
        fun getRandomNumberBetween(min: Int, max: Int): Int {
            return Random.nextInt(min, max)
        }

        /**
         * Retries login without posting any event; once the counter passes five, only the toast
         * appears.
         */
        override fun onLoginFailure() {
            if (isCreateErrorShow()) {
                return
            }
            aigcViewModel.mAIGCServer?.okHttpAIGCLogin()
        }

        /**
         * With expiresIn 3000, below 3600, a refresh is scheduled after (3000 − r) × 1000 ms for r
         * between 10 and 199, for example 2,900,000 ms when r is 100; a token lasting 3600 s or
         * more gets no refresh.
         */
        override fun onLoginSuccess(aigcLoginBean: AIGCLoginBean) {
            GptConstant.mAIGCAccessToken = aigcLoginBean.accessToken
            if (aigcLoginBean.expiresIn < aigcViewModel.GET_REFRESH_TOKEN_TIME) {
                aigcViewModel.mDelayHandler.postDelayed({
                    aigcViewModel.mAIGCServer?.okHttpAIGCRefreshToken()
                }, (aigcLoginBean.expiresIn - getRandomNumberBetween(10, 200)) * 1000L)
            }
            // createAIGC resets the error counter, so login failures do not reduce the retries
            // left for creation.
            aigcViewModel.createAIGC()
        }

        override fun onRefreshFailure() {
        }

        override fun onRefreshSuccess(aigcRefreshBean: AIGCRefreshToken) {
            GptConstant.mAIGCAccessToken = aigcRefreshBean.refreshToken
        }

        /**
         * The labelled run block lets return@breaking leave forEach at the first session with
         * status 2, 32 or 35. An empty list or no match creates a session directly; a match is
         * closed first, and the close callback then creates one.
         */
        override fun onRunListSuccess(runList: List<AIGCRunningBean>) {
            var sessionId = ""
            run breaking@{
                runList.forEach {
                    when (it.status) {
                        2, 32, 35 -> {
                            sessionId = it.sessionId
                            return@breaking
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(sessionId)) {
                aigcViewModel.createAIGC()
            } else {
                aigcViewModel.closeAIGC(sessionId)
            }
        }

        override fun onRunListFailure() {
            aigcViewModel.createAIGC()
        }

        /**
         * Only closes started by closeAIGC set isCheckClose; closes from command 17 or onDestroy
         * do not lead to a new session.
         */
        override fun onCloseFailure() {
            if (aigcViewModel.isCheckClose) {
                aigcViewModel.createAIGC()
            }
        }

        override fun onCloseSuccess() {
            if (aigcViewModel.isCheckClose) {
                aigcViewModel.createAIGC()
            }
        }

        override fun onStartSuccess() {
            GptConstant.mAIGCSIsStart = true
        }

        /**
         * Each heartbeat response schedules the next one 60 s later. The chain, started in
         * onCreateSuccess, ends once isDestroy is set or no session exists.
         */
        override fun onHeartbeat() {
            mMainThreadHandler.postDelayed({
                if (aigcViewModel.isDestroy) {
                    return@postDelayed
                }
                val sessionId = aigcViewModel.mAIGCCreateBean?.sessionId ?: return@postDelayed
                aigcViewModel.mAIGCServer?.okHttpAIGCHeartbeat(sessionId)
            }, 60000)
        }

        override fun onCommandSuccess(playBean: PlayBean?) {
            AILog.Log_i(
                TAG,
                "onCommandSuccess sendTextNum=${TTSQueueController.getSendCallBackDataSize()}"
            )
        }

        /**
         * Event 58 is posted for every failure code; only 84115946 also shows the toast.
         */
        override fun onCommandFailure(errorCode: Int, playBean: PlayBean, errorMsg: String?) {
            if (errorCode == 84115946) {
                if (!aigcViewModel.isShowCommandFailureToast) {
                    aigcViewModel.isShowCommandFailureToast = true
                    mMainThreadHandler.post {
                        PromptManager.showToast(ResUtils.getStringByName("previewclass_init_classroom_error"))
                    }
                }
            }
            EventBus.getDefault().post(
                AIClassEvent(
                    58,
                    "驱动失败，errorMsg=$errorMsg"
                )
            )
        }

        override fun onCommandCancelSuccess() {
            Log.i(TAG, "onCommandCancelSuccess")
        }

        override fun onCommandCancelFailure(errorCode: Int) {
            Log.e(TAG, "onCommandCancelFailure")
        }

        override fun onCommandEndSuccess() {
        }

        override fun onCommandEndFailure() {
        }

        override fun onError(errorMsg: String) {
        }
    }

    /**
     * Inner class so it can read TAG and isStart; it forwards each TTS playback callback to the
     * GPT listener.
     */
    inner class TTSListener : OnTTSListener {
        override fun onTTSPlay() {
            AILog.Log_i(TAG, "onTTSPlay")
            mGPTListener.onTTSPlay()
        }

        override fun onTTSPlayError() {
            AILog.Log_i(TAG, "onTTSPlayError")
            mGPTListener.onTTSPlayError()
        }

        override fun onTTSPlayFinish() {
            Log.e(TAG, "onTTSPlayFinish")
            // A finish is forwarded only while started; onDestroy calls setStart(false), so late
            // finishes after teardown are dropped.
            if (isStart()) {
                mGPTListener.onTTSPlayFinish()
            }
        }

        override fun onTTSPlayStop() {
            AILog.Log_i(TAG, "onTTSPlayStop")
            mGPTListener.onTTSPlayStop()
        }

        override fun onTTSStartPlay() {
            AILog.Log_i(TAG, "onTTSStartPlay")
            mGPTListener.onTTSStartPlay()
        }
    }

    companion object {
        val TYPE_CHECK_ACTION = 1
        val TYPE_START_ASR = 2 //开启识别
        val TYPE_CHECK_QUEUE_LIST = 3 //查询排队列表
        val TYPE_CREATE_WSS = 4 //建立wss
        val TYPE_COMMAND_QUEUE = 5 //模型驱动
        val TYPE_TIME_OUT = 6 //操作超时
    }

    /**
     * Holds the token refresh timer; onDestroy removes its callbacks so a pending refresh cannot
     * fire afterwards.
     */
    private var mDelayHandler = object : Handler(Looper.getMainLooper()) {}
    /**
     * Shared retry counter, reset to 0 by createAIGC, closeAIGC, initAIGC and getAIGCRunningList
     * before each fresh request chain.
     */
    var mRequestError = 0
    var isDestroy = false

    /**
     * Resets the retry budget and marks the close as a check, so the close callbacks follow up
     * with createAIGC.
     */
    private fun closeAIGC(sessionId: String) {
        mRequestError = 0
        isCheckClose = true
        mAIGCServer?.okHttpAIGCClose(sessionId)
    }

    private fun createAIGC() {
        mRequestError = 0
        mAIGCServer?.okHttpAIGCCreate()
    }

    /**
     * Overwrites the static host, app and JSON settings of AIGCServerUtils from shared
     * preferences. An empty string or a null parse result leaves the existing values in place, and
     * it must run before any request, which is why onCreate calls it.
     */
    private fun getShangTangConfig() {
        val json = SpUtil.getString("KEY_SHANGTANG_CONFIG")
        LogUtils.log("商汤配置json isEmpty=${TextUtils.isEmpty(json)}")
        if (TextUtils.isEmpty(json)) {
            return
        }
        val config = JsonUtils.fromJson(json, ShangTangConfig::class.java)
        config?.let { shangTangConfig ->
            AIGCServerUtils.AIGC_HOST = shangTangConfig.httpHost
            AIGCServerUtils.AIGC_WSS_HOST = shangTangConfig.wssHost
            AIGCServerUtils.AIGC_APP_ID = shangTangConfig.appId
            AIGCServerUtils.AIGC_APP_KEY = shangTangConfig.appKey
            AIGCServerUtils.AIGC_JSON = shangTangConfig.aigcJson
        }
    }

    /**
     * Creates a session straight away, without first checking the running list the way
     * getAIGCRunningList does.
     */
    fun initAIGC() {
        mRequestError = 0
        isCheckClose = false
        createAIGC()
    }

    /**
     * 初始化声网
     * */
    fun initAgoraRTC(aigcCreateBean: AIGCCreateBean) {
        // If onCreate has not run, both mCtx and the controller are null and the call does
        // nothing.
        mAgoraRTCController?.initializeAndJoinChannel(mCtx, aigcCreateBean)
    }

    /**
     * Ensures onDialogStream starts ASR at most once in always-open mode.
     */
    var isHaveStartAsr = false

    /**
     * Order matters: registering first lets the command events reach onAIClassEvent, and the
     * config must be loaded before any server request is made.
     */
    override fun onCreate(context: Context) {
        mCtx = context
        mEventBus = EventBus.getDefault()
        mEventBus?.register(this)
        mAgoraRTCController = AgoraRTCController.getInstance(context)
        getShangTangConfig()
    }

    override fun startAsr() {
        (getAsrUtils())?.startAsrRecognize()
    }

    /**
     * The code 17 passed to stopAsrRecord differs from the 16 used by cancelDialog.
     */
    override fun stopAsr() {
        AILog.Log_i(TAG, "stopAsr")
        (getAsrUtils())?.stopAsrRecord(17)
    }

    override fun initAsBroadcastAvatar(context: Context, response: AvatarInstanceResponse) {
    }

    /**
     * Input is dropped while isOperating() is true, and only beans with a non-empty source or type
     * 13 are handled. Text takeover cleans the source and sends it whole; HumeAI splits it into
     * lines; every other TTS type sends it whole after optional tag repair.
     */
    override fun onDialogStream(bean: PlayBean) {
        AILog.Log_i(TAG, "MediaPlayAction onDialogStream ${bean.source} isOperating=${isOperating()}")
        if (isOperating()) {
            return
        }
        if (!TextUtils.isEmpty(bean.source) || bean.type == 13) {
            val source = bean.source ?: ""
            if (GptConstant.isTextTakeover) {
                AILog.Log_i(TAG, "MediaPlayAction onDialogStream 文本接管数字人")
                bean.audioTextQueue = StringUtils.clearCharacters(source)
                bean.audioTextQueue = StringUtils.clearLineBreaksNew(bean.audioTextQueue)
                bean.source = StringUtils.clearLineBreaksNew(source)
                getTTS(bean)
            } else {
                AILog.Log_i(TAG, "MediaPlayAction onDialogStream 语音接管数字人")
                if (GptConstant.TTS_TYPE == HumeAITTS) {
                    // The same bean is reused: each line overwrites audioTextQueue and source
                    // before its own getTTS call.
                    StringUtils.regexHumeAILine(source).forEach { value ->
                        bean.audioTextQueue = StringUtils.clearCharacters(value)
                        bean.audioTextQueue = StringUtils.clearLineBreaksNew(bean.audioTextQueue)
                        bean.source = StringUtils.clearLineBreaksNew(value)
                        getTTS(bean)
                    }
                } else {
                    var sourceNew = source
                    if (GptConstant.TTS_PLATFORM_TYPE == AzureAPlatformITTS) {
                        // sourceNew is reassigned only after completeTags returns, so on an
                        // exception the raw source is still sent; Dify requests skip the tag
                        // repair.
                        try {
                            if (!GptConstant.isServiceRequestDify) {
                                sourceNew =
                                    TagCompleterUtil.completeTags(StringUtils.replaceInvalidTags(sourceNew))
                            }
                            AILog.Log_i(TAG, "onDialogStream playText sourceNew=${sourceNew}")
                        } catch (error: Exception) {
                            error.printStackTrace()
                        }
                    }
                    bean.audioTextQueue = StringUtils.clearCharacters(sourceNew)
                    bean.audioTextQueue = StringUtils.clearLineBreaksNew(bean.audioTextQueue)
                    bean.source = StringUtils.clearLineBreaksNew(sourceNew)
                    getTTS(bean)
                }
            }
            // Runs after any of the three branches, so the first handled stream opens ASR when the
            // always-open flag is set.
            if (GptConstant.isAsrAlwaysOpen && !isHaveStartAsr) {
                isHaveStartAsr = true
                AILog.Log_i(
                    TAG,
                    "【打断TTS文本接管】MediaPlayAction onDialogStream 语音接管数字人，开启ASR"
                )
                startAsr()
            }
        }
    }

    /**
     * Line breaks are cleared once more on audioTextQueue before hand-off, on top of
     * clearLineBreaksNew in onDialogStream.
     */
    private fun getTTS(playBean: PlayBean) {
        playBean.audioTextQueue = StringUtils.clearLineBreaks(playBean.audioTextQueue)
        (getTtsUtils())?.playText(playBean)
    }

    /**
     * A null list gives a size of 0, so no events are posted and the !! is never reached.
     */
    private fun playAction(playBeanList: ArrayList<ActionData>?) {
        val size = playBeanList?.size ?: 0
        for (i in 0 until size) {
            AILog.Log_i(TAG, "MediaPlayAction eventAction list=${playBeanList!!.size} 当前播放 i=$i")
            EventBus.getDefault()
                .post(AIClassEvent(5, playBeanList[i], ""))
        }
    }

    /**
     * Runs on the main thread. Command 51 requires action.data to be a PlayBean and may send a
     * null session id before any create succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAIClassEvent(action: AIClassEvent) {
        when (action.cmd) {
            50 -> {
                AILog.Log_i(TAG, "TYPE_INIT_AIGC")
                initAIGC()
            }

            51 -> {
                val sessionId = mAIGCCreateBean?.sessionId
                mAIGCServer?.okHttpAIGCCommandQuick(sessionId, action.data as PlayBean)
            }

            17 -> {
                AILog.Log_i(TAG, "TYPE_STOP_AIGC_CLOSE")
                // No close request is sent without a session id, and isCheckClose is not raised,
                // so no new session follows.
                if (!TextUtils.isEmpty(mAIGCCreateBean?.sessionId)) {
                    mAIGCServer?.okHttpAIGCClose(mAIGCCreateBean?.sessionId)
                }
            }
        }
    }

    /**
     * Only TalkTTSUtils exposes a player; with any other TTS type the safe cast yields null and
     * nothing happens.
     */
    fun delayedCreateWSS() {
        AILog.Log_i(TAG, "AIGC  发送 delayedCreateWSS")
        (getTtsUtils() as? TalkTTSUtils)?.getAIGCPlayer()?.createWSS()
    }

    override fun onResume() {
        (getAsrUtils())?.onResume()
    }

    /**
     * The break flag is raised only when data sending and always-open ASR are both on; speech
     * stops either way.
     */
    fun stopTTSAndBreak() {
        (getTtsUtils())?.stopTTSSpeaking()
        if (GptConstant.isAIGCSendData && GptConstant.isAsrAlwaysOpen) {
            GptConstant.isAIGCBreak = true
        }
    }

    /**
     * Entry point that checks for running sessions first; onRunListSuccess then closes a running
     * one or creates a new one.
     */
    fun getAIGCRunningList() {
        mRequestError = 0
        mAIGCServer?.okHttpAIGCRunList()
    }

    /**
     * Stops recording with code 16 and halts speech; onStop reuses it.
     */
    override fun cancelDialog() {
        AILog.Log_i(TAG, "cancelDialog")
        (getAsrUtils())?.stopAsrRecord(16)
        (getTtsUtils())?.stopTTSSpeaking()
    }

    override fun doInitFromJava(context: Context) {

    }

    override fun stopTTS() {
        stopTTSAndBreak()
    }

    override fun setViewGroup(
        teaContainer: WeakReference<YouthClassAIVideoView>?,
        stuContainer: WeakReference<YouthClassAIVideoView>?
    ) {
        // Passes the weak view references through so the RTC controller does not keep the views
        // alive.
        mAgoraRTCController?.setViewGroup(teaContainer, stuContainer)
    }

    override fun onStartProcess(context: Context) {
        // The start flag set here gates onTTSPlayFinish forwarding.
        setStart(true)
    }

    /**
     * ASR is initialised before TTS, in sequence inside the coroutine.
     */
    override suspend fun doInit(context: Context) {
        (getAsrUtils())?.doInit(context)
        (getTtsUtils())?.doInit(context)
    }

    override fun onStopgDelay(awakeDelayTime: Long) {
        (getTtsUtils())?.stopTTSSpeakingDelay(awakeDelayTime)
    }

    override fun onStop() {
        cancelDialog()
    }

    override fun onDestroy() {
        AILog.Log_i(TAG, "onDestroy mAIGCCreateBean.sessionId=${mAIGCCreateBean?.sessionId}")
        try {
            // Unregistering first stops new commands from arriving during teardown.
            EventBus.getDefault().unregister(this)
            if (!TextUtils.isEmpty(mAIGCCreateBean?.sessionId)) {
                mAIGCServer?.okHttpAIGCClose(mAIGCCreateBean?.sessionId)
            }
            // The steps share one try block, so an exception stops every later step, such as
            // clearing the queue or the delay handler.
            setStart(false)
            // Setting isDestroy ends the heartbeat chain at its next tick, since that timer runs
            // on the listener's own handler.
            isDestroy = true
            (getAsrUtils())?.onDestroy()
            (getTtsUtils())?.onDestroy()
            mAIGCListener = null
            mAgoraRTCController?.onDestroy()
            GptConstant.mAIGCSIsStart = false
            TTSQueueController.mQueue.clear()
            mDelayHandler.removeCallbacksAndMessages(null)
            isShowCommandFailureToast = false
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }
}
