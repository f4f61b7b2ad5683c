/*
 * Runs the delayed playback messages for a TTSQueueController on the looper it is given, and reads
 * and writes that controller's pause flag, current bean and listener. A check message posts itself
 * again while playback is paused. Otherwise it takes the next queued PlayBean and sends it on to
 * be played, or asks the listener to keep checking. A play message parses action directives from
 * the bean's source and picks one of four paths: action only, action then speech then page turn,
 * action then speech, or plain speech. Speech always starts through the listener's onPlayStarted,
 * either at once or through a later continue-playing message.
 */
package com.gardenor.chatgpt.player.queue

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.chatgpt.data.AIClassEvent
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.player.queue.TTSQueueController.Companion.TYPE_CHECK
import com.gardenor.chatgpt.player.queue.TTSQueueController.Companion.TYPE_COMPLETED
import com.gardenor.chatgpt.player.queue.TTSQueueController.Companion.TYPE_CONTINUE_PLAYING
import com.gardenor.chatgpt.player.queue.TTSQueueController.Companion.TYPE_PLAY
import com.gardenor.chatgpt.player.queue.TTSQueueController.Companion.TYPE_RESUME
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.viewmodel.aiviewmodel.ActionData
import com.gardenor.chatgpt.viewmodel.data.ActionFactory
import com.gardenor.chatgpt.viewmodel.data.ActionName
import org.greenrobot.eventbus.EventBus

/**
 * 延迟子消息 Handler：处理 TYPE_CHECK / TYPE_PLAY / TYPE_COMPLETED / TYPE_RESUME / TYPE_CONTINUE_PLAYING。
 * 持有 owner 引用以访问播放控制与回调。
 */
