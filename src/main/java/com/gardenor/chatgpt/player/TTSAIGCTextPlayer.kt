/*
 * Plays queued text by sending it to a remote digital human instead of speaking it on the device,
 * using the AIGC server or the ZEGO server according to GptConstant.GPT_TYPE. The queue controller
 * hands each bean to onPlayStarted, which sends it through delayPlayStart. The listener callbacks
 * then either record the bean in TTSQueueController's send-callback map and call onPlayCompleted,
 * or send it again after a delay on the main-looper handler. onPlayCompleted waits, pushes the
 * next queued bean, or ends the turn through the ASR, class-over or student-action flows, using
 * GptConstant flags and TTSQueueController statics as shared state. onDestroy calls closeWSS and
 * drops the handler, so any later handler call does nothing.
 */
package com.gardenor.chatgpt.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.gardenor.basiclib.bean.AIGC
import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.basiclib.bean.ZEGO
import com.gardenor.basiclib.common.utils.log.LogUtil
import com.gardenor.chatgpt.data.AIClassEvent
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.data.aigc.AIGCCreateBean
import com.gardenor.chatgpt.data.aigc.AIGCLoginBean
import com.gardenor.chatgpt.data.aigc.AIGCRefreshToken
import com.gardenor.chatgpt.data.aigc.AIGCRunningBean
import com.gardenor.chatgpt.data.zego.ZEGOLoginBean
import com.gardenor.chatgpt.player.queue.TTSQueueController
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.viewmodel.aiviewmodel.AIGCViewModel
import com.gardenor.chatgpt.viewmodel.core.SpriteManager
import com.gardenor.chatgpt.viewmodel.data.ActionFactory
import com.gardenor.chatgpt.viewmodel.data.ActionName
import com.gardenor.chatgpt.viewmodel.servers.shangtang.AIGCListenerImp
import com.gardenor.chatgpt.viewmodel.servers.shangtang.AIGCServerUtils
import com.gardenor.chatgpt.viewmodel.servers.zego.ZEGOListenerImp
import com.gardenor.chatgpt.viewmodel.servers.zego.ZEGOServerUtil
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudPlayerCallback
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TTSAIGCTextPlayer(
    private val playerCallBack: QCloudPlayerCallback,
    private val context: Context,
    override var mTTSQueueController: TTSQueueController?
) : PlayerBase() {
    /**
     * Only while this is true does the delayed TYPE_CHECK_QUEUE_LIST message ask the server for
     * the command queue list; playNext sets it back to false.
     */
    var isStartCheckQueueList = false
    val TAG = TTSAIGCTextPlayer::class.java.simpleName

    /**
     * The listeners are inner classes so their callbacks can reach this player's private methods.
     * Each must be declared above the server that receives it, because properties initialise in
     * order and a later listener would still be null here.
     */
    private var mAIGCListener: AIGCListener? = AIGCListener(this)

    var mAIGCServer: AIGCServerUtils? = AIGCServerUtils(mAIGCListener)

    private var mZEGOListener: ZEGOListener? = ZEGOListener(this)

    private var mZEGOServer: ZEGOServerUtil? = ZEGOServerUtil(mZEGOListener)

    /**
     * Uses the main looper, so every delayed retry, queue-list check and timeout runs on the main
     * thread. onDestroy sets it to null, after which every ?. call on it does nothing.
     */
    private var mDelayHandler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(m: Message) {
            when (m.what) {
                AIGCViewModel.TYPE_CHECK_QUEUE_LIST -> {
                    AILog.Log_i(
                        TAG,
                        "TTSAIGCTextPlayer 延迟检查接管队列TYPE_CHECK_QUEUE_LIST isStartCheckQueueList=$isStartCheckQueueList"
                    )
                    if (isStartCheckQueueList)
                        // Reads the global session id when the message fires, not when it was
                        // scheduled.
                        mAIGCServer?.okHttpAIGCCommandQueueList(GptConstant.mAIGCSessionId)
                }
                AIGCViewModel.TYPE_COMMAND_QUEUE -> {
                    // For this message code, obj is always the PlayBean set by sendCommandQueue.
                    val bean = m.obj as PlayBean
                    AILog.Log_i(
                        TAG,
                        "TTSAIGCTextPlayer AIGCViewModel.TYPE_COMMAND_QUEUE 延迟任务执行: 文本接管请求，开始请求商汤链接 text=${bean.source}"
                    )
                    delayPlayStart(bean)
                }
                AIGCViewModel.TYPE_TIME_OUT -> {
                    // Timeout path: the send-callback data is cleared before onPlayCompleted runs,
                    // so the wait check there is made again on the cleared data.
                    TTSQueueController.clearSendCallBackData(1)
                    onPlayCompleted()
                }
            }
        }
    }

    /**
     * Called when ending a command fails; the queue-list check runs 1500 ms later and only if
     * isStartCheckQueueList is still set.
     */
    fun delayedCheckQueueList() {
        var message = mDelayHandler?.obtainMessage()
        message?.what = AIGCViewModel.TYPE_CHECK_QUEUE_LIST

        mDelayHandler?.sendMessageDelayed(message!!, 1500)
    }

    private fun callBackPlayStop() {
        playerCallBack?.onTTSPlayStop()
    }

    /**
     * 指令创建成功，正常接管数字人的逻辑
     */
    private fun commandSuccess(playBean: PlayBean?) {
        // Marks the bean as sent and records it as waiting for its callback. onPlayCompleted runs
        // even when playBean is null, so a success without a bean still moves the queue on.
        if (playBean != null) {
            playBean.isSendComplete = true
            TTSQueueController.addSendCallBackData(playBean, true)
            EventBus.getDefault().post(AIClassEvent(9, 12))
            EventBus.getDefault().post(AIClassEvent(38, true, "3"))
        }
        AILog.Log_i(TAG, "onCommandSuccess sendTextNum=${TTSQueueController.getSendCallBackDataSize()}")
        onPlayCompleted()
    }

    /**
     * 队列任务执行方法
     */
    internal fun delayPlayStart(playBean: PlayBean) {
        //数字人已创建
        if (GptConstant.mAIGCSIsStart) {
            // Any GPT_TYPE other than AIGC or ZEGO sends nothing.
            if (GptConstant.GPT_TYPE == AIGC) {
                mAIGCServer?.okHttpAIGCCommandQueue(GptConstant.mAIGCSessionId, playBean, 2)
            } else if (GptConstant.GPT_TYPE == ZEGO) {
                mZEGOServer?.okHttpDriveMetaHumanLive(playBean)
            }
        } else {
            //数字人未就绪，延迟后重试
            AILog.Log_i(
                TAG,
                "商汤TTSAIGCTextPlayer onPlayStarted 商汤未准备就绪，延迟发送文本消息，sendCommandQueue text=${playBean.audioTextQueue}"
            )
            // While the digital human is not started, the bean is sent again every 200 ms, with no
            // limit on the number of tries.
            sendCommandQueue(1, playBean)
        }
    }

    /**
     * 打断清除业务待播放数据
     */
    private fun onInterruptClearQueue() {
        // Drops the current bean and the pending queue, then posts one event 47 for each entry
        // still in the send-callback map; this method does not remove those entries.
        AILog.Log_i(
            TAG,
            "【打断TTS文本接管】打断时，清除队列数据"
        )
        // 业务数据
        mTTSQueueController?.mCurPlayBean = null
        // 清除队列数据
        mTTSQueueController?.clearQueue()

        // 判断是否有发送的接管文本数据
        val hashMap = TTSQueueController.mSendCallBackDataArray
        for (entry in hashMap.entries) {
            val value = entry.value
            LogUtil.log(
                GptConstant.DEEPGRAM_ASR,
                "clearSendTextNum msgID=" + value?.msgID
            )
            EventBus.getDefault().post(
                AIClassEvent(
                    47,
                    value
                )
            )
        }
    }

    /**
     * 播完下一个数据
     */
    private fun playNext() {
        // Runs after a command ends successfully.
        isStartCheckQueueList = false
        onPlayCompleted()
    }

    private fun printLog(tag: String) {
        AILog.Log_d(TAG, "MediaPlayAction $tag")
    }

    /**
     * 延迟推送文本
     *
     * @param any 1：未准备就绪，2：文本推送接口失败，3：ZEGO推送失败
     */
    private fun sendCommandQueue(any: Int?, playBean: PlayBean) {
        // The real delay is 200 ms, and the reason code any appears only in this log line. The
        // handler later sends the bean back into delayPlayStart.
        AILog.Log_i(
            TAG,
            "商汤TTSAIGCTextPlayer 延迟推送文本（2000ms后执行），sendCommandQueue any=" + any + "(1:未准备就绪，2：文本推送接口失败)  text=" + playBean.audioTextQueue
        )
        var message = mDelayHandler?.obtainMessage()
        message?.what = AIGCViewModel.TYPE_COMMAND_QUEUE
        message?.obj = playBean
        mDelayHandler?.sendMessageDelayed(message!!, 200L)
    }

    /**
     * Peeks at the head bean without removing it. When its source parses to one or more actions,
     * nothing is sent. When it parses to none, TYPE_COMPLETED is posted after 10 ms. An empty
     * queue does nothing.
     */
    fun isContinueRequest() {
        val bean = mTTSQueueController?.peekQueuePlayBean()
        if (bean != null) {
            val list = ActionFactory.analyzeAction(bean.source)
            val size = list?.size ?: 0
            AILog.Log_i(TAG, "isContinueRequest list.size=${list?.size}")
            if (size > 0) {
                return
            }
            mTTSQueueController?.sendHandlerDelayMsg(TTSQueueController.TYPE_COMPLETED, 10L)
        }
    }

    /**
     * Runs on the main thread. Only cmd 6 has an effect, and that effect is a log line when
     * isAsrStopPlay is set; cmd 7 does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAIClassEvent(event: AIClassEvent) {
        when (event.cmd) {
            6 -> {
                if (GptConstant.isAsrStopPlay) {
                    AILog.Log_i(
                        TAG,
                        "MediaPlayAction onAIClassEvent222"
                    )
                }
            }
            7 -> {
                if (GptConstant.isAsrStopPlay) {
                }
            }
        }
    }

    override fun onContinueCheck() {
        super.onContinueCheck()
    }

    /**
     * Pending messages are removed before the handler is set to null, so no retry, check or
     * timeout can fire after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        mAIGCServer?.closeWSS()
        mDelayHandler?.removeCallbacksAndMessages(null)
        mDelayHandler = null
    }

    /**
     * Synchronized because this is entered from handler messages, listener callbacks and
     * onResumePlay; only one call runs at a time on this instance.
     */
    @Synchronized
    override fun onPlayCompleted() {
        super.onPlayCompleted()
        AILog.Log_i(
            TAG,
            "商汤数字语音播放完毕 TTSAIGCTextPlayer onPlayCompleted ..."
        )
        AILog.Log_i(
            GptConstant.DEEPGRAM_ASR,
            "onPlayCompleted "
        )
        // A null current bean becomes the string "null" here and so does not match. An end-page
        // source whose actions start through playAction returns without moving the queue on.
        if ((mCurPlayBean?.source).toString().contains(ActionName.TEMPLATE_ENDPAGE.label)) {
            val list = ActionFactory.analyzeAction((mCurPlayBean?.source).toString())
            mTTSQueueController?.mActionList = list
            if (mTTSQueueController?.playAction() == true) {
                return
            }
        }
        // While paused this stops here; onResumePlay calls it again later.
        if (GptConstant.isPause) {
            return
        }
        //判断当前播放完队列中同type的数据 或者当前队列没有其他数据时，开始接管asr流程
        val queue = mTTSQueueController?.peekQueuePlayBean()
        //是否需要等待
        var isSend = false
        // It waits only when sent texts are still waiting for callbacks and the head bean has type
        // 6, 8 or 10. For example, head type 8 with one pending send gives isSend true and the
        // timeout branch. Head type 3 with one pending send goes on and pushes the next bean. No
        // head with one pending send also takes the timeout branch. No head with nothing pending
        // ends the turn.
        if (queue != null && TTSQueueController.getSendCallBackDataSize() != 0) {
            when (queue.type) {
                6, 8, 10 -> {
                    isSend = true
                }
            }
        }
        if (!isSend && (queue != null || TTSQueueController.getSendCallBackDataSize() == 0)) {
            // The turn is moving on, so any armed timeout is removed.
            mDelayHandler?.removeMessages(AIGCViewModel.TYPE_TIME_OUT)
            AILog.Log_i(
                TAG,
                "全部播放完毕 sendTextNum=${TTSQueueController.getSendCallBackDataSize()}, type=${queue?.type}"
            )
            //如果队列还有未推送的数字人播放的数据
            var dataBean = mTTSQueueController?.getQueuePlayBean()
            // This bean comes from getQueuePlayBean, not from the earlier peek.
            if (dataBean != null) {
                //还有未推送数据，继续推送给数字人
                AILog.Log_i(
                    TAG,
                    "onPlayCompleted 还有未推送数据，继续推送给数字人，TTSAIGCTextPlayer playOnCompletionException $dataBean isCurEnd=${GptConstant.isCurServerEnd} text=${mCurPlayBean?.source} isEnd=${mCurPlayBean?.isEnd}"
                )
                // Pushes the next bean on through the controller's play message.
                mTTSQueueController?.sendPlayMsg(dataBean, 2)
            } else {
                //没有数字人推送数据， 继续请求接管
                AILog.Log_i(
                    TAG,
                    "onPlayCompleted 没有未推送数据，开始等待并延迟检查数据 isCurEnd=${GptConstant.isCurServerEnd} isEnd=${mCurPlayBean?.isEnd} text=${mCurPlayBean?.source} "
                )
                // The state is set to wait before any end-of-turn flow is chosen.
                TTSQueueController.mState?.set(PlayerBase.STATE_WAIT)
                AILog.Log_i(
                    TAG,
                    "onPlayCompleted 当次会话，是否需要关闭asr识别：" + GptConstant.isAsrCloseAndSendDidMsg + "  ，当前页面是否出现过TTS语音end标识：" + GptConstant.isCurServerEnd
                )
                // Class over returns before sendHandlerCheckMsg, so the queue is not checked
                // again.
                if (GptConstant.isClassOver) { // 执行下课逻辑
                    EventBus.getDefault().post(AIClassEvent(33, null, ""))
                    return
                }
                if (GptConstant.isAsrCloseAndSendDidMsg) {
                    AILog.Log_i(
                        TAG,
                        "商汤数字语音播放完毕，关闭asr识别开启， TTSAIGCTextPlayer onPlayCompleted 学生操作的逻辑, 发送用户操作计时消息"
                    )
                    // The delay is 3000 ms for LCH0003, 1000 ms for TDR0007AI and 0 otherwise;
                    // LCH0003 wins when both flags are set. The value is sent as the payload of
                    // event 32.
                    var time = 0L
                    if (GptConstant.isLCH0003) time = 3000L
                    else if (GptConstant.isTDR0007AI) time = 1000L
                    EventBus.getDefault().post(AIClassEvent(38, false, "4"))
                    EventBus.getDefault().post(AIClassEvent(32, time))
                } else {
                    AILog.Log_i(
                        TAG,
                        "GptConstant.isCurServerEnd=${GptConstant.isCurServerEnd}, GptConstant.isEndPageAction=${GptConstant.isEndPageAction}"
                    )
                    // onTTSPlayStop reaches the callback only for the page's last sentence, and
                    // only when that sentence is not a page-turn action.
                    if (GptConstant.isCurServerEnd) {
                        if (!GptConstant.isEndPageAction) {
                            AILog.Log_i(
                                TAG,
                                "商汤数字语音播放完毕 TTSAIGCTextPlayer onPlayCompleted 是当前最后一句话，开启asr逻辑"
                            )
                            callBackPlayStop()
                        } else {
                            AILog.Log_i(
                                TAG,
                                "商汤数字语音播放完毕 TTSAIGCTextPlayer onPlayCompleted 翻页指令，不开启asr"
                            )
                        }
                    } else {
                        AILog.Log_i(
                            TAG,
                            "商汤数字语音播放完毕 TTSAIGCTextPlayer onPlayCompleted 不是当前最后一句话，不开启asr"
                        )
                    }
                }
                // 检查队列
                mTTSQueueController?.sendHandlerCheckMsg()
            }
        } else {
            AILog.Log_i(
                TAG,
                GptConstant.DEEPGRAM_ASR + "没有全部播放完毕，或类型不是文字 sendTextNum="
                        + TTSQueueController.getSendCallBackDataSize() + ", type=" + queue?.type
            )
            // The old timeout is removed first so only one is ever pending. Each pass that waits
            // starts the TEXT_TIME_OUT countdown again, and when it fires the handler clears the
            // send data and calls onPlayCompleted.
            mDelayHandler?.removeMessages(AIGCViewModel.TYPE_TIME_OUT)
            // 播放超时
            mDelayHandler?.sendEmptyMessageDelayed(
                AIGCViewModel.TYPE_TIME_OUT,
                TTSQueueController.TEXT_TIME_OUT
            )
        }
    }

    /**
     * 播放就绪后，再重新推送数据
     */
    override fun onPlayStarted(playBean: PlayBean) {
        super.onPlayStarted(playBean)
        AILog.Log_i(TAG, "商汤TTSAIGCTextPlayer onPlayStarted text=" + playBean.audioTextQueue)
        // The state is set to play even for a bean that the next check skips.
        TTSQueueController.mState?.set(PlayerBase.STATE_PLAY)
        if (playBean.audioTextQueue != null) {
            // Text that is empty or only whitespace is skipped at once through TYPE_COMPLETED. A
            // null audioTextQueue is not skipped and goes on to delayPlayStart.
            if (TextUtils.isEmpty((playBean.audioTextQueue.trim()))) {
                AILog.Log_e(
                    TAG,
                    "商汤TTSAIGCTextPlayer onPlayStarted text=" + playBean.audioTextQueue + "，没有播放内容，取下一个消息 " + playBean
                )
                // 沒有播放內容，取下一個
                mTTSQueueController?.sendHandlerDelayMsg(TTSQueueController.TYPE_COMPLETED, 0L)
                return
            }
        }
        //播放文本
        delayPlayStart(playBean)
    }

    /**
     * 队列发生变化
     */
    override fun onQueueChanged() {
        //暂停播放时，不做播放操作
        if (GptConstant.isPause) {
            return
        }
        // Only acts in STATE_INIT. Once a first bean starts, other paths move the queue, and later
        // changes are ignored here.
        val isFirstPlay = TTSQueueController.mState?.get() == PlayerBase.STATE_INIT
        if (isFirstPlay) {
            val size = TTSQueueController.mQueue?.size
            if (size!! > 0) {
                // Leaving STATE_INIT before the leading-page check keeps a second queue change
                // from starting playback again.
                TTSQueueController.mState?.set(PlayerBase.STATE_PREPAREING)
                if (checkLeadingPage()) {
                    return
                }
                val queuePlayBean = mTTSQueueController?.getQueuePlayBean()
                if (queuePlayBean != null) {
                    printLog("sendPlayMsg 222")
                    mTTSQueueController?.sendPlayMsg(queuePlayBean, 10)
                }
            }
        }
    }

    /**
     * 恢复播放后，手动调用onPlayCompleted
     */
    override fun onResumePlay() {
        super.onResumePlay()
        // Calls onPlayCompleted again, because it kept returning early while isPause was set.
        onPlayCompleted()
    }

    override fun onTTSCancel() {
        AILog.Log_i(
            TAG,
            "【打断TTS文本接管】商汤文本接管，TTSAIGCTextPlayer onTTSCancel 开始准备给商汤发送'取消已发送的文字或音频文件接管请求'消息"
        )
        // The local queue is cleared and pending sends are reported first. Then the server cancel
        // is requested, and each in-flight HTTP call in mTalkHttpTaskMap is cancelled; this method
        // does not remove the map entries.
        onInterruptClearQueue()
        mAIGCServer?.okHttpTTSCancel()
        // 取消请求
        val hashMap =
            mAIGCServer?.mTalkHttpTaskMap
        if (hashMap != null) {
            for (entry in hashMap.entries) {
                val msgId = entry.key
                val call = entry.value as Call
                LogUtil.log(
                    GptConstant.DEEPGRAM_ASR,
                    "onTTSCancel 取消请求 msgID=$msgId"
                )
                call.cancel()
            }
        }
    }

    /**
     * 播放停止后，延迟恢复队列播放
     *
     * @param delayMillis
     */
    override fun stopPlayDelay(delayMillis: Long) {
        // The parent's stop runs first. The resume is then skipped while a leading page is handled
        // or a sprite event is playing; otherwise the queue resumes after delayMillis.
        super.stopPlayDelay(delayMillis)
        if (checkLeadingPage()) {
            return
        }
        //精灵事件执行中时，不继续执行队列
        if (SpriteManager.mIsSpritePlaying) {
            AILog.Log_i(
                TAG,
                "MediaPlayAction ShowTimeManager stopPlayDelay 精灵事件正在执行中，不继续执行队列里的事件，等待精灵执行完"
            )
            return
        }
        mTTSQueueController!!.sendHandlerResumeMsg(delayMillis)
    }

    /**
     * 指令执行接口
     */
    inner class AIGCListener(val ttsAIGCTextPlayer: TTSAIGCTextPlayer) :
        AIGCListenerImp {
        /**
         * The create, start, close, refresh, login, run-list, heartbeat and error callbacks are
         * empty; only command results drive playback.
         */
        override fun onCreateSuccess(aigcCreateBean: AIGCCreateBean) {

        }

        override fun onCreateFailure(json: String?) {

        }

        override fun onStartSuccess() {

        }

        override fun onStartFailure(json: String?) {

        }

        override fun onCommandSuccess(playBean: PlayBean?) {
            commandSuccess(playBean)
        }

        /**
         * A failed AIGC push is sent again after 200 ms with reason code 2, with no limit on the
         * number of tries.
         */
        override fun onCommandFailure(code: Int, bean: PlayBean, json: String?) {
            // 文本推送接口失败，延迟重新推送
            sendCommandQueue(2, bean)
        }

        /**
         * On cancel failure, Deepgram ASR checks the queue again. requestCanceling clears at once,
         * while sendASRCheck and the saved ASR results reset only 3 s later.
         */
        override fun onCommandCancelFailure(code: Int) {
            AILog.Log_i(
                GptConstant.DEEPGRAM_ASR,
                "商汤取消接管请求失败 code=$code"
            )
            AILog.Log_i(TAG, "AIGC_LOG onCommandCancelFailure code=$code")
            if (GptConstant.isDeepgramAsr) {
                // 检查队列
                mTTSQueueController?.sendHandlerCheckMsg()
            }
            mDelayHandler?.postDelayed({
                // 延时一段时间后，允许asr继续识别
                GptConstant.sendASRCheck = false
                GptConstant.sendAsrTextResult?.clear()
            }, 3000L)
            GptConstant.requestCanceling = false
        }

        override fun onCommandCancelSuccess() {
            AILog.Log_i(
                GptConstant.DEEPGRAM_ASR,
                "商汤取消接管请求成功"
            )
            // When nothing is speaking, only the 3 s sendASRCheck reset is scheduled. This early
            // return leaves requestCanceling unchanged.
            if (!TTSQueueController.isTTSSpeaking()) {
                AILog.Log_i(
                    TAG,
                    "AIGC_LOG okHttpTTSCancel isTTSNoSpeaking"
                )
                mDelayHandler?.postDelayed({
                    // 延时一段时间后，允许asr继续识别
                    GptConstant.sendASRCheck = false
                }, 3000L)
                return
            }
            // The first sent bean is used only for logging its msgID.
            val bean =
                TTSQueueController.getSendCallBackDataFirst()
            AILog.Log_i(
                TAG,
                "【打断TTS文本接管】AIGC_LOG 发送当前数字人正在播放的文本ID给模型 magId = " + bean?.msgID
            )
            AILog.Log_i(
                GptConstant.DEEPGRAM_ASR,
                "商汤取消接管请求成功后，清除 sendTextNumArray=" + TTSQueueController.mSendCallBackDataArray.size + ", queue=" + TTSQueueController.mQueue.size
            )
            // With Deepgram ASR the queue is checked again; otherwise event 45 is posted with
            // empty strings.
            if (GptConstant.isDeepgramAsr) {
                // 检查队列
                mTTSQueueController?.sendHandlerCheckMsg()
            } else {
                EventBus.getDefault().post(
                    AIClassEvent(
                        45,
                        "", ""
                    )
                )
            }
            EventBus.getDefault().post(AIClassEvent(38, false, "2"))
            GptConstant.requestCanceling = false
        }

        /**
         * The command ended, so the queue-list flag clears and onPlayCompleted moves on.
         */
        override fun onCommandEndSuccess() {
            playNext()
        }

        /**
         * Ending the command failed, so the server queue list is checked again after 1500 ms.
         */
        override fun onCommandEndFailure() {
            delayedCheckQueueList()
        }

        override fun onCloseSuccess() {

        }

        override fun onCloseFailure() {

        }

        override fun onRefreshSuccess(aigcRefreshBean: AIGCRefreshToken) {

        }

        override fun onRefreshFailure() {

        }

        override fun onLoginSuccess(aigcLoginBean: AIGCLoginBean) {

        }

        override fun onLoginFailure() {

        }

        override fun onRunListSuccess(runList: List<AIGCRunningBean>) {
        }

        override fun onRunListFailure() {
        }

        override fun onHeartbeat() {
        }

        override fun onError(errorMsg: String) {

        }
    }

    /**
     * 指令执行接口
     */
    inner class ZEGOListener(val ttsAIGCTextPlayer: TTSAIGCTextPlayer) :
        ZEGOListenerImp {
        /**
         * Only the command callbacks act; a failed ZEGO push is sent again after 200 ms with
         * reason code 3.
         */
        override fun onLoginSuccess() {

        }

        override fun onLoginFailure() {

        }

        override fun onCreateSuccess(bean: ZEGOLoginBean) {

        }

        override fun onCreateFailure() {

        }

        override fun onCommandSuccess(playBean: PlayBean?) {
            commandSuccess(playBean)
        }

        override fun onCommandFailure(code: Int, bean: PlayBean) {
            // ZEGO推送失败，延迟重新推送
            sendCommandQueue(3, bean)
        }

        override fun onCloseSuccess() {

        }

        override fun onCloseFailure() {

        }
    }

}
