/*
 * Shared request flow for the streamed model servers. Subclasses supply the host, auth token,
 * paths, JSON bodies and an emitter per request. getHttpMsg and getHttpQuestionsMsg post a body
 * and open a server-sent-events stream whose events are replayed on the main thread into that
 * emitter. sendingMsg is raised when a post starts and lowered on close, failure or onCancel, so
 * callers can poll isSendingMsg. Only the latest stream is kept, so onCancel reaches just that
 * one.
 */
package com.gardenor.chatgpt.viewmodel.servers

import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.viewmodel.data.GPTDataStore
import com.gardenor.chatgpt.viewmodel.data.QuestionIndex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import java.util.concurrent.TimeUnit

/**
 * The AI room's model server (Dify or ai-sg): sends the student's text as a streamed request and
 * hands each server event to the emitter the subclass makes, which cuts it into sentences.
 */
abstract class BaseServerUtils(val data: GPTDataStore = GPTDataStore()) {
    var currentSendText = ""
    var conversationId: String = ""
    var firstPageConversationId: String = ""
    var mHistoryMsg: String = ""
    var sendingMsg: Boolean = false
    /**
     * A property view over sendingMsg; the JvmName annotations keep its JVM accessors from
     * clashing with the isSendingMsg() function.
     */
    var isSendingMsg: Boolean
        @JvmName("isSendingMsgProperty") get() = sendingMsg
        @JvmName("setSendingMsgProperty") set(v) { sendingMsg = v }
    private var eventSource: RealEventSource? = null
    /**
     * One client serves every stream: 30 s to connect and a 60 s read timeout, which on a stream
     * bounds the wait between reads.
     */
    private val client = OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS).build()

    fun isSendingMsg(): Boolean = sendingMsg

    @JvmName("getDataStore") fun getData(): GPTDataStore = data

    fun updatePromote(index: Int) = data.updatePromote(index)

    abstract fun getServerHost(): String
    abstract fun getAuthorization(): String
    abstract fun getMsgUrl(): String
    abstract fun getMsgHistoryUrl(): String
    abstract fun getUserNameUrl(): String
    abstract fun getRequestBodyContent(sendTxt: String?): String
    abstract fun getUserNameBodyContent(): String
    abstract fun getQuestionsBodyContent(content: String): String
    abstract fun getHistoryRequestBodyContent(): String
    abstract fun getServerSeEmitter(questionIndex: Int): ServerSeEmitter
    abstract fun getQuestionsServerSeEmitter(): ServerSeEmitter
    abstract fun sendStartMessage(promoteIndex: Int)
    abstract fun sendQuestionsMessage(content: String)
    abstract fun sendDialogStream(action: String)

    /** Sends the student's text (source names the caller in the log) and streams the reply. */
    fun getHttpMsg(text: String?, source: String) {
        // Null, empty or whitespace-only text is dropped before anything is logged, stored or
        // sent.
        if (text.isNullOrBlank()) return
        AILog.Log_i("BaseServerUtils", "getHttpMsg source=$source text=$text")
        currentSendText = text
        // The student's line is stored before the request, so it stays in the data store even if
        // the post is skipped or fails. The emitter is chosen by the current question index.
        data.insertUserMsg(text)
        post(getMsgUrl(), getRequestBodyContent(text), getServerSeEmitter(QuestionIndex.questionIndex))
    }

    /** Sends a question-making prompt; its reply is stored, not played. */
    fun getHttpQuestionsMsg(content: String, source: String) {
        AILog.Log_i("BaseServerUtils", "getHttpQuestionsMsg source=$source")
        post(getMsgUrl(), getQuestionsBodyContent(content), getQuestionsServerSeEmitter())
    }

    private fun post(url: String, body: String, emitter: ServerSeEmitter) {
        // An empty body sends nothing and leaves sendingMsg unchanged.
        if (body.isEmpty()) return
        sendingMsg = true
        val request = Request.Builder().url(getServerHost() + url)
            .post(RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), body))
            .addHeader("authorization", "Bearer ${getAuthorization()}")
            .build()
        // Both timing fields are reset to the post time before the stream opens.
        emitter.startTime = System.currentTimeMillis()
        emitter.time = emitter.startTime
        eventSource = RealEventSource(request, object : EventSourceListener() {
            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                // Stream callbacks arrive on an OkHttp thread, so each event is launched onto the
                // main thread before the emitter parses it.
                MainScope().launch(Dispatchers.Main) { emitter.processData(data) }
            }

            override fun onClosed(eventSource: EventSource) {
                sendingMsg = false
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                sendingMsg = false
                AILog.Log_e("BaseServerUtils", "stream failed ${t?.message} code=${response?.code}")
            }
        })
        eventSource?.connect(client)
    }

    /**
     * Cancels only the most recent stream and clears the flag at once, without waiting for a
     * failure callback.
     */
    fun onCancel() {
        eventSource?.cancel()
        sendingMsg = false
    }

    /** Collects one streamed reply: all text so far, the sentence being built, and timings. */
    abstract inner class ServerSeEmitter {
        /**
         * Being an inner class, each emitter belongs to the server object that created it.
         */
        val result: StringBuilder = StringBuilder()
        val sentence: StringBuilder = StringBuilder()
        var index: Int = 0
        var isEnd: Boolean = false
        var startTime: Long = 0
        var time: Long = 0

        abstract fun processData(data: String)
    }
}
