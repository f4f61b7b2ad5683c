/*
 * Queues text-to-speech play items and drives their playback through a main-looper handler and
 * EventBus events. Producers call enqueue, which writes the audio bytes to a file, appends the
 * PlayBean to a static blocking queue and notifies the listener. The consumer takes items with
 * getQueuePlayBean, which also copies per-item flags into GptConstant globals, and then passes
 * each one to sendPlayMsg. sendPlayMsg routes by bean type: sprite items go to SpriteManager, type
 * 6 items go to H5 or named-action handlers that post action lists, and the rest become a
 * TYPE_PLAY handler message. Completion arrives as a TYPE_COMPLETED handler message, and the
 * companion keeps queue, state and a callback map shared by every instance.
 */
package com.gardenor.chatgpt.player.queue

import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.basiclib.bean.ZEGOE2E
import com.gardenor.basiclib.network.utils.JsonUtils
import com.gardenor.chatgpt.data.AIClassEvent
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.data.showtime.ShowTimeBean
import com.gardenor.chatgpt.player.PlayerBase
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.util.FileUtils
import com.gardenor.chatgpt.util.StringUtils
import com.gardenor.chatgpt.viewmodel.ChatGPTViewModel
import com.gardenor.chatgpt.viewmodel.aiviewmodel.ActionData
import com.gardenor.chatgpt.viewmodel.core.SpriteListener
import com.gardenor.chatgpt.viewmodel.core.SpriteManager
import com.gardenor.chatgpt.viewmodel.data.ActionFactory
import com.gardenor.chatgpt.viewmodel.data.ActionName
import com.gardenor.chatgpt.viewmodel.data.QuestionIndex
import session.ClassSession
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers itself with EventBus on construction, so onDestroy must be called to unregister it and
 * to drop pending handler work.
 */
class TTSQueueController(var mListener: TTSQueueListener?) {
    val TAG = "TTSQueueController"
    /**
     * Assigned in init on the main looper; every delayed step in this class posts through it,
     * which is why clearHandlerMsgAll cancels them all.
     */
    var mDelayHandler: Handler
    /**
     * Item most recently taken by getQueuePlayBean, and null after a poll that finds nothing;
     * getFileDuration and isAdvanceOpenAsr read it.
     */
    var mCurPlayBean: PlayBean? = null
    var pauseFlag: Boolean = false
    var isSentenceEnd = false // 当前文本是否为句尾
    /**
     * Consumed by playAction(), and nulled by playAction(list) after its actions are posted.
     */
    var mActionList: ArrayList<ActionData>? = null
    var isFinish = false//当前句播放是否完成

    init {
        EventBus.getDefault().register(this)
        mDelayHandler = DelayHandler(this, Looper.getMainLooper())
    }

    companion object {
        /**
         * Static copy of mCurPlayBean, so companion functions such as clearQueueAndSendTruncated
         * can reach the current item without an instance.
         */
        var CUR_PLAY_BEAN: PlayBean? = null
        /**
         * Message codes for mDelayHandler; sendHandlerDelayMsg removes any pending message with
         * the same code first, so at most one of each is pending through that path.
         */
        val TYPE_PLAY = 1 // 开始播放
        val TYPE_RESUME = 2 // 继续播放
        val TYPE_CHECK = 3 // 定时器检查是否待播放数据
        val TYPE_CONTINUE_PLAYING = 4
        @JvmField
        val TYPE_COMPLETED = 5 // 一段音频播放完成
        /**
         * Static and unbounded, so every controller instance reads and writes the same pending
         * items; offer never blocks.
         */
        var mQueue = LinkedBlockingQueue<PlayBean>() // 待播放队列
        /**
         * Updated only when a polled bean has msgID > 0, so items without an id keep the previous
         * value.
         */
        var mCurMsgId: Long = -1

        /**
         * Set to STATE_PREPAREING by sendPlayMsg and to STATE_STOP by the GIVE_A_GEM action.
         */
        var mState: AtomicInteger = AtomicInteger(PlayerBase.STATE_INIT)

        /**
         * 60 * 1000 ms, that is one minute.
         */
        val TEXT_TIME_OUT = 60 * 1000L
        var mHumanActionQueue = LinkedBlockingQueue<String>() // AI真人动作表情播放队列
        /**
         * LinkedHashMap keeps insertion order, so the first entry is the oldest key inserted;
         * re-putting an existing key replaces the value but keeps its position.
         */
        var mSendCallBackDataArray = LinkedHashMap<String, PlayBean>()

        fun addHumanActionQueue(action: String?) {
            // offer on LinkedBlockingQueue rejects null with NullPointerException, so callers must
            // pass a non-null action.
            mHumanActionQueue.offer(action)
        }

        /**
         * Marks the bean and stores it under commandTraceId; a null bean is only logged, and a
         * null commandTraceId fails at the !! before anything is stored.
         */
        fun addSendCallBackData(playBean: PlayBean?, isSendComplete: Boolean) {
            playBean?.isSendComplete = isSendComplete
            AILog.Log_d("CallBackData", "ZEGO_LOG addSendTextNum playBean=${JsonUtils.toJson(playBean)}, isSendComplete=${isSendComplete}")
            if (playBean != null) {
                mSendCallBackDataArray[playBean.commandTraceId!!] = playBean
            }
        }

        /**
         * 遍历队列数据，逐条发送功能id
         */
        fun clearQueueAndSendFunctionId() {
            AILog.Log_i("TTSQueueController", "clearQueueAndSendFunctionId")
            // Loops over a snapshot array, so concurrent offers do not disturb the loop; the queue
            // itself is not emptied here, which is why event 85 clears it afterwards.
            for (bean in mQueue.toTypedArray()) {
                if (bean != null) {
                    AILog.Log_i(GptConstant.DEEPGRAM_ASR, "clearQueueAndSendFunctionId msgID=" + bean.msgID)
                    // Posts event 72 once per pending bean, in queue order.
                    EventBus.getDefault().post(AIClassEvent(72, bean))
                }
            }
        }

        /**
         * 输出当前播放的数据截断
         */
        fun clearQueueAndSendTruncated() {
            AILog.Log_i("TTSQueueController", "clearQueueAndSendTruncated")
            AILog.Log_i(GptConstant.DEEPGRAM_ASR, "clearQueueAndSendTruncated msgID=" + CUR_PLAY_BEAN?.msgID)
            // Posts event 73 with the current bean, which is null when nothing is playing.
            EventBus.getDefault().post(AIClassEvent(73, CUR_PLAY_BEAN))
        }

        fun clearSendCallBackData(type: Int?) {
            AILog.Log_d("SendTextNum", "clearSendTextNum type=$type  sendTextNumArray=${JsonUtils.toJson(mSendCallBackDataArray)}")
            AILog.Log_d("SendTextNum", "ZEGO_LOG 清除ZEGO的回调队列 mSendCallBackDataArray=${JsonUtils.toJson(mSendCallBackDataArray)}}")
            // The type argument is only logged; the whole map is emptied whatever its value.
            mSendCallBackDataArray.clear()
        }

        /**
         * 删除时间戳早于currentTime的回调数据
         */
        fun filterBackDataArray(currentTime: Long) {
            AILog.Log_d("CallBackData", "filterBackDataArray currentTime=$currentTime")
            // Keys are collected first and removed afterwards, because removing from the map while
            // iterating its key set would throw ConcurrentModificationException. A null timestamp
            // counts as 0. Example: entries at 100 and 300 with currentTime 200 remove only the
            // first; an entry exactly at 200 is kept, since the test is strict.
            val keysToRemove = mSendCallBackDataArray.keys.filter { key ->
                val playBean = mSendCallBackDataArray[key]
                (playBean?.timestamp ?: 0L) < currentTime
            }

            keysToRemove.forEach { key ->
                AILog.Log_d("CallBackData", "filterBackDataArray 有需要删除的key=$key")
                removeSendCallBackData(key)
            }
        }

        fun getHumanActionQueue(): String? {
            // Non-blocking; returns null when no action is queued.
            return mHumanActionQueue.poll()
        }

        fun getSendCallBackData(key: String?): PlayBean? {
            AILog.Log_d("CallBackData", "getSendCallBackData key=$key")
            // A null key returns null without a map lookup.
            return key?.let {
                mSendCallBackDataArray[key]
            }
        }

        /**
         * 获取第一个PlayBean
         *
         * @return 没有数据时返回null
         */
        fun getSendCallBackDataFirst(): PlayBean? {
            val entries = mSendCallBackDataArray.entries

            // Oldest entry by insertion order, or null when the map is empty.
            return entries.firstOrNull()?.value
        }

        fun getSendCallBackDataSize(): Int {
            return mSendCallBackDataArray.size
        }

        /**
         * 回调数据是否已全部收到
         * @return
         */
        fun isSendCallbackCompleted(): Boolean {
            // True whenever the map is empty, including right after clearSendCallBackData.
            return getSendCallBackDataSize() == 0
        }

        /**
         * 是否在zego ai播放
         */
        fun isTTSSpeaking():Boolean{
            // Needs both the takeover flag and at least one outstanding callback entry.
            return GptConstant.isTextTakeover&&getSendCallBackDataSize() > 0
        }

        fun removeSendCallBackData(key: String?) {
            AILog.Log_d("CallBackData", "removeSendCallBackData key=$key")
            key?.let {
                mSendCallBackDataArray.remove(key)
            }
        }

        /**
         * 清除index=0的数据
         */
        fun removeSendCallBackDataFirst(commandTraceId: String?) {
            // Removes the oldest entry by insertion order without consulting commandTraceId; an
            // empty map is left unchanged.
            val iterator = mSendCallBackDataArray.entries.iterator()
            if (iterator.hasNext()) {
                iterator.next()
                iterator.remove()// 使用iterator的remove方法来删除第一个entry
            }
            AILog.Log_d("CallBackData", "removeSendTextNumFirst index=-1， size=${mSendCallBackDataArray.size}")
        }
    }