class DelayHandler(private val owner: TTSQueueController, looper: Looper) : Handler(looper) {
    /**
     * Runs on the handler's looper thread. For TYPE_PLAY and TYPE_CONTINUE_PLAYING, m.obj must
     * hold a PlayBean, or the cast throws a ClassCastException.
     */
    override fun handleMessage(m: Message) {
        when (m.what) {
            TYPE_CHECK -> {
                AILog.Log_i(owner.TAG, "TYPE_CHECK ")
                if (owner.pauseFlag) {
                    // Posting the check again while paused keeps the polling going, so playback
                    // picks up after a resume without any other trigger. The return skips the
                    // dequeue.
                    owner.sendHandlerCheckMsg()
                    owner.Log_i(owner.TAG, "TYPE_CHECK pauseFlag=" + owner.pauseFlag)
                    return
                }
                val queuePlayBean = owner.getQueuePlayBean()
                if (queuePlayBean != null) {
                    owner.Log_i(
                        owner.TAG,
                        "TYPE_CHECK还有数据，继续播放 source=" + queuePlayBean.source + " , audioTextQueue=" + queuePlayBean.audioTextQueue + ", file=" + queuePlayBean.file?.absoluteFile
                    )
                    // A bean that is not null goes on to play with argument 1. An empty queue is
                    // reported through onContinueCheck instead.
                    owner.sendPlayMsg(queuePlayBean, 1)
                } else {
                    owner.mListener?.onContinueCheck()
                }
            }
            TYPE_COMPLETED -> {
                owner.Log_i(owner.TAG, "UI界面 TYPE_COMPLETED type=" + m.obj)
                owner.mListener?.onPlayCompleted()
            }
            TYPE_RESUME -> {
                owner.Log_i(owner.TAG, "TYPE_RESUME")
                // Clearing pauseFlag here is what stops the TYPE_CHECK loop from posting itself
                // again.
                owner.pauseFlag = false
                owner.mListener?.onResumePlay()
            }
            TYPE_PLAY -> {
                val bean = m.obj as PlayBean
                var actionList: ArrayList<ActionData>? = null
                var size = 0
                // Beans of type 13 skip action parsing, so size stays 0 and they fall through to
                // the plain-speech branch.
                if (bean.type != 13) {
                    actionList = ActionFactory.analyzeAction(bean.source)
                    // A null action list counts as zero actions.
                    size = actionList?.size ?: 0
                    owner.Log_i(owner.TAG, "TYPE_PLAY list.size=" + actionList?.size)
                }
                if (size > 0) {
                    // The trim removes spaces and control characters (anything <= ' '), so "  "
                    // becomes empty and the sentence counts as action-only. A null audioTextQueue
                    // does not take this branch.
                    if (bean.audioTextQueue != null && TextUtils.isEmpty(bean.audioTextQueue.trim { it <= ' ' })
                    ) {
                        // 逻辑1  句子中只有指令，则只播放动作，不播放tts
                        if (owner.mCurPlayBean?.source.toString().contains(ActionName.TEMPLATE_ENDPAGE.label)) {
                            EventBus.getDefault().post(
                                AIClassEvent(
                                    48,
                                    owner.mCurPlayBean?.nextPageNo,
                                    ""
                                )
                            )
                        }
                        // Event 16 is posted only while GptConstant.isASRing() is false.
                        if (!GptConstant.isASRing())
                            EventBus.getDefault()
                                .post(
                                    AIClassEvent(
                                        16,
                                        1
                                    )
                                )
                        owner.Log_i(
                            owner.TAG,
                            "逻辑1 句子中只有指令source=" + bean.source + " , audioTextQueue=" + bean.audioTextQueue + ", file=" + bean.file?.absoluteFile
                        )
                        owner.playAction(actionList)
                        // Returning here means onPlayStarted is never called, so no speech starts
                        // for this bean.
                        return
                    } else if (bean.source.contains(ActionName.TEMPLATE_ENDPAGE.label)) {
                        // 逻辑2  句子中有action，且包含enpage指令，则先播放action，后播放tts，最后翻页
                        GptConstant.setCurEndPageAction(false)
                        // The end-page label is removed before parsing again, so the actions
                        // played below leave it out.
                        val realSyle = bean.source.replace(ActionName.TEMPLATE_ENDPAGE.label, "")
                        val actionList2 = ActionFactory.analyzeAction(realSyle)
                        val actionCount = actionList2?.size ?: 0
                        owner.Log_i(
                            owner.TAG,
                            "逻辑2 句子中有action，且包含enpage指令，则先播放action，后播放tts，最后翻页 source=" + bean.source + " , audioTextQueue=" + bean.audioTextQueue + ", file=" + bean.file?.absoluteFile
                        )
                        // In both action branches, clearPlayAction runs before playAction, and
                        // senContinuePlaying gets the same list and count that were just played.
                        owner.clearPlayAction(bean)
                        owner.playAction(actionList2)
                        owner.senContinuePlaying(bean, actionList2, actionCount)
                    } else {
                        owner.Log_i(
                            owner.TAG,
                            "逻辑3 句子中有action，且不是enpage指令，则先播放action，后播放tts source=" + bean.source + " , audioTextQueue=" + bean.audioTextQueue + ", file=" + bean.file?.absoluteFile
                        )
                        owner.clearPlayAction(bean)
                        owner.playAction(actionList)
                        // Here size equals the length of actionList from the parse above.
                        owner.senContinuePlaying(bean, actionList, size)
                    }
                } else {
                    owner.Log_i(owner.TAG, "正常句子 source=" + bean.source + " , audioTextQueue=" + bean.audioTextQueue + ", file=" + bean.file?.absoluteFile)
                    // With no actions, speech starts at once through the listener.
                    owner.mListener?.onPlayStarted(bean)
                }
            }
            TYPE_CONTINUE_PLAYING -> {
                owner.Log_i(owner.TAG, "TYPE_CONTINUE_PLAYING")
                // This message carries the bean whose speech follows its actions.
                val bean = m.obj as PlayBean
                owner.mListener?.onPlayStarted(bean)
            }
        }
    }
}
