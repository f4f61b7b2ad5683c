/*
 * Handles the HTTP reply to a command request and reports the outcome to the listener held by
 * AIGCServerUtils. Both callbacks first remove the pending task keyed by playBean.msgID from
 * utils.mTalkHttpTaskMap, then call onCommandFailure or onCommandSuccess. A reply succeeds only if
 * the HTTP status is successful, the body parses as JSON, its code is 0 and its data parses into
 * AIGCCommonBean. That bean's trace ID is written back into the shared PlayBean before success is
 * reported.
 */
package com.gardenor.chatgpt.viewmodel.servers.shangtang

import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.basiclib.network.utils.JsonUtils
import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.data.aigc.AIGCCommonBean
import com.gardenor.chatgpt.util.AILog

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

class AIGCCommandCallback(
    private val text: String,
    private val playBean: PlayBean,
    private val utils: AIGCServerUtils
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        utils.mTalkHttpTaskMap.remove(playBean.msgID)
        AILog.Log_i(utils.TAG, "okHttpAIGCCommand onFailure e->$e")
        utils.mAIGCListener?.onCommandFailure(-1, playBean, e.toString())
    }

    override fun onResponse(call: Call, response: Response) {
        // A response body can be read only once, so it is kept here for logging and parsing; it is
        // null when the response has no body.
        val responseStr = response.body?.string()
        AILog.Log_e("result-time", "商汤文本接管接口请求结束")
        AILog.Log_e(GptConstant.DEEPGRAM_ASR, "商汤文本接管请求结束 text=$text, TraceId=${playBean.commandTraceId}")
        AILog.Log_i(
            utils.TAG,
            " AIGC_LOG okHttpAIGCCommandQueue onResponse response->$responseStr"
        )
        // Every response path below runs after this removal, so no reply leaves its entry pending.
        utils.mTalkHttpTaskMap.remove(playBean.msgID)
        if (response.isSuccessful) {
            val json = try {
                JSONObject(responseStr)
            } catch (e: Exception) {
                utils.mAIGCListener?.onCommandFailure(-1, playBean, responseStr)
                return
            }
            // A missing code falls back to -1, which is not 0, so it reaches the failure branch
            // and is passed on as code -1.
            val code = json.optInt("code", -1)
            val data = json.optString("data")
            if (code == 0) {
                // Parsed only after the code reports success.
                val bean = try {
                    JsonUtils.fromJson(data, AIGCCommonBean::class.java)
                } catch (e: Exception) {
                    utils.mAIGCListener?.onCommandFailure(-1, playBean, data)
                    return
                }
                playBean.commandTraceId = bean.commandTraceId
                AILog.Log_e(
                    "result-time-tag",
                    "商汤文本接管请求结束 text->$text, TraceId=${playBean.commandTraceId}"
                )
                utils.mAIGCListener?.onCommandSuccess(playBean)
            } else {
                // The server's own code and the raw data text go to the listener unparsed.
                utils.mAIGCListener?.onCommandFailure(code, playBean, data)
            }
        } else {
            utils.mAIGCListener?.onCommandFailure(-1, playBean, responseStr)
        }
    }
}
