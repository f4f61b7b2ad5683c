/*
 * Sends one asynchronous HTTP POST per PlayBean to a text-to-speech endpoint and reports back
 * through TalkTaskResultListener. createTalk builds the JSON body in getTTSBodyContent, adds a
 * bearer token header and enqueues the call, so the response is handled on OkHttp's callback
 * thread. On success a text entry can be turned into an audio entry by writing the returned URL
 * into the same PlayBean before the listener runs. cancel aborts whichever call the latest
 * createTalk stored.
 */
package com.gardenor.chatgpt.viewmodel.tts.zego

import android.text.TextUtils
import com.google.gson.Gson
import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.basiclib.network.utils.JsonUtils
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.data.aigc.AIGCTTSBean
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.viewmodel.servers.shangtang.AIGCServerUtils
import com.gardenor.chatgpt.viewmodel.tts.talk.TalkTaskResultListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * The constructor's playBean is only read by cancel for logging; createTalk works on the PlayBean
 * passed to it.
 */
class ZEGOTTSTask(val playBean: PlayBean?, val mListener: TalkTaskResultListener?) {
    val TAG: String = ZEGOTTSTask::class.java.simpleName

    /**
     * Passed to the listener on every result, with null replaced by an empty string.
     */
    var key: String? = ""

    var call: Call? = null

    /**
     * 任务执行
     */
    fun createTalk(client: OkHttpClient?, playBean: PlayBean?) {
        if (playBean == null || client == null) {
            AILog.Log_i(TAG, "playBean == null || client == null")
        }
        val url = (AIGCServerUtils.AIGC_HOST + AIGCServerUtils.AIGC_TTS)
        val requestBody: RequestBody = RequestBody.create(AIGCServerUtils.CONTENT_TYPE_JSON, getTTSBodyContent(playBean))
        val request: Request = Request.Builder().url(url).post(requestBody).addHeader("authorization", "Bearer ${GptConstant.MAIGCAccessToken}").build()
        AILog.Log_i(
            TAG, "createTalk request text=" + playBean?.source
        )
        // Kept so cancel can abort it; with a null client nothing is enqueued and the listener is
        // never called.
        call = client?.newCall(request)
        call?.enqueue(object : Callback {
            // Network failures are only logged; the listener gets no callback.
            override fun onFailure(call: Call, e: IOException) {
                AILog.Log_i(TAG, "okHttpAIGCHeartbeat onFailure e->$e")
            }

            override fun onResponse(call: Call, response: Response) {
                // The body can be read only once, so it is captured here before parsing.
                val responseBody = response.body?.string()
                if (response.isSuccessful) {
                    val jsonObject = JSONObject(responseBody)
                    // A missing code falls back to -1 and takes the failure branch.
                    val code = jsonObject.optInt("code", -1)
                    if (code == 0) {
                        val data = jsonObject.optString("data")
                        val aigcttsBean = JsonUtils.fromJson(data, AIGCTTSBean::class.java)
                        AILog.Log_i(
                            TAG,
                            "createTalk onResponse text=" + playBean?.source + " json->" + JsonUtils.toJson(
                                aigcttsBean
                            )
                        )
                        // The listener is called only for status 0 with a result, or for status
                        // 1004; any other status ends silently after the log line.
                        if (aigcttsBean.status == 0 && aigcttsBean.result != null) {
                            if (playBean != null) {
                                // Example: a bean with textType 1 and a non-empty audio_url leaves
                                // with textType 2 and that URL in audioUrl; an empty URL keeps
                                // textType 1, yet the listener is still called.
                                if (playBean.textType == 1 && !TextUtils.isEmpty(aigcttsBean.result.audio_url)) {
                                    playBean.textType = 2
                                    playBean.audioUrl = aigcttsBean.result.audio_url
                                }
                            }
                            mListener?.onResult(null, playBean, key ?: "", null, null)
                        } else if (aigcttsBean.status == 1004) {
                            mListener?.onResult(null, playBean, key ?: "", null, null)
                        }
                    } else {
                        AILog.Log_i(TAG, "createTalk onFailure e-> -1")
                    }
                } else {
                    AILog.Log_i(TAG, "createTalk onFailure e-> -2")
                }
            }
        })
    }

    private fun getTTSBodyContent(playBean: PlayBean?): String {
        val qid = "gg5Uqv:AEAjMt1c3J9GCwDGM0MLUzMzY3MTNMTTXTS0xMtdU1SDE11zI1Mk3VNzJINTVJTjXTNDQ10LYpKSsK"
        // The queued text becomes the query, with phoneme always true and a fixed timeout value.
        val aigcttsData = AIGCTTSData(
            qid, playBean?.audioTextQueue, true, 30000
        )
        return Gson().toJson(aigcttsData)
    }

    fun cancel() {
        AILog.Log_e("TalkHttpTask", "cancel text = " + playBean?.audioTextQueue)
        call?.cancel()
    }

}
