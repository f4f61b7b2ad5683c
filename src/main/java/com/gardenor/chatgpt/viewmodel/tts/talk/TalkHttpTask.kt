/*
 * Fetches synthesized speech for one PlayBean's text over HTTP and passes the audio to a
 * TalkTaskResultListener, as a Callable that an executor can run. call() runs createTalk.
 * createTalk skips text that is only punctuation and skips beans that already have an audioUrl.
 * Otherwise it builds a signed GET URL whose platform and voice depend on
 * GptConstant.TTS_PLATFORM_TYPE. The Call is stored in a field so cancel() from another thread can
 * abort the blocking request. Results arrive only through the listener, and each return path
 * yields null.
 */
package com.gardenor.chatgpt.viewmodel.tts.talk

import android.text.TextUtils
import android.util.Base64
import com.gardenor.basiclib.bean.AliYunPlatformTTS
import com.gardenor.basiclib.bean.AzureAPlatformITTS
import com.gardenor.basiclib.bean.ElevenlabsPlatformITTS
import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.basiclib.bean.OpenAIPlatformTTS
import com.gardenor.basiclib.bean.ShangTangAPlatformITTS
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.util.StringUtils
import com.tencent.cloud.libqcloudtts.TtsError
import com.tencent.cloud.libqcloudtts.engine.TtsAudio
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.Callable
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

class TalkHttpTask(
    val playBean: PlayBean?,
    val mListener: TalkTaskResultListener?
) : Callable<TtsError?> {
    /**
     * Passed to the listener as requestId, with null sent as an empty string.
     */
    var key: String? = ""
    /**
     * Receives a Base64 copy of each downloaded audio, and its extra map is forwarded to the
     * listener.
     */
    private var mTtsAudio: TtsAudio? = TtsAudio()
    /**
     * Stays null until the request is built, so a cancel() before then has no effect.
     */
    var call: Call? = null

    private fun createTalk(playBean: PlayBean?): TtsError? {
        // Text such as "..." is dropped. Null text becomes "", which fails the + match and
        // continues.
        if ("\\p{P}+".toRegex().matches(playBean?.audioTextQueue ?: "")) {
            AILog.Log_e("test", "return wrong string ${playBean?.audioTextQueue}")
            return null
        }

        if (!TextUtils.isEmpty(playBean?.audioUrl)) {
            // A bean that already has a URL only triggers an empty-buffer callback, with an empty
            // requestId instead of key.
            mListener?.onResult(ByteBuffer.allocate(0), playBean, "", null, null)
            return null
        }

        val client = OkHttpClient()
        val requestId = UUID.randomUUID().toString()
        val timestamp = System.currentTimeMillis()

        val url = "http://203.0.113.10:9109/api/tts/get".toHttpUrlOrNull()
        val httpUrlBuilder = url?.newBuilder()
        // The hash covers request id, text and timestamp in that order, plus a fixed suffix. Null
        // text would hash as "null". The same id and timestamp are sent as query parameters below.
        val sign = StringUtils.sha256("$requestId${playBean?.audioTextQueue}$timestamp" + "SIGN_SALT_PLACEHOLDER")
        AILog.Log_d("TalkHttpTask", "rplatform= " + GptConstant.TTS_PLATFORM_TYPE)

        // A platform type matching no branch adds neither platform nor voice_id.
        if (GptConstant.TTS_PLATFORM_TYPE == AliYunPlatformTTS) {
            httpUrlBuilder?.addQueryParameter("platform", "aliyun")
            httpUrlBuilder?.addQueryParameter("voice_id", "ava")
        } else if (GptConstant.TTS_PLATFORM_TYPE == OpenAIPlatformTTS) {
            httpUrlBuilder?.addQueryParameter("platform", "openai")
            httpUrlBuilder?.addQueryParameter("voice_id", "nova")
        } else if (GptConstant.TTS_PLATFORM_TYPE == AzureAPlatformITTS) {
            httpUrlBuilder?.addQueryParameter("platform", "azure")
            httpUrlBuilder?.addQueryParameter("voice_id", "en-US-JaneNeural")
        } else if (GptConstant.TTS_PLATFORM_TYPE == ElevenlabsPlatformITTS) {
            httpUrlBuilder?.addQueryParameter("platform", "elevenlabs")
            httpUrlBuilder?.addQueryParameter("voice_id", "113u120Kflu0MiEJgjAX")
        } else if (GptConstant.TTS_PLATFORM_TYPE == ShangTangAPlatformITTS) {
            httpUrlBuilder?.addQueryParameter("platform", "shangtang")
            httpUrlBuilder?.addQueryParameter("voice_id", "en-US-JaneNeural")
        }

        httpUrlBuilder?.addQueryParameter("request_id", requestId)
        httpUrlBuilder?.addQueryParameter("timestamp", "$timestamp")
        httpUrlBuilder?.addQueryParameter("sign", sign)
        httpUrlBuilder?.addQueryParameter("text", playBean?.audioTextQueue)
        httpUrlBuilder?.addQueryParameter("speed", "40")

        val httpurl = httpUrlBuilder?.build().toString()
        val request = Request.Builder()
            .url(httpurl)
            .build()
        call = client.newCall(request)

        val requestTime = System.currentTimeMillis()
        // execute() blocks this thread, and use closes the response. A non-2xx status returns from
        // createTalk without notifying the listener.
        call?.execute()?.use { response ->
            if (!response.isSuccessful) return null
            response.body?.byteStream()?.let {
                // The whole body is read into memory first, so the listener gets the complete
                // audio in one callback.
                val byteStrem = it.buffered().readBytes()
                val audio: ByteBuffer = ByteBuffer.wrap(byteStrem)
                mTtsAudio?.setAudio(Base64.encodeToString(byteStrem, Base64.NO_WRAP))
                mListener?.onResult(audio, playBean, key ?: "", mTtsAudio!!.extra, null)
                AILog.Log_e("result-time", "tts返回 request_id=$requestId text=${playBean?.audioTextQueue}   请求间隔=${System.currentTimeMillis() - requestTime}ms ")
                AILog.Log_d("TalkHttpTask", "response audio from server= ${playBean?.audioTextQueue}")
            }
        }
        return null
    }


    override fun call(): TtsError? {
        val startTiem = System.currentTimeMillis()
        val result = createTalk(playBean)
        val endTime = System.currentTimeMillis()
        return result
    }

    /**
     * Aborting the call makes a blocked execute() throw instead of returning.
     */
    fun cancel() {
        AILog.Log_e("TalkHttpTask", "cancel text = ${playBean?.audioTextQueue}")
        call?.cancel()
    }
}
