/*
 * Drives a queue of PlayBean items through the shared AudioTrackGKidE2EUtilKT track and decides
 * what to do when the queue drains. init creates the track and routes its completion back into
 * onPlayCompleted. It also sets up a main-looper handler that treats a timeout message as a
 * completion. onQueueChanged starts playback only from the init state, and onPlayStarted either
 * hands a bean to the track or skips it. onPlayCompleted either sends the next queued bean or
 * moves to the wait state and posts EventBus commands chosen by GptConstant flags. Queue state
 * lives in TTSQueueController's shared mState and mQueue.
 */
package com.gardenor.chatgpt.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.basiclib.network.utils.JsonUtils
import com.gardenor.chatgpt.data.AIClassEvent
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.player.queue.TTSQueueController
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.util.AudioTrackGKidE2EUtilKT
import com.gardenor.chatgpt.viewmodel.aiviewmodel.AIGCViewModel
import com.gardenor.chatgpt.viewmodel.core.SpriteManager
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudPlayerCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GKidE2EPlayer(
    var playerCallBack: QCloudPlayerCallback?,
    private val context: Context,
    override var mTTSQueueController: TTSQueueController?
) : PlayerBase() {
    private val TAG = GKidE2EPlayer::class.java.simpleName

    /**
     * Main-looper handler for the timeout message and for the delayed end-of-class event. It is
     * nulled in onDestroy.
     */
    private var mDelayHandler: Handler? = null

    init {
        AudioTrackGKidE2EUtilKT.instance.createAudioTrack()
        AudioTrackGKidE2EUtilKT.instance.setOnCompletionListener(ComponentListener())
        mDelayHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(m: Message) {
                if (m.what == AIGCViewModel.TYPE_TIME_OUT) {
                    // On timeout, pending callback data is cleared and the item is treated as
                    // finished, so the queue keeps moving.
                    TTSQueueController.clearSendCallBackData(0)
                    onPlayCompleted()
                }
            }
        }
    }

    /**
     * JvmName renames the JVM method so it does not clash with the getter Kotlin generates for the
     * mTTSQueueController property. The same applies to the setter below.
     */
    @JvmName("getQueueControllerCall") fun getMTTSQueueController(): TTSQueueController? {
        return mTTSQueueController
    }

    @JvmName("setQueueControllerCall") fun setMTTSQueueController(mTTSQueueController: TTSQueueController?) {
        this.mTTSQueueController = mTTSQueueController
    }

    override fun onResumePlay() {
        super.onResumePlay()
        // Resuming re-enters the completion path, which sends the next queued bean if one exists.
        onPlayCompleted()
    }

    private fun callBackPlayStop() {
        playerCallBack?.onTTSPlayStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAIClassEvent(event: AIClassEvent) {
        when (event.cmd) {
            7 -> {
                GptConstant.isAsrStopPlay()
            }

            6 -> {
                if (GptConstant.isAsrStopPlay()) {
                    AILog.Log_i(TAG, "MediaPlayAction onAIClassEvent222")
                }
            }
        }
    }

    private fun sendSilenceCountdown() {
        playerCallBack?.onTTSPlayWait()
    }

    override fun onContinueCheck() {
        super.onContinueCheck()
    }

    override fun onPlayStarted(playBean: PlayBean) {
        super.onPlayStarted(playBean)

        // A bean is skipped when it has no text and is not type 13, or when it is type 13 with
        // isEnd set. For example, a type 13 bean with empty text and isEnd false still goes to the
        // track.
        if ((TextUtils.isEmpty(playBean.audioTextQueue) && playBean.type != 13) ||
            (playBean.type == 13 && playBean.isEnd)) {
            printLog("没有播放内容，播放下一个")
            // A skipped bean reports completion through the controller with zero delay instead of
            // calling onPlayCompleted directly.
            getMTTSQueueController()?.sendHandlerDelayMsg(TTSQueueController.TYPE_COMPLETED, 0)
            return
        }

        AudioTrackGKidE2EUtilKT.instance.play(playBean)
    }

    override fun onQueueChanged() {
        if (GptConstant.isPause()) {
            return;
        }
        // Only the init state may start a new item. Setting PREPAREING at once keeps repeated
        // queue changes from sending a second play message.
        var isPlaying = TTSQueueController.mState?.get() == STATE_INIT
        if (isPlaying && TTSQueueController.mQueue?.size!! > 0) {
            TTSQueueController.mState?.set(STATE_PREPAREING)
            // If checkLeadingPage returns true, the state stays PREPAREING and no play message is
            // sent.
            if(checkLeadingPage())return

            val queuePlayBean = getMTTSQueueController()?.getQueuePlayBean()
            if (queuePlayBean != null) {
                printLog("sendPlayMsg 222")
                getMTTSQueueController()?.sendPlayMsg(queuePlayBean, 10)
            }
        }
    }

    /**
     * Synchronized because it is reached from the track completion listener, the timeout handler
     * and onResumePlay.
     */
    @Synchronized
    override fun onPlayCompleted() {
        super.onPlayCompleted()

        if (GptConstant.isPause()) {
            return
        }

        // A queued bean is sent and the method returns. Only an empty queue sets STATE_WAIT and
        // goes on to the end-of-turn handling below.
        var bean = getMTTSQueueController()?.getQueuePlayBean()
        if (bean != null) {
            getMTTSQueueController()?.sendPlayMsg(bean, 2)
            return
        } else {
            TTSQueueController.mState?.set(STATE_WAIT)
        }

        if (GptConstant.isClassOver()) {
            // At class end, command 33 is posted after 3000 ms and nothing further runs, not even
            // sendHandlerCheckMsg.
            mDelayHandler?.postDelayed({
                EventBus.getDefault().post(AIClassEvent(33, null, ""))
            }, 3000)
            return;
        }

        AILog.Log_i(TAG, "onAIClassEvent eventActionError isAsrCloseAndSendDidMsg=${GptConstant.isAsrCloseAndSendDidMsg()}, isCurServerEnd=${GptConstant.isCurServerEnd()}, bean=${JsonUtils.toJson(mTTSQueueController?.mCurPlayBean)}")
        // For LCH0003 the delay is 3000 ms, for TDR0007AI it is 1000 ms, and otherwise it is 0.
        // Command 38 is posted in every case, while command 32 carries the delay.
        if (GptConstant.isAsrCloseAndSendDidMsg()) {
            // a negative delay means no delayed ASR start is posted
            var delayTime = if (GptConstant.isLCH0003()) {
                3 * 1000L
            } else if (GptConstant.isTDR0007AI()) {
                1 * 1000L
            } else if (GptConstant.isPRS0002() && GptConstant.isE2ELM()) {
                -1L
            } else {
                0L
            }

            EventBus.getDefault().post(AIClassEvent(38, false, "0"))
            if (delayTime >= 0) {
                EventBus.getDefault().post(AIClassEvent(32, delayTime))
            }
        } else if (GptConstant.isCurServerEnd()) {
            // Once the server side has ended, the wait callback fires. Command 79 and the stop
            // callback follow only when no end-page action is set.
            sendSilenceCountdown()

            if (!GptConstant.isEndPageAction()) {
                EventBus.getDefault().post(AIClassEvent(79))
                callBackPlayStop()
            }
        }
        // Reached whenever the queue is empty and the class is not over, whichever branch above
        // ran.
        getMTTSQueueController()?.sendHandlerCheckMsg()
    }

    private fun printLog(msg: String) {
        AILog.Log_d(TAG, "MediaPlayAction $msg")
    }

    inner class ComponentListener:AudioTrackGKidE2EUtilKT.OnCompletionListener {
        override fun onCompletion() {
            printLog("GKid播放完成，下一条数据")
            onPlayCompleted()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing all callbacks drops a pending delayed command 33 and any timeout message before
        // the handler is released.
        mDelayHandler?.removeCallbacksAndMessages(null)
        mDelayHandler = null
        AudioTrackGKidE2EUtilKT.instance.onDestroy()
    }

    override fun stopPlayDelay(delayMillis: Long) {
        super.stopPlayDelay(delayMillis)
        // The resume message is sent only when neither the leading-page check nor a running sprite
        // blocks it. Otherwise the queue stays halted.
        if(checkLeadingPage())return
        if (SpriteManager.mIsSpritePlaying) {
            AILog.Log_i(TAG,"MediaPlayAction ShowTimeManager stopPlayDelay 精灵事件正在执行中，不继续执行队列里的事件，等待精灵执行完")
        } else {
            getMTTSQueueController()!!.sendHandlerResumeMsg(delayMillis)
        }
    }
}
