/*
 * Serves as the shared base for GPT view models. Subclasses supply the lifecycle, speech
 * recognition, TTS and avatar setup, while this class keeps the run flags and a queue of pending
 * actions. changePage stops recognition and empties the queue, then may add a first action
 * depending on global flags. Callers check isNeedDoAction and then take actions in order with
 * getAction.
 */
package com.gardenor.chatgpt.viewmodel.aiviewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.gardenor.baseclass.view.YouthClassAIVideoView
import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.chatgpt.data.AvatarInstanceResponse
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.viewmodel.GPTListener
import com.gardenor.chatgpt.viewmodel.asr.BaseAsrUtils
import com.gardenor.chatgpt.viewmodel.data.ActionFactory
import com.gardenor.chatgpt.viewmodel.data.QuestionIndex
import com.gardenor.chatgpt.viewmodel.tts.BaseTTSUtils
import java.lang.ref.WeakReference
import java.util.ArrayDeque

abstract class BaseGPTViewModel(val mGPTListener: GPTListener): ViewModel() {
    private val TAG: String = BaseGPTViewModel::class.java.simpleName
    var isStart = false //模型初始化状态
    protected var isPause = false //模型暂停状态
    var isOperating = false //是否正在点击

    protected var ttsUtils: BaseTTSUtils? = null //Text to speech utils

    protected var asrUtils: BaseAsrUtils? = null //自动语音检测功能

    protected var actionQueue: ArrayDeque<ActionData> = ArrayDeque(10)

    abstract fun onCreate(context: Context)

    abstract fun onResume()

    abstract fun onStop()

    abstract fun onDestroy()

    abstract fun onStopgDelay(delayTime: Long)

    private fun clearAction() {
        actionQueue.clear()
    }

    fun changePage(index: Int) {
        stopAsr()
        clearAction()
        // isMoveStore is checked before isTapMouse. If neither flag is set, or the hand-click
        // factory returns null, the queue stays empty.
        if (GptConstant.isMoveStore) {
            ActionFactory.createHandClickAction()?.let {
                actionQueue.addFirst(it)
            }
        } else if(GptConstant.isTapMouse) {
            actionQueue.addFirst(ActionFactory.createStartAction())
        }
    }

    /**
     * 队列中第一个无数据或有数据，返回有数据的值
     */
    fun getAction(): ActionData? {
        // pollFirst returns null on an empty queue instead of throwing, so callers must handle
        // null.
        return actionQueue.pollFirst()
    }

    /**
     * 是否需要执行操作
     */
    fun isNeedDoAction(): Boolean {
        // True only when actions are waiting and TTS reports an empty play queue. A null ttsUtils
        // counts as still playing, so nothing runs before TTS is set. For example, two queued
        // actions while speech is playing give false.
        return !(actionQueue.isEmpty() || ttsUtils?.isPlayQueueEmpty() != true)
    }

    /**
     * 设置状态和承载视频的容器
     */
    abstract fun setViewGroup(mTeaContainer: WeakReference<YouthClassAIVideoView>?, mStuContainer: WeakReference<YouthClassAIVideoView>?)
    
    /**
     * 将初始化的数据加载进去
     */
    abstract suspend fun doInit(context: Context)

    /**
     * 将初始化的数据加载进去
     */
    abstract fun doInitFromJava(context: Context)

    fun playText(text: String) {
        AILog.Log_i(TAG, "playText=$text , index= ${QuestionIndex.questionIndex}")
        // The bean is tagged with the global question index at the time of the call, and the whole
        // text becomes its audio queue. With no ttsUtils, the text is dropped.
        val playBean = PlayBean(text, QuestionIndex.questionIndex, false)
        playBean.audioTextQueue = text
        ttsUtils?.playText(playBean)
    }

    /**
     * Returns null, not false, while no TTS utility is set.
     */
    fun isTTSPlaying() = ttsUtils?.isTTSPlaying()

    abstract fun onDialogStream(playBean: PlayBean)

    open fun stopTTS() = ttsUtils?.stopTTSSpeaking()

    open fun normalInit(context: Context) {}

    abstract fun startAsr()

    abstract fun onStartProcess(context: Context)

    abstract fun stopAsr()

    abstract fun initAsBroadcastAvatar(context: Context, instance: AvatarInstanceResponse)

    abstract fun cancelDialog()

    open fun onWindowFocusChanged(hasFocus: Boolean) {

    }

    // The view models and servers also call these in their accessor form (isStart(), setAsrUtils(...)).
    @JvmName("isStartCall") fun isStart() = isStart
    /**
     * JvmName gives these methods distinct JVM names, so they don't clash with the accessors
     * generated for the isStart, asrUtils and ttsUtils properties.
     */
    @JvmName("setStartCall") fun setStart(start: Boolean) { isStart = start }
    @JvmName("isOperatingCall") fun isOperating() = isOperating
    @JvmName("getAsrUtilsCall") fun getAsrUtils() = asrUtils
    @JvmName("setAsrUtilsCall") fun setAsrUtils(utils: BaseAsrUtils?) { asrUtils = utils }
    @JvmName("getTtsUtilsCall") fun getTtsUtils() = ttsUtils
    @JvmName("setTtsUtilsCall") fun setTtsUtils(utils: BaseTTSUtils?) { ttsUtils = utils }
}
