/*
 * Plays queued PlayBean items through one of two websocket back ends, chosen once at construction
 * from GptConstant.GPT_TYPE. In ZEGOE2E mode it sends audio-driver requests through
 * ZEGOServerUtil; in the other mode it sends audio bytes through AIGCServerUtils. Control comes in
 * through the PlayerBase overrides and the websocket listener, and goes out through
 * TTSQueueController messages, EventBus AIClassEvent posts and the player callback. A main-looper
 * Handler runs the delayed work: send retries, a completion timeout and a heartbeat that re-arms
 * itself. Most state is shared through static flags on GptConstant and TTSQueueController, so the
 * order in which other code sets those flags decides which branch runs here.
 */
package com.gardenor.chatgpt.player

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.networkbench.agent.impl.okhttp3.websocket.NBSWebSocketListener
import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.basiclib.bean.ZEGOE2E
import com.gardenor.basiclib.network.utils.JsonUtils
import com.gardenor.chatgpt.data.AIClassEvent
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.data.zego.response.ZEGOHeartbeatResponseBean
import com.gardenor.chatgpt.data.zego.response.ZEGOSendAudioResponseBean
import com.gardenor.chatgpt.data.zego.response.ZEGOStartAudioResponseBean
import com.gardenor.chatgpt.data.zego.response.ZEGOStopAudioResponseBean
import com.gardenor.chatgpt.data.zego.response.ZEGOWSHandshakeResponseBean
import com.gardenor.chatgpt.player.queue.TTSQueueController
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.viewmodel.aiviewmodel.AIGCViewModel
import com.gardenor.chatgpt.viewmodel.core.SpriteManager
import com.gardenor.chatgpt.viewmodel.servers.shangtang.AIGCServerUtils
import com.gardenor.chatgpt.viewmodel.servers.zego.ZEGOServerUtil
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudPlayerCallback

import java.nio.charset.StandardCharsets

import okhttp3.Response
import okhttp3.WebSocket

import okio.ByteString
import okio.ByteString.Companion.toByteString

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 商汤AI直连
 */
class TTSAIGCPlayer(callBack: QCloudPlayerCallback?, private val context: Context, ttsQueueController: TTSQueueController?) : PlayerBase() {
    private val TAG = TTSAIGCPlayer::class.java.simpleName

    /**
     * Receives onTTSPlayStop when the server round has ended with no end-page action; set from the
     * constructor argument.
     */
    var playerCallBack: QCloudPlayerCallback? = null

    override var mTTSQueueController: TTSQueueController? = null
        set(value) {
            field = value
        }

    /**
     * Handler message code for the heartbeat loop, handled by the same handler as the
     * AIGCViewModel codes.
     */
    private val TYPE_ZEGO_HEARTBEAT = 100//心跳
    /**
     * A single listener instance serves both back ends; createWSS passes it to whichever server
     * util exists.
     */
    private var mTalkWebSocketListener = TalkWebSocketListener()

    /**
     * Non-null only when GPT_TYPE was ZEGOE2E at construction, so every ?. call on it does nothing
     * in the other mode.
     */
    var mZEGOServerUtil: ZEGOServerUtil? = null

    /**
     * Non-null only in the non-ZEGOE2E mode, mirroring mZEGOServerUtil.
     */
    private var mAIGCServer: AIGCServerUtils? = null

    /**
     * Bound to the main looper, so delayed callbacks run on the UI thread; onDestroy sets it to
     * null, and after that every ?. post is dropped.
     */
    var mDelayHandler: Handler? = null

