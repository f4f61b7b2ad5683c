/*
 * Talks to the digital-human service through one REST helper and one socket. Every REST call goes
 * through request, which posts JSON with the current access token; most also go through call,
 * which counts only an HTTP success carrying code 0 as success. Login, refresh, create and start
 * write the token, session id, session token and started flag into GptConstant, where later calls
 * read them. The usual order is therefore login, create, start, then heartbeats, commands and
 * audio, and finally close. Callbacks run on OkHttp worker threads, so listeners switch threads
 * themselves for UI work.
 */
package com.gardenor.chatgpt.viewmodel.servers.shangtang

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.basiclib.common.utils.Md5Util
import com.gardenor.basiclib.network.utils.JsonUtils
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.data.aigc.AIGCCreateBean
import com.gardenor.chatgpt.data.aigc.AIGCLoginBean
import com.gardenor.chatgpt.data.aigc.AIGCRefreshToken
import com.gardenor.chatgpt.data.aigc.AIGCRunningBean
import com.gardenor.chatgpt.util.AILog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * The SenseTime digital-human service of the AI room (AIGC): signs in with the app id and key,
 * creates, starts, keeps alive and closes a session, queues the teacher's sentences as commands
 * and streams the teacher's audio over the session socket. Every answer goes to the listener.
 */
class AIGCServerUtils(val mAIGCListener: AIGCListenerImp?) {
    val TAG = "AIGCServerUtils"
    var mWebSocket: WebSocket? = null
    var mDelayHandler: Handler? = Handler(Looper.getMainLooper())
    /**
     * Set on the uptime clock whenever a sentence's audio starts streaming, so changes to the wall
     * clock do not affect it.
     */
    var mStartTime: Long = 0
    /** The command calls in flight, by the msgID of their sentence, so an interrupt can cancel them. */
    val mTalkHttpTaskMap: MutableMap<Long, Call?> = ConcurrentHashMap()
    private val client = OkHttpClient()
    /**
     * Trace id of the last sentence streamed, which okHttpTTSCancel sends to name what to cancel.
     */
    private var lastTraceId: String? = null

    companion object {
        /**
         * Host, socket host, app id, key and session JSON stay empty until configured; with an
         * empty socket host createWss does nothing.
         */
        var AIGC_HOST = ""
        var AIGC_WSS_HOST = ""
        var AIGC_APP_ID = ""
        var AIGC_APP_KEY = ""
        var AIGC_JSON = ""
        const val AIGC_TTS = "/api/tts"
        const val KEY_AIGC_SESSIONID = "KEY_AIGC_SESSIONID"
        const val CHUNK_SIZE = 3200
        val CONTENT_TYPE_JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
    }

    private fun request(path: String, body: Any?, callback: Callback): Call {
        val builder = Request.Builder().url(AIGC_HOST + path)
            .post(RequestBody.create(CONTENT_TYPE_JSON, if (body == null) "{}" else JsonUtils.toJson(body)))
        // The token header is added only after login or refresh has stored a token; earlier calls
        // go out without it.
        GptConstant.mAIGCAccessToken?.let { builder.addHeader("Authorization", it) }
        val call = client.newCall(builder.build())
        call.enqueue(callback)
        return call
    }

