/*
 * Drives a spoken dialog turn: at construction it picks a speech-recognition and a text-to-speech
 * engine from GptConstant, then receives streamed reply text in onDialogStream, cleans it and
 * passes it to the TTS engine. TTS events come back through the OnTTSListener overrides and are
 * passed on to the GPTListener. Text can also go through mQueue and a main-thread Handler:
 * addActionOrText enqueues beans, and the handler drains them one per 100 ms. executeOldLogic
 * splits a message holding #-delimited markers into action objects on actionQueue, and feeds the
 * remaining text back into onDialogStream. onDestroy shuts both engines down and detaches the
 * handler.
 */
package com.gardenor.chatgpt.viewmodel.aiviewmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.bumptech.glide.load.resource.gif.GifDrawable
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
import com.gardenor.chatgpt.data.AvatarInstanceResponse
import com.gardenor.chatgpt.data.ChatGptActionBean
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.util.StringUtils
import com.gardenor.chatgpt.util.TagCompleterUtil
import com.gardenor.chatgpt.viewmodel.GPTListener
import com.gardenor.chatgpt.viewmodel.asr.AzureAsrUtils
import com.gardenor.chatgpt.viewmodel.asr.RealtimeAsrUtils
import com.gardenor.chatgpt.viewmodel.asr.TencentAsrUtils
import com.gardenor.chatgpt.viewmodel.data.ActionFactory
import com.gardenor.chatgpt.viewmodel.data.ActionName
import com.gardenor.chatgpt.viewmodel.data.QuestionIndex
import com.gardenor.chatgpt.viewmodel.tts.AIGCTextUtils
import com.gardenor.chatgpt.viewmodel.tts.GKidE2ETTSUtils
import com.gardenor.chatgpt.viewmodel.tts.HumeTTSUtils
import com.gardenor.chatgpt.viewmodel.tts.OnTTSListener
import com.gardenor.chatgpt.viewmodel.tts.TalkTTSUtils
import com.gardenor.chatgpt.viewmodel.tts.TencentTTSUtils
import com.gardenor.chatgpt.viewmodel.tts.ZEGOE2ETTSUtils
import com.gardenor.chatgpt.viewmodel.tts.ZEGOTTSUtils
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue

/**
 * 无变量代理GPT
 */
