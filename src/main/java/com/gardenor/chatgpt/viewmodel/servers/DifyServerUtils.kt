/*
 * Connects the shared server plumbing to a chat API: it supplies the host, endpoint paths,
 * authorization and the JSON request bodies, and it builds stream emitters that parse each event
 * the server pushes. The dialog emitter joins answer chunks into a sentence buffer and hands each
 * finished sentence or action tag to the view model for playback. On the message_end event it
 * saves the full reply and finishes the talk. The questions emitter parses the same events but
 * only advances the index and saves the reply, playing nothing. Both emitters share the
 * conversation id and an error counter, and while that counter stays below three, a failure
 * resends the last text.
 */
package com.gardenor.chatgpt.viewmodel.servers

import android.text.TextUtils
import session.ClassSession
import com.google.gson.Gson
import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.network.utils.JsonUtils
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.util.StringUtils
import com.gardenor.chatgpt.viewmodel.aiviewmodel.BaseGPTViewModel
import com.gardenor.chatgpt.viewmodel.data.ActionFactory
import com.gardenor.chatgpt.viewmodel.data.GptServerResponseData
import com.gardenor.chatgpt.viewmodel.data.QuestionIndex

/**
 * The view model is asked whether a session is still running, receives every PlayBean and is told
 * to stop speech when a reply is only an action.
 */
class DifyServerUtils(val aliViewModel: BaseGPTViewModel) : BaseServerUtils() {

    /**
     * Counts the sentences and tags flushed by either emitter. It only grows here and is never
     * reset in this class.
     */
    var index = 0
    /**
     * Shared by both emitters and reset to 0 by any non-empty answer chunk. A retry runs only
     * while it is below 3: the first error gives 1 and a retry, the second gives 2 and a retry,
     * and the third gives 3 and no retry.
     */
    var wrongTimes = 0
    private val TAG = DifyServerUtils::class.java.simpleName
    private val NEXT_PAGE_MAX = 2
    /**
     * Set by sendQuestionsMessage so that the questions emitter can resend the same text after an
     * error.
     */
    private var questionsSendText = ""

    override fun getServerHost(): String {
        return "${ApiConfig.baseUrl}v1"
    }

    override fun getAuthorization(): String {
        return GptConstant.server
    }

    override fun getMsgUrl(): String {
        return "/chat-messages"
    }

    override fun getMsgHistoryUrl(): String {
        return "/messages"
    }

    override fun getUserNameUrl(): String {
        return "/completion-messages"
    }

    /**
     * Puts mHistoryMsg into inputs.query, leaves the top-level query and conversation id empty,
     * and asks for a blocking, non-streamed reply.
     */
    override fun getUserNameBodyContent(): String {
        val gptUserName = GptUserNameInputsRequestData(
            query = mHistoryMsg
        )
        val gptServerRequestData = GptUserNameRequestData(
            inputs = gptUserName,
            conversation_id = "",
            query = "",
            response_mode = "blocking"
        )
        return Gson().toJson(gptServerRequestData)

    }

    /**
     * Same shape as the user-name body, with the caller's content in place of the history text.
     */
    override fun getQuestionsBodyContent(content: String): String {
        val gptUserName = GptUserNameInputsRequestData(
            query = content
        )
        val gptServerRequestData = GptUserNameRequestData(
            inputs = gptUserName,
            conversation_id = "",
            query = "",
            response_mode = "blocking"
        )
        return Gson().toJson(gptServerRequestData)
    }

    /**
     * Null or empty text yields an empty body. The stored conversationId is empty until the first
     * reply sets it, so a first message opens a new conversation and later ones continue it.
     */
    override fun getRequestBodyContent(sendTxt: String?): String {
        if (sendTxt.isNullOrEmpty()) {
            return ""
        }
        // 创建请求参数对象
        val conversationId = conversationId

        val gptUserName = GptUserNameInputsRequestData()
        var gptServerRequestData = GptUserNameRequestData(
            inputs = gptUserName,
            conversation_id = conversationId,
            query = sendTxt
        )

        // The request is rebuilt only when a user name is known, so that the name travels in
        // inputs.name. Otherwise the inputs stay at their defaults.
        if (!TextUtils.isEmpty(GptConstant.mUserName)) {
            gptServerRequestData = GptUserNameRequestData(
                inputs = GptUserNameInputsRequestData(name = GptConstant.mUserName),
                conversation_id = conversationId,
                query = sendTxt
            )
        }


        return Gson().toJson(gptServerRequestData)
    }