    /**
     * Attaches the audio as ByteArray, as okio ByteString and as the written file, then appends
     * the bean to the tail of the shared queue.
     */
    private fun addPlayData(bean: PlayBean, audioByte: ByteArray?, file: File?) {
        AILog.Log_e("result-time", "tts 加入到播放队列 text=${bean.source}")
        bean.audioByte = audioByte
        bean.audioByteString = audioByte?.let { it.toByteString(0, audioByte.size) }
        bean.file = file
        mQueue.offer(bean)
        Log_i(
            TAG,
            "addPlayData isAdvanceOpenAsr msgType=${bean.type}, isEnd=${bean.isEnd} source=${bean.source} , audioTextQueue=${bean.audioTextQueue}, filesize=${file?.length()}， file=${file?.absoluteFile}, audioByte=$audioByte"
        )
    }

    /**
     * 判断是否h5数据，执行action动作
     */
    private fun checkH5Action(bean: PlayBean, type: Int, isDelayCallback: Boolean) {
        // A non-empty H5 instruction list sends the bean down the asynchronous H5 path; otherwise
        // its source text is matched against named actions.
        var list = bean.h5TemplateActionInstructionList
        if (list != null && list.size > 0) {
            executeH5ActionType(bean, type, isDelayCallback)
        } else {
            executeActionType(bean, type, isDelayCallback)
        }
    }

    /**
     * 清除action动作
     */
    fun clearPlayAction(bean: PlayBean) {
        // Strips every ActionName label except TEMPLATE_ENDPAGE from source, so the end-page
        // marker survives; a null source stays null.
        for (name in ActionName.values()) {
            if (!TextUtils.equals(name.label, ActionName.TEMPLATE_ENDPAGE.label)) {
                bean.source = bean.source?.replace(name.label, "")
            }
        }
    }

