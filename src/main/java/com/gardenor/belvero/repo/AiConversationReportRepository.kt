/*
 * Fetches the report of one AI conversation from the gateway and passes the result to a caller's
 * DataCallBack. requestConversationReport builds the query parameters and hands a private
 * ReportResponseCallback to getRequestGetawayUrl. That callback logs every reply and turns it into
 * onSuc or onError. On a successful reply it first stores the server timestamp in the companion
 * object, so any code reading getReportTimestamp afterwards sees the time of the latest success.
 */
package com.gardenor.belvero.repo

import android.text.TextUtils
import network.callback.FastBaseRespCallback
import com.gardenor.belvero.data.AiConversationRootBean
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.basiclib.network.resp.FastBaseResp

class AiConversationReportRepository : AbsRepository() {

    fun requestConversationReport(conversationId: String, callBack: DataCallBack<AiConversationRootBean?>) {
        // An empty id returns at once without calling the callback, so a caller waiting on onSuc
        // or onError gets neither.
        if (TextUtils.isEmpty(conversationId)) {
            return
        }
        LevelLogger.logInfo(logTag, "获取AI情景会话记录")
        val params = hashMapOf<String, String>()
        params["stu_id"] = GlobalParams.lastMessage
        params["conversation_id"] = conversationId
        params["appkey"] = GlobalParams.appType
        // The gateway path is relative; getRequestGetawayUrl comes from AbsRepository, and the
        // response is handled off this method.
        getRequestGetawayUrl("talkplatform_ai_stage/conversation/front", params, ReportResponseCallback(callBack))
    }

    companion object {
        const val logTag = "AiConversationReportResp"

        // Server timestamp of the last successful report, or local time when the server sent none
        private var reportTimestamp: Long = 0L

        fun getReportTimestamp(): Long {
            return reportTimestamp
        }

        fun setReportTimestamp(reportTimestamp: Long) {
            AiConversationReportRepository.reportTimestamp = reportTimestamp
        }
    }

    /**
     * Each request gets its own instance holding the caller's callback.
     */
    private class ReportResponseCallback(private val callBack: DataCallBack<AiConversationRootBean?>) : FastBaseRespCallback<FastBaseResp<AiConversationRootBean>>() {
        override fun onSuccessBiz(response: FastBaseResp<AiConversationRootBean>?) {
            val log = "${response?.code}${response?.message}"
            LevelLogger.logFileOnly(logTag, log)
            if (response != null && response.isSuccessful) {
                // The timestamp is stored before onSuc runs, so the callback can already read the
                // new value.
                var timestamp = response.timestamp
                // A zero timestamp means the reply carried none, so the device clock is used
                // instead.
                if (timestamp == 0L) {
                    timestamp = System.currentTimeMillis()
                }
                setReportTimestamp(timestamp)
                callBack.onSuc(response.res)
            } else {
                // A reply that arrived but is not successful is reported with the server message,
                // or with the fixed fallback text when the message is null.
                val msg = response?.message ?: "获取情景对话报告失败"
                callBack.onError(msg)
            }
        }

        /**
         * Transport or business errors pass only the message on; the code is written to the file
         * log.
         */
        override fun onErrorBiz(code: Int, msg: String) {
            val log = "$code$msg"
            LevelLogger.logFileOnly(logTag, log)
            callBack.onError(msg)
        }
    }
}
