/*
 * Holds one shared client and chat socket for speech. okHttpHumeAIToken fetches a
 * client-credentials token asynchronously into the companion's accessToken. createWss then opens
 * the socket with that token in the query. sendWssMsg writes JSON onto the socket, typically built
 * by getSendChatBodyContent with the text and task id. Token fetch and socket opening are not
 * chained, so createWss has to wait until the token callback has run; until then the token in the
 * URL is empty.
 */
package com.gardenor.chatgpt.viewmodel.servers

import com.gardenor.basiclib.network.utils.JsonUtils
import com.gardenor.chatgpt.data.hume.HumeAITokenBean
import com.gardenor.chatgpt.util.AILog
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.io.IOException

/**
 * Hume AI speech for the AI room: fetches an access token, then keeps one chat socket that the
 * TTS tasks share (each assistant_input sent is answered with audio_output messages).
 */
class HumeAiServerUtils {
    var mWebSocket: WebSocket? = null
    private val client = OkHttpClient()

    companion object {
        private const val TAG = "HumeAiServerUtils"
        var HUME_HOST = "https://api.hume.ai"
        var HUME_WSS_HOST = "wss://api.hume.ai/v0/evi/chat"
        var accessToken: String? = null
        // A single, lazily created instance; the hosts and token live in the companion, so every
        // caller sees the same values.
        val instance: HumeAiServerUtils by lazy { HumeAiServerUtils() }
    }

    /** Asks for a client-credentials token; the socket is opened with it. */
    fun okHttpHumeAIToken() {
        val body = FormBody.Builder().add("grant_type", HumeAITokenData("client_credentials").grant_type).build()
        val request = Request.Builder().url("$HUME_HOST/oauth2-cc/token").post(body).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                AILog.Log_e(TAG, "HumeAI token failed ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                val bean = JsonUtils.fromJson(response.body?.string(), HumeAITokenBean::class.java)
                // When the body parses to no bean, accessToken becomes null and the next socket
                // URL carries an empty token.
                accessToken = bean?.access_token
                AILog.Log_i(TAG, "HumeAI token expires_in=${bean?.expires_in}")
            }
        })
    }

    fun createWss(listener: WebSocketListener?) {
        if (listener == null) return
        val request = Request.Builder().url("$HUME_WSS_HOST?access_token=${accessToken ?: ""}").build()
        mWebSocket = client.newWebSocket(request, listener)
    }

    fun getSendChatBodyContent(text: String?, taskId: String?): String =
        JsonUtils.toJson(HumeAISendChatData(text = text, custom_session_id = taskId))

    fun sendWssMsg(json: String?) {
        // A null JSON, or a socket not yet opened or already closed, makes the send do nothing.
        if (json != null) mWebSocket?.send(json)
    }

    fun closeWSS() {
        // Closes with normal-closure code 1000 and drops the reference, so a later createWss
        // starts fresh.
        mWebSocket?.close(1000, "close")
        mWebSocket = null
    }
}