    /** Calls path and hands the "data" of a code-0 answer to ok, anything else to fail. */
    private fun call(path: String, body: Any?, ok: (String?) -> Unit, fail: (String?) -> Unit): Call =
        request(path, body, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                AILog.Log_i(TAG, "AIGC_LOG $path onFailure $e")
                fail(e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                val str = response.body?.string()
                val json = try {
                    // A missing or non-JSON body yields null, and the call counts as a failure.
                    JSONObject(str ?: "")
                } catch (e: Exception) {
                    null
                }
                // For example, HTTP 200 with {"code":0,"data":{…}} hands ok the data as text. HTTP
                // 200 with another code, or an HTTP 500, hands fail the raw body. A missing data
                // field gives ok an empty string.
                if (response.isSuccessful && json?.optInt("code", -1) == 0) ok(json.optString("data")) else fail(str)
            }
        })

    fun okHttpAIGCLogin() {
        val timestamp = System.currentTimeMillis().toString()
        // The sign is the MD5 of app id, millisecond timestamp and key concatenated in that order,
        // and the same timestamp is sent along in the body.
        val sign = Md5Util.printMd5(AIGC_APP_ID + timestamp + AIGC_APP_KEY)
        call("/api/auth/login", AIGCLoginData(AIGC_APP_ID, timestamp, sign, "sign"), {
            val bean = JsonUtils.fromJson(it, AIGCLoginBean::class.java)
            // A data field that parses to no bean counts as a login failure, just like a transport
            // error.
            if (bean != null) {
                GptConstant.mAIGCAccessToken = bean.accessToken
                mAIGCListener?.onLoginSuccess(bean)
            } else mAIGCListener?.onLoginFailure()
        }, { mAIGCListener?.onLoginFailure() })
    }

    fun okHttpAIGCRefreshToken() {
        call("/api/auth/refresh", null, {
            val bean = JsonUtils.fromJson(it, AIGCRefreshToken::class.java)
            if (bean != null) {
                GptConstant.mAIGCAccessToken = bean.accessToken
                mAIGCListener?.onRefreshSuccess(bean)
            } else mAIGCListener?.onRefreshFailure()
        }, { mAIGCListener?.onRefreshFailure() })
    }

    fun okHttpAIGCRunList() {
        call("/api/session/running", null, {
            // If parsing gives null, the listener gets an empty list instead.
            val list = com.alibaba.fastjson.JSON.parseArray(it ?: "[]", AIGCRunningBean::class.java)
            mAIGCListener?.onRunListSuccess(list ?: emptyList())
        }, { mAIGCListener?.onRunListFailure() })
    }

    fun okHttpAIGCCreate() {
        call("/api/session/create", AIGCCreateData(AIGC_JSON), {
            val bean = JsonUtils.fromJson(it, AIGCCreateBean::class.java)
            if (bean != null) {
                // The session id and token are kept globally for start, heartbeat, close, cancel,
                // commands and the socket URL.
                GptConstant.mAIGCSessionId = bean.sessionId
                GptConstant.mAIGCSessionToken = bean.sessionToken
                mAIGCListener?.onCreateSuccess(bean)
            } else mAIGCListener?.onCreateFailure(it)
        }, { mAIGCListener?.onCreateFailure(it) })
    }

    fun okHttpAIGCStart(sessionId: String?) {
        call("/api/session/start", AIGCCloseData(sessionId), {
            // The started flag is raised only after the server accepts the start, and a successful
            // close lowers it.
            GptConstant.mAIGCSIsStart = true
            mAIGCListener?.onStartSuccess()
        }, { mAIGCListener?.onStartFailure(it) })
    }

    fun okHttpAIGCHeartbeat(sessionId: String?) {
        call("/api/session/heartbeat", AIGCCloseData(sessionId), { mAIGCListener?.onHeartbeat() }, {
            mAIGCListener?.onError(it ?: "heartbeat failed")
        })
    }

    fun okHttpAIGCClose(sessionId: String?) {
        call("/api/session/close", AIGCCloseData(sessionId), {
            GptConstant.mAIGCSIsStart = false
            mAIGCListener?.onCloseSuccess()
        }, { mAIGCListener?.onCloseFailure() })
    }

    /** Queues one sentence for the digital human to speak (type names the caller in the log). */
    fun okHttpAIGCCommandQueue(sessionId: String?, playBean: PlayBean, type: Int) {
        val text = playBean.source ?: ""
        AILog.Log_i(TAG, "AIGC_LOG okHttpAIGCCommandQueue type=$type text=$text")
        val param = JsonUtils.toJson(AIGCCommandRequestBean(AIGCCommandContentBean(text), null))
        // Uses request directly with its own callback object and keeps the Call under the
        // sentence's msgID. A second sentence with the same msgID replaces the earlier entry.
        mTalkHttpTaskMap[playBean.msgID] =
            request("/api/session/command", AIGCCommandData(sessionId, param), AIGCCommandCallback(text, playBean, this))
    }

    /** Asks for the session's queued commands; the answer only ends the earlier queue. */
    fun okHttpAIGCCommandQueueList(sessionId: String?) {
        call("/api/session/command/list", AIGCCloseData(sessionId), { mAIGCListener?.onCommandEndSuccess() }, {
            mAIGCListener?.onCommandEndFailure()
        })
    }

    fun okHttpAIGCCommandQuick(sessionId: String?, playBean: PlayBean) {
        // The quick command carries the msgID as text; its result goes to the single-command
        // callbacks, not the queue ones.
        val param = JsonUtils.toJson(AIGCCommandQuickParamData(true, playBean.msgID.toString(), 0))
        call("/api/session/command/quick", AIGCCommandQuickData(sessionId, param), {
            mAIGCListener?.onCommandSuccess(playBean)
        }, { mAIGCListener?.onCommandFailure(-1, playBean, it) })
    }

    /** Cancels what the digital human is saying now. */
    fun okHttpTTSCancel() {
        // Cancels by the global session id and the trace id of the last streamed sentence; before
        // any audio has been sent, that trace id is null.
        call("/api/session/command/cancel", AIGCCancelTTSData(GptConstant.mAIGCSessionId, lastTraceId), {
            mAIGCListener?.onCommandCancelSuccess()
        }, { mAIGCListener?.onCommandCancelFailure(-1) })
    }

    fun createWss(sessionId: String?, listener: WebSocketListener?) {
        if (listener == null || AIGC_WSS_HOST.isEmpty()) return
        // Session id and session token travel in the query, and missing values become empty
        // strings.
        val url = "$AIGC_WSS_HOST?sessionId=${sessionId ?: ""}&token=${GptConstant.mAIGCSessionToken ?: ""}"
        mWebSocket = client.newWebSocket(Request.Builder().url(url).build(), listener)
    }

    /** Streams one sentence's audio to the session, in CHUNK_SIZE pieces. */
    fun sendWssMsg(byteString: ByteString, playBean: PlayBean) {
        lastTraceId = playBean.commandTraceId
        mStartTime = SystemClock.uptimeMillis()
        // lastTraceId and mStartTime are set on the caller's thread first; the chunking then runs
        // on the IO dispatcher, so this returns at once.
        MainScope().launch(Dispatchers.IO) { sendByteStringInChunks(byteString) }
    }

    /** Tells the session the audio of the sentence is complete. */
    fun sendWssEndMsg() {
        // A text frame, separate from the binary audio chunks.
        mWebSocket?.send("{\"type\":\"end\"}")
    }

    fun closeWSS() {
        // Normal-closure code 1000; dropping the reference lets createWss open a new socket.
        mWebSocket?.close(1000, "close")
        mWebSocket = null
    }
}
