/*
 * Sends text to a Hume AI chat over one shared WebSocket and hands the returned audio back to a
 * result listener. createHumeTask points the singleton TalkWebSocketListener at this task's
 * listener and opens the socket through HumeAiServerUtils if none exists. It then queues the
 * PlayBean in HumeAITtsAdapter and sends a chat body with a fresh UUID. The listener keeps each
 * assistant_message frame, and each audio_output frame takes the next PlayBean from
 * HumeAITtsAdapter and passes its decoded audio on. Because the listener is shared, the listener
 * of the most recent task receives every result, including those for earlier tasks.
 */
package com.gardenor.chatgpt.viewmodel.tts.hume

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.networkbench.agent.impl.okhttp3.websocket.NBSWebSocketListener
import com.gardenor.basiclib.network.utils.JsonUtils
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.data.hume.HumeAIAssistantMessageBean
import com.gardenor.chatgpt.data.hume.HumeAIAudioOutputBean
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.util.StringUtils
import com.gardenor.chatgpt.viewmodel.data.QuestionIndex
import com.gardenor.chatgpt.viewmodel.servers.HumeAiServerUtils
import com.gardenor.chatgpt.viewmodel.tts.talk.TalkTaskResultListener
import com.tencent.cloud.libqcloudtts.TtsError

import java.nio.ByteBuffer
import java.util.Base64
import java.util.HashMap
import java.util.UUID

import okhttp3.Response
import okhttp3.WebSocket

import okio.ByteString

import org.json.JSONObject