    override fun getHistoryRequestBodyContent(): String {
        // Built as query parameters rather than JSON. It uses the conversation captured at
        // question index 0, so the history always comes from that first conversation.
        return "&conversation_id=$firstPageConversationId" + "&user=" + ClassSession.user_id
    }


    /**
     * questionIndex is stamped on every PlayBean that this emitter sends.
     */
    override fun getServerSeEmitter(questionIndex: Int): ServerSeEmitter {
        return object : ServerSeEmitter() {
            /**
             * Clears both buffers so that a retry or the next request starts empty. Setting isEnd
             * keeps a repeated message_end from being handled twice.
             */
            fun end() {
                isEnd = true
                sendingMsg = false
                result.clear()
                sentence.clear()
            }

            override fun processData(data: String) {
                // Chunks that arrive after the view model has stopped are dropped without touching
                // the buffers or the counters.
                if (!aliViewModel.isStart()) {
                    return
                }
                Gson()
                AILog.Log_e(
                    "result-time",
                    "大模型返回"
                            + " data = " + data + "  请求时间=${System.currentTimeMillis() - startTime}"
                )
                AILog.Log_i("DifyServerUtils", "eventAction data-> $data")
                val messageData = JsonUtils.fromJson(data, GptServerResponseData::class.java)
                // Any non-zero status counts as an error: a fixed apology is played, the state is
                // reset, and the current text is sent again while wrongTimes < 3.
                if (messageData!!.status != 0) {
                    //出现错误
                    AILog.Log_i("DifyServerUtils", "eventAction receive msg error-> " + messageData.message)
                    wrongTimes++

                    val playBean = PlayBean("We had some problems, please try again", questionIndex, false,startTime.toString())
                    aliViewModel.onDialogStream(playBean)
                    end()
                    if (wrongTimes < 3) {
                        getHttpMsg(currentSendText, "wrongTimes < 3")
                    }


                } else {
                    // Only the first successful event fixes the conversation id. Later events
                    // never overwrite it.
                    if (conversationId.isEmpty()) {
                        conversationId = messageData.conversation_id ?: conversationId
                    }
                    // Captured only while the global question index is 0, and only once.
                    if (firstPageConversationId.isEmpty() && QuestionIndex.questionIndex == 0) {
                        firstPageConversationId = messageData.conversation_id ?: conversationId
                    }
                    // Records the arrival time of the latest successful event.
                    time = System.currentTimeMillis()
                    if (!messageData.answer.isNullOrEmpty()) {
                        wrongTimes = 0
                        result.append(messageData.answer)
                        sentence.append(messageData.answer)
                        // While emotionsBegin matches the buffer, chunks keep piling up. The
                        // buffer is flushed only when emotionsEnd matches as well, and it is sent
                        // with false as the third PlayBean argument, unlike the true used for
                        // sentences.
                        if (GptConstant.emotionsBegin.contains(sentence.toString())) {
                            if (GptConstant.emotionsEnd.contains(sentence.toString())) {
                                // a sentence with "#" is only played when it is a known action
                                if (!sentence.contains("#") || ActionFactory.actions.contains(sentence.toString())) {
                                    var playBean =
                                        PlayBean(sentence.toString(), questionIndex, false,startTime.toString())

                                    aliViewModel.onDialogStream(playBean)
                                    index++
                                    sentence.clear()
                                }
                            }
                        } else if (GptConstant.punctuations.contains(messageData.answer)) {
                            // A chunk that is itself punctuation closes the sentence. The trimmed
                            // buffer is played and cleared, while result keeps the whole reply for
                            // saving.
                            val tempStr = sentence.toString().trim()
                            val sentenceTxt = addEndPageDetail(tempStr)
                            AILog.Log_e(
                                "result-time",
                                "大模型返回组装"
                                        + " sentence=" + StringUtils.clearLineBreaksNew(sentenceTxt) + "  请求时间=${System.currentTimeMillis() - startTime}" + "  "
                            )
                            var playBean =
                                PlayBean(sentenceTxt, questionIndex, true,startTime.toString())

                            aliViewModel.onDialogStream(playBean)
                            index++
                            sentence.clear()
                        }
                    }
                    // Any text left in the buffer, possibly empty, is played as the last sentence
                    // before the reply is saved.
                    if (messageData.event == "message_end" && !isEnd) {
                        //结束返回
                        val sentenceText = addEndPageDetail(sentence.toString())
                        AILog.Log_i(
                            "result-tag", "sentence=" + sentence + "，"
                                    + " result=" + result
                        )
                        AILog.Log_e(
                            "result-time",
                            "大模型返回结束"
                                    + " sentence=" + sentence + "  请求时间=${System.currentTimeMillis() - startTime}"
                        )
                        val playBean =
                            PlayBean(sentenceText, questionIndex, true, startTime.toString())
                        aliViewModel.onDialogStream(playBean)

                        if (result.isNotEmpty()) {
                            this@DifyServerUtils.data.insertOrUpdateAIMsg(result.toString(), true)
                            // When the whole reply is just a known action tag, speech is stopped
                            // instead of being voiced.
                            if (ActionFactory.actions.contains(result.toString().trim())) {
                                aliViewModel.stopTTS()
                            }
                        }

                        // finishAITalk runs before end(), while the buffers still hold the reply.
                        this@DifyServerUtils.data.finishAITalk()

                        end()
                    }
                }
            }
        }
    }