    /**
     * 处理action中事件指令
     */
    private fun executeActionType(bean: PlayBean, type: Int, isDelayCallback: Boolean) {
        // Compares bean.source for exact equality against action labels, and the first match wins.
        // Most branches build a list with ActionFactory and post it as event 5, leaving completion
        // to whoever handles that event. Some branches send TYPE_COMPLETED themselves and return,
        // and a source matching nothing falls through to playStarted as an ordinary sentence.
        var list: Any?
        if (TextUtils.equals(bean.source, ActionName.MOVE.label)) {
            //移动
            list = ActionFactory.createMoveActionList(isDelayCallback)
            // Event 5 carries the action list built just above; the empty string is the event's
            // third argument.
            EventBus.getDefault().post(AIClassEvent(5, list, ""))
        } else if (TextUtils.equals(bean.source, ActionName.VIDEO.label)) {
            //开始时的动画
            list = ActionFactory.createStartVideoAction(isDelayCallback)
            EventBus.getDefault().post(AIClassEvent(5, list, ""))
        } else if (TextUtils.equals(bean.source, ActionName.COCOS_START.label)) {
            //开始时的cocos动画
            list = ActionFactory.createCocosStartAction(isDelayCallback)
            EventBus.getDefault().post(AIClassEvent(5, list, ""))
        } else if (TextUtils.equals(bean.source, ActionName.START.label)) {
            //开始时的切换场景
            list = ActionFactory.createStartAction(isDelayCallback)
            EventBus.getDefault().post(AIClassEvent(5, list, ""))
        } else if (TextUtils.equals(bean.source, ActionName.CLICK_TRANSITION.label)) {
            //点击转场页面，仅视觉镜像
            list = ActionFactory.createHandClickAction(isDelayCallback)
            EventBus.getDefault().post(AIClassEvent(5, list, ""))
        } else if (TextUtils.equals(bean.source, ActionName.GOOD_MIC.label) ||
            TextUtils.equals(bean.source, ActionName.PERFECT_MIC.label) ||
            TextUtils.equals(bean.source, ActionName.GREAT_MIC.label)) {
            //1.点击麦克风到麦变出的动画 2.固定麦变大
            list = ActionFactory.createMicAction(bean.source)
            EventBus.getDefault().post(AIClassEvent(5, list, ""))
        } else if (TextUtils.equals(bean.source, ActionName.NEXT.label)) {
            //下一步
            list = ActionFactory.createNextAction(ActionFactory.clickIndex)
            // The action is built with the current index and the index is then bumped, so
            // consecutive NEXT actions get consecutive indexes.
            ActionFactory.clickIndex = ActionFactory.clickIndex + 1
            EventBus.getDefault().post(AIClassEvent(5, list, ""))
        } else if (TextUtils.equals(bean.source, ActionName.TRAIN_GO.label)) {
            //难度选择后，火车走
            list = ActionFactory.createTrainGoAction(isDelayCallback)
            EventBus.getDefault().post(AIClassEvent(5, list, ""))
        } else if (TextUtils.equals(bean.source, ActionName.CLICK_HIGH_LIGHT_CAT.label)) {
            //点击镜像words,翻转变动物
            list = ActionFactory.createVisualMirror2CatAction(isDelayCallback)
            EventBus.getDefault().post(AIClassEvent(5, list, ""))
        } else if (TextUtils.equals(bean.source, ActionName.CLICK_HIGH_LIGHT_BIRD.label)) {
            //点击镜像words,翻转变动物
            list = ActionFactory.createVisualMirror2BirdAction(isDelayCallback)
            EventBus.getDefault().post(AIClassEvent(5, list, ""))
        } else if (TextUtils.equals(bean.source, ActionName.CLICK_HIGH_LIGHT_PANDA.label)) {
            //点击镜像words,翻转变动物
            list = ActionFactory.createVisualMirror2PandaAction(isDelayCallback)
            EventBus.getDefault().post(AIClassEvent(5, list, ""))
        }
        //--------------------一系列游戏开始的流程-------------------
        else if (TextUtils.equals(bean.source, ActionName.TEMPLATE_PLAY_DEMO.label)) {
            //依次点击六个箱子
            if (GptConstant.isTDR0007AI()) {
                // Only these two course checks act here; for any other course this branch posts
                // nothing and sends no completion.
                list = ActionFactory.createPuzzleDemoStartAction(isDelayCallback)
                EventBus.getDefault().post(AIClassEvent(5, list, ""))
            } else if (GptConstant.isLCH0003()) {
                list = ActionFactory.createListeningDemoStartAction(isDelayCallback)
                EventBus.getDefault().post(AIClassEvent(5, list, ""))
            }
        } else if (TextUtils.equals(bean.source, ActionName.TEMPLATE_HELP_USER_FINISH.label)) {
            // Same pattern: one list per matching course, and nothing at all when no course check
            // passes.
            if (GptConstant.isTDR0007AI()) {
                list = ActionFactory.createPuzzleAction(isDelayCallback)
                EventBus.getDefault().post(AIClassEvent(5, list, ""))
            } else if (GptConstant.isLCH0003()) {
                //识图找找看 模板
                list = ActionFactory.createListeningMusicFindingPicturesSelectionAction(isDelayCallback)
                EventBus.getDefault().post(AIClassEvent(5, list, ""))
            } else if (GptConstant.isDollMachine()) {
                list = ActionFactory.createPrizeClaw(isDelayCallback)
                EventBus.getDefault().post(AIClassEvent(5, list, ""))
            } else if (GptConstant.isTrain()) {
                list = ActionFactory.createTrainAutoAction(isDelayCallback)
                EventBus.getDefault().post(AIClassEvent(5, list, ""))
            }

        } else if (TextUtils.equals(bean.source, ActionName.TEMPLATE_START_TIMMING.label) ||
            TextUtils.equals(bean.source, ActionName.TEMPLATE_GAME_START.label)
        ) {
            if (GptConstant.isTDR0007AI()) {
                //游戏开始时的动画
                list = ActionFactory.createPlayStartAction(isDelayCallback)
                EventBus.getDefault().post(AIClassEvent(5, list, ""))
            } else if (GptConstant.isTCA0001()) {
                //移动组件开始的动画
                list = ActionFactory.createBalloonStartAction(1, isDelayCallback)
                EventBus.getDefault().post(AIClassEvent(5, list, ""))
            } else if (GptConstant.isLCH0003()) {
                //移动组件开始的动画
                list = ActionFactory.createAuthorizeTheStudentAction(isDelayCallback)
                EventBus.getDefault().post(AIClassEvent(5, list, ""))
                //游戏开始时的动画
                list = ActionFactory.createPlayStartAction(isDelayCallback)
                EventBus.getDefault().post(AIClassEvent(5, list, ""))
            }
        } else if (TextUtils.equals(bean.source, ActionName.TEMPLATE_GUIDE_USER.label)) {
            //引导用户，点这里
            list = ActionFactory.createGuideUserAction(isDelayCallback)
            EventBus.getDefault().post(AIClassEvent(5, list, ""))
        } else if (TextUtils.equals(bean.source, ActionName.TEMPLATE_STOP_TIMMING.label)) {
            //气球动画停止开始状态，弹出选择答案弹框
            list = ActionFactory.createBalloonStopAction(ActionFactory.clickBalloonCurPage, 0, isDelayCallback)
            EventBus.getDefault().post(AIClassEvent(5, list, ""))
        } else if (TextUtils.equals(bean.source, ActionName.TEMPLATE_NEXT_TOY.label)) {
            //下一下， 弹出一个新的游戏
            list = ActionFactory.createNextPage(isDelayCallback)
            EventBus.getDefault().post(AIClassEvent(5, list, ""))
        } else if (TextUtils.equals(bean.source, ActionName.TEMPLATE_NEXT_TOY.label)) {
            //下一下， 弹出一个新的游戏
            list = ActionFactory.createNextPage(isDelayCallback)
            EventBus.getDefault().post(AIClassEvent(5, list, ""))
        } else if (TextUtils.equals(bean.source, ActionName.TEMPLATE_OPEN_CLOTH.label)) {
            // clickWordIndex is shared with the circle-word branches, so opening and circling
            // words advance the same counter.
            list = ActionFactory.createOpeningTransitioningPlayAction(ActionFactory.clickWordIndex, isDelayCallback)
            ActionFactory.clickWordIndex = ActionFactory.clickWordIndex + 1
            EventBus.getDefault().post(AIClassEvent(5, list, ""))
        } else if (TextUtils.equals(bean.source, ActionName.TEMPLATE_CLOSE_CLOTH.label)) {
            list = ActionFactory.createOpeningTransitioningCloseAction(isDelayCallback)
            EventBus.getDefault().post(AIClassEvent(5, list, ""))
        } else if (TextUtils.equals(bean.source, ActionName.TEMPLATE_CIRCLE_WORD_DOLL.label) ||
            TextUtils.equals(bean.source, ActionName.TEMPLATE_CIRCLE_WORD_CAR.label) ||
            TextUtils.equals(bean.source, ActionName.TEMPLATE_CIRCLE_WORD_MONSTER.label) ||
            TextUtils.equals(bean.source, ActionName.TEMPLATE_CIRCLE_WORD_BEAR.label)) {
            //圈单词
            list = ActionFactory.createWrapUpWordAction(ActionFactory.clickWordIndex)
            // Four toy labels share one counter; the action uses the current index and the counter
            // is then incremented.
            ActionFactory.clickWordIndex = ActionFactory.clickWordIndex + 1
            EventBus.getDefault().post(AIClassEvent(5, list, ""))
        } else if (TextUtils.equals(bean.source, ActionName.TEMPLATE_CIRCLE_SENTENCE_DOLL.label) ||
            TextUtils.equals(bean.source, ActionName.TEMPLATE_CIRCLE_SENTENCE_CAR.label) ||
            TextUtils.equals(bean.source, ActionName.TEMPLATE_CIRCLE_SENTENCE_MONSTER.label) ||
            TextUtils.equals(bean.source, ActionName.TEMPLATE_CIRCLE_SENTENCE_BEAR.label)) {
            //圈句子
            list = ActionFactory.createWrapUpSentenceAction(ActionFactory.clickSentenceIndex)
            // Sentences keep their own counter, separate from clickWordIndex.
            ActionFactory.clickSentenceIndex = ActionFactory.clickSentenceIndex + 1
            EventBus.getDefault().post(AIClassEvent(5, list, ""))

        } else if (TextUtils.equals(bean.source, ActionName.START_PLAY_AUDIO.label)) {
            if (GptConstant.isLCH0003()) {
                list = ActionFactory.createListeningMusicFindingPicturesNextAction(isDelayCallback)
                EventBus.getDefault().post(AIClassEvent(5, list, ""))
            }
        } else if (TextUtils.equals(ActionName.TEMPLATE_TEACHER_UP.label, bean.source)) {
            Log_i(TAG, " ShowTimeManager 老师上台事件")
            // This local bean shadows the PlayBean parameter; show-time type 3 is posted with
            // event 29.
            val bean = ShowTimeBean()
            bean.showTimeType = 3
            EventBus.getDefault().post(AIClassEvent(29, bean))

        } else if (!TextUtils.isEmpty(StringUtils.getShowToy(bean.source))) {
            val toyName: String = StringUtils.getShowToy(bean.source)
            Log_i(TAG, " ShowTimeManager 玩具进场动画 $toyName")
            showTimeShowToy(toyName, isDelayCallback)

        } else if (!TextUtils.isEmpty(StringUtils.getLeaveToy(bean.source))) {
            val toyName: String = StringUtils.getLeaveToy(bean.source)
            Log_i(TAG, " ShowTimeManager 玩具离场动画 $toyName")
            // The toy name is only logged; the close action does not take it.
            showTimeCloseToy(isDelayCallback)
        } else if (TextUtils.equals(ActionName.CELEBRATE.label, bean.source)) {
            Log_i(TAG, " ShowTimeManager 撒花，欢呼")
            val bean = ShowTimeBean()
            bean.showTimeType = 6
            EventBus.getDefault().post(AIClassEvent(29, bean))
        }
        //添加积木
        else if (GptConstant.isPSO0002AI() && StringUtils.isTemplateAddToy(bean.source)) {
            // The action uses the current starCount, which is then incremented for the next
            // add-toy item.
            list = ActionFactory.createOpeningTransitioningNextNumAction(ActionFactory.starCount, isDelayCallback)
            ActionFactory.starCount = ActionFactory.starCount + 1
            EventBus.getDefault().post(AIClassEvent(5, list, ""))
        } else if (GptConstant.isPSO0001AI() && !TextUtils.isEmpty(StringUtils.getCircleWord(bean.source))) {
            // The circling is posted 1500 ms later while TYPE_COMPLETED is sent at once, so the
            // next item can start before the circle appears; the lambda reads clickWordIndex when
            // it runs, not now.
            mDelayHandler.postDelayed({
                val list = ActionFactory.createWrapUpWordAction(ActionFactory.clickWordIndex)
                Log_i(TAG, "##template_circle_word_(.*?)##")
                ActionFactory.clickWordIndex = ActionFactory.clickWordIndex + 1
                EventBus.getDefault().post(AIClassEvent(5, list, ""))
            }, 1500)
            sendHandlerDelayMsg(TYPE_COMPLETED, 0)
            return
        } else if (GptConstant.isPSO0001AI() && !TextUtils.isEmpty(StringUtils.getCircleSentence(bean.source))) {
            // Same pattern with a 1000 ms delay on the sentence counter; completion is sent
            // immediately.
            mDelayHandler.postDelayed({
                Log_i(TAG, "##template_circle_sentence_(.*?)##")
                val list = ActionFactory.createWrapUpSentenceAction(ActionFactory.clickSentenceIndex)
                ActionFactory.clickSentenceIndex = ActionFactory.clickSentenceIndex + 1
                EventBus.getDefault().post(AIClassEvent(5, list, ""))
            }, 1000)
            sendHandlerDelayMsg(TYPE_COMPLETED, 0)
            return
        } else if (TextUtils.equals(ActionName.TEMPLATE_CLASS_OVER.label, bean.source)) {
            Log_i(TAG, " 课程结束， 老师准备退出")
            // The flag is set before completion is scheduled, so later logic that reads
            // isClassOver already sees it; event 9 carries 0.
            GptConstant.isClassOver = true
            sendHandlerDelayMsg(TYPE_COMPLETED, 10)
            EventBus.getDefault().post(AIClassEvent(9, 0))
            return
        } else if (TextUtils.equals(ActionName.GIVE_A_GEM.label, bean.source)) {
            // In test UI mode the gem step is skipped and the item completes after 10 ms.
            if (GptConstant.isTestUI()) {
                sendHandlerDelayMsg(TYPE_COMPLETED, 10)
                return
            }
            // Marks the player stopped and posts event 34; no completion is sent here, so progress
            // depends on the handler of that event.
            mState.set(PlayerBase.STATE_STOP)
            EventBus.getDefault().post(AIClassEvent(34, isDelayCallback, ""))
            return
        } else if (TextUtils.equals(ActionName.GIVE_THREE_GEM.label, bean.source) ||
            TextUtils.equals(ActionName.TEMPLATE_OPEN_BOX.label, bean.source)) {
            // Same test-UI shortcut as the single gem; otherwise event 36 is posted with no
            // completion from this class.
            if (GptConstant.isTestUI()) {
                sendHandlerDelayMsg(TYPE_COMPLETED, 10)
                return
            }
            EventBus.getDefault().post(AIClassEvent(36, isDelayCallback, ""))
            return
        } else if (TextUtils.equals(ActionName.TEMPLATE_ROCK_GEM_BOX.label, bean.source)) {
            if (GptConstant.isTestUI()) {
                sendHandlerDelayMsg(TYPE_COMPLETED, 10)
                return
            }
            // Event 37 is posted only after 6000 ms and no completion is sent; clearHandlerMsgAll
            // before then cancels it.
            mDelayHandler.postDelayed(
                {
                    EventBus.getDefault().post(AIClassEvent(37, isDelayCallback, ""))
                },
                6000
            )
            return
        } else if (TextUtils.equals(ActionName.TEMPLATE_CIRCLE_TOYS.label, bean.source)) {
            list = ActionFactory.createGuide(isDelayCallback)
            EventBus.getDefault().post(AIClassEvent(5, list, ""))
        } else if (TextUtils.equals(ActionName.PAI_PAI_XUE_DISPLAY_WORD.label, bean.source) ||
            TextUtils.equals(ActionName.PAI_PAI_XUE_DISPLAY_TOPIC.label, bean.source) ||
            TextUtils.equals(ActionName.SHOW_RESOURCE.label, bean.source)) {

            Log_i(TAG, "functionCallParams333=${bean.source}")
            // These three labels forward functionCallParams unchanged as event 66.
            EventBus.getDefault().post(AIClassEvent(66, bean.functionCallParams, ""))

        } else if (TextUtils.equals(ActionName.APP_AWARD_BEAR_TOY.label, bean.source)) {

            // Event 74 is followed by completion after 4500 ms, giving the award time to show.
            EventBus.getDefault().post(AIClassEvent(74, null, ""))
            sendHandlerDelayMsg(TYPE_COMPLETED, 4500)

        } else if (TextUtils.equals(ActionName.APP_AWARD_TROPHY.label, bean.source)) {

            // Same pattern as the bear toy, with a 2500 ms wait.
            EventBus.getDefault().post(AIClassEvent(75, null, ""))
            sendHandlerDelayMsg(TYPE_COMPLETED, 2500)

        } else if (TextUtils.equals(ActionName.APP_CLOSE_NAME_CARD.label, bean.source)) {

            // Posts event 83 and sends no completion.
            EventBus.getDefault().post(AIClassEvent(83, null, ""))
        } else {
            //句子播放前执行的动画或事件
            playStarted(bean, type)
        }
    }