open class HumeAITask(
    val playBean: PlayBean?,
    val mListener: TalkTaskResultListener?
) {
    private var TAG: String = HumeAITask::class.java.simpleName
    /**
     * Same lazy singleton that createHumeTask passes to createWss, so every task shares one socket
     * listener.
     */
    private var mTalkWebSocketListener: TalkWebSocketListener? =
        TalkWebSocketListener.instance

    var mHashMap: HashMap<String, PlayBean?>? = HashMap()

    var mDelayHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Both paths return null, so errors are never reported through the return value. A blank
     * audioTextQueue falls back to source: audioTextQueue "  " with source "Hi" sends "Hi".
     */
    open fun createHumeTask(): TtsError? {
        AILog.Log_d(TAG, "HumeAI createHumeTask 111 source= " + playBean?.source)
        // Replaces the listener on the shared socket listener before sending, so replies reach
        // this task's listener.
        TalkWebSocketListener.instance.updateData(mListener)
        // Only creates a socket when none exists; an existing one is reused.
        if (HumeAiServerUtils.instance.mWebSocket==null) {
            HumeAiServerUtils.instance.createWss(mTalkWebSocketListener)
        }

        //使用source保底
        if (TextUtils.isEmpty(playBean?.audioTextQueue?.trim())) {
            if (!TextUtils.isEmpty(playBean?.source.toString().trim())) {
                AILog.Log_d(
                    TAG,
                    "HumeAI createHumeTask 222 source= " + playBean?.source + ", questionIndex=" + QuestionIndex.questionIndex
                )

                sendWSSMsg(playBean?.source)
                return null
            }
        }
        sendWSSMsg(playBean?.audioTextQueue)
        return null
    }

    /**
     * Order matters: the bean is queued in HumeAITtsAdapter before the message goes out, so a
     * later audio_output reply has a task to take. pageIndex records which question the text
     * belongs to.
     */
    private fun sendWSSMsg(text: String?) {
        playBean?.pageIndex = QuestionIndex.questionIndex

        HumeAITtsAdapter.addLast(playBean)
        // Each send gets a new UUID as the id in the chat body, and the same id keys the bean in
        // mHashMap.
        val taskIdStr = UUID.randomUUID().toString()
        mHashMap?.put(taskIdStr, playBean)
        val json = HumeAiServerUtils.instance?.getSendChatBodyContent(text, taskIdStr)
        AILog.Log_d(TAG, "HumeAI createHumeTask , questionIndex=" +QuestionIndex.questionIndex+", json= "+json)
        HumeAiServerUtils.instance?.sendWssMsg(json)
    }

    /**
     * Cancelling drops the socket at once, and closeWSS is then called on HumeAiServerUtils. Since
     * the socket is shared, this affects every task, not just this one.
     */
    fun cancel() {
        AILog.Log_e(TAG, "HumeAI cancel text = " + playBean?.audioTextQueue)
        HumeAiServerUtils.instance?.mWebSocket?.cancel()
        HumeAiServerUtils.instance?.closeWSS()
    }

    class TalkWebSocketListener : NBSWebSocketListener() {

        private var TAG: String = TalkWebSocketListener::class.java.simpleName
        var mListener: TalkTaskResultListener? = null
        var humeAIAssistantMessageBean: HumeAIAssistantMessageBean? = null

        companion object {
            val instance: TalkWebSocketListener by lazy { TalkWebSocketListener() }
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            AILog.Log_i(TAG, "HumeAI WebSocket opened")
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            super.onMessage(webSocket, bytes)
            AILog.Log_i(TAG, "HumeAI onMessage message bytes: $bytes")
        }

        /**
         * Frames are JSON: a missing type makes org.json throw JSONException, while a missing id
         * is caught and leaves taskId empty.
         */
        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            val result = JSONObject(text)
            val type = result.getString("type")
            var taskId = ""
            try {
                taskId = result.getString("id")
            }catch (e:Exception){
                e.printStackTrace()
            }
            //音频合成结果请求
            if (TextUtils.equals(type, "audio_output")) {
                //音频转 ByteBuffer
                val bean =
                    JsonUtils.fromJson(
                        text,
                        HumeAIAudioOutputBean::class.java
                    )
                if (bean == null) {
                    AILog.Log_i(TAG, "HumeAI onMessage message audio_output bean == null")
                    return
                }
                // Base64.getDecoder() needs API 26
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    TODO("VERSION.SDK_INT < O")
                }
                val data = bean.data
                // The base64 data field becomes the raw audio bytes.
                val audioBase64 = Base64.getDecoder().decode(data)
                // Each audio_output frame consumes one queued PlayBean; with none queued, the
                // frame is dropped after logging.
                val task = HumeAITtsAdapter.getAndRemoveTask()
                if (task == null) {
                    AILog.Log_i(TAG, "HumeAI HumeAITtsAdapter.getTask()== null")
                    return
                }
                // Compares against the last assistant_message kept by this listener. If the
                // matching frame has not arrived yet, the previous message's content is used. A
                // mismatch is only logged.
                val audio_output_output = humeAIAssistantMessageBean?.message?.content
                if (!TextUtils.equals(audio_output_output, task?.audioTextQueue)) {
                    AILog.Log_i(
                        TAG,
                        "HumeAI audio_output_output=" + audio_output_output + "  input=" + task?.audioTextQueue
                    )
                }
                AILog.Log_i(
                    TAG,
                    "HumeAI audio_output_all_output=" + audio_output_output + "  input=" + task?.audioTextQueue
                )
                val input = humeAIAssistantMessageBean?.message?.content?.trim()

                //Hume AI会返回带##的不说话但有动作的字符串
                if (StringUtils.containsOnlySpecialPatterns(input.toString()) == true) {
                    AILog.Log_i(
                        TAG,
                        "HumeAI audio_output_all_output 只有##动作##的字符串=" + audio_output_output + "  input=" + task?.source
                    )

                    // 分配空的 ByteBuffer 并接入
                    val allocate = ByteBuffer.allocate(0)
                    // The id passed is the task's hashCode as text, not the UUID sent with the
                    // request.
                    mListener?.onResult(
                        allocate,
                        task,
                        task.hashCode().toString(),
                        null,
                        null
                    );
                } else {
                    // ByteBuffer.wrap uses the decoded array directly, with position 0 and limit
                    // equal to its length.
                    val audioArray = ByteBuffer.wrap(audioBase64)
                    mListener?.onResult(
                        audioArray,
                        task,
                        task.hashCode().toString(),
                        null,
                        null
                    );
                }

            } else if (TextUtils.equals(type, "assistant_message")) {
                val bean =
                    JsonUtils.fromJson(
                        text,
                        HumeAIAssistantMessageBean::class.java
                    )
                if (bean == null) {
                    AILog.Log_i(TAG, "HumeAI onMessage message bean == null")
                    return
                }
                // Kept for the following audio_output frames and stays until another
                // assistant_message replaces it.
                humeAIAssistantMessageBean = bean
            }

        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
            // Socket开始关闭.
            AILog.Log_i(TAG, "HumeAI WebSocket is closing: code=$code, reason=$reason")
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            // Socket关闭.
            AILog.Log_i(TAG, "HumeAI WebSocket closed: code=$code, reason=$reason")
        }

        /**
         * Failures are only logged; nothing here removes tasks queued in HumeAITtsAdapter.
         */
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            // Socket异常
            AILog.Log_i(TAG, "HumeAI WebSocket failed: ${t.message}")
        }

        /**
         * Overwrites rather than adds, so only one listener receives results at a time.
         */
        fun updateData(listener: TalkTaskResultListener?) {
            this.mListener = listener
        }
    }
}
