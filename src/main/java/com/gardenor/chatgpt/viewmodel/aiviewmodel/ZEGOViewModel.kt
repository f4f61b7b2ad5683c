/*
 * The view model ties speech recognition, speech synthesis and a ZEGO real-time session into one
 * chat flow. The init block picks one ASR and one TTS implementation from GptConstant settings.
 * onCreate then registers with the default EventBus, copies stored ZEGO settings into
 * ZEGOServerUtil's shared fields, and sets up the RTC controller singleton and the server helper
 * around one ZEGOListener. Streamed dialog text enters through onDialogStream, is cleaned and
 * sometimes tag-completed, and reaches the TTS through getTTS; TTS callbacks return to the
 * GPTListener through TTSListener. onDestroy tears this down and resets the global flags.
 */
package com.gardenor.chatgpt.viewmodel.aiviewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.gardenor.baseclass.view.YouthClassAIVideoView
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
import com.gardenor.basiclib.bean.config.ZEGOConfig
import com.gardenor.basiclib.common.utils.LogUtils
import com.gardenor.basiclib.common.utils.SpUtil
import com.gardenor.basiclib.network.utils.JsonUtils
import com.gardenor.chatgpt.data.AIClassEvent
import com.gardenor.chatgpt.data.AvatarInstanceResponse
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.data.zego.ZEGOLoginBean
import com.gardenor.chatgpt.player.queue.TTSQueueController
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.util.StringUtils
import com.gardenor.chatgpt.util.TagCompleterUtil
import com.gardenor.chatgpt.viewmodel.GPTListener
import com.gardenor.chatgpt.viewmodel.asr.AzureAsrUtils
import com.gardenor.chatgpt.viewmodel.asr.RealtimeAsrUtils
import com.gardenor.chatgpt.viewmodel.asr.TencentAsrUtils
import com.gardenor.chatgpt.viewmodel.servers.zego.ZEGOListenerImp
import com.gardenor.chatgpt.viewmodel.servers.zego.ZEGORTCController
import com.gardenor.chatgpt.viewmodel.servers.zego.ZEGOServerUtil
import com.gardenor.chatgpt.viewmodel.tts.AIGCTextUtils
import com.gardenor.chatgpt.viewmodel.tts.GKidE2ETTSUtils
import com.gardenor.chatgpt.viewmodel.tts.HumeTTSUtils
import com.gardenor.chatgpt.viewmodel.tts.OnTTSListener
import com.gardenor.chatgpt.viewmodel.tts.TalkTTSUtils
import com.gardenor.chatgpt.viewmodel.tts.TencentTTSUtils
import com.gardenor.chatgpt.viewmodel.tts.ZEGOE2ETTSUtils
import com.gardenor.chatgpt.viewmodel.tts.ZEGOTTSUtils
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/***
 *   即构viewmodel
 */
class ZEGOViewModel(mGPTListener: GPTListener) : BaseGPTViewModel(mGPTListener) {
    private var mCtx: Context? = null

    /**
     * Holds the default EventBus registered in onCreate; onDestroy unregisters through
     * EventBus.getDefault(), which returns the same instance.
     */
    private var mEventBus: EventBus? = null

    /**
     * One listener instance is shared by the RTC controller and the server helper, so callbacks
     * from both arrive here.
     */
    private var mZEGOListener: ZEGOListener? = null

    private var mZEGOServerUtils: ZEGOServerUtil? = null

    private var mZegoRTCController: ZEGORTCController? = null

    /**
     * Declared before the init block, so it is already built when the TTS utils below receive it;
     * moving it after init would pass null.
     */
    private val mTTSListener = TTSListener()

    /**
     * Keeps onDialogStream from starting ASR more than once; nothing in this class sets it back to
     * false.
     */
    var isHaveStartAsr = false
    private val mDelayHandler: Handler =
        @SuppressLint("HandlerLeak")
        object : Handler(Looper.getMainLooper()) {
        }

    val TAG: String = ZEGOViewModel::class.java.simpleName

    companion object {
    }