    /**
     * Parses like the dialog emitter but sends no PlayBeans and leaves firstPageConversationId
     * alone. After an error it resends questionsSendText.
     */
    override fun getQuestionsServerSeEmitter(): ServerSeEmitter {
        return object : ServerSeEmitter() {
            fun end() {
                isEnd = true
                sendingMsg = false
                result.clear()
                sentence.clear()
            }

            override fun processData(data: String) {
                if (!aliViewModel.isStart()) {
                    return
                }
                AILog.Log_i("QuestionsMsg", "eventAction data-> $data")
                val messageData = JsonUtils.fromJson(data, GptServerResponseData::class.java)
                if (messageData!!.status != 0) {
                    //出现错误
                    AILog.Log_i(
                        "QuestionsMsg",
                        "eventAction receive msg error-> " + messageData.message
                    )
                    wrongTimes++
                    end()
                    if (wrongTimes < 3) {
                        getHttpQuestionsMsg(questionsSendText, "wrongTimes < 3")
                    }


                } else {
                    if (conversationId.isEmpty()) {
                        conversationId = messageData.conversation_id ?: conversationId
                    }
                    time = System.currentTimeMillis()
                    if (!messageData.answer.isNullOrEmpty()) {
                        wrongTimes = 0
                        result.append(messageData.answer)
                        sentence.append(messageData.answer)
                        if (GptConstant.emotionsBegin.contains(sentence.toString())) {
                            if (GptConstant.emotionsEnd.contains(sentence.toString())) {
                                // A tag holding "#" is cleared only when it is a known action.
                                // Otherwise it stays in the buffer and keeps growing.
                                if (sentence.contains("#")) {
                                    if (ActionFactory.actions.contains(sentence.toString())) {
                                        index++
                                        sentence.clear()
                                    }
                                }else{
                                    index++
                                    sentence.clear()
                                }
                            }
                        } else if (GptConstant.punctuations.contains(messageData.answer)) {

                            AILog.Log_e(
                                "QuestionsMsg",
                                "ChatGPT返回 receive sentence -> " + sentence + " , " + "time = ${System.currentTimeMillis() - startTime}"
                            )


                            index++
                            sentence.clear()
                        }

                    }
                    // The reply is saved and the talk is finished just as in the dialog emitter,
                    // but nothing is played.
                    if (messageData.event == "message_end" && !isEnd) {

                        AILog.Log_e("QuestionsMsg", "receive msg 777-> ${addEndPageDetail(sentence.toString())}")
                        //结束返回
                        AILog.Log_i("QuestionsMsg", "sentence=" + sentence + "，" + " result=" + result)

                        if (result.isNotEmpty()) {
                            this@DifyServerUtils.data.insertOrUpdateAIMsg(result.toString(), true)
                            if (ActionFactory.actions.contains(result.toString().trim())) {
                                aliViewModel.stopTTS()
                            }
                        }

                        this@DifyServerUtils.data.finishAITalk()
                        end()
                    }
                }
            }
        }
    }

    private fun addEndPageDetail(sentenceTxt: String): String {
        return sentenceTxt
    }

    private fun testData(): String {
        return ""
    }

    /**
     * Plays the given action at once under the global question index, with "0" in the start-time
     * field.
     */
    override fun sendDialogStream(action: String) {
        val playBean = PlayBean(action, QuestionIndex.questionIndex, true, "0")
        aliViewModel.onDialogStream(playBean)
    }

    /**
     * The text must be stored before sending, because the error path reads it back for a resend.
     */
    override fun sendQuestionsMessage(content: String) {
        questionsSendText = content
        getHttpQuestionsMsg(content, "QuestionsMsg sendQuestionsMessage")
    }

    override fun sendStartMessage(promoteIndex: Int) {
        // The text sent comes from data.getCurrentPromote().
        getHttpMsg(data.getCurrentPromote(), "DifyServerUtils sendStartMessage")
    }

}
