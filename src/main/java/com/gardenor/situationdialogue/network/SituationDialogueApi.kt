/*
 * Wraps two gateway calls through AbsRepository: a GET for a scenario's dialogues and a POST for
 * practice completion. Each call logs a start marker and then an outcome marker. It turns the
 * StringCallback result into a DataCallBack call. Success bodies go through parseResponse, which
 * unwraps a "res" object when there is one. A parse failure becomes onError with a fixed message;
 * a business error passes the server code through onErrorWithCode.
 */
package com.gardenor.situationdialogue.network

import network.callback.StringCallback
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.utils.LogUtil
import com.gardenor.basiclib.util.language.LocalManageUtil
import com.gardenor.situationdialogue.bean.SituationDialogueBean
import com.gardenor.situationdialogue.bean.SituationDialoguePracticeCompleteReqBean
import com.gardenor.situationdialogue.bean.SituationDialoguePracticeCompleteRespBean

/**
 * 网络请求
 */
class SituationDialogueApi : AbsRepository() {

    /**
     * 请求情景对话数据
     */
    fun requestDialogues(
        scenarioId: String?,
        callback: DataCallBack<SituationDialogueBean>?
    ) {
        // With no callback there is no receiver for the result, so nothing is requested or logged.
        val callbackRef = callback ?: return
        logStart(DIALOGUES_LABEL)

        // A null or whitespace-only id is trimmed to empty and replaced by DEFAULT_SCENARIO_ID.
        val realScenarioId = scenarioId?.trim().takeUnless { it.isNullOrEmpty() } ?: DEFAULT_SCENARIO_ID
        val params = HashMap<String, String>().apply {
            put("scenario_id", realScenarioId)
            // The language code comes from the app's current language at request time.
            put("langcode", LocalManageUtil.getCurrentLanguageApi())
        }

        // 日志打印
        LogUtil.logInfo(TAG, "Request Type: GET")
        LogUtil.logInfo(TAG, "Request Path: talkplatform_ai_stage/api/scenarios/dialogues")
        LogUtil.logInfo(TAG, "Request Params: $params")
        getRequestGetawayUrl(
            "talkplatform_ai_stage/api/scenarios/dialogues",
            params,
            object : StringCallback() {
                override fun onSuccessBiz(responseText: String?) {
                    LogUtil.logInfo(TAG, "Response Raw Length: ${responseText?.length.orZero()}")

                    // A blank or unparsable body is reported through onError without a code, so
                    // the caller cannot tell it apart from other coded failures by code.
                    val result = parseResponse(responseText, SituationDialogueBean::class.java)
                    if (result == null) {
                        logFailure(DIALOGUES_LABEL)
                        callbackRef.onError("dialogues parse fail")
                        return
                    }

                    val scenarioName = result.scenarioName
                    val scenarioNameEn = result.scenarioNameEn
                    // orZero makes a missing dialogues list log as 0.
                    val dialogueCount = result.dialogues?.size.orZero()
                    LogUtil.logInfo(
                        TAG,
                        "Response Parsed: scenarioName=$scenarioName, scenarioNameEn=$scenarioNameEn, dialogueCount=$dialogueCount"
                    )

                    logSuccess(DIALOGUES_LABEL)
                    callbackRef.onSuc(result)
                }

                override fun onErrorBiz(code: Int, msg: String?) {
                    LogUtil.logInfo(TAG, "Response Error: code=$code, message=$msg")
                    logFailure(DIALOGUES_LABEL)
                    // Server business errors keep their code so the caller can branch on it.
                    callbackRef.onErrorWithCode(code, msg)
                }
            }
        )
    }