    init {
        // ASR和TTS的初始化
        asrUtils = when (GptConstant.ASR_TYPE) {
            AzureAsr -> {
                AzureAsrUtils(mGPTListener)
            }
            TencentAsr -> {
                TencentAsrUtils(mGPTListener)
            }

            RealtimeAsr -> {
                RealtimeAsrUtils(mGPTListener)
            }
        }

        // Every TTS choice gets the same mTTSListener, so playback events from any engine flow
        // through TTSListener.
        ttsUtils = when (GptConstant.TTS_TYPE) {
            TalkTTS -> {
                TalkTTSUtils(mTTSListener)
            }
            TencentTTS -> {
                TencentTTSUtils(mTTSListener)
            }
            HumeAITTS -> {
                HumeTTSUtils(mTTSListener)
            }
            AIGCText -> {
                AIGCTextUtils(mTTSListener)
            }
            ZEGOTTS -> {
                ZEGOTTSUtils(mTTSListener)
            }
            GKidE2ETTS -> {
                GKidE2ETTSUtils(mTTSListener)
            }

            ZEGOE2ETTS -> {
                ZEGOE2ETTSUtils(mTTSListener)
            }
        }

    }

    /**
     * The stored ZEGO config is loaded before the controller and helper are created, so the shared
     * host, app id and secret fields are already set when they start.
     */
    override fun onCreate(context: Context) {
        mCtx = context
        mEventBus = EventBus.getDefault()
        mEventBus?.register(this)
        getZEGOConfig()

        mZegoRTCController = ZEGORTCController.getInstance()
        val listener = ZEGOListener(this)
        mZEGOListener = listener
        mZegoRTCController?.init(listener)
        mZEGOServerUtils = ZEGOServerUtil(mZEGOListener)
    }

    /**
     * An empty stored value returns early and leaves the previous ZEGOServerUtil values in place.
     */
    private fun getZEGOConfig() {
        val zegoJsonConfig = SpUtil.getString("KEY_ZEGO_CONFIG")
        // 配置中含有密钥，只记录是否读取到
        LogUtils.d("ZEGO配置json loaded=${!TextUtils.isEmpty(zegoJsonConfig)}")
        if (TextUtils.isEmpty(zegoJsonConfig)) {
            return
        }
        val zegoConfig = JsonUtils.fromJson(zegoJsonConfig, ZEGOConfig::class.java)

        // All six fields are replaced together only when parsing succeeds and aigcJson is
        // non-empty, so a config without aigcJson changes nothing.
        if (zegoConfig != null && !TextUtils.isEmpty(zegoConfig.aigcJson)) {
            ZEGOServerUtil.ZEGO_HTTP_HOST = zegoConfig.httpHost
            ZEGOServerUtil.ZEGO_WSS_HOST = zegoConfig.wssHost
            ZEGOServerUtil.ZEGO_APP_ID = zegoConfig.appId.toLong()
            ZEGOServerUtil.ZEGO_APP_SIGN = zegoConfig.zegoAppSign
            ZEGOServerUtil.ZEGO_SERVER_SECRET = zegoConfig.serverSecret
            ZEGOServerUtil.ZEGO_JSON = zegoConfig.aigcJson
        }


    }

    override fun startAsr() {
        asrUtils?.let {
            it.startAsrRecognize()
        }
    }

    override fun doInitFromJava(context: Context) {

    }

    /**
     * ASR is initialized before TTS, each only if its util exists.
     */
    override suspend fun doInit(context: Context) {
        asrUtils?.doInit(context)
        ttsUtils?.doInit(context)
    }

    override fun initAsBroadcastAvatar(context: Context, response: AvatarInstanceResponse) {
        // nothing
    }