    init {
        this.playerCallBack = callBack
        this.mTTSQueueController = ttsQueueController
        // The back end is fixed here; changing GptConstant.GPT_TYPE later does not create the
        // other util, so its calls stay no-ops.
        if (GptConstant.GPT_TYPE == ZEGOE2E){
            mZEGOServerUtil = ZEGOServerUtil(null)
        }else{
            mAIGCServer = AIGCServerUtils(null)
        }

        mDelayHandler = @SuppressLint("HandlerLeak")
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // Completion timeout armed by onPlayCompleted. It clears the pending send-callback
                // list with argument 2, then runs completion again so the queue can advance
                // without the missing acknowledgements.
                if (msg.what == AIGCViewModel.TYPE_TIME_OUT) {
                    TTSQueueController.clearSendCallBackData(2)
                    onPlayCompleted()
                } else if (msg.what == AIGCViewModel.TYPE_COMMAND_QUEUE) {
                    val playBean = msg.obj as PlayBean
                    AILog.Log_i(TAG, "TTSAIGCTextPlayer AIGCViewModel.TYPE_COMMAND_QUEUE 延迟任务执行: 文本接管请求，开始请求商汤链接 text=" + playBean.source)
                    delayPlayStart(playBean)
                } else if(msg.what == TYPE_ZEGO_HEARTBEAT){
                    mZEGOServerUtil?.sendHeartbeat()
                    mDelayHandler?.removeMessages(TYPE_ZEGO_HEARTBEAT)
                    mDelayHandler?.sendEmptyMessageDelayed(TYPE_ZEGO_HEARTBEAT,GptConstant.ZEGO_HEARTBEAT/2)
                }
            }
        }
    }


    override fun onPlayStarted(playBean: PlayBean) {
        super.onPlayStarted(playBean)
        // A bean with no text is skipped unless its type is 13: TYPE_COMPLETED is scheduled 1 ms
        // later so the queue moves on.
        if (playBean.type != 13 && TextUtils.isEmpty(playBean.audioTextQueue)) {
            AILog.Log_i(TAG, "UI界面 没有播放内容，下一个 json=" + JsonUtils.toJson(playBean))
            mTTSQueueController?.sendHandlerDelayMsg(TTSQueueController.TYPE_COMPLETED, 1L)
            return
        }

        // In ZEGOE2E mode the first item waits 2000 ms after the greeting driver is sent.
        // mZegoHelloDriverPlay then stays true, so later items go straight to delayPlayStart.
        if (GptConstant.GPT_TYPE == ZEGOE2E){
            if (!mZegoHelloDriverPlay) {
                executeZegoHelloDriver()
                mDelayHandler?.postDelayed({
                    mZegoHelloDriverPlay = true
                    delayPlayStart(playBean)
                }, 2000)
                return
            }

            delayPlayStart(playBean)
        }else{
            // In the other mode, sends the raw audio bytes (an empty ByteString when there are
            // none) with the bean, and signals TYPE_COMPLETED 200 ms later without waiting for a
            // server reply.
            val byteString =
                if (playBean.audioByte != null) {
                    playBean.audioByte!!.toByteString(0, playBean.audioByte!!.size)
                } else {
                    ByteString.EMPTY
                }
            mAIGCServer?.sendWssMsg(byteString, playBean)
            mTTSQueueController?.sendHandlerDelayMsg(TTSQueueController.TYPE_COMPLETED, 200)

        }
    }

    private fun printLog(log: String) {
        AILog.Log_d(TAG, " " + log)
    }

    fun delayPlayStart(playBean: PlayBean) {
        // Sends only when both GptConstant init flags are set; ZEOGO_INIT_SUCCESS is set by a
        // handshake reply with code 0. Otherwise the bean is retried every second for as long as
        // either flag stays false and the handler exists.
        if (GptConstant.ZEOGO_INIT_SUCCESS && GptConstant.ZEOGO_RTC_INIT_SUCCESS) {
            // Marks a driver send as in flight; when the queue runs empty, onPlayCompleted sees
            // this flag and skips its end-of-round events.
            GptConstant.ZEGO_AUDIOD_RIVERING = true
            mZEGOServerUtil?.sendAudioDriverJudge(playBean)

            // Completion runs 5 ms later on the main thread, and onPlayCompleted then uses the
            // pending send-callback list to decide whether to advance.
            mDelayHandler?.postDelayed({
                onPlayCompleted()
            }, 5)

        } else {
            sendCommandQueue(1, playBean)
        }
    }

    /**
     * 延迟推送音频
     */
    private fun sendCommandQueue(any: Int?, playBean: PlayBean) {
        // any only feeds the log: per the log text, 1 means not ready and 2 means the push failed.
        AILog.Log_i(TAG, "ZEGO_LOG 延迟推送语音（1000ms后执行），sendCommandQueue any=" + any + "(1:未准备就绪，2：语音推送接口失败)" + "  text=" + playBean.audioTextQueue)
        // Removing the pending retry first keeps only the newest bean; any older bean still
        // waiting in the handler is dropped.
        mDelayHandler?.removeMessages(AIGCViewModel.TYPE_COMMAND_QUEUE)
        val msg = mDelayHandler?.obtainMessage()
        msg?.what = AIGCViewModel.TYPE_COMMAND_QUEUE
        msg?.obj = playBean
        mDelayHandler?.sendMessageDelayed(msg!!, 1000)
    }


    override fun onContinueCheck() {
        super.onContinueCheck()
    }

    /**
     * Closes whichever socket exists and drops all pending handler work, including the heartbeat
     * and retries. It also resets the greeting flag, so the next ZEGO start sends the greeting
     * again.
     */
    override fun onDestroy() {
        super.onDestroy()
        mZEGOServerUtil?.closeWSS()
        mAIGCServer?.closeWSS()
        if (mDelayHandler != null) {
            mDelayHandler?.removeCallbacksAndMessages(null)
        }
        mDelayHandler = null
        mZegoHelloDriverPlay = false
    }

    override fun onQueueChanged() {
        // Paused players never start the queue, and nothing starts until createWSS has produced
        // the socket for the active back end.
        if (GptConstant.isPause){
            return
        }
        if(GptConstant.GPT_TYPE == ZEGOE2E){
            if (mZEGOServerUtil?.mWebSocket==null){
                printLog("mZEGOServerUtil?.mWebSocket == null")
                return
            }
        }else{
            if (mAIGCServer?.mWebSocket == null) {
                printLog("mAIGCServer?.mWebSocket == null")
                return
            }
        }

        // The queue starts only from STATE_INIT with a non-empty queue. The state moves to
        // STATE_PREPAREING before anything else, so a repeated call fails this check; if
        // checkLeadingPage returns true, the state stays there.
        if (TTSQueueController.mState?.get() == PlayerBase.STATE_INIT && TTSQueueController.mQueue?.size!! > 0) {
            TTSQueueController.mState?.set(PlayerBase.STATE_PREPAREING)
            if (checkLeadingPage()) {
                return
            }
            val playBean = mTTSQueueController?.getQueuePlayBean()
            if (playBean != null) {
                printLog("sendPlayMsg 222")
                mTTSQueueController?.sendPlayMsg(playBean, 10)
            }
        }
    }

    /**
     * Resuming is handled as a completion, so the queue carries on from the next bean.
     */
    override fun onResumePlay() {
        super.onResumePlay()
        onPlayCompleted()
    }

    /**
     * Synchronized because completion is reached from the handler, from onResumePlay and from
     * delayPlayStart's posted task.
     */
    @Synchronized
    override fun onPlayCompleted() {
        super.onPlayCompleted()
        if (GptConstant.isPause) {
            return
        }

        // Non-E2ELM mode: when send callbacks are still pending and the next bean is missing or of
        // type 6, 8 or 10, it sends the end message and arms TEXT_TIME_OUT instead of advancing.
        // When that timer fires, the list is cleared and this method runs again, now passing the
        // check.
        if (!GptConstant.isE2ELM) {
            val data = mTTSQueueController?.peekQueuePlayBean()
            if (TTSQueueController.getSendCallBackDataSize() != 0 && (data == null || data.type == 6 || data.type == 8 || data.type == 10)) {
                AILog.Log_i(TAG, GptConstant.DEEPGRAM_ASR + "没有全部播放完毕，或类型不是文字 sendTextNum=" + TTSQueueController.getSendCallBackDataSize() + ", type=" + data?.type)
                sendWssEndMsg(0)
                mDelayHandler?.removeMessages(AIGCViewModel.TYPE_TIME_OUT)
                mDelayHandler?.sendEmptyMessageDelayed(AIGCViewModel.TYPE_TIME_OUT, TTSQueueController.TEXT_TIME_OUT)
                return
            }
            // All sends are acknowledged, or the next bean is another kind, so the pending timeout
            // is cancelled.
            mDelayHandler?.removeMessages(AIGCViewModel.TYPE_TIME_OUT)
        } else if (GptConstant.GPT_TYPE == ZEGOE2E) {
            val data = mTTSQueueController?.peekQueuePlayBean()
            if (!TTSQueueController.isSendCallbackCompleted() && (data == null || data.type == 6 || data.type == 8 || data.type == 10)) {
                AILog.Log_i(TAG, "ZEGO_LOG 没有全部播放完毕, size=" + TTSQueueController.getSendCallBackDataSize())
                return
            }
        }
        // A bean is still queued, so it is sent with delay 2 in both branches.
        val queuePlayBean = mTTSQueueController?.getQueuePlayBean()
        if (queuePlayBean != null) {
            AILog.Log_i(TAG, " ZEGO_LOG playOnCompletionException 还有数据，继续播放 type=" + queuePlayBean.type)
            if (GptConstant.isE2ELM) {
                mTTSQueueController?.sendPlayMsg(queuePlayBean, 2)
            }else{
                mTTSQueueController?.sendPlayMsg(queuePlayBean, 2)
            }
        } else {//数据播放完成
            AILog.Log_i(TAG, " ZEGO_LOG playOnCompletionException 没有数据，开始等待并延迟检查数据" +
                    " isAsrCloseAndSendDidMsg=${GptConstant.isAsrCloseAndSendDidMsg} isCurServerEnd=${GptConstant.isCurServerEnd} text=${mCurPlayBean?.source}" +
                    " isEndPageAction=${GptConstant.isEndPageAction}")

            // Queue empty: ends the server round, parks the shared state in STATE_WAIT, then picks
            // a follow-up by checking the GptConstant flags in order.
            sendWssEndMsg(1)
            TTSQueueController.mState?.set(PlayerBase.STATE_WAIT)

            // Once the class is over, only event 33 is posted, 3000 ms later, and no check message
            // is scheduled.
            if (GptConstant.isClassOver) {
                mDelayHandler?.postDelayed({ EventBus.getDefault().post(AIClassEvent(33, null, "")) }, 3000)
                return
            }

            // The countdown defaults to 3000 ms. In the isAsrCloseAndSendDidMsg branch, isLCH0003
            // keeps 3000; otherwise isTDR0007AI gives 1000, isPRS0002 with E2ELM gives -1 (event
            // 32 is not posted), and anything else gives 0.
            var delayTime: Long = 3000
            if (GptConstant.isDoNothing) {//当前轮次什么都不做，等待return_msg的值和服务端交互
                AILog.Log_i(TAG, "当前轮次什么都不做，等待return_msg的值和服务端交互")
                // The flag is cleared here, so only one completion is skipped, and that return
                // also skips the queue check below.
                GptConstant.isDoNothing = false
                return
            } else if (GptConstant.isAsrCloseAndSendDidMsg) {
                if (!GptConstant.isLCH0003) {
                    if (GptConstant.isTDR0007AI) {
                        delayTime = 1000
                    } else if (GptConstant.isPRS0002 && GptConstant.isE2ELM) {
                        delayTime = -1
                    } else {
                        delayTime = 0
                    }
                }
                AILog.Log_i(TAG, "isAsrCloseAndSendDidMsg 开始发送倒计时 delayTime=$delayTime")
                if (GptConstant.isCurServerEnd) {
                    EventBus.getDefault().post(AIClassEvent(38, false, "1"))
                }
                if (delayTime >= 0) {
                    EventBus.getDefault().post(AIClassEvent(32, delayTime))
                }
            } else if (GptConstant.ZEGO_AUDIOD_RIVERING) {//当前正在发送音频驱动信息
                AILog.Log_i(TAG, "当前正在发送音频驱动，不做任何处理")
            } else if (GptConstant.isCurServerEnd && !GptConstant.isEndPageAction) {
                EventBus.getDefault().post(AIClassEvent(79))
                EventBus.getDefault().post(AIClassEvent(84))
                callBackPlayStop()
            }
            // Every branch that reaches this line, including the driver-in-flight one, schedules a
            // queue check.
            mTTSQueueController?.sendHandlerCheckMsg()
        }
    }

    private fun callBackPlayStop() {
        if (playerCallBack != null && playerCallBack != null) {
            playerCallBack!!.onTTSPlayStop()
        }
    }

    /**
     * Must run before onQueueChanged can do anything, because that method returns while mWebSocket
     * is null; the ZEGO socket then handshakes in onOpen.
     */
    fun createWSS() {
        printLog("ZEGO_LOG createWSS")
        if (GptConstant.GPT_TYPE == ZEGOE2E){
            mZEGOServerUtil?.createWss(mTalkWebSocketListener)
        }else{
            mAIGCServer?.createWss(GptConstant.mAIGCSessionId,mTalkWebSocketListener)
        }
    }


    /**
     * Resumes the queue after delayMillis unless checkLeadingPage or a running sprite stops it. It
     * needs a controller: the !! throws when none was given.
     */
    override fun stopPlayDelay(delayMillis: Long) {
        super.stopPlayDelay(delayMillis)

        if (checkLeadingPage()) {
            return
        }

        if (SpriteManager.mIsSpritePlaying) {
            AILog.Log_i(TAG, " ShowTimeManager stopPlayDelay 精灵事件正在执行中，不继续执行队列里的事件，等待精灵执行完")
            return
        }

        mTTSQueueController!!.sendHandlerResumeMsg(delayMillis)
    }

    /**
     * Set once the greeting driver has had its 2000 ms head start; only onDestroy resets it.
     */
    var mZegoHelloDriverPlay = false
    /**
     * Counts listen-driver calls; the listen and applaud drivers pick when to send from this
     * count.
     */
    var mZegoDriverIndex = 0
    /**
     * Stops the applaud driver from sending again until the next listen driver clears it.
     */
    var mZegoApplaudDriverPlaying = false



    /**
     * Sends "002" on the first call and on every fifth after that: index 0, 5 and 10 send, 1 to 4
     * do not. The index always increments, and the applaud flag is always cleared.
     */
    private fun executeZegoListenDriver() {
        AILog.Log_i(TAG, "mZegoDriverIndex=$mZegoDriverIndex")
        if (mZegoDriverIndex == 0 || mZegoDriverIndex % 5 == 0) {
            mZEGOServerUtil?.sendAudioDriver(createDriverPlayBean("002"))
        }

        mZegoDriverIndex++
        mZegoApplaudDriverPlaying = false
    }

    /**
     * Driver beans carry the given action, GptConstant.BASE64_SILENT_AUDIO_ZEGO in both audio
     * fields, and isEnd set.
     */
    private fun createDriverPlayBean(humanAction:String):PlayBean{
        val playBean = PlayBean()
        playBean.isEnd = true
        playBean.humanAction = humanAction
        playBean.audioBase64 = GptConstant.BASE64_SILENT_AUDIO_ZEGO
        playBean.audioBase64_16K = GptConstant.BASE64_SILENT_AUDIO_ZEGO
        return playBean
    }
    private fun executeZegoApplaudDriver() {
        AILog.Log_i(TAG, "executeZegoApplaudDriver mZegoDriverIndex=$mZegoDriverIndex")
        // Sends "003" only at an even index above zero, and only once until
        // executeZegoListenDriver runs: index 2 sends, index 3 does not.
        if (mZegoDriverIndex > 0 && mZegoDriverIndex % 2 == 0 && !mZegoApplaudDriverPlaying) {
            mZegoApplaudDriverPlaying = true

            mZEGOServerUtil?.sendAudioDriver(createDriverPlayBean("003"))
        }
    }

    private fun executeZegoHelloDriver() {
        AILog.Log_i(TAG, "mZegoDriverIndex=$mZegoDriverIndex, mZegoHelloDriverPlay=$mZegoHelloDriverPlay")
        // Sends "001" only before any listen driver has run and before onPlayStarted sets the
        // greeting flag 2000 ms later.
        if (mZegoDriverIndex == 0 && !mZegoHelloDriverPlay) {
            mZEGOServerUtil?.sendAudioDriver(createDriverPlayBean("001"))
        }
    }

    private fun sendAudioDriver(data: PlayBean?) {
        mZEGOServerUtil?.sendAudioDriver(data)
    }

    private fun sendWssEndMsg(type: Int) {
        // Only the non-ZEGO server receives end messages, and only while GptConstant.isSendBegin
        // is set.
        if (GptConstant.GPT_TYPE != ZEGOE2E && GptConstant.isSendBegin){
            AILog.Log_i(TAG, "AIGCServerUtils sendWssEndMsg type=$type")
            mAIGCServer?.sendWssEndMsg()
        }
    }

    /**
     * ZEGO Event events
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAIClassEvent(event: AIClassEvent) {
        // Event 78 carries a PlayBean that is sent as a driver; the cast throws if data is
        // anything else. Event 84, which onPlayCompleted also posts, clears isDoNothing and
        // advances the listen driver.
        when (event.cmd) {
            6 -> {
                if (GptConstant.isAsrStopPlay) {
                    AILog.Log_i(TAG, " onAIClassEvent222")
                }
            }
            7 -> {
                GptConstant.isAsrStopPlay
            }
            78 -> {
                AILog.Log_i(TAG, " TYPE_EXECUTE_HUMAN_ACTION")
                sendAudioDriver(event.data as PlayBean)
            }
            84 -> {
                GptConstant.isDoNothing = false
                executeZegoListenDriver()
            }
            else -> {}
        }
    }

    /**
     * OkHttp calls these methods on its own thread, not the main thread; timed work from here goes
     * through the main-looper handler.
     */
    inner class TalkWebSocketListener : NBSWebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            AILog.Log_i(TAG, "AIGC_LOG ZEGO_LOG  WebSocket opened")
            // The ZEGO exchange starts with a handshake, and its reply arrives as a binary frame
            // handled below.
            if (GptConstant.GPT_TYPE == ZEGOE2E){
                mZEGOServerUtil?.sendHandshake()
            }
        }

        override fun onMessage(webSocket: WebSocket, message: String) {
            super.onMessage(webSocket, message)
            AILog.Log_i(TAG, "ZEGO_LOG message text: $message")
            // Text frames from the non-ZEGO server go to shangTangResponseParse; ZEGO text frames
            // are only logged.
            if (GptConstant.GPT_TYPE == ZEGOE2E){
                zegoResponseParse(message)
            }else{
                shangTangResponseParse(message)
            }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            super.onMessage(webSocket, bytes)
            val s = String(bytes.toByteArray(), StandardCharsets.UTF_8)
            // Binary frames are decoded as UTF-8 JSON and routed on header.action; they are
            // handled only in ZEGOE2E mode.
            if (GptConstant.GPT_TYPE == ZEGOE2E) {
                val action = JSON.parseObject(s).getJSONObject("header").getString("action")
                if (action == ZEGOServerUtil.ZEGO_WSS_ACTION_HANDSHAKE) {
                    AILog.Log_i(TAG, "ZEGO_LOG 创建握手响应 bytes=$s")
                    val zegowsHandshakeResponseBean = JsonUtils.parseObject(s, ZEGOWSHandshakeResponseBean::class.java)
                    if (zegowsHandshakeResponseBean != null) {
                        if (zegowsHandshakeResponseBean.payload != null) {
                            // A successful handshake allows sending in delayPlayStart (together
                            // with the RTC flag) and starts the heartbeat at the full interval.
                            // hb_interval is read as seconds, so 20 becomes 20000 ms.
                            if (zegowsHandshakeResponseBean.payload.code == 0) {
                                GptConstant.ZEOGO_INIT_SUCCESS = true
                                GptConstant.ZEGO_HEARTBEAT = zegowsHandshakeResponseBean.payload.hb_interval * 1000L
                                mDelayHandler?.removeMessages(TYPE_ZEGO_HEARTBEAT)
                                mDelayHandler?.sendEmptyMessageDelayed(TYPE_ZEGO_HEARTBEAT, GptConstant.ZEGO_HEARTBEAT)
                            }
                        }
                    }
                } else if (action == ZEGOServerUtil.ZEGO_WSS_ACTION_HEARTBEAT) {
                    val zegoHeartbeatResponseBean = JsonUtils.parseObject(s, ZEGOHeartbeatResponseBean::class.java)
                    if (zegoHeartbeatResponseBean != null) {
                        if (zegoHeartbeatResponseBean.payload != null) {
                            // A failed heartbeat reply triggers an immediate heartbeat, which
                            // re-arms the half-interval loop.
                            if (zegoHeartbeatResponseBean.payload.code != 0) {
                                mDelayHandler?.sendEmptyMessageDelayed(TYPE_ZEGO_HEARTBEAT, 0)
                            }
                        }
                    }
                } else if (action == ZEGOServerUtil.ZEGO_WSS_ACTION_START_AUDIO) {
                    AILog.Log_i(TAG, "ZEGO_LOG 开始音频响应 bytes=$s mDelayHandler=${mDelayHandler.toString()}")
                    val zegoStartAudioResponseBean = JsonUtils.parseObject(s, ZEGOStartAudioResponseBean::class.java)
                    if (zegoStartAudioResponseBean != null) {
                        if (zegoStartAudioResponseBean.payload != null) {
                            if (zegoStartAudioResponseBean.payload.code != 0) {
                            }
                        }
                    }
                } else if (action == ZEGOServerUtil.ZEGO_WSS_ACTION_SEND_AUDIO) {
                    AILog.Log_i(TAG, "ZEGO_LOG 发送音频响应 bytes=$s")
                    val responseBean = JsonUtils.parseObject(s, ZEGOSendAudioResponseBean::class.java)
                    if (responseBean != null) {
                        if (responseBean.payload != null) {
                            // On success, a custom_data other than NOT_CALLBACK_EVENTS with is_end
                            // set re-adds its pending send-callback entry, tagged with
                            // driver_task_id, with the flag true. Chunks that are not final leave
                            // the list unchanged.
                            if (responseBean.payload.code == 0) {
                                val customData = responseBean.payload.custom_data
                                if (!TextUtils.equals(customData, GptConstant.NOT_CALLBACK_EVENTS)) {
                                    if (responseBean.payload.is_end) {
                                        val sendCallBackData = TTSQueueController.getSendCallBackData(customData)
                                        TTSQueueController.removeSendCallBackData(customData)
                                        sendCallBackData?.commandTraceId = responseBean.payload.driver_task_id//标注音频驱动ID
                                        TTSQueueController.addSendCallBackData(sendCallBackData, true)
                                    }
                                }
                                return
                            }
                        }
                    }
                    // A reply that is not a success removes the first pending entry for its
                    // custom_data.
                    TTSQueueController.removeSendCallBackDataFirst(responseBean.payload.custom_data)
                } else if (action == ZEGOServerUtil.ZEGO_WSS_ACTION_STOP_AUDIO) {
                    AILog.Log_i(TAG, "ZEGO_LOG 停止音频响应 bytes=$s")
                    val zegoStopAudioResponseBean = JsonUtils.parseObject(s, ZEGOStopAudioResponseBean::class.java)
                    if (zegoStopAudioResponseBean != null) {
                        if (zegoStopAudioResponseBean.payload != null) {
                            if (zegoStopAudioResponseBean.payload.code == 0) {
                                GptConstant.isClassOver
                            }
                        }
                    }
                } else {
                    AILog.Log_i(TAG, "ZEGO_LOG 其他事件 bytes=$s")
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
            AILog.Log_i(TAG, "AIGC_LOG ZEGO_LOG  WebSocket is closing: code=$code, reason=$reason")
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            AILog.Log_i(TAG, "AIGC_LOG ZEGO_LOG  WebSocket closed: code=$code, reason=$reason")
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            AILog.Log_i(TAG, "AIGC_LOG ZEGO_LOG WebSocket failed: ${t.message}")
            if (GptConstant.isClassOver) {
                return
            }
        }
    }

    private fun shangTangResponseParse(message: String) {
        AILog.Log_i(TAG, "AIGC_LOG  onMessage message text: $message")
        try {
            // code defaults to 0. Code 5 restarts onPlayStarted with the current bean unless E2ELM
            // is set, code 2 tries to start the queue, and other codes are ignored. Exceptions
            // from parsing or from those calls are caught and only printed.
            val code = JsonUtils.getInt(message, "code", 0)
            AILog.Log_e("result-time", "商汤webSocket返回 code=$code")

            when (code) {
                5 -> {
                    if (GptConstant.isE2ELM) {
                        return
                    }
                    if (mCurPlayBean != null) {
                        onPlayStarted(mCurPlayBean!!)
                    }
                }
                2 -> {
                    onQueueChanged()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun zegoResponseParse(message: String) {
        AILog.Log_i(TAG, "ZEGO_LOG zegoResponseParse message text: $message")
    }
}