    /**
     * 处理html5模板中事件指令逻辑
     */
    private fun executeH5ActionType(bean: PlayBean, type: Int, isDelayCallback: Boolean) {
        // runH5Actions runs on the IO dispatcher in a fresh MainScope; the type argument is not
        // passed on.
        MainScope().launch(Dispatchers.IO) {
            runH5Actions(this@TTSQueueController, bean, isDelayCallback)
        }
    }

    /**
     * sprite精灵类
     */
    private fun executeSpriteType(bean: PlayBean) {
        // Items with no url, the SERVER_EMPTY label, or test UI mode complete after 10 ms without
        // touching SpriteManager.
        if (TextUtils.equals(bean.source, ActionName.SERVER_EMPTY.label) ||
            TextUtils.isEmpty(bean.url) ||
            GptConstant.isTestUI()
        ) {
            sendHandlerDelayMsg(TYPE_COMPLETED, 10)
            return
        }

        // One-shot skip: the flag is cleared as it is read, so only this one sprite item is
        // dropped.
        if (GptConstant.isStopPlaySprite) {
            GptConstant.isStopPlaySprite = false
            sendHandlerDelayMsg(TYPE_COMPLETED, 10)
            return
        }

        // The show-time branches hand the url to event 29 with show-time type 2 here and 4 below,
        // and bind no SpritePlayListener, so completion is left to whoever handles that event.
        if (TextUtils.equals(ActionName.ASSISTANT_PLAY_DEMO.label, bean.source)) {
            Log_i(TAG, "MediaPlayAction ShowTimeManager 精灵上台事件")
            SpriteManager.mIsSpritePlaying = true
            val showTimeBean = ShowTimeBean()
            showTimeBean.showTimeType = 2
            showTimeBean.audioUrl = bean.url
            EventBus.getDefault().post(AIClassEvent(29, showTimeBean))
        } else if (TextUtils.equals(ActionName.ASSISTANT_INVATES_USER_UP.label, bean.source)) {
            SpriteManager.mIsSpritePlaying = true
            Log_i(TAG, " ShowTimeManager 精灵串台，学生上台事件")
            val showTimeBean = ShowTimeBean()
            showTimeBean.showTimeType = 4
            showTimeBean.audioUrl = bean.url
            EventBus.getDefault().post(AIClassEvent(29, showTimeBean))
        } else if (TextUtils.equals(ActionName.ASSISTANT_CLASS_OVER.label, bean.source)) {
            GptConstant.isAssistantClassOver = true
            Log_i(TAG, " 课程结束,先播放精灵 ")
            EventBus.getDefault().post(AIClassEvent(16, 2))
            // playEnd of this listener schedules completion once the sprite audio ends; the event
            // string then starts the entry animation.
            SpriteManager.bindAudioUrl(bean.url, SpritePlayListener())
            SpriteManager.onEventTriggered("help_class_over_enter_animation")
        } else if (StringUtils.getAssistantSummary(bean.source)) {
            // isStamp makes SpritePlayListener.playEnd post the stamp action and return instead of
            // sending completion.
            GptConstant.isStamp = true
            if (TextUtils.equals(ActionName.ASSISTANT_REMIND_CHAT_NAME.label, bean.source) || TextUtils.equals(ActionName.ASSISTANT_REMIND_CHAT_AGE.label, bean.source)) {
                //精灵提示，不录音了
                EventBus.getDefault().post(AIClassEvent(16, 2))
            }
            SpriteManager.bindAudioUrl(bean.url, SpritePlayListener())
            SpriteManager.onEventTriggered("help_enter_animation")
        } else {
            // Same as the summary branch but without setting isStamp, so playEnd completes the
            // item normally.
            if (TextUtils.equals(ActionName.ASSISTANT_REMIND_CHAT_NAME.label, bean.source) || TextUtils.equals(ActionName.ASSISTANT_REMIND_CHAT_AGE.label, bean.source)) {
                //精灵提示，不录音了
                EventBus.getDefault().post(AIClassEvent(16, 2))
            }
            SpriteManager.bindAudioUrl(bean.url, SpritePlayListener())
            SpriteManager.onEventTriggered("help_enter_animation")
        }
    }

