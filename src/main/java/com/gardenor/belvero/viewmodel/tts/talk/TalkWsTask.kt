/*
 * Runs one text-to-speech request over a WebSocket as a Callable. call times doOnline, which opens
 * a socket with a 10-second ping, sends the text as JSON and returns without waiting for audio.
 * The inner listener then collects binary frames in arrival order and, when a text frame reports
 * isEnd, joins them, stores a Base64 copy in mTtsAudio, hands the raw bytes to mListener and
 * closes the socket. toTtsAudio instead fills mTtsAudio from a JSON body holding a Response
 * object.
 */
package com.gardenor.belvero.viewmodel.tts.talk

import android.util.Base64
import android.util.Log
import com.google.gson.Gson
import com.gardenor.basiclib.common.utils.ApiConfig
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import com.networkbench.agent.impl.okhttp3.websocket.NBSWebSocketListener
import com.tencent.cloud.libqcloudtts.TtsError
import com.tencent.cloud.libqcloudtts.engine.TtsAudio
import java.nio.ByteBuffer
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject
import speech.TalkText

class TalkWsTask(
    private var mText: TalkText?,
    private var mListener: TtsSynthesisCallback?,
) : Callable<TtsError?> {

    /**
     * Result holder that the listener fills in when the end frame arrives.
     */
    private var mTtsAudio: TtsAudio? = TtsAudio()

    override fun call(): TtsError? {
        return callOnline()
    }

    private fun callOnline():TtsError? {
        val start = System.currentTimeMillis()
        val ret = doOnline()
        // The measured time covers only opening the socket and sending, since the audio arrives
        // later through the listener.
        val spend = System.currentTimeMillis() - start
        Log.d("OnlineTask", "online time: $spend" + "ms")

        return ret
    }
    inner class testListener:NBSWebSocketListener(){
        var audioBytes:ByteArray? = null
        /**
         * Binary frames kept in arrival order until the end marker, so they can be joined into one
         * buffer.
         */
        val chunks :MutableList<ByteString> = mutableListOf()
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            chunks.add(bytes)
            Log.e("test","onMessage ${bytes}")
            super.onMessage(webSocket, bytes)

        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            // Every text frame is parsed as TtsInputData; only one with isEnd true triggers
            // assembly, and the others are just logged.
            val ws = Gson().fromJson(text,TtsInputData::class.java)
            var cnt  = 0
            if (ws.isEnd){
                mTtsAudio?.setSuccess(true);
                chunks.forEach{
                    cnt+= it.size
                }
                // Starts empty and appends each chunk in order, so chunks of 3 and 5 bytes give
                // one 8-byte array.
                audioBytes = ByteArray(0)
                chunks.forEach{
                    audioBytes = audioBytes?.let { it1 -> it1+it.toByteArray() }
                }

                // NO_WRAP keeps the Base64 text on a single line.
                mTtsAudio?.setAudio(Base64.encodeToString(audioBytes!!, Base64.NO_WRAP));
                // The callback gets the joined bytes and the request text; ByteBuffer.wrap shares
                // the array rather than copying it.
                mListener?.onSynthesized(ByteBuffer.wrap(audioBytes!!), mText, 0, "", null, null)
                // Code 1000 is a normal closure, sent once the final frame has been handled.
                webSocket.close(1000, null)
            }
            Log.e("test","onMessage ${text}")
            super.onMessage(webSocket, text)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
        }

    }
    private fun doOnline():TtsError?{
        var result: TtsError? = null
        // No socket is opened when mText or its text is null.
        mText?.text?.let { reqText->

            val client = NBSOkHttp3Instrumentation.builderInit(OkHttpClient.Builder().pingInterval(10, TimeUnit.SECONDS))
            val request = Request.Builder()
                .url(ApiConfig.ttsWebSocketUrl())
                .build()

            // Connect new WebSocket
            val ws = NBSOkHttp3Instrumentation.newWebSocket(client,request,testListener())
            // The id comes from the last three digits of the clock: millis ending in 250 give
            // 250*17+1234 = 5484, so ids fall between 1234 and 18217 and can repeat.
            ws.send(Gson().toJson(TalkTtsData(id = (System.currentTimeMillis()%1000*17+1234).toString(), text = reqText)))

        }

        // Returned right after sending; the audio is delivered later through the listener.
        return result
    }

    private fun toTtsAudio(respJson: String?) {
        // Failure is the default, so an empty body or a parse error leaves the result
        // unsuccessful.
        mTtsAudio!!.setSuccess(false)
        if (respJson == null || respJson.length == 0) {
            // 可能是网络出错
            return
        }
        try {
            val jsonObject: JSONObject = JSONObject(respJson)
            val response: JSONObject =
                jsonObject.getJSONObject("Response") ?: return
            // An Error object means the request failed; its Message and Code are copied into the
            // result.
            if (response.has("Error")) {
                val error: JSONObject = response.getJSONObject("Error")
                mTtsAudio!!.setErrMsg(error.getString("Message"))
                mTtsAudio!!.setErrCode(error.getString("Code"))
                mTtsAudio!!.setRequestId(mTtsAudio!!.getRequestId())
                Log.d("OnlineTask", "tts RequestId" + mTtsAudio!!.getRequestId())
            } else {
                // On success the Base64 Audio plus the request and session ids are stored, and the
                // raw JSON is kept in the extra map.
                mTtsAudio!!.setSuccess(true)
                mTtsAudio!!.setAudio(response.getString("Audio"))
                mTtsAudio!!.setRequestId(response.getString("RequestId"))
                mTtsAudio!!.setSessionId(response.getString("SessionId"))
                mTtsAudio!!.setExtra(object : HashMap<String?, Any?>() {
                    init {
                        put("respJson", respJson)
                    }
                })
                Log.d("OnlineTask", "tts RequestId" + mTtsAudio!!.getRequestId())
            }
        } catch (e: JSONException) {
            // A malformed body or a missing key lands here and keeps success false.
            Log.e("OnlineTask", "tts" + e.message)
            mTtsAudio!!.setSuccess(false)
        }
    }
}
