/*
 * Streams chat replies and turns each server-sent chunk into PlayBean segments for the view model.
 * Each chunk is parsed as JSON into AiResponse. Its text goes into two buffers: sentence holds the
 * current segment and result holds the whole reply. A segment is sent to onDialogStream when a
 * punctuation chunk arrives or when the buffered text matches a known action. When the finished
 * flag arrives, a final segment is sent, the full reply is stored through the data store and the
 * buffers are reset.
 */
package com.gardenor.chatgpt.viewmodel.servers

import android.util.Log

import com.google.gson.Gson
import com.gardenor.basiclib.bean.AiResponse
import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.viewmodel.aiviewmodel.BaseGPTViewModel
import com.gardenor.chatgpt.viewmodel.data.ActionFactory
import com.gardenor.chatgpt.viewmodel.data.GPTDataStore

class AiSgServerUtils(
    val aliViewModel: BaseGPTViewModel,
    data: GPTDataStore = GPTDataStore()
) : BaseServerUtils(data) {
    override fun getRequestBodyContent(sendTxt: String?): String {
        return getData().createHistoryMessages(sendTxt)
    }

    /**
     * Every bean from this emitter carries questionIndex, which ties its segments to one question.
     */
    override fun getServerSeEmitter(questionIndex: Int) =
        object : ServerSeEmitter() {
            override fun processData(data: String) {
                // Chunks are dropped while the view model is not started, and this includes a
                // finished chunk, so no final bean is sent and nothing is saved.
                if (!aliViewModel.isStart()) return
                val response = Gson().fromJson(data, AiResponse::class.java)
                // A missing or empty res, or the literal text "null", adds nothing. A finished
                // flag in the same chunk is still handled below.
                if (!response.res.isNullOrEmpty() && response.res != "null") {
                    result.append(response.res)
                    sentence.append(response.res)
                    Log.e("time", "receive msg -> ${response.res} , time = ${System.currentTimeMillis() - time}")

                    // Flush the sentence once a punctuation chunk arrives or it forms a complete action
                    if (response.res in GptConstant.punctuations || ActionFactory.actions.contains(sentence.toString())) {

                        Log.e(
                            "time",
                            "onDialogStream -> $sentence , time = ${System.currentTimeMillis() - startTime}"
                        )
                        val bean = PlayBean(
                            sentence.toString(),
                            questionIndex,
                            false,
                            startTime.toString()
                        )
                        aliViewModel.onDialogStream(bean)
                        index++
                        sentence.clear()
                    }
                }
                // isEnd stops a repeated finished chunk from sending a second final bean or saving
                // the reply twice. The final bean holds any leftover text, which may be empty.
                if (response.finished == true && !isEnd) {
                    isEnd = true
                    val bean = PlayBean(
                        sentence.toString(),
                        questionIndex,
                        true,
                        startTime.toString()
                    )
                    aliViewModel.onDialogStream(bean)
                    // An empty reply is not stored, but finishAITalk still runs.
                    if (result.isNotEmpty()) {
                        getData().insertOrUpdateAIMsg(result.toString(), true)
                    }
                    getData().finishAITalk()

                    isSendingMsg = false
                    result.clear()
                    sentence.clear()
                }
            }
        }


    /**
     * promoteIndex is ignored, and the opening message is always "hi".
     */
    override fun sendStartMessage(promoteIndex: Int) {
        getHttpMsg("hi", "AiSgServerUtils sendStartMessage")
    }


    override fun getMsgHistoryUrl(): String {
        TODO("Not yet implemented")
    }

    override fun getMsgUrl(): String {
        return "talkplatform_ai/openai/v1/chat/stream_completions"
    }

    override fun getUserNameUrl(): String {
        TODO("Not yet implemented")
    }

    override fun sendQuestionsMessage(content: String) {
        TODO("Not yet implemented")
    }

    override fun sendDialogStream(action: String) {
        TODO("Not yet implemented")
    }

    override fun getAuthorization(): String {
        return ""
    }

    override fun getQuestionsServerSeEmitter(): ServerSeEmitter {
        TODO("Not yet implemented")
    }

    override fun getQuestionsBodyContent(content: String): String {
        TODO("Not yet implemented")
    }

    override fun getUserNameBodyContent(): String {
        TODO("Not yet implemented")
    }

    override fun getHistoryRequestBodyContent(): String {
        TODO("Not yet implemented")
    }

    override fun getServerHost(): String {
        return "https://ai-sg.example/"
    }
}
