/*
 * Sends one user message to a streaming chat endpoint over server-sent events and passes each
 * event to an emitter that a subclass supplies. getMsg records the text in the conversation store,
 * then either calls sendEndMessage or opens a signed POST stream through okHttpEvent. The stream
 * listener hands each event to ServerSeEmitter.send, which runs processData on the main thread,
 * and both completion paths clear isSendingMsg. retryCount is shared by all attempts at a message:
 * failed connections start new requests until it runs out, and only an error seen while it stands
 * at 3 reaches OnGetDataListener.onError.
 */
package com.gardenor.belvero.viewmodel.servers

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import com.gardenor.belvero.data.GptMsg
import com.gardenor.belvero.util.AiConversationLogger
import com.gardenor.basiclib.common.utils.Md5Util
import net.dortavo.AiConfig
import net.dortavo.StreamListener
import conversation.ConversationStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import java.io.IOException
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

@NBSInstrumented
abstract class BaseServerUtils(
    open val listener: OnGetDataListener,
    val data: ConversationStore = ConversationStore(),
){
    // values need access by sub-class
    var currentSendText = ""
    var isGettingReply: Boolean = false
    var isEnd: Boolean = false
    /**
     * Retry budget shared by every attempt at one message; onOpen and both reset paths in
     * onFailure set it back to 3, and completeWithError reads 3 as "no retry pending".
     */
    var retryCount = 3
    var isSendingMsg = false
    /**
     * Holds only the newest source, since a retry overwrites it, so onCancel always targets the
     * latest attempt.
     */
    var realEventSource: RealEventSource? = null
    private var cancelledSource: EventSource? = null
    var conversationId: String = ""

    abstract val authorization: String

    abstract fun sendEndMessage()

    abstract fun getServerSeEmitter(audioPath: String): ServerSeEmitter

    abstract val serverHost: String

    abstract val msgUrl: String

    abstract fun getRequestBodyContent(sendText: String?): String

    private fun getHost(): String {
        return serverHost
    }

    private fun getUrl(): String {
        return msgUrl
    }

    fun getConversationData(): List<GptMsg> = data.getMessageList()

    /**
     * 发送消息
     * audioPath = "" 为文本信息
     */
    fun getMsg(
        currentSendText: String?,
        audioPath: String,
        isRetry: Boolean = false,
        isEndMessage: Boolean = false,
        isSkipRecord: Boolean = false
    ) {
        // Blank text returns without touching any state, while null is let through and reuses the
        // previously stored currentSendText.
        if (currentSendText?.isBlank() == true) {
            return
        }

        isSendingMsg = true
        if (currentSendText != null) {
            this.currentSendText = currentSendText
        }

        // Retries and skip-record calls resend without adding a second copy of the message to the
        // store.
        if (!isRetry && !isSkipRecord) {
            data.addSentMessage(this.currentSendText, audioPath)
        }

        if (isEndMessage) {
            sendEndMessage()
        } else {
            // Each request gets a fresh emitter, so its result and sentence buffers start empty.
            okHttpEvent(getServerSeEmitter(audioPath), this.currentSendText, audioPath)
        }
    }

    private fun okHttpEvent(emitter: StreamListener, sendTxt: String, audioPath: String) {
        val JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body: RequestBody = RequestBody.create(JSON, getRequestBodyContent(sendTxt))

        val nonce = UUID.randomUUID().toString()
        val timestamp = System.currentTimeMillis()

        // A fresh nonce and timestamp mean every attempt, retries included, carries its own
        // signature over these parameters.
        val params = "app_id=${AiConfig.appId()}&nonce=$nonce&timestamp=$timestamp"
        val sign = Md5Util.printMd5("$params&key=YOUR_SIGN_KEY").uppercase(Locale.ROOT)

        val request = Request.Builder()
            .url("${getHost()}${getUrl()}?$params&sign=$sign")
            .post(body)
            .addHeader("authorization", "Bearer ${authorization}")
            .addHeader("content-type", "application/json")
            .build()

        // Each request builds a new client; the 30-second read timeout also limits how long the
        // stream may stay silent between events.
        val client = NBSOkHttp3Instrumentation.builderInit(
            OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
        )

        // Called before connecting, so index is zeroed before the first event arrives.
        emitter.startTime(System.currentTimeMillis())

        realEventSource = RealEventSource(request, object : EventSourceListener() {
            // 连接打开
            override fun onOpen(eventSource: EventSource, response: Response) {
                // A successful open restores the full budget, so earlier failed connects don't
                // count against later ones.
                retryCount = 3
            }

            // 收到消息
            override fun onEvent(
                eventSource: EventSource,
                id: String?,
                type: String?,
                data: String
            ) {
                try {
                    // The raw data string of every event goes to the emitter, and an IOException
                    // turns into an error completion.
                    emitter.send(data)
                } catch (e: IOException) {
                    emitter.completeWithError(e)
                }
            }

            // 关闭连接
            override fun onClosed(eventSource: EventSource) {
                emitter.complete()
            }

            // 失败
            override fun onFailure(
                eventSource: EventSource,
                t: Throwable?,
                response: Response?
            ) {
                // This failure comes from onCancel, so it completes normally, without calling
                // onError.
                if (eventSource === cancelledSource) {
                    retryCount = 3
                    emitter.complete()
                    return
                }
                // Trace from 3: first failure leaves 2 and retries, second leaves 1 and retries,
                // third reaches 0 and resets to 3, so the final error reaches the listener after
                // three requests.
                if (response == null || response.code != 200) {
                    //重试两次
                    retryCount--
                    if (retryCount > 0) {
                        okHttpEvent(getServerSeEmitter(audioPath), sendTxt, audioPath)
                    } else {
                        retryCount = 3
                    }
                }
                // Also runs when a retry was just started; retryCount is then below 3, so
                // completeWithError only logs and clears isSendingMsg while the new request is
                // still running.
                emitter.completeWithError(t)
            }

        })
        realEventSource?.connect(client)
    }

    /**
     * 取消发送
     */
    fun onCancel() {
        // Recorded before cancel so that the resulting onFailure can recognise this source by
        // identity.
        cancelledSource = realEventSource
        realEventSource?.cancel()
    }

    fun reset() {
        onCancel()
        data.getMessageList().clear()
        isSendingMsg = false
        conversationId = ""
        currentSendText = ""
    }

    /**
     * Inner, so completion can update the outer isSendingMsg and read retryCount and listener.
     */
    inner abstract class ServerSeEmitter : StreamListener {
        val result: StringBuilder = StringBuilder("")//储存所有积累字串
        val sentence: StringBuilder = StringBuilder("")
        /**
         * Zeroed by startTime and by complete, but not by completeWithError.
         */
        var index: Int = 0
        var startTime: Long = 0

        override fun startTime(startTime: Long) {
            this.startTime = startTime
            index = 0
            AiConversationLogger.logInfo(
                "ServerUtils", "start"
            )
        }

        abstract fun processData(data: String)

        override fun send(data: String) {
            // Each event launches its own coroutine on a new MainScope, which moves processData
            // onto the main thread.
            MainScope().launch(Dispatchers.Main) {
                processData(data)
            }
        }

        /**
         * A normal end only clears state and logs; it doesn't notify the listener.
         */
        override fun complete() {
            index = 0
            isSendingMsg = false
            AiConversationLogger.logInfo(
                "ServerUtils", "getMsg complete"
            )
        }

        override fun completeWithError(error: Throwable?) {
            isSendingMsg = false
            AiConversationLogger.logError(
                "ServerUtils", "getMsg completeWithError $error"
            )
            if (retryCount == 3) {
                listener.onError()
            }
        }
    }

}