    /**
     * All steps share one try, so an exception in any step skips the ones after it.
     */
    override fun onDestroy() {
        AILog.Log_i(TAG, "onDestroy")
        try {
            EventBus.getDefault().unregister(this)
            // Cleared first so that a finish callback raised while stopping TTS is not forwarded
            // by TTSListener.onTTSPlayFinish.
            isStart = false
            asrUtils?.onDestroy()
            ttsUtils?.onDestroy()
            GptConstant.MAIGCSIsStart = false
            mZEGOServerUtils?.okHttpCloseZEGOLive()
            mZegoRTCController?.onDestroy()
            TTSQueueController.mQueue.clear()

            GptConstant.ZEOGO_INIT_SUCCESS = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun cancelDialog() {
        AILog.Log_i(TAG, "cancelDialog")
        asrUtils?.stopAsrRecord(14)
        ttsUtils?.stopTTSSpeaking()
    }

    override fun stopAsr() {
        AILog.Log_i(TAG, "stopAsr")
        asrUtils?.stopAsrRecord(15)
    }

    /**
     * Besides stopping playback, this may set AIGCBreak (see stopTtsAndBreak).
     */
    override fun stopTTS() { //停止播放
        stopTtsAndBreak()
    }


    override fun onResume() {
        asrUtils?.onResume()
    }


    override fun setViewGroup(
        mTeaContainer: WeakReference<YouthClassAIVideoView>?,
        mStuContainer: WeakReference<YouthClassAIVideoView>?
    ) {
        mZegoRTCController?.setViewGroup(mTeaContainer, mStuContainer)
    }


    /**
     * Delivered on the main thread; cmd 17 only logs, 61 attaches the remote view, 76 interrupts
     * the live session, and any other cmd is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAIClassEvent(event: AIClassEvent) {
        when (event.cmd) {
            17 -> {
                AILog.Log_i(TAG, "TYPE_STOP_AIGC_CLOSE")
            }
            61 -> {
                mZegoRTCController?.setRemoteView()
            }

            76 -> {  //断开即构直播接口
                mZEGOServerUtils?.okHttpInterruptZEGOLive()
            }
        }


    }

    /**
     * isStart gates whether TTS finish events reach the GPTListener.
     */
    override fun onStartProcess(context: Context) {
        isStart = true
    }

    override fun onDialogStream(bean: PlayBean) {
        AILog.Log_i(
            TAG,
            "MediaPlayAction onDialogStream ${bean.source}"
        )

        // In E2E mode the bean goes to the TTS unchanged, and the always-open ASR start further
        // down is also skipped.
        if (GptConstant.isE2ELM) {
            // 不对文本进行任何操作
            ttsUtils?.playText(bean)
        } else {
            // An empty chunk returns here, before any TTS call or ASR start.
            if (TextUtils.isEmpty(bean.source)) {
                return
            }
            val source = bean.source ?: ""

            if (GptConstant.isTextTakeover) {
                AILog.Log_i(TAG, "MediaPlayAction onDialogStream 文本接管数字人")
                val sourceNew = StringUtils.clearCharacters(source)
                // The first assignment is overwritten at once, so audioTextQueue ends up with
                // characters and line breaks cleaned, while source has only its line breaks
                // cleared.
                bean.audioTextQueue = sourceNew
                bean.audioTextQueue = StringUtils.clearLineBreaksNew(sourceNew)
                bean.source = StringUtils.clearLineBreaksNew(source)
                getTTS(bean)
            } else {  //语音接管数字人
                AILog.Log_i(TAG, "MediaPlayAction onDialogStream 语音接管数字人")

                if (GptConstant.TTS_TYPE==HumeAITTS){

                    //音频的正则匹配方法
                    val playlist:List<String>
                    // The text is split into lines, and each line reuses the same bean, so its
                    // fields are overwritten before every getTTS call.
                    playlist= StringUtils.regexHumeAILine(source)
                    val it: Iterator<String> = playlist.iterator()
                    while (it.hasNext()){
                        val source2=it.next()
                        val sourceNew2 = StringUtils.clearCharacters(source2)
                        bean.audioTextQueue = sourceNew2
                        bean.audioTextQueue = StringUtils.clearLineBreaksNew(sourceNew2)
                        bean.source = StringUtils.clearLineBreaksNew(source2)
                        getTTS(bean)
                    }
                }else{
                    var sourceNew = source
                    // For the Azure platform, tags are repaired unless the request goes through
                    // Dify; if either helper throws, sourceNew keeps the raw source.
                    if (GptConstant.TTS_PLATFORM_TYPE == AzureAPlatformITTS){
                        try { //动态标签匹配
                            if(!GptConstant.isServiceRequestDify){
                                sourceNew = TagCompleterUtil.completeTags(StringUtils.replaceInvalidTags(source))
                            }
                            AILog.Log_i(TAG, "onDialogStream playText sourceNew=$sourceNew")
                        }catch (e:java.lang.Exception){
                            e.printStackTrace()
                        }

                    }
                    bean.audioTextQueue = StringUtils.clearCharacters(sourceNew)
                    bean.audioTextQueue = StringUtils.clearLineBreaksNew(bean.audioTextQueue)
                    bean.source = StringUtils.clearLineBreaksNew(sourceNew)
                    getTTS(bean)
                }

            }


            // Runs after the text is queued, so with always-open ASR the first non-empty chunk
            // starts recognition once.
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
     * A third pass with clearLineBreaks is applied to audioTextQueue only, just before playback;
     * source is left as the caller set it.
     */
    private fun getTTS(playBean: PlayBean) {
        var sourceQueue = playBean.audioTextQueue
        sourceQueue = StringUtils.clearLineBreaks(sourceQueue)
        playBean.audioTextQueue = sourceQueue

        ttsUtils?.playText(playBean)
    }

    fun stopTtsAndBreak() {
        ttsUtils?.stopTTSSpeaking()
        // The break flag is set only when AIGC data sending and always-open ASR are both on;
        // stopping playback alone does not set it.
        if (GptConstant.isAIGCSendData && GptConstant.isAsrAlwaysOpen) {
            GptConstant.AIGCBreak = true
        }
    }


    override fun onStop() {
        cancelDialog()
    }

    /**
     * Hands the delay straight to the TTS util's delayed stop.
     */
    override fun onStopgDelay(delay: Long) {
        ttsUtils?.stopTTSSpeakingDelay(delay)
    }


    //tts回调
    inner class TTSListener : OnTTSListener {
        override fun onTTSPlay() {
            AILog.Log_i(TAG, "onTTSPlay")
            mGPTListener.onTTSPlay()
        }

        override fun onTTSPlayError() {
            AILog.Log_i(TAG, "onTTSPlayError")
            mGPTListener.onTTSPlayError()
        }

        /**
         * Finish events are forwarded only while isStart is true, so those arriving before
         * onStartProcess or after onDestroy are dropped.
         */
        override fun onTTSPlayFinish() {
            Log.e(TAG, "onTTSPlayFinish")
            if (isStart) {  //说明流程未断开 tts播放完后 正常结束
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


    //即构回调
    private class ZEGOListener(val viewModel: ZEGOViewModel) : ZEGOListenerImp {
        /**
         * In voice-takeover mode this opens the E2E player's WebSocket. In every mode it stores
         * the task id as the session id and posts event 42.
         */
        override fun onCreateSuccess(bean: ZEGOLoginBean) {
            val localBean = bean
            if (!GptConstant.isTextTakeover) {
                viewModel.delayedCreateWSS()
            }
            GptConstant.MAIGCSessionId = localBean.TaskId
            EventBus.getDefault().post(AIClassEvent(42, "", ""))

        }

        override fun onCreateFailure() {

        }

        override fun onCloseSuccess() {
        }

        override fun onCloseFailure() {

        }

        override fun onCommandSuccess(bean: PlayBean?) {

        }

        override fun onCommandFailure(cmd: Int, bean: PlayBean) {

        }

        /**
         * Login success leads straight to creating the live session, whose result returns through
         * onCreateSuccess or onCreateFailure.
         */
        override fun onLoginSuccess() {
            viewModel.mZEGOServerUtils?.okHttpCreateMetaHumanLive()
        }

        override fun onLoginFailure() {

        }
    }

    /**
     * Acts only when the TTS in use is ZEGOE2ETTSUtils and it returns a player; otherwise it only
     * logs.
     */
    fun delayedCreateWSS() {
        AILog.Log_i(TAG, "发送 delayedCreateWSS")
        if (ttsUtils is ZEGOE2ETTSUtils) {
            (ttsUtils as ZEGOE2ETTSUtils).getAIGCPlayer()?.createWSS()
        }

    }


}