    /**
     * 提交真实交互场景对话练习完成数据，即本轮情景对话练习结算完成数据。
     */
    fun submitPracticeComplete(
        request: SituationDialoguePracticeCompleteReqBean?,
        callback: DataCallBack<SituationDialoguePracticeCompleteRespBean>?
    ) {
        val callbackRef = callback ?: return
        // A null request is reported through onError before logStart, so no start marker or
        // network call happens.
        val requestData = request ?: run {
            callbackRef.onError("request is null")
            return
        }

        logStart(SUBMIT_LABEL)

        // scenario_id is always present (empty string if null), record_id only when non-blank, and
        // utterances are serialized by fastjson as a nested array.
        val bodyJson = JSONObject().apply {
            put("scenario_id", requestData.scenarioId.orEmpty())
            requestData.recordId?.trim().takeUnless { it.isNullOrEmpty() }?.let { put("record_id", it) }
            put("utterances", requestData.utterances)
        }

        // The whole JSON body is serialized into a single "body" string entry of the params map.
        val params = HashMap<String, String>().apply {
            put("body", bodyJson.toJSONString())
        }

        // 日志打印
        LogUtil.logInfo(TAG, "Request Type: POST")
        LogUtil.logInfo(TAG, "Request Path: talkplatform_ai_stage/api/practice/complete")
        LogUtil.logInfo(TAG, "Request Params: $params")
        postRequestGetawayUrl(
            "talkplatform_ai_stage/api/practice/complete",
            params,
            object : StringCallback() {
                override fun onSuccessBiz(responseText: String?) {
                    LogUtil.logInfo(TAG, "Response Raw Length: ${responseText?.length.orZero()}")

                    val result = parseResponse(
                        responseText,
                        SituationDialoguePracticeCompleteRespBean::class.java
                    )
                    if (result == null) {
                        logFailure(SUBMIT_LABEL)
                        callbackRef.onError("practice complete parse fail")
                        return
                    }

                    // Fields that are missing log as empty strings through orEmpty rather than
                    // "null".
                    LogUtil.logInfo(
                        TAG,
                        "submitPracticeComplete parsed sessionUuid=${result.sessionUuid.orEmpty()} reportUrl=${result.reportUrl.orEmpty()}"
                    )
                    logSuccess(SUBMIT_LABEL)
                    callbackRef.onSuc(result)
                }

                override fun onErrorBiz(code: Int, msg: String?) {
                    LogUtil.logInfo(TAG, "Response Error: code=$code, message=$msg")
                    logFailure(SUBMIT_LABEL)
                    callbackRef.onErrorWithCode(code, msg)
                }
            }
        )
    }

    private fun logStart(label: String) {
        LogUtil.logInfo(TAG, "============== $label Start ==============")
    }

    private fun logFailure(label: String) {
        LogUtil.logInfo(TAG, "============== $label Failed ==============")
    }

    private fun logSuccess(label: String) {
        LogUtil.logInfo(TAG, "============== $label Success ==============")
    }

    /**
     * Lets nullable lengths and sizes be logged as 0.
     */
    private fun Int?.orZero(): Int = this ?: 0

    /**
     * Blank text gives null. A JSON object is parsed, and its "res" child becomes the payload when
     * present: {"res":{...}} maps the inner object, and a body without "res" maps the root itself.
     * Any parse or mapping exception is logged and turned into null.
     */
    private fun <T> parseResponse(rawText: String?, clazz: Class<T>): T? {
        if (rawText.isNullOrBlank()) {
            return null
        }
        return try {
            val root = JSON.parseObject(rawText) ?: return null
            val payload = root.getJSONObject("res") ?: root
            payload.toJavaObject(clazz)
        } catch (e: Exception) {
            LogUtil.logInfo(TAG, "parseResponse fail clazz=${clazz.simpleName} err=${e.message}")
            null
        }
    }

    companion object {
        private const val TAG = "SituationDialogue-Api"

        private const val DIALOGUES_LABEL = "Request Scenario Dialogues"
        private const val SUBMIT_LABEL = "Submit Practice Complete"

        /**
         * Used only when the caller's scenario id is null or blank.
         */
        private const val DEFAULT_SCENARIO_ID = "1"
        private const val DEFAULT_LANGUAGE = "zh-CN"
    }
}
