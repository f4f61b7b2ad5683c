/*
 * Wraps the live digital human's REST actions and its audio socket. Every REST call goes through
 * post, which signs a fresh URL per call and reports the response's Code (-1 on transport or parse
 * failure) with its Data object. A successful create stores the TaskId in the companion's mTaskId.
 * Drive, interrupt, close and every socket audio message then carry it, so create has to succeed
 * first. The socket side builds handshake, heartbeat, start-audio and send-audio messages, each
 * with a fresh request id in the MetaHuman namespace.
 */
package com.gardenor.chatgpt.viewmodel.servers.zego

import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.basiclib.common.utils.Md5Util
import com.gardenor.basiclib.network.utils.JsonUtils
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.data.zego.ZEGOCreateMetaHumanLiveBean
import com.gardenor.chatgpt.data.zego.ZEGODriveMetaHumanLiveBean
import com.gardenor.chatgpt.data.zego.ZEGOLoginBean
import com.gardenor.chatgpt.data.zego.send.ZEGOHeadRequestBean
import com.gardenor.chatgpt.data.zego.send.ZEGOHeartbeatRequestBean
import com.gardenor.chatgpt.data.zego.send.ZEGOSendAudioRequestBean
import com.gardenor.chatgpt.data.zego.send.ZEGOStartAudioRequestBean
import com.gardenor.chatgpt.data.zego.send.ZEGOWSHandshakeRequestBean
import com.gardenor.chatgpt.util.AILog
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import java.io.IOException
import java.util.UUID

/**
 * The ZEGO digital-human service of the AI room: the app id and sign the RTC engine is created
 * with, the REST calls that create, drive, interrupt and close the live digital human (each signed
 * with the server secret), and the socket that streams the teacher's audio to it (handshake,
 * heartbeat, start and send audio). Results go to the listener.
 */
class ZEGOServerUtil(private val listener: ZEGOListenerImp?) {
    var mWebSocket: WebSocket? = null
    private val client = OkHttpClient()
    /**
     * Msg id of the sentence whose audio item is open; MIN_VALUE marks none, and closeWSS resets
     * it to that.
     */
    private var curItemId: Long = Long.MIN_VALUE

    companion object {
        private const val TAG = "ZEGOServerUtil"
        var ZEGO_APP_ID: Long = 0
        var ZEGO_APP_SIGN: String = ""
        var ZEGO_SERVER_SECRET: String = ""
        var ZEGO_HTTP_HOST: String = ""
        var ZEGO_WSS_HOST: String = ""
        var ZEGO_JSON: String = ""
        /**
         * Task id of the current live, shared across instances through the companion and set by a
         * successful create.
         */
        var mTaskId: String? = null
        const val ZEGO_WSS_ACTION_HANDSHAKE = "Handshake"
        const val ZEGO_WSS_ACTION_HEARTBEAT = "Heartbeat"
        const val ZEGO_WSS_ACTION_START_AUDIO = "StartAudio"
        const val ZEGO_WSS_ACTION_SEND_AUDIO = "SendAudio"
        const val ZEGO_WSS_ACTION_STOP_AUDIO = "StopAudio"
    }