class GifGPTViewModel(mGPTListener: GPTListener) : BaseGPTViewModel(mGPTListener),
    OnTTSListener {
    private val TAG = GifGPTViewModel::class.java.simpleName
    /**
     * LinkedBlockingQueue lets addActionOrText offer from any thread while the main-thread handler
     * polls; items come out in the order they were added.
     */
    private val mQueue: LinkedBlockingQueue<ChatGptActionBean> =
        LinkedBlockingQueue<ChatGptActionBean>()

    init {
        // 根据配置选择ASR实现
        asrUtils = when (GptConstant.ASR_TYPE) {
            AzureAsr -> AzureAsrUtils(mGPTListener)
            TencentAsr -> TencentAsrUtils(mGPTListener)
            RealtimeAsr -> RealtimeAsrUtils(mGPTListener)
        }
        // 根据配置选择TTS实现
        ttsUtils = when (GptConstant.TTS_TYPE) {
            TalkTTS -> TalkTTSUtils(this)
            TencentTTS -> TencentTTSUtils(this)
            HumeAITTS -> HumeTTSUtils(this)
            AIGCText -> AIGCTextUtils(this)
            ZEGOTTS -> ZEGOTTSUtils(this)
            GKidE2ETTS -> GKidE2ETTSUtils(this)
            ZEGOE2ETTS -> ZEGOE2ETTSUtils(this)
        }
    }

    /**
     * Reset to 1 in executeOldLogic when the end-page marker is handled.
     */
    var clickIndex = 1
        set

    /**
     * 从队列取出纯文本并播放
     */
    var mDelayHandler: Handler? = Handler(Looper.getMainLooper(), object : Handler.Callback {
        // Runs on the main looper and takes at most one bean per message. A text-only bean is
        // played and the next poll is scheduled 100 ms later, so queued text drains one item per
        // 100 ms, and an empty queue ends the chain. A bean carrying action data is removed
        // without playing and schedules no follow-up, so later beans wait for the next
        // addActionOrText post.
        override fun handleMessage(msg: Message): Boolean {
            val bean = mQueue.poll()
            if (bean != null) {
                val actionData = bean.actionData
                if (actionData == null) {
                    AILog.Log_i(
                        TAG,
                        "onDialogStream mDelayHandler text=" + bean.text
                    )
                    playText(
                        PlayBean(
                            bean.text,
                            bean.index,
                            false
                        )
                    )
                    sendHandlerMsg(100)
                }
            }
            return true
        }
    })
    /**
     * Gem counter, pre-incremented before each star action, so the first gem creates
     * createStarAction(1); nothing in this class resets it.
     */
    var starCount = 0

    var gifDrawable: GifDrawable? = null

    var gifDrawable2: GifDrawable? = null
    override fun setViewGroup(
        mTeaContainer: WeakReference<YouthClassAIVideoView>?,
        mStuContainer: WeakReference<YouthClassAIVideoView>?
    ) {
    }

    /**
     * 需要Activity的生命周期onCreate
     */
    override fun onCreate(context: Context) {
    }

    /**
     * isStart controls whether onTTSPlayFinish is forwarded; onDestroy clears it again.
     */
    override fun onStartProcess(context: Context) {
        isStart = true
    }

    /**
     * 数据初始化
     */
    override suspend fun doInit(context: Context) {
        // Recognition is initialised before TTS; the ?. calls skip an engine that is null.
        asrUtils?.doInit(context)
        ttsUtils?.doInit(context)
    }

    override fun doInitFromJava(context: Context) {
    }

    override fun onResume() {
        asrUtils?.onResume()
    }

    /**
     * Leaving the screen ends both recognition and playback through cancelDialog.
     */
    override fun onStop() {
        Log.e(TAG, "onStop")
        cancelDialog()
    }

    /**
     * Unlike onStop, only playback is stopped, after delayMillis, and recognition keeps running.
     */
    override fun onStopgDelay(delayMillis: Long) {
        Log.e(TAG, "onStop")
        ttsUtils?.stopTTSSpeakingDelay(delayMillis)
    }

    /**
     * 停止TTS之前先停止ASR
     */
    override fun cancelDialog() {
        AILog.Log_i(TAG, "cancelDialog")
        asrUtils?.stopAsrRecord(3)
        ttsUtils?.stopTTSSpeaking()
    }

    override fun startAsr() {
        asrUtils?.startAsrRecognize()
    }

    override fun stopAsr() {
        AILog.Log_i(TAG, "stopAsr")
        asrUtils?.stopAsrRecord(4)
    }

    override fun onDialogStream(bean: PlayBean) {
        AILog.Log_i(TAG, "onDialogStream type=" + bean.type + " msg=" + bean.source)

        // While isOperating is true the chunk is dropped entirely, and the ASR restart below is
        // skipped too.
        if (isOperating) return

        // In Dify mode every chunk is played. Otherwise only chunks whose pageIndex equals the
        // current QuestionIndex are played, so late replies for an earlier question are logged and
        // discarded.
        if (GptConstant.isServiceRequestDify) {
            //先不替换文本
            executesOrderLogic(bean)
        } else {
            if (bean.pageIndex == QuestionIndex.questionIndex) {
                executesOrderLogic(bean)
            } else
                AILog.Log_i(
                    TAG, "onDialogStream old text questionIndex = " + bean.pageIndex +
                            " ,currentIndex = " + QuestionIndex.questionIndex + ",  msg = " + bean.source
                )
        }

        // Runs for played and discarded chunks alike, so recognition is restarted after each one.
        if (GptConstant.isAsrAlwaysOpen) {
            startAsr()
        }
    }

    /**
     * 无变量处理逻辑
     * 只有answer时，正常播放文本接口
     */
    private fun executesOrderLogic(playBean: PlayBean) {
        //普通文本
        playText(playBean)
    }

    /**
     * 播放文本
     */
    private fun playText(playBean: PlayBean) {
        var source = playBean.source
        // For Hume, the text is split into lines and each line is its own TTS call. The same
        // playBean is overwritten each time, so after the loop it holds the last line.
        if (GptConstant.TTS_TYPE == HumeAITTS) {
            //hume 字符处理，按换行符分割
            val textList = StringUtils.regexHumeAILine(source)
            for (text in textList) {
                var deleteEmojiText: String
                deleteEmojiText = StringUtils.clearCharacters(text)
                // audioTextQueue ends up as the text with characters cleared and line breaks
                // removed, while source keeps the characters and loses only the line breaks.
                playBean.audioTextQueue = deleteEmojiText
                deleteEmojiText = StringUtils.clearLineBreaksNew(deleteEmojiText)
                playBean.audioTextQueue = deleteEmojiText
                playBean.source = StringUtils.clearLineBreaksNew(text)
                ttsUtils?.playText(playBean)
            }
        } else {
            // For the Azure platform outside Dify mode, invalid tags are replaced and unclosed
            // tags completed before speaking; if that throws, the original source is kept.
            if (GptConstant.TTS_PLATFORM_TYPE == AzureAPlatformITTS) {
                try {
                    //老接口 会做一些太空占位处理
                    val newMsg = if (!GptConstant.isServiceRequestDify) {
                        TagCompleterUtil.completeTags(
                            StringUtils.replaceInvalidTags(
                                source
                            )
                        )
                    } else {
                        source
                    }

                    AILog.Log_i(TAG, "onDialogStream playText sourceNew=$newMsg")
                    source = newMsg
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            var deleteEmojiText: String
            // Null or empty text skips cleaning but is still passed to the TTS engine.
            if (!source.isNullOrEmpty()) {
                deleteEmojiText = StringUtils.clearCharacters(source)
                playBean.audioTextQueue = deleteEmojiText
                deleteEmojiText = StringUtils.clearLineBreaksNew(deleteEmojiText)
                playBean.audioTextQueue = deleteEmojiText
                playBean.source = StringUtils.clearLineBreaksNew(source)
            }
            ttsUtils?.playText(playBean)
        }
    }

    /**
     * 获取变量数量
     * #的连续数
     */
    fun getVariableNum(msg: String, startIndex: Int): Int {
        // Counts the run of consecutive '#' from startIndex and stops at the first other
        // character. For example, msg "a##b" with startIndex 1 gives 2, and a startIndex at or
        // past the end gives 0.
        var num = 0
        val length = msg.length
        for (i in startIndex until length) {
            val s = msg[i].toString()
            if (TextUtils.equals(s, "#")) {
                num++
            } else {
                break
            }
        }
        return num
    }

    private fun executeOldLogic(msg: String, index: Int) {
        val endIndex: Int
        var actionMsg: String //待执行动作的文本
        // 找到第一个字符 '#' 的索引
        val startIndex = msg.indexOf('#')
        if (startIndex == -1) {
            //#动作指令未命中,正常播放文本
            addActionOrText(null, msg, index)
        } else {
            // Example: msg "hi##GOOD##yo" gives startIndex 2, variableNum 2, endIndex =
            // indexOf('#', 4) = 8, extractedString = substring(2, 10) = "##GOOD##" and actionMsg
            // "hiyo". The closing run is taken to be as long as the opening one.
            val variableNum = getVariableNum(msg, startIndex)
            endIndex = msg.indexOf('#', startIndex + variableNum)
            if (endIndex == -1) {
                // A marker with no closing '#' queues nothing, neither an action nor text.
                return
            }
            //提取#之间的字符串
            val extractedString = msg.substring(startIndex, endIndex + variableNum)
            // replace removes every occurrence of the marker text, not only the first.
            actionMsg = msg.replace(extractedString, "")
            AILog.Log_i("onDialogStream", "extractedString=$extractedString，actionMsg=$actionMsg")

            //判断extractedString是否包含动作名
            var actionName: String? = null
            //拿出了变量去匹配

            val fields = ActionFactory.actions
            val length = fields.size
            // Whitespace is stripped from the marker before matching, and the first entry of
            // ActionFactory.actions it contains wins, so list order decides between overlapping
            // names.
            for (i in 0 until length) {
                val name = fields[i]
                if (extractedString.replace("\\s".toRegex(), "").contains(name)) {
                    actionName = name
                    break
                }
            }
            var dataAction: ActionData?
            if (actionName != null) {
                AILog.Log_i("onDialogStream", "actionName=$actionName")
                // Each branch queues its action bean and also puts it on actionQueue. The
                // train-go, gem and mic actions go to the front of actionQueue, while turn-page
                // goes to the back, behind them.
                if (actionName.trim() == ActionName.TEMPLATE_ENDPAGE.label) {
                    //点击下一题
                    if (GptConstant.isTrain) {
                        dataAction = ActionFactory.createTrainGoAction()
                        addActionOrText(dataAction)
                        actionQueue.addFirst(dataAction)
                    }
                    dataAction = ActionFactory.createTurnPageAction()
                    addActionOrText(dataAction)
                    actionQueue.addLast(dataAction)
                    clickIndex = 1
                } else if (actionName.trim() == ActionName.GIVE_A_GEM.label) {
                    dataAction = ActionFactory.createStarAction(++starCount)
                    addActionOrText(dataAction)
                    actionQueue.addFirst(dataAction)
                } else if (actionName.trim() == ActionName.GOOD_MIC.label ||
                    actionName.trim() == ActionName.PERFECT_MIC.label ||
                    actionName.trim() == ActionName.GREAT_MIC.label
                ) {
                    //赞
                    dataAction = ActionFactory.createMicAction(actionName)
                    addActionOrText(dataAction)
                    actionQueue.addFirst(dataAction)
                }

                // Runs for any matched name, even one with no branch above, so the text around the
                // marker is still spoken.
                playAction(actionMsg, actionName, index)
            }

            // An unmatched marker queues the whole original msg, marker included, as plain text.
            if (actionName == null) {
                //#动作指令未命中,正常播放文本
                addActionOrText(null, msg, index)
            }
        }
    }

    private fun addActionOrText(actionData: ActionData?) {
        // Action-only entry: the bean gets empty text and index -1.
        addActionOrText(actionData, "", -1)
    }

    /**
     * 同时要播放动作和之后的文本
     * 将文本放入队列
     */
    private fun addActionOrText(actionData: ActionData?, text: String?, index: Int) {
        //动作和文本绑定，播放完动作，执行回调时再做播放文本处理
        val bean = ChatGptActionBean()
        bean.actionData = actionData
        bean.text = text
        bean.index = index
        // Each call drops the pending poll and posts a new one 100 ms later, so draining starts
        // 100 ms after the last call in a burst.
        mQueue.offer(bean)
        mDelayHandler?.removeMessages(0)
        mDelayHandler?.sendEmptyMessageDelayed(0, 100)
    }

    /**
     * 播放动作
     * 处理paramsNewMsg的动作和文本
     */
    private fun playAction(msg: String, actionName: String, index: Int) {
        //需要播放的变量对应文本
        val actionText = msg.replace(actionName, "")
        // The text goes back through onDialogStream, so the isOperating and page-index checks
        // apply again and ASR may restart. Every occurrence of actionName is removed first.
        if (!actionText.isBlank()) {
            //这里msg需要抽离出动作之后的，还不能一次性丢过去，不然也会播放变量
            onDialogStream(PlayBean(actionText, index, true, ""))
        }
    }

    override fun onTTSStartPlay() {
        Log.e("GifGPTViewModel", "onTTSStartPlay")
        mGPTListener.onTTSStartPlay()
    }

    override fun onTTSPlay() {
        Log.e("GifGPTViewModel", "onTTSPlay")
        mGPTListener.onTTSPlay()
    }

    override fun onTTSPlayStop() {
        Log.e("GifGPTViewModel", "onTTSPlayStop")
        mGPTListener.onTTSPlayStop()
    }

    override fun onTTSPlayError() {
        mGPTListener.onTTSPlayError()
    }

    override fun onTTSPlayFinish() {
        Log.e("AliViewModel", "onTTSPlayFinish")
        // Finish is forwarded only while isStart is true, i.e. between onStartProcess and
        // onDestroy; the other TTS events are always forwarded.
        if (isStart) mGPTListener.onTTSPlayFinish()
    }

    override fun initAsBroadcastAvatar(context: Context, response: AvatarInstanceResponse) {
    }

    override fun onDestroy() {
        isStart = false
        asrUtils?.onDestroy()
        ttsUtils?.onDestroy()
        // With pending messages dropped and the handler set to null, later addActionOrText and
        // sendHandlerMsg posts do nothing.
        mDelayHandler?.removeCallbacksAndMessages(null)
        mDelayHandler = null
    }

    private fun sendHandlerMsg(delayMillis: Long) {
        // Posts without removing an existing message; in this class it is called only from the
        // handler, to chain the next poll.
        mDelayHandler?.sendEmptyMessageDelayed(0, delayMillis)
    }
}
