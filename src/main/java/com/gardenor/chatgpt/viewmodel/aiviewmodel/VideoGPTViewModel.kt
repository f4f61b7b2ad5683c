/*
 * Runs a video-avatar chat session. It owns a muted, looping VideoView inside a RelativeLayout,
 * sends streamed dialog text to text-to-speech and restarts speech recognition. onStartProcess
 * must run before setViewGroup, because it creates the layout that setViewGroup attaches to the
 * teacher container. Dialog text for the current question is scanned for action markers: a match
 * queues a page-turn or star action on actionQueue, strips the marker and sends the rest back
 * through onDialogStream. TTS callbacks restart the video and forward events to the GPT listener,
 * and isStart stops the stop-side work after onDestroy.
 */
package com.gardenor.chatgpt.viewmodel.aiviewmodel

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.VideoView
import androidx.lifecycle.viewModelScope
import com.gardenor.baseclass.view.YouthClassAIVideoView
import com.gardenor.chatgpt.data.AvatarInstanceResponse
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.viewmodel.GPTListener
import com.gardenor.chatgpt.viewmodel.asr.AsrListener
import com.gardenor.chatgpt.viewmodel.asr.TencentAsrUtils
import com.gardenor.chatgpt.viewmodel.data.ActionFactory
import com.gardenor.chatgpt.viewmodel.data.ActionName
import com.gardenor.chatgpt.viewmodel.data.QuestionIndex
import com.gardenor.chatgpt.viewmodel.tts.OnTTSListener
import com.gardenor.chatgpt.viewmodel.tts.TalkTTSUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class VideoGPTViewModel(listener: GPTListener) : BaseGPTViewModel(listener),OnTTSListener, AsrListener {

    //相当于课程至今的 拿的小红花个数
    var starCount: Int = 0
    private val TAG = VideoGPTViewModel::class.java.name
    private var videoView: VideoView? = null
    private var relative: RelativeLayout? = null
    /**
     * Reset to 1 whenever the end-page marker is seen; nothing else in this class reads it.
     */
    var clickIndex: Int = 1

    init {
        // Both helpers get this object as their listener, so the ASR and TTS callbacks below are
        // called on it.
        asrUtils = TencentAsrUtils(this)
        ttsUtils = TalkTTSUtils(this)
    }

    override fun onStartProcess(context: Context) {
        // Setting isStart here is what lets onTTSPlayStop act later.
        isStart = true
        videoView = VideoView(context)
        relative = RelativeLayout(context)
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        videoView?.layoutParams = layoutParams
        videoView?.setOnPreparedListener { mp ->
            mp.setVolume(0f, 0f)
            mp.start()
        }
        // Restarting on completion makes the clip loop.
        videoView?.setOnCompletionListener { videoView?.start() }
        relative?.addView(videoView)
    }

    override fun cancelDialog() {
        AILog.Log_i(TAG, "cancelDialog")
        asrUtils?.stopAsrRecord(9)
        ttsUtils?.stopTTSSpeaking()

    }

    override fun onStopgDelay(delayMillis: Long) {
        TODO("Not yet implemented")
    }

    override fun doInitFromJava(context: Context) {
    }

    /**
     * The ASR helper is initialised first, then the TTS helper.
     */
    override suspend fun doInit(context: Context) {
        asrUtils?.doInit(context)
        ttsUtils?.doInit(context)

        viewModelScope.launch(Dispatchers.Main) {

        }
    }

    override fun onCreate(context: Context) {
    }

    override fun onResume() {
        asrUtils?.onResume()
    }

    override fun stopAsr() {
        AILog.Log_i(TAG, "stopAsr")
        asrUtils?.stopAsrRecord(11)
    }

    override fun onStop() {
        AILog.Log_i(TAG, "onStop")
        asrUtils?.stopAsrRecord(10)
        ttsUtils?.stopTTSSpeaking()
    }




    override fun onDestroy() {
        // Once isStart is cleared, onTTSPlayStop does nothing.
        isStart = false
        asrUtils?.onDestroy()
        ttsUtils?.onDestroy()
    }







    //---------------------------talk  TTS --------------------------
    /**
     * 分割字符串去指定动作
     */
    private fun playAction(msg: String, actionName: String, questionIndex: Int) {
        // Removes every occurrence of the marker. For example, with marker "X", "Good X job"
        // becomes "Good  job". If only the marker was present, the text is blank and nothing is
        // spoken.
        val text = msg.replace(actionName, "")
        if (text.isNotBlank()) {
            val bean: PlayBean = PlayBean(text, questionIndex, true, "")
            // Re-entering with the marker gone means a text holding two markers is handled one
            // marker per pass.
            onDialogStream(bean)
        }
    }

    override fun onDialogStream(playBean: PlayBean) {
        val msg = playBean.source ?: ""
        Log.e("onDialogStream", msg)
        // Only text for the current QuestionIndex is handled; text tagged with another index is
        // logged and dropped.
        if (playBean.pageIndex == QuestionIndex.questionIndex) {
            // Takes the first label in ActionFactory.actions that the message contains, so that
            // list's order decides which marker wins.
            val action = ActionFactory.actions.find {
                msg.contains(it)
            }
            if (action != null) {
                when (action) {
                    ActionName.TEMPLATE_ENDPAGE.label -> {
                        // The page turn goes to the back of the queue, after any pending actions,
                        // while a star goes to the front and runs first.
                        actionQueue.addLast(
                            ActionFactory.createTurnPageAction()
                        )
                        clickIndex = 1
                    }
                    ActionName.GIVE_A_GEM.label -> {
                        actionQueue.addFirst(
                            ActionFactory.createStarAction(++starCount)
                        )

                    }
                }
                playAction(msg, action, playBean.pageIndex)
            } else {
                ttsUtils?.playText(playBean)
            }
        } else {
            Log.e(
                "onDialogStream",
                "old text questionIndex = ${playBean.pageIndex} ,currentIndex = ${QuestionIndex.questionIndex},  msg = $msg"
            )
        }
        // Runs on every call, including dropped text and each pass made through playAction, so a
        // message with a marker starts recognition twice.
        startAsr()

    }

    override fun onTTSPlay() {
    }

    override fun onTTSPlayStop() {
        if (isStart){
            videoView?.setVideoURI(Uri.parse(""))
            videoView?.start()
            asrUtils?.startAsrRecognize()
            mGPTListener.onTTSPlayFinish()
        }
    }

    override fun onTTSPlayFinish() {
    }

    override fun onTTSPlayError() {
    }

    override fun onTTSStartPlay() {
        // Unlike the stop callback, this one does not check isStart.
        videoView?.setVideoURI(Uri.parse(""))
        videoView?.start()
        mGPTListener.onTTSStartPlay()
    }


    //---------------------------------asr     ---------------------------------

    override fun onAsrRecognized(result: String) {
        mGPTListener.onAsrRecognized(result)
    }

    override fun onMiddleRecognized(result: String) {
        mGPTListener.onMiddleRecognized(result)
    }

    override fun onAsrFailure() {
    }

    override fun onStartAsr() {
    }

    override fun startAsr() {
        asrUtils?.startAsrRecognize()
    }

    override fun initAsBroadcastAvatar(context: Context, response: AvatarInstanceResponse) {
    }


    override fun setViewGroup(mTeaContainer: WeakReference<YouthClassAIVideoView>?, mStuContainer: WeakReference<YouthClassAIVideoView>?) {
        // Only the teacher container receives the layout; the student container is not used.
        mTeaContainer?.get()?.getAIFrameLayout() ?.addView(relative)
    }

}
