/*
 * Base class for text-to-speech players that tracks the playing bean and its file path and drives
 * the static state and queue held on TTSQueueController. The constructor registers the instance
 * with the default EventBus, and onDestroy unregisters it and tears down the controller.
 * onQueueChanged starts a round only from STATE_INIT with a non-empty queue: it sets
 * STATE_PREPAREING, stops early while the leading page is shown, and otherwise takes a bean and
 * posts a play message. onPlayStarted then records the bean, switches to speaker mode and sets
 * STATE_PLAY, and onPlayCompleted clears the path.
 */
package com.gardenor.chatgpt.player

import com.gardenor.appstub.coursedetail.ui.AudioFocusHelper
import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.basiclib.common.utils.AppContext
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.player.queue.TTSQueueController
import com.gardenor.chatgpt.util.AILog
import org.greenrobot.eventbus.EventBus

/**
 * 基础播放逻辑
 */
open class PlayerBase {

    val TAG_BASE: String = PlayerBase::class.java.simpleName

    /**
     * Subclasses may override this; onContinueCheck uses !!, so it throws if the controller is
     * still null.
     */
    open var mTTSQueueController: TTSQueueController? = null

    var mCurrentPath: String? = null

    var mCurPlayBean: PlayBean? = null

    private var mAudioFocusHelper: AudioFocusHelper? =
        AudioFocusHelper(AppContext.getContext(), null)

    private var mEventBus: EventBus? = EventBus.getDefault()

    companion object {
        /**
         * 数据初始化状态
         */
        const val STATE_INIT = 0

        /**
         * 准备中
         */
        const val STATE_PREPAREING = 1

        /**
         * 准备播放中
         */
        const val STATE_PLAY_PREPAREING = 2

        /**
         * 播放中
         */
        const val STATE_PLAY = 3

        /**
         * 等待资源
         */
        const val STATE_WAIT = 4

        /**
         * 播放完成
         */
        const val STATE_COMPLETE = 5

        /**
         * 播放停止了
         */
        const val STATE_STOP = 6
    }

    private fun printLog(s: String) {
        AILog.Log_d(TAG_BASE, "MediaPlayAction $s")
    }

    val TAG_PLAYBASE: String = PlayerBase::class.java.simpleName

    init {
        // Registration runs during construction, so onDestroy must be called to release the
        // instance from the default bus.
        mEventBus?.register(this)
    }

    /**
     * A true result tells callers to stop handling queued events while the leading page is shown.
     */
    protected fun checkLeadingPage(): Boolean {
        //显示引导页时，不继续执行队列里的事件
        if (GptConstant.isShowLeadingPage()) {
            printLog("stopPlayDelay 显示引导页，不继续执行队列里的事件")
            return true
        }
        return false
    }

    open fun onContinueCheck() {
        mTTSQueueController!!.sendHandlerCheckMsg()
    }

    open fun onDestroy() {
        AILog.Log_i(TAG_PLAYBASE, "MediaPlayAction DestroyPlay")
        mEventBus?.unregister(this)
        //设置挂起标识位false
        mTTSQueueController?.pauseFlag = false
        mTTSQueueController?.onDestroy()
    }

    /**
     * 播放完成后调用
     */
    open fun onPlayCompleted() {
        AILog.Log_i(TAG_PLAYBASE, "MediaPlayAction onCompletion")
        // Only the path is cleared; mCurPlayBean still holds the last bean.
        mCurrentPath = null
    }

    /**
     * 播放开始
     */
    open fun onPlayStarted(bean: PlayBean) {
        AILog.Log_e("result-time","准备开始播放")
        AILog.Log_i(
            TAG_PLAYBASE,
            "MediaPlayAction onPlayStarted 当前播放 source=${bean.source}, text=${bean.audioTextQueue}, file=${bean.file?.absolutePath}"
        )
        // The path stays null when the bean has no file.
        mCurrentPath = bean.file?.absolutePath
        mCurPlayBean = bean
        mAudioFocusHelper?.goToSpeakerMode()
        // mState is static on TTSQueueController, so every player shares it.
        TTSQueueController.mState?.set(STATE_PLAY)
    }

    /**
     * 当队列变化的时候
     */
    @Synchronized
    open fun onQueueChanged() {
        AILog.Log_i(
            TAG_PLAYBASE,
            "MediaPlayAction onQueueChanged TTSQueueController?.mState?.get() == STATE_INIT = ${TTSQueueController.mState?.get() == STATE_INIT}, size>0 ${TTSQueueController.mQueue?.size!! > 0}"
        )
        //判断播放状态
        if (TTSQueueController.mState?.get() == STATE_INIT) {
            //如果是初始化, 判断是否列表是否有数据
            if (TTSQueueController.mQueue?.size!! > 0) {
                //修改播放状态
                TTSQueueController.mState?.set(STATE_PREPAREING)
                //判断是否显示引导页，显示了直接return
                if (checkLeadingPage()) {
                    // The state stays STATE_PREPAREING, so later calls here start nothing until
                    // the state returns to STATE_INIT.
                    return
                }
                //获取队列中的事件
                val queuePlayBean = mTTSQueueController?.getQueuePlayBean()
                //启动开始队列
                if (queuePlayBean != null) {
                    printLog("sendPlayMsg 222")
                    mTTSQueueController?.sendPlayMsg(queuePlayBean, 10)
                }
            }
        }
    }

    /**
     * The base version does nothing; subclasses supply resume behavior.
     */
    open fun onResumePlay() {

    }

    open fun onTTSCancel() {

    }

    /**
     * The base version only logs the delay.
     */
    open fun stopPlayDelay(delayMillis: Long) {
        AILog.Log_i(
            TAG_PLAYBASE,
            "播放Action，延迟播放语音 MediaPlayAction eventAction delayMillis=$delayMillis"
        )
    }
}
