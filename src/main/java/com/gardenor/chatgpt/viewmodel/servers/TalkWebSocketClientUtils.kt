/*
 * Manages one STOMP-over-WebSocket session with the AI teacher server for a class. It builds the
 * endpoint from a stored host and connects with signed headers; when the lifecycle reports OPENED,
 * it subscribes to a per-user queue and sends an init message. Incoming JSON is dispatched by
 * msgtype into PlayBean objects for aliViewModel.onDialogStream, EventBus AIClassEvent posts,
 * GptConstant updates and realtime audio files on disk. Outgoing messages are serialized beans
 * that all go through send(message, isReset), which re-arms a watchdog message on mDelayHandler
 * and can reset shared recognition flags. Much of the state lives in GptConstant and
 * TTSQueueController, and both the receiving and sending paths read and write it.
 */
package com.gardenor.chatgpt.viewmodel.servers

import com.gardenor.basiclib.common.utils.AppDeviceInfo
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.URLUtil
import session.ClassSession
import com.gardenor.baseclass.bean.AsrBean
import com.gardenor.basiclib.bean.AIGC
import com.gardenor.basiclib.bean.GKidE2E
import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.basiclib.bean.PaiPaiXueGKidE2E
import com.gardenor.basiclib.bean.ZEGO
import com.gardenor.basiclib.bean.ZEGOE2E
import com.gardenor.basiclib.bean.config.AITeacherConfig
import com.gardenor.basiclib.common.utils.AppContext
import com.gardenor.basiclib.common.utils.DateUtils
import com.gardenor.basiclib.common.utils.FileUtils2
import com.gardenor.basiclib.common.utils.SpUtil
import com.gardenor.basiclib.common.utils.TimeZoneUtils
import com.gardenor.basiclib.network.utils.JsonUtils
import com.gardenor.basiclib.util.AudioFileUtils
import com.gardenor.basiclib.common.utils.BitmapUtil
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.basiclib.util.language.LocalManageUtil
import com.gardenor.chatgpt.data.AIClassEvent
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.data.talkplatform.receive.TalkPlatformReceiveBaseBean
import com.gardenor.chatgpt.data.talkplatform.send.TalkChangePageBean
import com.gardenor.chatgpt.data.talkplatform.send.TalkPlatCompleteBean
import com.gardenor.chatgpt.data.talkplatform.send.TalkPlatformActionBean
import com.gardenor.chatgpt.data.talkplatform.send.TalkPlatformCheckDataTimeBean
import com.gardenor.chatgpt.data.talkplatform.send.TalkPlatformE2ECameraBean
import com.gardenor.chatgpt.data.talkplatform.send.TalkPlatformE2EMicBean
import com.gardenor.chatgpt.data.talkplatform.send.TalkPlatformInitBean
import com.gardenor.chatgpt.data.talkplatform.send.TalkPlatformInterruptBean
import com.gardenor.chatgpt.data.talkplatform.send.TalkPlatformTextBean
import com.gardenor.chatgpt.data.talkplatform.send.TalkPlatformUserInfoBean
import com.gardenor.chatgpt.player.queue.TTSQueueController
import com.gardenor.chatgpt.util.AIAudioRecordUtil
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.util.DownloadManager
import com.gardenor.chatgpt.util.FileUtils
import com.gardenor.chatgpt.util.PCMUtil
import com.gardenor.chatgpt.util.StringUtils
import com.gardenor.chatgpt.viewmodel.ChatGPTViewModel
import com.gardenor.chatgpt.viewmodel.aiviewmodel.BaseGPTViewModel
import com.gardenor.chatgpt.viewmodel.data.ActionFactory
import com.gardenor.chatgpt.viewmodel.data.ActionName
import com.gardenor.chatgpt.viewmodel.data.QuestionIndex
import com.gardenor.chatgpt.viewmodel.servers.shangtang.AIGCServerUtils
import ua.naiksoftware.stomp.dto.StompHeader
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import kotlin.math.pow
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import ua.naiksoftware.stomp.Stomp
import ua.naiksoftware.stomp.StompClient
import ua.naiksoftware.stomp.dto.LifecycleEvent

/**
 * aliViewModel receives every PlayBean built from server traffic. Construction reads the stored
 * config, creates the STOMP client and the handler, and opens nothing; connect() must be called
 * before any message can flow.
 */
class TalkWebSocketClientUtils(val aliViewModel: BaseGPTViewModel) {
    private val TAG = TalkWebSocketClientUtils::class.java.simpleName
    internal val TYPE_SEND_VOLUME_SWITCH = 4 //发送音量变化
    /**
     * What-code that mDelayHandler receives when the watchdog armed by sendCheckDataTime expires;
     * onDestroy removes any pending one.
     */
    internal val TYPE_CHECK_DATA_TIME = 5 //检测数据是否成功播放
    /**
     * Appended last in the string that getSign hashes.
     */
    private val APP_API_KEY = "YOUR_APP_API_KEY"
    private val SCHEME = "wss://"
    /**
     * Replaced in init by wssHost from the stored config, before the URL is built.
     */
    private var HOST = "aiteacher.example"
    private val PAHT = "/talkplatform_ai_teacher_chat/ai-teacher-server-ws"
    /**
     * Overwritten in init with SCHEME + HOST + PAHT, so this initial value is never used to
     * connect.
     */
    private var mWebSocketUrl = "ws://igateway-test.example"
    private val mSendUrl = "/app/ai_teacher"
    /**
     * Created once in init for the URL known at that moment; connect, disconnect and tryConnect
     * all reuse this instance.
     */
    private var mStompClient: StompClient

    /**
     * tryConnect stops once mTryContentNum exceeds this value; because the counter starts at 1, at
     * most five attempts get scheduled.
     */
    private val mMaxRetries = 5
    private val mInitialDelay: Long = 1000 // 初始延迟时间（毫秒）
    /**
     * Cap for calculateBackOffPeriod, first reached at retry 5, where 1000 × 2^5 = 32000 ms is cut
     * to 30000.
     */
    private val mMaxDelay: Long = 30000 // 最大延迟时间（毫秒）
    /**
     * Interval in milliseconds, applied in connect to both the server and the client heartbeat.
     */
    private val mHeartbeat = 5 * 1000
    /**
     * Starts at 1 and is only ever incremented, inside tryConnect after each backoff delay.
     */
    private var mTryContentNum = 1
    /**
     * Set true when the msgtype 2 init reply arrives in subscribe, and false again in onDestroy.
     */
    private var isWebSocketInit = false //webSocket已经初始化

    private val mDisposable = CompositeDisposable()
    /**
     * Keeps setListener from adding a second lifecycle subscription; disconnect clears it along
     * with mDisposable.
     */
    private var isListener = false
    /**
     * True from the moment tryConnect schedules an attempt until the next connect call, so a retry
     * requested meanwhile is dropped.
     */
    private var isTryContenting = false

    internal var iSendVolume: Boolean = false
    /**
     * Threshold used in sendE2EMicDataBean: only a volume strictly above 90 sets volume_dialog to
     * 1.
     */
    private var MAX_VOLUME = 90 //最大声音

    private var mBase64Index = 0;
    private var mAudioBase64: String? = null
    /**
     * Created in init, and created again lazily in downloadAudio if it is null.
     */
    private var mDownloadManager: DownloadManager? = null
    /**
     * Bound to the main looper. It carries what-code 1 from tryConnect, 3 from testBase64Msg,
     * TYPE_CHECK_DATA_TIME, and the delayed Runnables posted in subscribe.
     */
    internal var mDelayHandler: Handler? = null

    /**
     * Teacher PCM file for the realtime item held in GptConstant.mOldItemId; each chunk is
     * appended, and the file is deleted after its conversion to mCurAudioFile.
     */
    private var mCurPCMAudioFile: File? = null//流式返回的老师pcm数据
    private var mCurAudioFile: File? = null//流式返回的老师数据
    /**
     * Student PCM and WAV files are keyed by GptConstant.mOldStuItemId, which is synced to the
     * teacher item id.
     */
    private var mCurStuPCMAudioFile: File? = null//流式返回的学生pcm数据
    private var mCurStuAudioFile: File? = null//流式返回的学生数据