    /**
     * Decides from the head of the queue whether the listener should get onCallBackPlayStop before
     * the current audio ends, and if so schedules it at 90% of the audio length.
     */
    @Throws(IOException::class)
    private fun isAdvanceOpenAsr(): Boolean {
        // Snapshot of the queue; index 0 is the next item to play.
        val list = mQueue.toTypedArray()
        var nextBean: PlayBean? = null
        var currBean: PlayBean? = null
        var size = list.size
        if (size != 0) {
            currBean = list[0]
        }
        // A current function-call item (type 6) never opens ASR early.
        if (mCurPlayBean != null && mCurPlayBean!!.type == 6) {
            return false
        }
        if (isAsrCloseAndSendDidMsg(currBean)) {
            // These GptConstant flags are only set to true here; they are reset elsewhere, so once
            // set they block early opening until then.
            GptConstant.isAsrCloseAndSendDidMsg = true
        }
        if (TextUtils.equals(ActionName.TEMPLATE_ENDPAGE.label, currBean?.source)) {
            GptConstant.isEndPageAction = true
        }
        if (TextUtils.equals(ActionName.TEMPLATE_CLASS_OVER.label, currBean?.source)) {
            GptConstant.isEndPageAction = true
        }
        // The item after the head is examined only when the head is not itself the end of the
        // reply.
        if (currBean != null && !currBean.isEnd && list.size > 1) {
            nextBean = list[1]
        }
        // With a following item, early opening needs that item to be the end and all three
        // blocking flags clear. Without one, it needs a head that is the end and the same flags
        // clear.
        if (nextBean != null) {
            if (!nextBean.isEnd || GptConstant.isAsrCloseAndSendDidMsg || GptConstant.isEndPageAction || GptConstant.isClassOver) {
                return false
            }
        } else if (currBean == null || !currBean.isEnd || GptConstant.isAsrCloseAndSendDidMsg || GptConstant.isEndPageAction || GptConstant.isClassOver) {
            Log_i(
                TAG,
                " 不提前开启asr isEnd=${currBean?.isEnd}, isAsrCloseAndSendDidMsg=${GptConstant.isAsrCloseAndSendDidMsg}, isEndPageAction=${GptConstant.isEndPageAction}, isClassOver=${GptConstant.isClassOver},  text=${mCurPlayBean?.source}"
            )
            return false
        }
        // Nothing to recognise against, so ASR is not opened early.
        if (TextUtils.isEmpty(currBean?.asrText)) {
            Log_i(TAG, " 不提前开启asr nextBean?.asrText=null")
            return false
        }
        // For a core-word item (type 10) the expected utterance is published before the early
        // callback fires.
        if (currBean != null && currBean.type == 10 && !TextUtils.isEmpty(currBean.asrText)) {
            GptConstant.mCurSayContent = currBean.asrText
            AILog.Log_i(TAG, " mCurSayContent=${GptConstant.mCurSayContent}")
        }
        // The current audio length is scaled to 90%; for a 5000 ms file the callback is scheduled
        // at 4500 ms.
        var delayTime = (getFileDuration(mCurPlayBean?.file?.path) * 0.9).toLong()
        Log_i(
            TAG,
            " 提前开启asr size=${mCurPlayBean?.audioByteString?.size} delayTime=$delayTime text=${mCurPlayBean?.source}, type=${currBean?.type}, asrText=${currBean?.asrText}, mCurSayContent=${GptConstant.mCurSayContent}"
        )
        mDelayHandler.postDelayed({
            mListener?.onCallBackPlayStop()
        }, delayTime)
        return true
    }