    /** The query every REST call carries: app id, nonce, time and their md5 signature. */
    private fun signedUrl(action: String): String {
        // The nonce is the first 16 hex characters of a random UUID with its dashes removed.
        val nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 16)
        // The timestamp is in seconds, not milliseconds.
        val timestamp = System.currentTimeMillis() / 1000
        // The signature is the MD5 of app id, nonce, server secret and timestamp in that order;
        // the secret goes only into the hash, not into the URL.
        val signature = Md5Util.printMd5("$ZEGO_APP_ID$nonce$ZEGO_SERVER_SECRET$timestamp")
        // For example, action DriveMetaHumanLive gives
        // host/?Action=DriveMetaHumanLive&AppId=…&SignatureNonce=…&Timestamp=…&Signature=…&SignatureVersion=2.0.
        return "$ZEGO_HTTP_HOST/?Action=$action&AppId=$ZEGO_APP_ID&SignatureNonce=$nonce" +
                "&Timestamp=$timestamp&Signature=$signature&SignatureVersion=2.0"
    }

    private fun post(action: String, body: String, onResult: (code: Int, data: JSONObject?) -> Unit) {
        val request = Request.Builder().url(signedUrl(action))
            .post(RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), body)).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                AILog.Log_e(TAG, "ZEGO_LOG $action failed ${e.message}")
                onResult(-1, null)
            }

            override fun onResponse(call: Call, response: Response) {
                val json = try {
                    JSONObject(response.body?.string() ?: "")
                } catch (e: Exception) {
                    null
                }
                // An empty body, a parse failure or a missing Code gives -1. Data is null unless
                // it is a JSON object. The HTTP status is not consulted, only Code.
                onResult(json?.optInt("Code", -1) ?: -1, json?.optJSONObject("Data"))
            }
        })
    }

    fun okHttpCreateMetaHumanLive() {
        // A configured ZEGO_JSON is sent as is; otherwise a default bean is serialized.
        val body = if (ZEGO_JSON.isNotEmpty()) ZEGO_JSON else JsonUtils.toJson(ZEGOCreateMetaHumanLiveBean())
        post("CreateMetaHumanLive", body) { code, data ->
            if (code == 0 && data != null) {
                val bean = ZEGOLoginBean()
                bean.TaskId = data.optString("TaskId")
                mTaskId = bean.TaskId
                listener?.onCreateSuccess(bean)
            } else {
                listener?.onCreateFailure()
            }
        }
    }

    fun okHttpDriveMetaHumanLive(playBean: PlayBean) {
        val bean = ZEGODriveMetaHumanLiveBean()
        bean.TaskId = mTaskId
        bean.Driver = ZEGODriveMetaHumanLiveBean.Driver()
        bean.Driver.DriverType = ZEGODriveMetaHumanLiveBean.DRIVER_TYPE_TEXT
        // The sentence is driven as text, with driver type text and the sentence's source.
        bean.Driver.Text = playBean.source
        post("DriveMetaHumanLive", JsonUtils.toJson(bean)) { code, _ ->
            if (code == 0) listener?.onCommandSuccess(playBean) else listener?.onCommandFailure(code, playBean)
        }
    }

    fun okHttpInterruptZEGOLive() {
        // The interrupt's result is only logged, and no listener callback follows.
        post("InterruptMetaHumanLive", "{\"TaskId\":\"${mTaskId ?: ""}\"}") { code, _ ->
            AILog.Log_i(TAG, "ZEGO_LOG interrupt code=$code")
        }
    }

    fun okHttpCloseZEGOLive() {
        post("StopMetaHumanLive", "{\"TaskId\":\"${mTaskId ?: ""}\"}") { code, _ ->
            if (code == 0) listener?.onCloseSuccess() else listener?.onCloseFailure()
        }
    }

    fun createWss(webSocketListener: WebSocketListener?) {
        if (webSocketListener == null || ZEGO_WSS_HOST.isEmpty()) return
        mWebSocket = client.newWebSocket(Request.Builder().url(ZEGO_WSS_HOST).build(), webSocketListener)
    }

    fun closeWSS() {
        mWebSocket?.close(1000, "close")
        mWebSocket = null
        // Reset so that the first sentence after a new socket opens a fresh audio item.
        curItemId = Long.MIN_VALUE
    }

    private fun header(action: String): ZEGOHeadRequestBean {
        val header = ZEGOHeadRequestBean()
        header.request_id = UUID.randomUUID().toString()
        header.action = action
        header.namespace = "MetaHuman"
        return header
    }

    private fun send(bean: Any) {
        mWebSocket?.send(JsonUtils.toJson(bean))
    }

    fun sendHandshake() {
        val bean = ZEGOWSHandshakeRequestBean()
        bean.header = header(ZEGO_WSS_ACTION_HANDSHAKE)
        bean.payload = ZEGOWSHandshakeRequestBean.ZEGOHandshakeRequestPayloadBean()
        bean.payload.app_id = ZEGO_APP_ID
        bean.payload.timestamp = System.currentTimeMillis() / 1000
        // The handshake uses the same MD5 recipe as the REST signature, but its nonce is a full
        // UUID with dashes.
        bean.payload.nonce = UUID.randomUUID().toString()
        bean.payload.signature =
            Md5Util.printMd5("$ZEGO_APP_ID${bean.payload.nonce}$ZEGO_SERVER_SECRET${bean.payload.timestamp}")
        send(bean)
    }

    fun sendHeartbeat() {
        val bean = ZEGOHeartbeatRequestBean()
        bean.header = header(ZEGO_WSS_ACTION_HEARTBEAT)
        send(bean)
    }

    /** A new sentence (another msgID) opens its audio item first, then its audio follows. */
    fun sendAudioDriverJudge(playBean: PlayBean) {
        // For example, sentences with msgIDs 7, 7, 8 send StartAudio(7), audio, audio,
        // StartAudio(8), audio. Every call still sends its own audio.
        if (playBean.msgID != curItemId) {
            curItemId = playBean.msgID
            val start = ZEGOStartAudioRequestBean()
            start.header = header(ZEGO_WSS_ACTION_START_AUDIO)
            start.payload = ZEGOStartAudioRequestBean.ZEGOWSAudioRequestPayloadBean()
            start.payload.task_id = mTaskId
            start.payload.item_id = playBean.msgID.toString()
            send(start)
        }
        sendAudioDriver(playBean)
    }

    fun sendAudioDriver(playBean: PlayBean?) {
        if (playBean == null) return
        val bean = ZEGOSendAudioRequestBean()
        bean.header = header(ZEGO_WSS_ACTION_SEND_AUDIO)
        bean.payload = ZEGOSendAudioRequestBean.ZEGOSendAudioRequestPayloadBean()
        // A sentence without 16 kHz base64 audio sends the silent clip from GptConstant instead,
        // so the item still receives an audio message.
        bean.payload.audio_base64 = playBean.audioBase64_16K ?: GptConstant.BASE64_SILENT_AUDIO_ZEGO
        bean.payload.task_id = mTaskId
        // custom_data carries the msgID as text, the same value StartAudio used as the item id.
        bean.payload.custom_data = playBean.msgID.toString()
        bean.payload.action_name = playBean.humanAction
        // is_end passes the sentence's end flag through unchanged.
        bean.payload.is_end = playBean.isEnd
        send(bean)
    }
}
