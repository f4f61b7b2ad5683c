/*
 * Wraps two certificate endpoints on the shared repository base. fetchPending GETs the certificate
 * waiting to be shown, and reportViewed POSTs a message id once it has been seen. Both apply one
 * success rule: code 1 or 10000. fetchPending parses a typed response, while reportViewed only
 * reads a status code from the raw JSON. Parse failures are logged and reported through the
 * callback's onError rather than thrown.
 */
package com.gardenor.course.certificate.network

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.course.certificate.bean.CertificatePendingBean
import network.callback.StringCallback
import app.api.ApiResponse
import app.api.ResParser
import org.json.JSONObject

class CertificateApi : AbsRepository() {

    companion object {
        private const val TAG = "CertificateApi"
        /**
         * Form field name for the id sent by reportViewed.
         */
        private const val MESSAGE_ID_KEY = "message_id"
    }

    /**
     * Both 1 and 10000 count as success. Anything else fails, including the 0 returned for
     * unreadable responses.
     */
    private fun isSuccessCode(code: Int): Boolean {
        return code == 1 || code == 10000
    }

    /**
     * Null fields become empty strings and surrounding whitespace is removed, so after this call
     * none of the five fields is null.
     */
    private fun trimFields(bean: CertificatePendingBean) {
        bean.messageId = bean.messageId.orEmpty().trim()
        bean.certId = bean.certId.orEmpty().trim()
        bean.certImgUrl = bean.certImgUrl.orEmpty().trim()
        bean.certDescribe = bean.certDescribe.orEmpty().trim()
        bean.shareUrl = bean.shareUrl.orEmpty().trim()
    }

    /**
     * Returns null for blank input or any parse exception, so callers handle both as one parse
     * failure. The cast to ApiResponse<T> is unchecked.
     */
    private fun <T : ResParser?> parseBaseResponse(
        response: String?,
        clazz: Class<T>
    ): ApiResponse<T>? {
        if (response.isNullOrBlank()) return null
        return try {
            ApiResponse.parseJson(response, clazz) as ApiResponse<T>
        } catch (e: Exception) {
            LevelLogger.logInfo(TAG, "证书响应解析异常 clazz=${clazz.simpleName} err=${e.message.orEmpty()}")
            null
        }
    }

    /**
     * Reads the first key present in the order code, status, errcode; for example
     * {"status":1,"errcode":5} yields 1. A missing key, a blank body or invalid JSON yields 0,
     * which isSuccessCode rejects.
     */
    private fun parseResultCode(response: String?): Int {
        if (response.isNullOrBlank()) return 0
        return try {
            val json = JSONObject(response)
            when {
                json.has("code") -> json.optInt("code")
                json.has("status") -> json.optInt("status")
                json.has("errcode") -> json.optInt("errcode")
                else -> 0
            }
        } catch (e: Exception) {
            LevelLogger.logInfo(TAG, "证书响应 code 解析异常 err=${e.message.orEmpty()}")
            0
        }
    }

    fun fetchPending(callback: DataCallBack<CertificatePendingBean?>?) {
        // With no callback there is nowhere to deliver the result, so no request is sent.
        if (callback == null) {
            LevelLogger.logInfo(TAG, "证书 pending 请求跳过：callback 为空")
            return
        }
        val url = ApiConfig.baseUrl + "/cert/finishShare"
        LevelLogger.logInfo(TAG, "证书 pending 请求开始 url=$url")
        getRequest(url, HashMap(), object : StringCallback() {
            override fun onSuccessBiz(data: String?) {
                val response = parseBaseResponse(data, CertificatePendingBean::class.java)
                if (response == null) {
                    LevelLogger.logInfo(TAG, "证书 pending 响应解析失败")
                    callback.onError("证书 pending 响应解析失败")
                    return
                }
                if (!isSuccessCode(response.code)) {
                    LevelLogger.logInfo(TAG, "证书 pending 业务失败 code=${response.code} msg=${response.message}")
                    callback.onError(response.message ?: "证书 pending 业务失败")
                    return
                }
                val bean = response.data
                // A successful response lacking data, messageId or certId is reported as
                // onSuc(null), meaning nothing to show, not as an error.
                if (bean == null || bean.messageId.isNullOrBlank() || bean.certId.isNullOrBlank()) {
                    LevelLogger.logInfo(TAG, "证书 pending 成功但无待展示数据")
                    callback.onSuc(null)
                    return
                }
                // Trimming comes after the blank check, which already rejects whitespace-only ids,
                // so both ids stay non-empty.
                trimFields(bean)
                LevelLogger.logInfo(
                    TAG,
                    "证书 pending 解析成功 messageId=${bean.messageId} certId=${bean.certId} certUrlEmpty=${bean.certImgUrl.isNullOrBlank()}"
                )
                callback.onSuc(bean)
            }

            override fun onErrorBiz(code: Int, responseBody: String?) {
                LevelLogger.logInfo(TAG, "证书 pending 请求失败 code=$code msg=$responseBody")
                callback.onError(responseBody ?: "证书 pending 请求失败")
            }
        })
    }

    fun reportViewed(messageId: String?, callback: DataCallBack<String?>?) {
        val cleanMessageId = messageId.orEmpty().trim()
        // A null or whitespace-only id fails before any request is sent. The callback is optional
        // here, so the report can also be sent without waiting for a result.
        if (cleanMessageId.isBlank()) {
            LevelLogger.logInfo(TAG, "证书 viewed 上报跳过：messageId 为空")
            callback?.onError("message_id 为空")
            return
        }
        val url = ApiConfig.baseUrl + "/cert/viewed"
        val params = HashMap<String, String>()
        params[MESSAGE_ID_KEY] = cleanMessageId
        LevelLogger.logInfo(TAG, "证书 viewed 上报开始 url=$url params=$params")
        postRequest(url, params, object : StringCallback() {
            override fun onSuccessBiz(data: String?) {
                // Only the status code in the body is checked. Any payload is ignored, and success
                // reports the fixed string ok.
                val code = parseResultCode(data)
                if (!isSuccessCode(code)) {
                    LevelLogger.logInfo(TAG, "证书 viewed 业务失败 code=$code")
                    callback?.onError("证书 viewed 业务失败")
                    return
                }
                LevelLogger.logInfo(TAG, "证书 viewed 上报成功 messageId=$cleanMessageId")
                callback?.onSuc("ok")
            }

            override fun onErrorBiz(code: Int, responseBody: String?) {
                LevelLogger.logInfo(TAG, "证书 viewed 请求失败 code=$code msg=$responseBody")
                callback?.onError(responseBody ?: "证书 viewed 请求失败")
            }
        })
    }
}