    init {
        getAITeacherConfig()
        mWebSocketUrl = SCHEME + HOST + PAHT
        AILog.Log_i(TAG, "mWebSocketUrl=" + mWebSocketUrl)
        mStompClient = Stomp.over(Stomp.ConnectionProvider.OKHTTP, mWebSocketUrl)
        mDownloadManager = DownloadManager()
        mDelayHandler = DelayHandler(this@TalkWebSocketClientUtils, Looper.getMainLooper())
    }


    /**
     * Exponential delay for a retry count: 1000 × 2^retries, capped at mMaxDelay. Retries 1 to 5
     * give 2000, 4000, 8000, 16000 and 30000 ms; the last would be 32000 without the cap.
     */
    private fun calculateBackOffPeriod(retries: Int): Long {
        //Double 相乘结果为浮点数，所以toLong
        return kotlin.math.min(
            (mInitialDelay * 2.0.pow(retries)).toLong(), mMaxDelay
        )
    }


    /**
     * Builds the common PlayBean, then overwrites source with a marker string and adds the
     * recognized text, core word and isAsr flag; a null isAsr becomes false. Phonetic is copied
     * only when non-empty, so otherwise the bean keeps its default.
     */
    private fun createASRPlayBean(bean: TalkPlatformReceiveBaseBean): PlayBean {
        var bean1 = createPlayBean(bean)
        bean1.source = " ##asr_test##"
        bean1.asrText = bean?.data?.text
        bean1.coreWord = bean?.data?.coreWord
        bean1.isAsr = bean?.data?.isAsr == true
        val phonetic: String? = bean?.data?.phonetic
        if (!TextUtils.isEmpty(phonetic)) {
            bean1.phonetic = bean?.data?.phonetic
        }

        AILog.Log_i(TAG, "createASRPlayBean bean=" + JsonUtils.toJSONString(bean))
        return bean1
    }