    /**
     * 播放句子，一句话播放前的动画或者待执行事件
     * @param playBean
     */
    private fun playStarted(playBean: PlayBean, type: Int) {
        // Remote-url audio (textType 3) is handed to event 44 and completes after 10 ms, with no
        // TYPE_PLAY message.
        if (playBean.textType == 3 &&
            !TextUtils.isEmpty(playBean.audioUrl)
        ) {//播放阿里url音频
            EventBus.getDefault().post(AIClassEvent(44, playBean.audioUrl, ""))
            sendHandlerDelayMsg(TYPE_COMPLETED, 10)
            return
        } else if (!TextUtils.isEmpty(playBean.audioTextQueue)) {//点读机
            // isSentenceEnd is recomputed only for read-aloud items; otherwise it keeps its
            // previous value.
            isSentenceEnd = StringUtils.isSentenceEnd(playBean.audioTextQueue)
        }

        // Zero delay still goes through the handler, so TYPE_PLAY runs after messages already
        // queued on the main looper.
        var delayTime: Long = 0

        var msg = mDelayHandler.obtainMessage()
        msg.what = TYPE_PLAY
        msg.obj = playBean
        mDelayHandler.sendMessageDelayed(msg, delayTime)
        Log_i(
            TAG,
            "sendPlayMsg delayTime=$delayTime, type=$type, sendPlayMsg source=${playBean.source} , audioTextQueue=${playBean.audioTextQueue}, file=${playBean.file?.absoluteFile}"
        )
    }

    /**
     * Logs functionCallParams only for type 6 beans; other types and null write nothing.
     */
    private fun printFunctionCallParams(currBean: PlayBean?, tag: String) {
        if (currBean != null && currBean.type == 6) {
            AILog.Log_i(TAG, "functionCallParams${tag}=${currBean.functionCallParams}")
        }
    }

    /**
     * 按前arrivalSequence个动作的延时总和，发送继续播放消息
     * @param playBean
     */
    fun senContinuePlaying(playBean: PlayBean, actionDataList: ArrayList<ActionData>?, arrivalSequence: Int) {
        // A pending queue check is cancelled so it cannot run before the continue message.
        clearHandlerCheckMsg()
        var delayTime = 0L
        var i = 0
        // Adds the execute and take-next delays of the first arrivalSequence actions. Example:
        // [(100,200),(50,0)] with arrivalSequence 2 gives 350 ms, and 0 sends the message
        // immediately. arrivalSequence must not exceed the list size, and the list must be
        // non-null when it is above 0.
        while (i < arrivalSequence) {
            var data = actionDataList!![i]
            delayTime += (data.delayExecuteTime + data.delayTakeNextTime) //延迟执行
            i++
        }
        Log_i(TAG, " senContinuePlaying delayTime=$delayTime")

        var msg = mDelayHandler.obtainMessage()
        msg.what = TYPE_CONTINUE_PLAYING
        msg.obj = playBean
        // The bean travels as msg.obj with code TYPE_CONTINUE_PLAYING.
        mDelayHandler.sendMessageDelayed(msg, delayTime.toLong())
    }

    fun setMicClose() {
        // When E2E must not be interrupted, the mic flag is left unchanged.
        if (ChatGPTViewModel.getE2ENotInterrupt()) {
            return
        }
        GptConstant.isE2ELMMicClose = true
        AILog.Log_i(TAG, "setMicClose " + "isE2ELMMicClose=${GptConstant.isE2ELMMicClose}")
        // Event 81 with false is posted 10000 ms after the mic-closed flag is set.
        mDelayHandler.postDelayed(
            {
                EventBus.getDefault().post(AIClassEvent(81, false))
            }, 10000
        )
    }

    private fun showTimeCloseToy(isDelayCallback: Boolean) {
        val list = ActionFactory.createShowTimeCloseToyAction(isDelayCallback)
        EventBus.getDefault().post(AIClassEvent(5, list, ""))
    }


    private fun showTimeShowToy(keyWord: String, isDelayCallback: Boolean) {
        val list = ActionFactory.createShowTimeShowToyAction(keyWord, isDelayCallback)
        EventBus.getDefault().post(AIClassEvent(5, list, ""))
    }


    /**
     * 上报消息id
     */
    private fun uploadMsgID(playBean: PlayBean?) {
        if (playBean != null) {
            // Only types 6, 8 and 10, and type 3 with textType 3, are reported as event 47; all
            // other beans and null are ignored.
            if (playBean.type == 6 || playBean.type == 8 || playBean.type == 10 || (playBean.type == 3 && playBean.textType == 3)) {
                EventBus.getDefault().post(AIClassEvent(47, playBean))
            }
        }
    }

    fun Log_i(tag: String, msg: String) {
        // Prefixes a space and writes through AILog.Log_i.
        AILog.Log_i(tag, " ${msg}")
    }

    /**
     * 清除check类型的消息队列
     */
    fun clearHandlerCheckMsg() {
        // Removes only pending TYPE_CHECK messages; play, resume and completion messages stay
        // queued.
        mDelayHandler.removeMessages(TYPE_CHECK)
    }

