/*
 * Drives one AI voice conversation by joining a conversation controller, which handles speech
 * recognition, playback and dialogs, to a Dify-backed server client that sends messages and
 * collects replies. The view model registers itself on the owner's lifecycle. ON_CREATE activates
 * the controller with the activity, ON_START initializes it once, ON_STOP stops it, and ON_DESTROY
 * tears down the controller and server and then unregisters. applyConversationInfo writes the
 * topic and prompt settings into the global AiConfig, whose round count sendMessage reads. Server
 * errors come back to the listener as onReset on the main thread.
 */
package com.gardenor.belvero.viewmodel

import android.app.Activity
import android.content.Context
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardenor.belvero.data.AIConversationRecord
import com.gardenor.belvero.data.AiConversationInfoBean
import com.gardenor.belvero.data.AiConversationRootBean
import com.gardenor.belvero.data.AiSentencesBean
import com.gardenor.belvero.util.AiConversationLogger
import com.gardenor.belvero.viewmodel.aiviewmodel.AiViewListener
import com.gardenor.belvero.viewmodel.aiviewmodel.BaseConversationViewModel
import com.gardenor.belvero.viewmodel.aiviewmodel.ConversationGPTViewModel
import com.gardenor.belvero.viewmodel.servers.BaseServerUtils
import com.gardenor.belvero.viewmodel.servers.DifyServerUtils
import com.gardenor.belvero.viewmodel.servers.GptInfo
import com.gardenor.belvero.viewmodel.servers.OnGetDataListener
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.basiclib.common.utils.SpUtil
import net.dortavo.AiConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class ChatGPTViewModel(
    private val mContext: WeakReference<Context>,
    private val lifecycleOwner: LifecycleOwner,
    private val gptListener: AiViewListener,
) : ViewModel(),
    LifecycleObserver {

    /**
     * Set only inside the launched coroutine after doInit returns, and onInit returns early once
     * it is true.
     */
    private var isInit = false


    private var aiName = ""

    /**
     * The same controller instance is handed to the server client below, so replies the client
     * receives reach this controller.
     */
    private var conversationController: BaseConversationViewModel =
        ConversationGPTViewModel(gptListener)

    /**
     * onError runs in a fresh MainScope on the main dispatcher, so the listener's onReset always
     * runs on the UI thread.
     */
    private var serverUtils: BaseServerUtils = DifyServerUtils(conversationController, object : OnGetDataListener {
        override fun onError() {
            MainScope().launch(Dispatchers.Main) {
                gptListener.onReset()
            }
        }
    })

    init {
        // Lifecycle replays the events the owner has already passed to a newly added observer, so
        // an owner that is already started still triggers onCreate and onStart here.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private fun onInit(activity: Activity) {
        if (isInit) {
            return
        }
        viewModelScope.launch(Dispatchers.Main) {
            conversationController.doInit(activity)
            isInit = true
        }
    }

    private fun attachActivity(activity: Activity) {
        conversationController.onActivate(activity)
    }

    /**
     * Combines the record's topic, background and speakers with the messages the server client has
     * collected so far. The evaluation is left empty and each message role is stored as its enum
     * name.
     */
    fun toRootBean(conversationRecord: AIConversationRecord): AiConversationRootBean {
        val conversationInfoBean = getMessages()

        val conversationRootBean = AiConversationRootBean()

        val topic = AiConversationRootBean.Topic()
        topic.conversationId = conversationRecord.topic.conversation_id.toString()
        topic.description = conversationRecord.topic.description
        val coreSentences = conversationRecord.topic.core_sentences
        val coreSentencesList = coreSentences.map {
            val coreSentences = AiConversationRootBean.CoreSentences()
            coreSentences.text = it.text
            return@map coreSentences
        }
        topic.coreSentencesList = coreSentencesList.toMutableList()
        topic.topic = conversationRecord.topic.topic
        conversationRootBean.topic = topic
        conversationRootBean.evaluation = ""
        conversationRootBean.background_image = conversationRecord.background_image
        val sentencesList = conversationInfoBean.map {
            val sentencesBean = AiSentencesBean()
            sentencesBean.right = it.isRight
            sentencesBean.text = it.msg
            sentencesBean.judgement = it.judgment
            sentencesBean.audio = it.audioPath
            sentencesBean.role = it.role.name
            return@map sentencesBean
        }
        conversationRootBean.sentencesList = sentencesList.toMutableList()
        val speakersList = conversationRecord.speakers.map {
            val speakers = AiConversationRootBean.Speakers()
            speakers.avatar = it.avatar
            speakers.role = it.role
            speakers.nickname = it.nickname
            return@map speakers
        }
        conversationRootBean.speakersList = speakersList.toMutableList()
        return conversationRootBean
    }

    /**
     * Performs the same teardown as onDestroy, for callers that finish before the owner is
     * destroyed.
     */
    fun release() {
        conversationController.onDestroy()
        serverUtils.onCancel()
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    fun getMessages() = serverUtils.getConversationData()

    fun getConversationId() = serverUtils.conversationId

    /**
     * Joins the core words and core sentences with "|" and drops the trailing separator, so
     * ["a","b"] becomes "a|b" and an empty list gives "".
     */
    fun applyConversationInfo(bean: AiConversationInfoBean) {
        AiConfig.setAppKey(bean.appKey)
        AiConfig.setClosingRemark(bean.closingRemark)
        AiConfig.setRounds(bean.rounds)
        AiConfig.setPromptLanguage(bean.aiInfo.promptLanguage)

        //核心单词
        val sb1 = StringBuilder()
        bean.coreWords.forEach {
            sb1.append(it).append("|")
        }
        // StringBuilder.replace changes sb1 in place and returns it, so replace is the same
        // builder with its last "|" removed.
        val replace = if (sb1.isNotEmpty()) sb1.replace(sb1.length - 1, sb1.length, "") else sb1
        aiName = bean.aiInfo.name

        //核心句子
        val sb = StringBuilder()
        bean.coreSentences.forEach {
            sb.append(it).append("|")
        }
        if (sb.isNotEmpty()) {
            sb.replace(sb.length - 1, sb.length, "")
        }

        val roomUserName = GlobalParams.userRole

        // Falls back to the stored user_name preference when GlobalParams.userRole is null or
        // blank.
        val userName = if (roomUserName.isNullOrBlank()) {
            SpUtil.getString(
                "UserInfo",
                "user_name",
            )
        } else {
            roomUserName
        }

        LevelLogger.logInfo("ChatGPTViewModel", "获取用户昵称:$userName")
        AiConfig.setGptInfo(
            GptInfo(
                bean.topic,
                bean.description,
                replace.toString(),
                sb.toString(),
                userName,
                bean.aiInfo.promptLanguage,
            ),
        )
    }

    /**
     * Returns true only when the server client is not fetching a reply and the controller's
     * isTtsPlaying() returns true.
     */
    fun isReadyForInput(): Boolean {
        AiConversationLogger.instance.logError(
            "ChatGPTViewModel",
            "!serverUtils.isGettingReply = " + !serverUtils.isGettingReply + " , gptViewModel.isPlayQueueEmpty() = " + conversationController.isTtsPlaying()
        )
        return !serverUtils.isGettingReply && (conversationController.isTtsPlaying())
    }

    /** True once the chat service's answer to the last message has been read to its end. */
    fun isGptResponseFinished(): Boolean = !serverUtils.isSendingMsg

    fun isConversationEnd(): Boolean {
        return serverUtils.isEnd
    }

    /**
     * Closes any dialog and stops recognition with true before the server client resets its
     * conversation state.
     */
    fun resetConversation() {
        conversationController.cancelDialog()
        conversationController.stopAsr(true)
        serverUtils.reset()
    }

    /**
     * Stops all controller output before sending. The last argument is true only when currentRound
     * exceeds AiConfig rounds: with rounds 5, round 6 gives true and round 5 gives false.
     */
    fun sendMessage(message: String, audioPath: String, currentRound: Int) {
        conversationController.stopAll()
        MainScope().launch {
            serverUtils.getMsg(
                message,
                audioPath,
                false,
                currentRound > AiConfig.getRounds(),
            )
        }
    }

    /**
     * Marks the controller active and sends the opening prompt with the third argument true, where
     * sendMessage passes false.
     */
    fun startConversation(prompt: String, audioPath: String) {
        conversationController.isActive = true
        MainScope().launch {
            serverUtils.getMsg(prompt, audioPath, true)
        }
    }

    /**
     * Cancels any dialog before recognition restarts.
     */
    fun resume() {
        stopPlayback()
        conversationController.startAsr()
    }

    fun pause() {
        // Passes false to stopAsr, whereas resetConversation passes true.
        conversationController.stopAsr(false)
    }

    fun stopPlayback() {
        conversationController.cancelDialog()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @MainThread
    fun onCreate(owner: LifecycleOwner) {
        (mContext.get() as? Activity)?.let {
            attachActivity(it)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @MainThread
    fun onDestroy(owner: LifecycleOwner) {
        conversationController.onDestroy()
        serverUtils.onCancel()
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @MainThread
    fun onResume(owner: LifecycleOwner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @MainThread
    fun onStart(owner: LifecycleOwner) {
        (mContext.get() as? Activity)?.let {
            onInit(it)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @MainThread
    fun onStop(owner: LifecycleOwner) {
        conversationController.onStop()
    }
}