    /**
     * Maps a received message onto a PlayBean. pageNo, isEnd, nextPageNo, msgtype, msgId,
     * textType, audioType, salivaGroupId, salivaOrder and audioEndMs are all unwrapped with !!, so
     * a message missing any of them throws NullPointerException here.
     */
    private fun createPlayBean(bean: TalkPlatformReceiveBaseBean): PlayBean {
        var bean1 = PlayBean()
        bean1.source = bean?.data?.text
        bean1.pageIndex = bean?.data?.pageNo!!
        bean1.isEnd = bean?.data?.isEnd!!
        bean1.nextPageNo = bean?.data?.nextPageNo!!
        bean1.type = bean?.msgtype!!
        bean1.url = bean?.data?.url
        bean1.audioUrl = bean?.data?.audioUrl
        bean1.msgID = bean?.msgId!!
        bean1.textType = bean?.data?.textType!!
        val callID: String? = bean?.data?.callID
        // callID is copied only when non-empty; sendCompleteMsgIDBean and the upload methods send
        // it back as call_id.
        if (!TextUtils.isEmpty(callID)) {
            bean1.callID = bean?.data?.callID!!
        }
        bean1.audioType = bean?.data?.audioType!!
        bean1.salivaGroupId = bean?.data?.salivaGroupId!!
        bean1.salivaOrder = bean?.data?.salivaOrder!!
        val audioBase64: String? = bean?.data?.audioBase64
        if (!TextUtils.isEmpty(audioBase64)) {
            bean1.audioBase64 = bean?.data?.audioBase64!!
        }
        //添加item_id、时间戳audioEndMs 便于上报
        bean1.h5TemplateActionInstructionList = bean?.data?.h5TemplateActionInstructionList
        bean1.realtimeItemId = bean?.data?.realtimeItemId
        bean1.functionCallParams = bean?.data?.functionCallParams
        bean1.realtimeAudioEndMs = bean?.data?.audioEndMs!!
        // functionCallName mirrors text. The acknowledgement methods return it to the server as
        // function_call_name.
        bean1.functionCallName = bean?.data?.text
        bean1.realtimeSubType = bean?.data?.realtimeSubType
        // Only timestamp is guarded. If it is missing, the exception is caught and the bean keeps
        // its default timestamp; ZEGOE2E callback filtering later reads this value.
        try {
            bean1.timestamp = bean?.timestamp!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val returnMsg = bean?.data?.returnMsg
        // returnMsg is copied only when non-empty; sendCompleteMsgIDBean returns it as return_msg.
        if (!TextUtils.isEmpty(returnMsg)) {
            bean1.returnMsg = bean?.data?.returnMsg
        }
        return bean1
    }


    /**
     * Clears the topic and lifecycle subscriptions and resets isListener before disconnecting, so
     * that a later connect adds the lifecycle listener again.
     */
    private fun disconnect() {
        mDisposable.clear()
        isListener = false
        mStompClient.disconnect()
    }


    /**
     * Starts one download per URL into AudioFileUtils.getDownloadDir(). The list must be non-null;
     * the call site in subscribe only passes it from inside let.
     */
    private fun downloadAudio(assistantAudio: ArrayList<String>?) {
        if (mDownloadManager == null) {
            mDownloadManager = DownloadManager()
        }
        for (audioUrl in assistantAudio!!) {
            URLUtil.guessFileName(audioUrl, null, null)
            mDownloadManager?.downloadFile(audioUrl, AudioFileUtils.getDownloadDir())
        }
    }


    //获取配置的host
    private fun getAITeacherConfig() {
        // Reads KEY_AITEACHER_CONFIG from SpUtil. An empty value keeps the default HOST; otherwise
        // a successfully parsed AITeacherConfig supplies wssHost.
        var jsonConfig: String = SpUtil.getString("KEY_AITEACHER_CONFIG")
        AILog.Log_i(TAG, "配置json=" + jsonConfig)
        if (TextUtils.isEmpty(jsonConfig)) {
            return
        }
        var mAITeacherConfig = JsonUtils.parseObject(jsonConfig, AITeacherConfig::class.java)
        if (mAITeacherConfig != null) {
            HOST = mAITeacherConfig.wssHost
        }
    }


    /**
     * SHA-256 over userId + appointId + timestamp + APP_API_KEY, joined with no separator. connect
     * passes the same timestamp string that it also sends in the timestamp header.
     */
    private fun getSign(timestamp: String): String {
        return StringUtils.sha256(ClassSession.userId + ClassSession.appointId + timestamp + APP_API_KEY)
    }


    private fun initGenNum(gemNum: Int?) {
        // Event 82 carries the gem count from the init reply; updateGenNum posts event 28 for
        // later counts from msgtype 9.
        EventBus.getDefault().post(AIClassEvent(82, gemNum))
    }


    private fun jumpPage(pageIndex: Int) {
        AILog.Log_i(TAG, "jumpPage=" + pageIndex)
        // Stores the page as a question index offset by 2, so pageNo 3 gives questionIndex 1. It
        // then posts a turn-page action with event 5.
        QuestionIndex.questionIndex = pageIndex - 2
        val data = ActionFactory.createTurnPageAction()
        EventBus.getDefault().post(AIClassEvent(5, data, ""))
    }


    //保存学生实时音频
    private fun saveStuRealtimeAudioData(audioBase64: String?, end: Boolean) {

        // A new student file pair starts whenever the teacher item id has changed since the last
        // student save. mOldStuItemId is synced at that point, so later chunks during the same
        // teacher item are appended.
        if (!TextUtils.equals(GptConstant.mOldItemId, GptConstant.mOldStuItemId)) {
            GptConstant.mOldStuItemId = GptConstant.mOldItemId
            // Time-of-day prefix keeps files from separate runs with the same item id apart.
            val dateStr = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            //学生端pcm数据
            mCurStuPCMAudioFile =
                File(
                    GptConstant.stuE2EAudioFilePageDir,
                    "$dateStr" + "_" + GptConstant.mOldStuItemId + ".pcm"
                )

            mCurStuAudioFile =
                File(
                    GptConstant.stuE2EAudioFilePageDir,
                    "$dateStr" + "_realtime_" + GptConstant.mOldStuItemId + ".wav"
                )
            // The first chunk is written with append false, which creates the PCM file or
            // truncates an existing one.
            FileUtils.writeRealtimeAudioFile(audioBase64, false, mCurStuPCMAudioFile!!)
        } else {
            // On the append path, nothing is written if no student PCM file was ever created.
            mCurStuPCMAudioFile?.let {
                FileUtils.writeRealtimeAudioFile(
                    audioBase64, true,
                    it
                )
            }
        }
        // On end, the PCM is converted to WAV and then deleted; this needs both files to exist.
        // onDestroy calls this method with an empty payload and end true to finish the current
        // file.
        if (end) {
            //将学生端收到的PCM格式转换为WAV
            val inputPath: String? = mCurStuPCMAudioFile?.getAbsolutePath()
            if (mCurStuPCMAudioFile != null && mCurStuAudioFile != null) {
                PCMUtil.pcmToWave(inputPath, mCurStuAudioFile?.getAbsolutePath())
                FileUtils.deleteFile(inputPath)
            }
        }
    }


    //保存老师实时音频
    private fun saveTeaRealtimeAudioData(bean: TalkPlatformReceiveBaseBean?) {
        // A changed realtimeItemId starts a new PCM/WAV pair named by time and item id. It also
        // updates GptConstant.mOldItemId, which the student saves and the msgtype 13 branch
        // compare against.
        if (!TextUtils.equals(GptConstant.mOldItemId, bean?.data?.realtimeItemId)) {
            GptConstant.mOldItemId = bean?.data?.realtimeItemId
            val dateStr = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            mCurPCMAudioFile =
                File(
                    GptConstant.teaE2EAudioFilePageDir,
                    "$dateStr" + "_" + bean?.data?.realtimeItemId + ".pcm"
                )
            mCurAudioFile =
                File(
                    GptConstant.teaE2EAudioFilePageDir,
                    "$dateStr" + "_" + bean?.data?.realtimeItemId + ".wav"
                )
            FileUtils.writeRealtimeAudioFile(
                bean?.data?.audioBase64, false,
                mCurPCMAudioFile!!
            )
        } else {
            // Same item, so the chunk is appended. This relies on mCurPCMAudioFile having been set
            // when the first chunk of this item arrived.
            FileUtils.writeRealtimeAudioFile(
                bean?.data?.audioBase64, true,
                mCurPCMAudioFile!!
            )
        }
        // isEnd is unwrapped with !!. The last chunk triggers conversion to mCurAudioFile and
        // deletes the PCM file.
        if (bean?.data?.isEnd!!) {
            val inputPath: String? = mCurPCMAudioFile?.getAbsolutePath()
            PCMUtil.pcmToWave(inputPath, mCurAudioFile?.getAbsolutePath())
            FileUtils.deleteFile(inputPath)
        }
    }

    /**
     * Builds the msgtype 2 init message from ClassSession, the app version, the current language,
     * the time zone and the AIGC host. The server's msgtype 2 reply is handled in subscribe.
     */
    internal fun senInitMsg() {
        //初始化消息
        var initData = TalkPlatformInitBean.TalkPlatformInitDataBean()
        initData.user_id = ClassSession.userId
        initData.user_name = ClassSession.userName
        initData.appoint_id = ClassSession.appointId
        initData.start_time = ClassSession.courseInfo.courseTimeStart
        initData.client_type = "andrKG"
        initData.client_version = AppDeviceInfo.versionName
        var book_id: String
        // For PaiPaiXueGKidE2E the book id is a fixed literal chosen by paiPaiXueType: 1 gives
        // "1111112", 2 gives "1111113", and any other value gives "1111111". Every other GPT type
        // uses the course id.
        if (GptConstant.GPT_TYPE == PaiPaiXueGKidE2E) {
            book_id = when (GptConstant.paiPaiXueType) {
                1 -> {
                    "1111112"
                }

                2 -> {
                    "1111113"
                }

                else -> {
                    "1111111"
                }
            }
        } else {
            book_id = ClassSession.courseInfo.courseId
        }
        initData.book_id = book_id
        initData.tea_id = ClassSession.courseInfo.teacherId
        initData.user_lang = LocalManageUtil.getCurrentLanguageApi()
        initData.time_zone_id = TimeZoneUtils.getTimeZoneId()
        initData.time_zone_offset = TimeZoneUtils.getTimeZoneOffset()
        initData.shangtang_host = AIGCServerUtils.AIGC_HOST

        AILog.Log_i(
            TAG, "functionCallParams  book_id=" + initData.book_id + " PAIPAI_RESPONSE_JSON="
                    + JsonUtils.toJSONString(GptConstant.PAIPAI_RESPONSE_JSON)
        )
        // pai_pai_xue_json is set only when a response is present; otherwise the field keeps its
        // default.
        if (GptConstant.PAIPAI_RESPONSE_JSON != null) {
            initData.pai_pai_xue_json = GptConstant.PAIPAI_RESPONSE_JSON
        }

        //构建初始化数据
        var talkPlatforminitbean = TalkPlatformInitBean()
        talkPlatforminitbean.msgtype = 2
        talkPlatforminitbean.data = initData
        var sendJson = JsonUtils.toJSONString(talkPlatforminitbean)
        // Goes through send(message), so it re-arms the watchdog and also runs resetState.
        send(sendJson)
    }

    /**
     * Installs a global RxJava error handler that logs the error, replacing the handler on every
     * call. It also receives failures from send, whose subscribe() call has no error consumer. The
     * lifecycle subscription is added at most once per isListener cycle.
     */
    private fun setListener() {
        RxJavaPlugins.setErrorHandler { throwable: Throwable? ->
            try {
                AILog.Log_i(TAG, "throwable==" + throwable!!.message)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        if (!isListener) {
            isListener = true
            val lifecycleFlowable = mStompClient.lifecycle()
            mDisposable.add(lifecycleFlowable.subscribe { lifecycleEvent: LifecycleEvent ->
                when (lifecycleEvent.getType()) {
                    // subscribe must run before senInitMsg, so that the per-user queue is already
                    // live when the init reply comes back.
                    LifecycleEvent.Type.OPENED -> {
                        AILog.Log_i(TAG, "STOMP connection opened")
                        subscribe()
                        senInitMsg()
                    }

                    // An ERROR event is only logged; the retry counters and flags are left
                    // unchanged.
                    LifecycleEvent.Type.ERROR -> {
                        AILog.Log_i(TAG, "STOMP connection error=" + lifecycleEvent.getException())
                    }

                    LifecycleEvent.Type.CLOSED -> {
                        // Event 62 is posted with the localized previewclass_reenter_classroom
                        // string on every CLOSED event, whatever the cause.
                        EventBus.getDefault()
                            .post(
                                AIClassEvent(
                                    62,
                                    ResUtils.getString("previewclass_reenter_classroom")
                                )
                            )
                        AILog.Log_i(
                            TAG, "STOMP connection closed e=" + lifecycleEvent.getException() + ", message="
                                    + lifecycleEvent.getMessage() + ", toString=" + lifecycleEvent
                        )
                    }

                    else -> {

                    }
                }
            })
        }
    }

    private fun testBase64Msg() {
        // Queues what-code 3 on mDelayHandler immediately.
        mDelayHandler?.sendEmptyMessage(3)
    }

    /**
     * Schedules one reconnect after a backoff delay. Two gates apply: the retry cap, and
     * isTryContenting, which stays true until connect runs. The client is disconnected first, and
     * the delay runs in a MainScope coroutine, so the main thread is not blocked. For example, the
     * first call with mTryContentNum 1 waits 2000 ms, raises the counter to 2 and sends what-code
     * 1.
     */
    private fun tryConnect() {
        if (mTryContentNum > mMaxRetries) {
            AILog.Log_i(TAG, "STOMP connection already mTryContentNum > mMaxRetries")
            return
        }
        if (isTryContenting) {
            AILog.Log_i(TAG, "STOMP connection already isTryContenting=$isTryContenting")
            return
        }
        isTryContenting = true
        mStompClient.disconnect()
        MainScope().launch {
            // 计算退避时间
            try {
                val delayTime = calculateBackOffPeriod(mTryContentNum)
                AILog.Log_i(TAG, "STOMP try delay=" + delayTime)
                delay(delayTime)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                return@launch
            }

            // 主线程中尝试重连
            try {
                // Incremented only after the delay, so the next call's backoff is computed from
                // the larger count.
                mTryContentNum++
                mDelayHandler?.removeMessages(1)
                // The preceding removeMessages(1) ensures at most one what-code 1 is pending at a
                // time.
                mDelayHandler?.sendEmptyMessage(1)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }


    private fun updateGenNum(gemNum: Int?) {
        EventBus.getDefault().post(AIClassEvent(28, gemNum))
    }

    /**
     * Resets the expected utterance kept in GptConstant. sendAsrMsgBean returns early while
     * mCurSayContent is empty, so no scoring result is sent until new content is set.
     * mCurSayAudioType uses -1 to mean empty.
     */
    fun clearAsrData() {
        GptConstant.mCurSayContent = ""
        GptConstant.isShowWordCardUI = false
        GptConstant.mCurSayContentPhonetic = ""
        GptConstant.mCurSayCallID = ""
        GptConstant.mCurSayAudioType = -1
        GptConstant.mCurCoreWord = ""
        GptConstant.isAsrRecognize = false
    }

    /**
     * Clears isTryContenting so that tryConnect may schedule again. It makes sure the lifecycle
     * listener exists before connecting, then connects with the signed STOMP headers.
     */
    fun connect() {
        isTryContenting = false
        //设置监听
        setListener()

        val timestamp = System.currentTimeMillis().toString()
        val headers = ArrayList<StompHeader>()
        var thirdType = ""
        // AIGC, ZEGOE2E/ZEGO and GKidE2E each map to a fixed third_type value; any other GPT_TYPE
        // sends an empty string.
        if (GptConstant.GPT_TYPE == AIGC) {
            thirdType = "shangtang"
        } else if (GptConstant.GPT_TYPE == ZEGOE2E || GptConstant.GPT_TYPE == ZEGO) {
            thirdType = "zego"
        } else if (GptConstant.GPT_TYPE == GKidE2E) {
            thirdType = "gkid"
        }

        headers.add(StompHeader("user_id", ClassSession.userId))
        headers.add(StompHeader("appoint_id", ClassSession.appointId))
        headers.add(StompHeader("timestamp", timestamp))
        headers.add(StompHeader("third_session_id", GptConstant.mAIGCSessionId))
        headers.add(StompHeader("third_type", thirdType))
        // model_type is "stream" when GptConstant.isE2ELM is set, and "text" otherwise.
        headers.add(StompHeader("model_type", if (GptConstant.isE2ELM) "stream" else "text"))
        headers.add(StompHeader("sign", getSign(timestamp)))
        mStompClient.connect(headers)
        mStompClient.withServerHeartbeat(mHeartbeat)
        mStompClient.withClientHeartbeat(mHeartbeat)

        //大模型请求耗时测试
        AILog.Log_e("result-time", "请求大模型")
    }

    /**
     * Teardown order: subscriptions and the connection are dropped first, then the
     * expected-utterance state is cleared. Next, the pending student realtime file is closed by
     * calling saveStuRealtimeAudioData with end true. Finally, recording stops and the pending
     * watchdog message is removed.
     */
    fun onDestroy() {
        AILog.Log_i(TAG, "subscribe onDestroy")
        disconnect()
        //数据清除
        clearAsrData()
        //流式数据保存
        saveStuRealtimeAudioData("", true)
        isWebSocketInit = false

        AIAudioRecordUtil.getInstance().stopRecord(0)
        mDelayHandler?.removeMessages(TYPE_CHECK_DATA_TIME)
    }

    //测试websocket指令
    fun receiveTestMsg(json: String) {
        // Feeds a JSON string through the same PlayBean builders as live traffic, but without any
        // of the subscribe branching. msgtype 10 uses the ASR builder; every other type uses the
        // plain one.
        var bean =
            JsonUtils.parseObject(json, TalkPlatformReceiveBaseBean::class.java)
        if (bean.msgtype == 10) {
            var bean1 = createASRPlayBean(bean)
            aliViewModel.onDialogStream(bean1)
        } else {
            var bean2 = createPlayBean(bean)
            aliViewModel.onDialogStream(bean2)
        }
    }

    fun resetState() {
        // Clears four recognition flags. send(message, true) calls this after sending, and
        // send(message) always passes true.
        GptConstant.isASRing = false
        GptConstant.isCurServerEnd = false
        GptConstant.isDeepgramAsring = false
        GptConstant.isStamp = false
        AILog.Log_i(
            TAG, ("resetState isCurServerEnd=" + GptConstant.isCurServerEnd
                    + " mCurSayContent=" + GptConstant.mCurSayContent)
        )
    }

    //保存学生评分音频
    fun saveStuRatingAudioData(filePath: String?, type: String?) {
        // Copies a scored recording once per teacher item: only the first call after mOldItemId
        // changes copies the file. For example, while on teacher item A, the first call copies and
        // sets mOldStuItemId to A, and a second call during A does nothing. The type argument
        // becomes part of the file name.
        AILog.Log_i(
            TAG, ("saveStuRatingAudioData filePath=" + filePath
                    + ", mOldItemId=" + GptConstant.mOldItemId + ", mOldStuItemId=" +
                    GptConstant.mOldStuItemId)
        )
        if (!TextUtils.equals(GptConstant.mOldItemId, GptConstant.mOldStuItemId)) {
            GptConstant.mOldStuItemId = GptConstant.mOldItemId
            val dateStr = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            //学生端wav音频
            mCurStuAudioFile =
                File(
                    GptConstant.stuE2EAudioFilePageDir,
                    "$dateStr" + "_" + type + "_" + GptConstant.mOldStuItemId + ".wav"
                )
            FileUtils2.copyFile(File(filePath), mCurStuAudioFile)
            AILog.Log_i(
                TAG,
                "saveStuRatingAudioData mCurStuAudioFile=" + mCurStuAudioFile?.getAbsolutePath()
            )
        }
    }


    fun send(message: String) {
        // msgtype is parsed only for the log line. Both branches send with isReset true, so every
        // message sent through this method also runs resetState.
        val msgtype = JsonUtils.getInt(message, "msgtype", 0)
        AILog.Log_i(TAG, "send isCurServerEnd isE2ELM=" + GptConstant.isE2ELM + " msgtype=" + msgtype + " ")
        if (GptConstant.isE2ELM == true) {
            send(message, true)
        } else {
            send(message, true)
        }
    }

    //发送异常指令
    fun sendAsrFailMsgBean() {
        // msgtype 101 with an empty text payload.
        var bean = TalkPlatformTextBean<TalkPlatformTextBean.TalkPlatformNoSpeakDataBean>()
        bean.msgtype = 101
        bean.data = TalkPlatformTextBean.TalkPlatformNoSpeakDataBean("")
        var sendJson = JsonUtils.toJSONString(bean)
        send(sendJson)
    }

    //发送语音评测结果数据
    fun sendAsrMsgBean(asrBean: AsrBean) {
        // Event 81 with false is posted before the content check, so it fires even when nothing is
        // sent.
        EventBus.getDefault().post(AIClassEvent(81, false))
        AILog.Log_i(TAG, "发送语音打分消息 sendAsrMsgBean=" + JsonUtils.toJSONString(asrBean))
        // Without expected content there is nothing to score against, so the result is dropped.
        if (TextUtils.isEmpty(GptConstant.mCurSayContent)) {
            AILog.Log_i(
                TAG,
                "发送语音打分消息 mCurSayContent=" + GptConstant.mCurSayContent
            )
            return
        }
        var bean1 = TalkPlatformTextBean<TalkPlatformTextBean.TalkPlatformAsrDataBean>()
        // Passing means score ≥ ASR_TEST_SCORE. With ASR_TEST_SCORE at 60, a score of 59 gives 0
        // and a score of 60 gives 1.
        var is_pass = if (asrBean.score < GptConstant.ASR_TEST_SCORE) 0 else 1
        var recognition = "" //识别的原文
        var type = asrBean.type
        // 按评测类型取识别的原文
        if (type == 0) {
            // For type 0, the recognized text sits in nested JSON: rawText, then result, then
            // recognition. A parse failure leaves it empty.
            try {
                val first = JsonUtils.getOneString(asrBean.result, "rawText")
                val second = JsonUtils.getOneString(first, "result")
                recognition = JsonUtils.getOneString(second, "recognition")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (type == 2) {
            // Type 2 takes the plain text. Any other type sends an empty recognition string.
            try {
                recognition = asrBean.text
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        bean1.msgtype = 4
        bean1.data = TalkPlatformTextBean.TalkPlatformAsrDataBean(recognition)
        bean1.data?.type = asrBean.type
        bean1.data?.score = asrBean.score
        bean1.data?.score_result_json = asrBean.result
        bean1.data?.audio_text = GptConstant.mCurSayContent
        bean1.data?.is_pass = is_pass
        bean1.data?.core_word = GptConstant.mCurCoreWord
        bean1.data?.return_audio_pass = asrBean.returnAudioPass
        bean1.data?.call_id = GptConstant.mCurSayCallID
        bean1.data?.audio_type = GptConstant.mCurSayAudioType
        // The evaluated WAV file is embedded as Base64 in the same message.
        bean1.data?.audio_base64 = StringUtils.fileToBase64(asrBean.asrWavFile)
        val sendJson = JsonUtils.toJSONString(bean1)
        send(sendJson)
        // Expected-utterance state is cleared only when returnAudioPass is false.
        if (!asrBean.returnAudioPass) {
            clearAsrData()
        }
        if (GptConstant.isE2ELM) {
            // In E2E mode, event 30 is posted with the raw result followed by "200".
            EventBus.getDefault().post(AIClassEvent(30, asrBean.result + "200"))
        }
    }

    //相机拍摄
    fun sendCaptureGraphics(bitmap: Bitmap?) {
        AILog.Log_d(TAG, "sendCaptureGraphics bitmap=" + bitmap + " ")
        // A null bitmap sends nothing.
        if (bitmap == null) {
            return
        }
        val bean1 = TalkPlatformE2ECameraBean()
        bean1.msgtype = 9
        val base64 = BitmapUtil.bitmapToBase64(bitmap)
        bean1.data = TalkPlatformE2ECameraBean.TalkPlatformE2CameraDataBean(base64)
        val sendJson = JsonUtils.toJSONString(bean1)
        // msgtype 9 is the only type that send(message, isReset) excludes from the watchdog.
        // isReset false keeps the recognition flags.
        send(sendJson, false)
    }

    fun sendChangePageMsgBean(page: Int?) {
        val bean1 = TalkChangePageBean()
        bean1.msgtype = 15
        val changePageActionDataBean = TalkChangePageBean.TalkChangePageActionDataBean()
        bean1.data = changePageActionDataBean
        // page_no is set only for a non-null page; otherwise the bean's default is sent.
        page?.let {
            changePageActionDataBean.page_no = page
        }

        val sendJson = JsonUtils.toJSONString(bean1)
        send(sendJson, false)
        // In E2E mode, pending TTS queue entries are discarded after the page change is sent.
        if (GptConstant.isE2ELM == true) {
            //清空音频队列
            TTSQueueController.mQueue.clear()
        }
    }

    //重新发送检测数据时间的延迟消息
    fun sendCheckDataTime() {
        // Re-arms the watchdog: any pending TYPE_CHECK_DATA_TIME is removed and a new one is
        // scheduled CHECK_LONG_TIME_SEND_MSG ms later. Every send except msgtype 9 calls this, so
        // the message fires only after that long with no other outgoing traffic.
        mDelayHandler?.removeMessages(TYPE_CHECK_DATA_TIME)
        mDelayHandler?.sendEmptyMessageDelayed(
            TYPE_CHECK_DATA_TIME,
            GptConstant.CHECK_LONG_TIME_SEND_MSG
        )
    }

    /**
     * Reports the TTS queue size as msgtype 18. When the queue is non-empty, it also posts event
     * 30 with 9 and serializes copies of the queued beans for the log.
     */
    fun sendCheckDataTimeMsgBean() {
        val bean1 = TalkPlatformCheckDataTimeBean<TalkPlatformCheckDataTimeBean.TalkPlatformTextDataBean>()
        bean1.msgtype = 18
        val textBean1 = TalkPlatformCheckDataTimeBean.TalkPlatformTextDataBean()
        bean1.data = textBean1
        textBean1.queue_size = TTSQueueController.mQueue.size
        try {
            var copyDataJson = ""
            if (TTSQueueController.mQueue.size > 0) {
                EventBus.getDefault().post(AIClassEvent(30, 9))
                //获取所有数据
                val copyData = LinkedBlockingQueue<PlayBean>()
                // Each queued bean is copied into a fresh PlayBean, and only the copies are
                // serialized.
                for (bean in TTSQueueController.mQueue) {
                    val playBean = PlayBean()
                    val newBean = PlayBean.copy(playBean, bean)
                    copyData.add(newBean)
                }
                copyDataJson = JsonUtils.toJSONString(copyData)
            }
            GptConstant.mCheckDataTime = GptConstant.mCheckDataTime + 1
            AILog.Log_i(
                TAG, ("sendCheckDataTimeMsgBean 发送检测数据时间消息(说明队列已经卡主，主动激活播放队列逻辑), GptConstant.mCheckDataTime" + GptConstant.mCheckDataTime
                        + " Queue.size=" + TTSQueueController.mQueue.size + ", json=" + copyDataJson)
            )

            //连续2次都卡住
            if (GptConstant.mCheckDataTime >= 2) {
                GptConstant.mCheckDataTime = 0
                EventBus.getDefault().post(AIClassEvent(90))
            }
            val sendJson = JsonUtils.toJSONString(bean1)
            // Sending this message re-arms the watchdog itself.
            send(sendJson)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //发送完成数据
    fun sendCompleteMsgIDBean(playBean: PlayBean?, type: Int) {
        // Acknowledges a played item as msgtype 13 with msg_id, plus call_id, function_call_name
        // and return_msg when each is non-empty. The type argument is only logged. isReset false
        // leaves the recognition flags alone.
        AILog.Log_i(
            TAG, ("sendCompleteMsgIDBean, msgID=" + playBean?.msgID
                    + ", msgType=" + playBean?.type + " type=" + type + ", text=" + playBean?.source + "， returnMsg="
                    + playBean?.returnMsg)
        )
        if (playBean == null) {
            return
        }
        var completeBean = TalkPlatCompleteBean()
        completeBean.msgtype = 13
        var completeActionDataBean = TalkPlatCompleteBean.TalkPlatCompleteActionDataBean()
        completeBean.data = completeActionDataBean
        completeActionDataBean.msg_id = playBean.msgID
        if (!TextUtils.isEmpty(playBean.callID)) {
            completeActionDataBean.call_id = playBean.callID!!
        }
        if (!TextUtils.isEmpty(playBean.functionCallName)) {
            completeActionDataBean.function_call_name = playBean.functionCallName!!
        }
        if (!TextUtils.isEmpty(playBean.returnMsg)) {
            completeActionDataBean.return_msg = playBean.returnMsg!!
        }
        val sendJson = JsonUtils.toJSONString(completeBean)
        send(sendJson, false)
    }

    fun sendDefaultMsgBean(type: Int) {
        // Sends msgtype 6 with empty text; the type argument appears only in the log.
        AILog.Log_i(TAG, "长时间不说话，发送默认消息 type=$type")
        var bean = TalkPlatformTextBean<TalkPlatformTextBean.TalkPlatformNoSpeakDataBean>()
        bean.msgtype = 6
        bean.data = TalkPlatformTextBean.TalkPlatformNoSpeakDataBean("")
        var sendJson = JsonUtils.toJSONString(bean)
        send(sendJson)
    }

    //发送麦克风数据
    fun sendE2EMicDataBean(base64Data: String?, volume: Float) {
        AILog.Log_d(TAG, "initAudioRecordHelper eventActionError volume=$volume ")
        val bean1 = TalkPlatformE2EMicBean()
        // A volume above MAX_VOLUME gives volume_dialog 1 and sends with isReset true. For
        // example, 95 gives 1 and resetState runs; 90 gives 0 and the flags are kept.
        val volumeDialog = if (volume > MAX_VOLUME) 1 else 0
        bean1.msgtype = 16
        bean1.data = TalkPlatformE2EMicBean.TalkPlatformE2EMicDataBean(base64Data, volumeDialog)
        val sendJson = JsonUtils.toJSONString(bean1)
        send(sendJson, volumeDialog != 0)
    }

    fun sendInterruptMsgCheckBean(text: String?) {
        val bean1 = TalkPlatformInterruptBean()
        // msgtype 14 carries the text to check for interruption; it is sent without resetting
        // state.
        bean1.msgtype = 14

        val dataBean1 = TalkPlatformInterruptBean.TalkPlatformInterruptActionDataBean()
        bean1.data = dataBean1
        dataBean1.text = text

        val sendJson = JsonUtils.toJSONString(bean1)
        send(sendJson, false)
    }

    fun sendMsgBean(text: String) {
        // Empty text sends nothing; otherwise the text goes out as msgtype 3.
        if (TextUtils.isEmpty(text)) {
            return
        }
        var bean = TalkPlatformTextBean<TalkPlatformTextBean.TalkPlatformTextDataBean>()
        bean.msgtype = 3
        bean.data = TalkPlatformTextBean.TalkPlatformTextDataBean(text)
        var sendJson = JsonUtils.toJSONString(bean)
        send(sendJson)
    }

    //发送回调函数，上传数据
    fun sendUploadFunctionID(playBean: PlayBean?) {
        val msgType = playBean?.type
        AILog.Log_i(
            TAG,
            "sendCompleteMsgIDBean, msgID=" + playBean?.msgID + ", msgType=" + playBean?.type
        )
        if (playBean == null) {
            return
        }
        // Only beans of type 10, 6 or 8 are reported. They go out as msgtype 17 with the realtime
        // item id, audio end time and total duration; any other type sends nothing.
        if (msgType == 10 || msgType == 6 || msgType == 8) {
            var completeBean = TalkPlatCompleteBean()
            completeBean.msgtype = 17
            var completeActionDataBean = TalkPlatCompleteBean.TalkPlatCompleteActionDataBean()
            completeBean.data = completeActionDataBean
            completeActionDataBean.msg_id = playBean.msgID
            if (!TextUtils.isEmpty(playBean.callID)) {
                completeActionDataBean.call_id = playBean.callID!!
            }
            if (!TextUtils.isEmpty(playBean.functionCallName)) {
                completeActionDataBean.function_call_name = playBean.functionCallName!!
            }
            //添加item_id  时间戳audioEndMs 总复述时长 便于上报
            completeActionDataBean.item_id = playBean.realtimeItemId
            completeActionDataBean.audio_end_ms = playBean.realtimeAudioEndMs
            completeActionDataBean.realtime_total_duration = playBean.realtimeTotalDuration
            val sendJson = JsonUtils.toJSONString(completeBean)
            send(sendJson, false)
        }
    }

    //打断数据上传
    fun sendUploadTruncated(playBean: PlayBean?) {
        AILog.Log_i(
            TAG,
            "sendUploadTruncated, msgID=" + playBean?.msgID + ", msgType=" + playBean?.type
        )
        if (playBean == null) {
            return
        }
        // Only an interrupted realtime bean of type 13 with subtype response_audio is reported,
        // also as msgtype 17, and its original text is included when non-empty.
        if (playBean.type == 13 && TextUtils.equals(
                playBean.realtimeSubType,
                "response_audio"
            )
        ) {
            var completeBean = TalkPlatCompleteBean()
            completeBean.msgtype = 17
            var completeActionDataBean = TalkPlatCompleteBean.TalkPlatCompleteActionDataBean()
            completeBean.data = completeActionDataBean
            //上传打断的其本来文本
            if (!TextUtils.isEmpty(playBean.source)) {
                completeActionDataBean.text = playBean.source
            }
            completeActionDataBean.msg_id = playBean.msgID
            if (!TextUtils.isEmpty(playBean.callID)) {
                completeActionDataBean.call_id = playBean.callID!!
            }
            if (!TextUtils.isEmpty(playBean.functionCallName)) {
                completeActionDataBean.function_call_name = playBean.functionCallName!!
            }
            //添加item_id  时间戳audioEndMs 总复述时长 便于上报
            completeActionDataBean.item_id = playBean.realtimeItemId
            completeActionDataBean.audio_end_ms = playBean.realtimeAudioEndMs
            completeActionDataBean.realtime_total_duration = playBean.realtimeTotalDuration
            val sendJson = JsonUtils.toJSONString(completeBean)
            send(sendJson, false)
        }
    }

    fun sendUserActionMsgBean(type: Int) {

        val bean1 = TalkPlatformActionBean()
        // msgtype 10 carrying the given action type.
        bean1.msgtype = 10

        val dataBean1 = TalkPlatformActionBean.TalkPlatformActionDataBean(type)
        bean1.data = dataBean1

        val sendJson = JsonUtils.toJSONString(bean1)
        send(sendJson)
    }

    //类型 添加数量
    fun sendUserInfoMsgBean(type: Int, genNum: Int) {
        val bean1 = TalkPlatformUserInfoBean()
        // msgtype 12 carrying the type and gem_num.
        bean1.msgtype = 12
        val dataBean1 = TalkPlatformUserInfoBean.TalkPlatformActionDataBean(type)
        bean1.data = dataBean1
        dataBean1.gem_num = genNum
        val sendJson = JsonUtils.toJSONString(bean1)
        send(sendJson)
    }

    //语音文本标识
    fun sendWholeAsrMsgBean(text: String) {
        // Empty text sends nothing; otherwise the full recognized text goes out as msgtype 5.
        if (TextUtils.isEmpty(text)) {
            return
        }
        AILog.Log_i(GptConstant.DEEPGRAM_ASR, "deep gram识别=$text")
        var bean = TalkPlatformTextBean<TalkPlatformTextBean.TalkPlatformTextDataBean>()
        bean.msgtype = 5
        bean.data = TalkPlatformTextBean.TalkPlatformTextDataBean(text)
        var sendJson = JsonUtils.toJSONString(bean)
        send(sendJson)
    }

    fun subscribe() {
        // Subscribes to /user/<userId>_<appointId>/queue/message/ai_teacher and dispatches each
        // non-empty payload by msgtype; unlisted types are ignored. The disposable joins
        // mDisposable, so disconnect cancels it. return@subscribe ends handling of the current
        // message only.
        val path: String = "/user/" + ClassSession.userId + "_" + ClassSession.appointId + "/queue/message/ai_teacher"
        AILog.Log_i(TAG, "subscribe =" + path)
        val topicFlowable = mStompClient.topic(path)
        mDisposable.add(topicFlowable.subscribe({ topicMessage ->
            if (!TextUtils.isEmpty(topicMessage.getPayload())) {
                val bean =
                    JsonUtils.parseObject(
                        topicMessage.getPayload(),
                        TalkPlatformReceiveBaseBean::class.java
                    )
                val msgType = bean?.msgtype
                AILog.Log_i(
                    TAG, "subscribe Received message type=" + bean.msgtype + ", text="
                            + bean.data?.text + ", audioBase64.len=" + bean.data?.audioBase64?.length
                )
                when (msgType) {
                    2 -> //初始化信息返回
                    {
                        // msgtype 2 is the reply to senInitMsg and applies the server
                        // configuration.
                        isWebSocketInit = true
                        val data = bean.data
                        val pageConfigList = data?.pageConfigList
                        if (pageConfigList != null && pageConfigList.size > 0) {
                            ChatGPTViewModel.setPageConfigMap(pageConfigList)
                        }
                        val baseConfig = data?.base_config
                        // silenceTime and userNoDidTime arrive in seconds and are stored in ms,
                        // defaulting to 8000 ms without base_config. For example, silenceTime 5
                        // gives 5000.
                        GptConstant.DELAY_MESSAGE_TIME = if (baseConfig != null) baseConfig.silenceTime * 1000L else 8000L
                        GptConstant.DELAY_USER_DID_TIME = if (baseConfig != null) baseConfig.userNoDidTime * 1000L else 8000L
                        // ASR_TEST_SCORE keeps its current value when base_config is absent.
                        baseConfig?.audioScoreMinVal?.let { GptConstant.ASR_TEST_SCORE = it }
                        // Without base_config, this stores the text "null".
                        GptConstant.ASR_TEST_SCORE_DESC = baseConfig?.audioScoreNoPassText.toString()
                        GptConstant.CHECK_LONG_TIME_SEND_MSG = if (baseConfig != null) baseConfig.longerTimeNoRecord * 1000L else 30000L
                        // Values of 3000 ms or less become 30000. For example, longerTimeNoRecord
                        // 3 gives 3000, which is replaced; 4 gives 4000, which is kept.
                        if (GptConstant.CHECK_LONG_TIME_SEND_MSG <= 3000) {
                            GptConstant.CHECK_LONG_TIME_SEND_MSG = 3000 * 10L
                        }
                        AILog.Log_e(
                            TAG,
                            "GptConstant.CHECK_LONG_TIME_SEND_MSG=" + GptConstant.CHECK_LONG_TIME_SEND_MSG
                        )
                        val modal_particles = data?.modal_particles
                        if (modal_particles != null) {
                            GptConstant.delaySpeakingSentences = modal_particles
                        }
                        // pageNo must be present here, because of the !!.
                        jumpPage(bean.data?.pageNo!!)
                        initGenNum(bean.data?.gemNum)
                        // Assistant audio is downloaded only when base_config lists some.
                        bean.data?.base_config?.assistantAudio?.let { downloadAudio(it) }
                        AILog.Log_i(
                            TAG,
                            ("subscribe DELAY_MESSAGE_TIME=" + GptConstant.DELAY_MESSAGE_TIME
                                    + ",  delaySpeakingSentences+" + GptConstant.delaySpeakingSentences + " ")
                        )
                        // Event 61 is posted only after all the configuration above has been
                        // applied.
                        EventBus.getDefault().post(AIClassEvent(61))
                    }

                    // Types 3 through 7 share one path; the early returns below keep function
                    // calls and certain other cases away from onDialogStream.
                    3, 4, 5, 6, 7 -> //大模型返回的数据
                    {
                        AILog.Log_e("result-time", "大模型返回")

                        var playBean = createPlayBean(bean)
                        // Types 3 and 6 post event 80 with 1 before any filtering.
                        if (msgType == 3 || msgType == 6) {
                            EventBus.getDefault().post(AIClassEvent(80, 1))
                        }

                        if (msgType == 6) {
                            var functionCallParams = bean.data.functionCallParams
                            AILog.Log_e(
                                TAG,
                                "ZEGO_LOG_functionCallParams  functionCallParams=" + functionCallParams + ", isASRing=" + GptConstant.isASRing
                            )
                            playBean.functionCallName = bean?.data?.text
                            if (!TextUtils.isEmpty(bean.data.functionCallParams)) {
                                // For HUMAN_ACTION, the action is posted as event 78 while ASR
                                // runs, with realtimeItemId marked NOT_CALLBACK_EVENTS; otherwise
                                // it goes straight into the human action queue. In neither case
                                // does the bean reach onDialogStream.
                                if (TextUtils.equals(
                                        playBean.source,
                                        ActionName.HUMAN_ACTION.label
                                    ) == true
                                ) {
                                    val action =
                                        JsonUtils.getOneString(bean.data.functionCallParams, "action")
                                    if (GptConstant.isASRing == true) {
                                        playBean.humanAction = action
                                        playBean.realtimeItemId = GptConstant.NOT_CALLBACK_EVENTS
                                        EventBus.getDefault().post(
                                            AIClassEvent(
                                                78,
                                                playBean, ""
                                            )
                                        )
                                    } else {
                                        TTSQueueController.addHumanActionQueue(action)
                                    }
                                    return@subscribe
                                } else if (TextUtils.equals(
                                        "1",
                                        JsonUtils.getOneString(bean.data.functionCallParams,
                                            "immediate")
                                    )
                                ) {
                                    // Function calls whose params have immediate "1" bypass the
                                    // dialog stream and are posted as event 77.
                                    EventBus.getDefault().post(
                                        AIClassEvent(
                                            77,
                                            playBean, ""
                                        )
                                    )
                                    return@subscribe
                                }
                            }
                        }

                        if (GptConstant.GPT_TYPE == AIGC) {
                            // For AIGC, beans flagged isUserSaliva go to event 51 instead of the
                            // dialog stream.
                            if (bean?.data?.isUserSaliva == true) {
                                EventBus.getDefault().post(
                                    AIClassEvent(
                                        51, playBean
                                    )
                                )
                                return@subscribe
                            }
                        }
                        //行动指令
                        val h5TemplateActionInstructionList =
                            playBean.h5TemplateActionInstructionList
                        // A non-empty instruction list delays onDialogStream by the
                        // delayJoinQueueTime of the last instruction; for example, delays [0,
                        // 1500] wait 1500 ms. A null last element drops the bean. An empty or null
                        // list falls through to the direct call.
                        if (h5TemplateActionInstructionList != null) {
                            if (h5TemplateActionInstructionList.size > 0) {
                                //按最后一个指令的延迟时间加入队列
                                val h5TemplateActionInstruction =
                                    h5TemplateActionInstructionList.get(h5TemplateActionInstructionList.size - 1)
                                if (h5TemplateActionInstruction != null) {
                                    AILog.Log_i(
                                        TAG,
                                        "h5TemplateActionInstructionList111=" + JsonUtils.toJSONString(
                                            h5TemplateActionInstruction
                                        )
                                    )
                                    mDelayHandler?.postDelayed(Runnable({
                                        AILog.Log_i(
                                            TAG,
                                            "h5TemplateActionInstructionList222="
                                        )
                                        aliViewModel.onDialogStream(playBean)
                                    }), h5TemplateActionInstruction.delayJoinQueueTime.toLong())
                                }
                                return@subscribe
                            }
                        }
                        aliViewModel.onDialogStream(playBean)
                    }

                    8 -> {
                        // Type 8 goes straight to the dialog stream with no filtering.
                        var bean1 = createPlayBean(bean)
                        aliViewModel.onDialogStream(bean1)
                    }

                    9 -> // 更新宝石数量
                    {
                        updateGenNum(bean?.data?.gemNum)
                    }

                    10 -> {
                        // Type 10 posts event 80 with 3, then uses the ASR builder.
                        EventBus.getDefault().post(AIClassEvent(80, 3))
                        var bean1 = createASRPlayBean(bean)
                        aliViewModel.onDialogStream(bean1)
                    }

                    11 -> //是否打断TTS
                    {
                        // && binds tighter than ||, so this branch runs when isTextTakeover is
                        // set, or when both isDeepgramAsr and isDeepgramAsrInterrupt are set.
                        if (GptConstant.isTextTakeover || GptConstant.isDeepgramAsr && GptConstant.isDeepgramAsrInterrupt) {
                            val is_interrupted = bean.data?.is_interrupted
                            AILog.Log_e(
                                "result-time",
                                "【打断TTS文本接管】接收到用户插话的评测结果，是否需要打断TTS(1-是，0-否):$is_interrupted"
                            )
                            AILog.Log_i(
                                GptConstant.DEEPGRAM_ASR,
                                "是否打断=" + (is_interrupted == 1)
                            )
                            // Any value except 1, null included, clears the pending ASR check
                            // after 3000 ms. A value of 1 marks a request as canceling and posts
                            // event 46.
                            if (is_interrupted != 1) {
                                mDelayHandler?.postDelayed(Runnable({
                                    GptConstant.isSendASRCheck = false
                                    GptConstant.sendAsrTextResult?.clear()
                                }), 3000)
                            } else {
                                GptConstant.isRequestCanceling = true
                                EventBus.getDefault().post(AIClassEvent(46))
                            }
                        }
                    }

                    100 -> // 文本接管 状态回调
                    {
                        AILog.Log_e(
                            "result-time",
                            "AIGCServerUtils 商汤文本接管回调 code=" + bean.data?.status + " ，是否有正在播放的文本=" + TTSQueueController.getSendCallBackDataSize()
                        )
                        AILog.Log_e(
                            "result-time",
                            "SendTextNum 商汤文本接管回调 commandTraceId=" + bean.data?.driverId
                        )
                        if (GptConstant.GPT_TYPE == AIGC && GptConstant.isTextTakeover) {
                            var status = bean.data?.status
                            // Nothing happens unless there is a status and at least one pending
                            // callback entry.
                            if (status != null && TTSQueueController.getSendCallBackDataSize() > 0) {
                                //获取第一条数据，更新runningTextId
                                var sendCallBackData = TTSQueueController.getSendCallBackDataFirst()
                                // The head entry's msgID becomes runningTextId for any status, not
                                // only for completion.
                                GptConstant.runningTextId = sendCallBackData?.msgID
                                AILog.Log_e(
                                    "result-time",
                                    "商汤文本接管请求回调 toH5 TraceId=" + bean.data?.driverId + ", text="
                                            + sendCallBackData?.source + ", isSendComplete=" + sendCallBackData?.isSendComplete
                                )
                                AILog.Log_e(
                                    "result-time-tag",
                                    "商汤文本接管请求回调 TraceId=" + bean.data?.driverId + ", text="
                                            + sendCallBackData?.source + ", isSendComplete=" + sendCallBackData?.isSendComplete
                                )
                                AILog.Log_e(
                                    "result-time-zego-tag",
                                    "接管回调 TraceId=" + bean.data?.driverId + ", text="
                                            + sendCallBackData?.source
                                )
                                // Only status 900 completes the head entry: it is acknowledged as
                                // msgtype 13 and removed by driverId. Event 30 with 2 is then
                                // posted through the handler, so it runs on a later main-looper
                                // turn even with a delay of 0.
                                if (status == 900 && TTSQueueController.getSendCallBackDataSize() > 0) {
                                    sendCompleteMsgIDBean(sendCallBackData, 1)
                                    TTSQueueController.removeSendCallBackDataFirst(bean.data?.driverId)
                                    var delayTime = 0L
                                    //延迟操作
                                    AILog.Log_e(
                                        TAG,
                                        "商汤文本接管请求回调 delayTime=" + delayTime + ", text=" + sendCallBackData?.source
                                    )
                                    mDelayHandler?.postDelayed(Runnable({
                                        EventBus.getDefault()
                                            .post(AIClassEvent(30, 2))
                                    }), delayTime)
                                }
                            }
                        }
                        //ZEGO
                        else if (GptConstant.GPT_TYPE == ZEGOE2E) {
                            // Looks the entry up by driverId. ZEGO_AUDIOD_RIVERING is cleared even
                            // when no entry matches. On a match, the entry is acknowledged and
                            // removed, the callback list is filtered by its timestamp, and event
                            // 30 with 3 is posted.
                            var playBean =
                                TTSQueueController.getSendCallBackData(bean.data?.driverId)
                            AILog.Log_e(
                                "result-time",
                                "ZEGO_LOG ZEGO语音请求回调 playBean=" + JsonUtils.toJSONString(
                                    playBean
                                ) + " 返回的driverId=" + bean.data?.driverId + "  当前的driverId=" + playBean?.commandTraceId
                                        + "， size=" + TTSQueueController.getSendCallBackDataSize()
                            )
                            GptConstant.ZEGO_AUDIOD_RIVERING = false
                            if (playBean != null) {
                                sendCompleteMsgIDBean(playBean, 2)
                                TTSQueueController.removeSendCallBackData(bean.data?.driverId)
                                TTSQueueController.filterBackDataArray(playBean.timestamp)
                                EventBus.getDefault().post(
                                    AIClassEvent(
                                        30,
                                        3
                                    )
                                )
                            }
                        }
                    }

                    12 -> {
                        var data1 = bean.data
                        //气泡
                        if (data1?.subType == 1) {
                            if (data1.audioTestIsPass == 1) {
                                GptConstant.isBalloonTemplateSendData = true
                                EventBus.getDefault().post(AIClassEvent(55))
                                EventBus.getDefault()
                                    .post(
                                        AIClassEvent(
                                            9,
                                            13
                                        )
                                    )
                                clearAsrData()
                            } else {
                                if (GptConstant.isBalloonStart) {
                                    EventBus.getDefault()
                                        .post(AIClassEvent(57))
                                }
                            }
                        }
                    }

                    99 -> {
                        AILog.Log_e(TAG, "subscribe message=" + topicMessage.getPayload())
                    }
                    13 -> {
                        AILog.Log_e(
                            TAG,
                            "音频数据，bean=" + bean?.data?.realtimeSubType + " itemID=" + bean?.data?.realtimeItemId
                        )
                        // Realtime audio messages are ignored entirely outside E2E mode.
                        if (GptConstant.isE2ELM) {
                            // Speech start is never played. It posts event 80 with 2, posts event
                            // 85 if a response_audio bean is currently playing, then posts event
                            // 69.
                            if (TextUtils.equals(
                                    "input_audio_buffer_speech_started",
                                    bean?.data?.realtimeSubType
                                )
                            ) {
                                EventBus.getDefault()
                                    .post(
                                        AIClassEvent(
                                            80,
                                            2
                                        )
                                    )
                                AILog.Log_e(
                                    TAG, "音频播放数据，origin_text=" + bean
                                        ?.data?.originText
                                )
                                //如果当前正在播放 response_audio，发送打断事件 85
                                var message = TTSQueueController.CUR_PLAY_BEAN
                                if (message != null && message.type == 13) {
                                    if (TextUtils.equals(
                                            TTSQueueController.CUR_PLAY_BEAN?.realtimeSubType,
                                            "response_audio"
                                        )
                                    ) {
                                        // When getE2ENotInterrupt is true, handling returns here,
                                        // so neither event 85 nor event 69 is posted.
                                        if (ChatGPTViewModel.getE2ENotInterrupt()) {
                                            return@subscribe
                                        }
                                        AILog.Log_e(
                                            TAG, "ZEGO_LOG 打断逻辑 origin_text=" +
                                                    bean
                                                        ?.data?.originText
                                        )
                                        EventBus.getDefault().post(AIClassEvent(85))
                                    }
                                }
                                EventBus.getDefault()
                                    .post(AIClassEvent(69))
                                return@subscribe
                            }
                            // Chunks from the item recorded as interrupted are dropped.
                            if (!TextUtils.isEmpty(bean?.data?.realtimeItemId)
                                && TextUtils.equals(GptConstant.mInterruptItemId, bean?.data?.realtimeItemId)
                            ) {
                                AILog.Log_e(
                                    TAG, "被打断的音频，不播放 itemId=" + bean
                                        ?.data
                                        ?.realtimeItemId
                                )
                                return@subscribe
                            }
                            // Only response_audio chunks are played; other subtypes fall through
                            // without effect.
                            if (TextUtils.equals(bean?.data?.realtimeSubType, "response_audio")) {
                                val playBean: PlayBean = createPlayBean(bean)
                                playBean.let {
                                    if (!TextUtils.isEmpty(it.audioBase64)) {
                                        // This comparison runs before saveTeaRealtimeAudioData
                                        // updates mOldItemId, so event 89 fires only on the first
                                        // chunk of each new item. Chunks without audio skip both
                                        // events.
                                        if (!TextUtils.equals(
                                                GptConstant.mOldItemId,
                                                bean?.data?.realtimeItemId
                                            )
                                        ) {
                                            EventBus.getDefault()
                                                .post(
                                                    AIClassEvent(
                                                        89,
                                                        ""
                                                    )
                                                )
                                        }
                                        EventBus.getDefault()
                                            .post(
                                                AIClassEvent(
                                                    80,
                                                    5
                                                )
                                            )
                                    }
                                }
                                // The chunk is saved to disk first, then handed to the dialog
                                // stream.
                                saveTeaRealtimeAudioData(bean)
                                aliViewModel.onDialogStream(playBean)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }) { throwable ->
            throwable.printStackTrace()
            // A stream error is only logged; this subscription then ends, and nothing here
            // subscribes again.
            AILog.Log_i(TAG, "subscribe erroe=" + throwable.printStackTrace())
        })
    }

    /**
     * Every outgoing message passes through this method. msgtype is read back from the JSON, and
     * any type except 9 re-arms the watchdog. The Completable is subscribed without an error
     * consumer, so a failure reaches the global RxJava handler set in setListener. With isReset
     * true, resetState runs after the send is queued.
     */
    fun send(message: String, isReset: Boolean) {
        if (JsonUtils.getInt(message, "msgtype", 0) != 9) {
            sendCheckDataTime()
        }
        mStompClient.send(mSendUrl, message).subscribe()
        if (isReset) {
            resetState()
        }
    }
}