    /**
     * 清除所有的消息队列
     */
    fun clearHandlerMsgAll() {
        // A null token removes every pending message and every postDelayed lambda, including the
        // delayed events in executeActionType and setMicClose.
        mDelayHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 清空队列
     */
    fun clearQueue() {
        Log_i(TAG, "MediaPlayAction clearQueue clearData")
        // Each pending bean is reported with event 47, the same event uploadMsgID uses, before the
        // queue is emptied.
        for (bean in mQueue.toTypedArray()) {
            if (bean != null) {
                AILog.Log_i(GptConstant.DEEPGRAM_ASR, "clearQueue msgID=" + bean.msgID)
                EventBus.getDefault().post(AIClassEvent(47, bean))
            }
        }
        mQueue.clear()
    }

    /**
     * 播放完成后获取待播放队列数据
     * @return
     */
    fun dequeue(): PlayBean? {
        // Non-blocking poll; unlike getQueuePlayBean it updates neither the current bean nor any
        // global.
        return mQueue.poll()
    }

    /**
     * 添加数据到待播放队列
     *
     * @param audioByte
     * @param playBean
     */
    @Synchronized
    fun enqueue(audioByte: ByteArray?, playBean: PlayBean): Unit? {
        // Type 13 is accepted with an empty source and gets no file; every other type needs a
        // non-empty source. @Synchronized serialises concurrent producers on this instance.
        try {
            if (playBean.type == 13 || !TextUtils.isEmpty(playBean.source)) {
                var file: File? = null
                if (playBean.type != 13) {
                    // The file is created even when audioByte is null, so such items carry an
                    // empty file.
                    file = FileUtils.createTTSFile()
                    if (audioByte != null) {
                        val stream = FileOutputStream(file)
                        stream.write(audioByte)
                        stream.flush()
                        stream.close()
                    }
                }
                addPlayData(playBean, audioByte, file)
                // Returns whatever the listener returns, or null when there is no listener.
                return mListener?.onQueueChanged()
            } else {
                Log_i(TAG, "addPlayData enqueue error source = null")
            }
        } catch (e: Exception) {
            // Write or file errors are logged and the bean is not queued, because addPlayData had
            // not run yet.
            e.printStackTrace()
            Log_i(TAG, "addPlayData enqueue error=$e")
        }
        // Reached for rejected or failed input; a successful enqueue has already returned above.
        return Unit
    }

    /**
     * 获取音频文件时长
     *
     * @param path
     * @return
     */
    @Throws(IOException::class)
    fun getFileDuration(path: String?): Long {
        // Reads the duration in milliseconds from the file metadata; the retriever is released in
        // finally on every path.
        var mmr = MediaMetadataRetriever()
        var duration: Long
        try {
            // A null path leaves no data source set, so extraction throws and the catch sets 0.
            path?.let { mmr.setDataSource(path) }
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
        } catch (e: Exception) {
            duration = 0
        } finally {
            mmr.release()
        }
        // Fallback sizes from the current bean's bytes rather than the path, using integer
        // division by 7; 14000 bytes gives 2000 and a missing buffer gives 0.
        if (duration <= 0) {
            val byteSize = mCurPlayBean?.audioByteString?.size ?: 0
            duration = (byteSize / 7).toLong()
        }
        Log_i(TAG, " getFileDuration duration=$duration")
        return duration
    }

    /**
     * 获取当前待播放队列
     *
     * @return
     */
    fun getQueuePlayBean(): PlayBean? {
        try {
            // The previous item is reported before the next is fetched, so each item is reported
            // when its successor is requested.
            uploadMsgID(mCurPlayBean)
            // Waits at most 10 ms; an empty queue returns null and clears the current bean.
            val bean = mQueue.poll(10, TimeUnit.MILLISECONDS)
            mCurPlayBean = bean
            CUR_PLAY_BEAN = bean
            if (bean != null) {
                Log_i(
                    TAG,
                    "getQueuePlayBean type=${bean.type} msgid=${bean.msgID} source=${bean.source} audioByte.size=${bean.audioByte?.size} isEnd=${bean.isEnd}, isCurServerEnd=${GptConstant.isCurServerEnd}"
                )
                if (bean.isEnd) {
                    // Only ever set to true here; the end flag stays set until reset elsewhere.
                    GptConstant.isCurServerEnd = true
                }

                // -1 means no page jump. Example: nextPageNo 5 sets questionIndex to 3.
                if (bean.nextPageNo != -1) {
                    QuestionIndex.questionIndex = bean.nextPageNo - 2
                }
                // Core-word items publish their expected utterance. asrText, audioType and isAsr
                // are always copied, while phonetic, callID and coreWord are overwritten only when
                // non-empty, so older values can persist.
                if (bean.type == 10) {
                    //核心词，匹配的原文
                    GptConstant.mCurSayContent = bean.asrText
                    // The word card shows only when audioType is 1.
                    GptConstant.showWordCardUI = bean.audioType == 1
                    if (!TextUtils.isEmpty(bean.phonetic)) {
                        GptConstant.mCurSayContentPhonetic = bean.phonetic
                    }
                    if (!TextUtils.isEmpty(bean.callID)) {
                        GptConstant.mCurSayCallID = bean.callID
                    }
                    GptConstant.mCurSayAudioType = bean.audioType
                    if (!TextUtils.isEmpty(bean.coreWord)) {
                        GptConstant.mCurCoreWord = bean.coreWord
                    }
                    GptConstant.asrRecognize = bean.isAsr
                    AILog.Log_i(TAG, "getQueuePlayBean mCurSayContent=${GptConstant.mCurSayContent}")
                }

                if (isAsrCloseAndSendDidMsg(bean)) {
                    GptConstant.isAsrCloseAndSendDidMsg = true
                }
                if (!TextUtils.isEmpty(bean.returnMsg)) {
                    // Any non-empty returnMsg sets doNothing; this method never clears it.
                    GptConstant.doNothing = true
                }

                if (TextUtils.equals(ActionName.TEMPLATE_ENDPAGE.label, bean.source)) {
                    GptConstant.isEndPageAction = true
                    // Event 53 is posted when the end-page item is fetched, not when it finishes.
                    EventBus.getDefault().post(AIClassEvent(53))
                }

                if (TextUtils.equals(ActionName.AUTHORIZATION_CLOSE.label, bean.source)) {
                    // Reverses the flag set for AUTHORIZATION_OPEN items and posts event 81 with
                    // false.
                    GptConstant.isAsrCloseAndSendDidMsg = false
                    EventBus.getDefault().post(AIClassEvent(81, false))
                }


                if (bean.msgID > 0) {
                    mCurMsgId = bean.msgID
                }
            }
            return bean
        } catch (e: Exception) {
            // Interruption or any other failure is logged and the method returns null, with the
            // current bean left as it was before the poll.
            e.printStackTrace()
        }
        return null
    }

    fun isAsrCloseAndSendDidMsg(bean: PlayBean?): Boolean {
        AILog.Log_i(TAG, "isAsrCloseAndSendDidMsg source=${bean?.source}, mCurTextBookType=${ClassSession.mCurTextBookType}")
        // True for AUTHORIZATION_OPEN, or for TEMPLATE_GAME_START when either of the two course
        // checks passes; a null bean gives false.
        if (TextUtils.equals(ActionName.AUTHORIZATION_OPEN.label, bean?.source) ||
            (TextUtils.equals(ActionName.TEMPLATE_GAME_START.label, bean?.source) && GptConstant.isTDR0007AI()) ||
            (TextUtils.equals(ActionName.TEMPLATE_GAME_START.label, bean?.source)) && GptConstant.isLCH0003()) {
            return true
        }
        return false
    }

    /**
     * Delivered on the main thread, the same thread as mDelayHandler, so these handlers do not run
     * concurrently with handler messages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAIClassEvent(event: AIClassEvent) {
        when (event.cmd) {
            30 -> {
                Log_i(TAG, "AIClassEvent.PLAY_COMPLETED data=${event.data}")
                // Zero delay, but it still replaces any pending completion, such as a 4500 ms
                // award wait.
                sendHandlerDelayMsg(TYPE_COMPLETED, 0)
            }

            31 -> {
                Log_i(TAG, "AIClassEvent.CLEAR_QUEUE")
                clearQueue()
            }

            46 -> {
                Log_i(TAG, "AIClassEvent.CANCEL_TTS_QUEUE")
                mListener?.onCallBackTTSCancel()
            }

            77 -> {
                // The cast requires event.data to be a PlayBean; anything else throws
                // ClassCastException.
                val playBean = event.data as PlayBean
                Log_i(TAG, "AIClassEvent.TYPE_EXECUTE_IMMEDIATELY bean=${JsonUtils.toJson(playBean)}")
                uploadMsgID(playBean)
                // Runs the action right away with type -1 and no delayed callback, bypassing the
                // queue.
                checkH5Action(playBean, -1, false)
            }

            69 -> {
                //检查待播放队列是否有数据
                Log_i(TAG, "ZEGO_LOG CHECK_QUEUE_NEW_DATA")
                // Debounced check 200 ms later; repeated events keep pushing it back.
                sendHandlerCheckMsg()
            }

            90 -> {
                clearSendCallBackData(6)
            }

            85 -> {
                // Order matters: the current item is reported as truncated and each pending item
                // with its function id before the queue is emptied; in the mode matched by
                // GPT_TYPE the callback map is cleared and event 76 posted.
                clearQueueAndSendTruncated()
                clearQueueAndSendFunctionId()
                mQueue.clear()
                if (GptConstant.GPT_TYPE == ZEGOE2E) {
                    clearSendCallBackData(5)
                    EventBus.getDefault().post(AIClassEvent(76))
                }

            }
        }
    }

    fun onDestroy() {
        // Unregisters and cancels handler work; the static queue, state and callback map survive
        // for other instances.
        EventBus.getDefault().unregister(this)
        clearHandlerMsgAll()
    }

    /**
     * 获取当前待播放的队列
     *
     * @return
     */
    fun peekQueuePlayBean(): PlayBean? {
        try {
            // Returns the head without removing it, or null when empty.
            return mQueue.peek()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 执行动画
     */
    fun playAction(actionDataList: ArrayList<ActionData>?) {
        // A null list posts nothing; each action is posted separately as event 5, in list order.
        val size = actionDataList?.size ?: 0
        for (i in 0 until size) {
            Log_i(TAG, " eventAction list=${actionDataList?.size} 当前播放 i=$i")
            EventBus.getDefault().post(AIClassEvent(5, actionDataList?.get(i), ""))
        }
        // Always clears mActionList, even when a different list was passed in.
        mActionList = null
    }


    /**
     * 延时检查待播放数据
     */
    fun sendHandlerCheckMsg() {
        // Removing before posting debounces: calls at 0 and 150 ms run one check at 350 ms.
        val delay: Long = 200
        clearHandlerCheckMsg()
        mDelayHandler.sendEmptyMessageDelayed(TYPE_CHECK, delay)
    }


    /**
     *
     * @param time 延时时间ms
     */
    fun sendHandlerDelayMsg(msgType: Int, time: Long) {
        // Replaces any pending message of the same type; completion scheduled for 4500 ms followed
        // by one for 10 ms leaves only the 10 ms one.
        mDelayHandler.removeMessages(msgType)
        mDelayHandler.sendEmptyMessageDelayed(msgType, time)
    }

    /**
     * 继续播放
     */
    fun sendHandlerResumeMsg(time: Long) {
        // Same replace-then-post rule for TYPE_RESUME.
        mDelayHandler.removeMessages(TYPE_RESUME)
        mDelayHandler.sendEmptyMessageDelayed(TYPE_RESUME, time)
    }

    /**
     * 发生开始播放通知
     */
    @Synchronized
    fun sendPlayMsg(bean: PlayBean, type: Int) {
        // A pending queue check is cancelled first so it does not fetch another item while this
        // one starts.
        clearHandlerCheckMsg()
        mState.set(PlayerBase.STATE_PREPAREING)
        AILog.Log_e("result-time", "发送播放事件")
        // In E2E LM mode a core-word item is not played: the mic is closed, events 57 and 84 are
        // posted, all pending items are discarded and a fresh check is scheduled.
        if (bean.type == 10 && GptConstant.isE2ELM()) {
            //关闭麦
            setMicClose()
            EventBus.getDefault().post(AIClassEvent(57))
            EventBus.getDefault().post(AIClassEvent(84))
            mQueue.clear()
            sendHandlerCheckMsg()
        } else if (bean.type == 8) {
            // Sprite items (type 8) and function-call items (type 6) take their own paths;
            // everything else is played as a sentence.
            executeSpriteType(bean)
        } else if (bean.type == 6) {
            checkH5Action(bean, type, true)
        } else {
            playStarted(bean, type)
        }
    }


    /**
     * 播放action动画事件，延时取最后一个动作的延时
     * @return 是否已发送延时完成消息
     */
    fun playAction(): Boolean {
        // delayTime ends as component3 + component4 of the last non-null action, not a sum over
        // all of them. Example: a last action holding 300 and 200 schedules completion at 500 ms.
        var delayTime = 0
        if (mActionList?.size ?: 0 > 0) {
            for (i in 0 until mActionList!!.size) {
                mActionList!![i]?.let {
                    delayTime = it.component3() + it.component4()
                }
            }

            // Posts every action and nulls mActionList, so a second call does nothing.
            playAction(mActionList)

            AILog.Log_i(TAG, " playOnCompletionException delayTime=$delayTime")
            if (delayTime > 0) {
                sendHandlerDelayMsg(TYPE_COMPLETED, delayTime.toLong())
                return true
            }
        }
        // Returning false tells the caller no completion was scheduled, which happens when the
        // list is empty or the delay is zero.
        return false
    }


    /**
     * Inner class, so playEnd can send completion through the outer controller's handler.
     */
    inner class SpritePlayListener : SpriteListener {
        private val TAG = "SpritePlayListener"
        override fun playEnd() {
            // The playing flag is cleared before branching, so it is false on every path.
            SpriteManager.mIsSpritePlaying = false
            if (GptConstant.isStamp) {
                AILog.Log_i(TAG, " playEnd 精灵事件结束后，执行盖章事件")
                // The stamp action replaces completion here; isStamp is reset so only one stamp
                // follows each summary sprite.
                val list = ActionFactory.createWrapUpOpenSumUpAction()
                GptConstant.isStamp = false
                EventBus.getDefault().post(AIClassEvent(5, list, ""))
                return
            } else if (GptConstant.isTCA0001()) {
                // For this course the balloon action and event 57 are posted, and completion
                // follows below.
                val list = ActionFactory.createBalloonStartAction(0)
                EventBus.getDefault().post(AIClassEvent(5, list, ""))
                EventBus.getDefault().post(AIClassEvent(57))
            }
            AILog.Log_i(TAG, " ShowTimeManager SpritePlayListener playEnd()")
            // Completes the sprite item after 10 ms.
            sendHandlerDelayMsg(TYPE_COMPLETED, 10)
        }
    }
}
