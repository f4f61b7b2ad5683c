/*
 * Sends three appointment requests: change the teacher, change the time, and look up a teacher's
 * group. Each passes a DataCallBack<String> into a StringCallback. Transport failures go to
 * onError with the network message. Successful bodies are read as JSON, where codes 1 and 10000
 * both mean success. The two change calls share handleResult, which passes the server message on
 * success and the code plus message on failure. The group lookup parses its own body because it
 * returns the nested type value instead of the message.
 */
package com.gardenor.bespoke.repo

import network.callback.StringCallback
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.log.AppLog
import org.json.JSONObject

class CourseChangeRepository : AbsRepository() {

    /**
     * The operator id comes from GlobalParams.lastMessage at call time, and the operator type and
     * change reason are fixed constants, so callers supply only the appointment and the new
     * teacher.
     */
    fun changeTeacher(appointId: String, newTeaId: String, callBack: DataCallBack<String>) {
        val params = hashMapOf(
            "appoint_id" to appointId,
            "new_tea_id" to newTeaId,
            "operator_id" to GlobalParams.lastMessage,
            "operator_type" to OPERATOR_TYPE,
            "change_reason" to CHANGE_REASON
        )
        AppLog.info(
            TAG,
            "[changeTea] 请求参数 appoint_id=" + appointId + " , new_tea_id=" + newTeaId
                    + " , operator_id=" + GlobalParams.lastMessage + " , operator_type=" + OPERATOR_TYPE
        )
        // The path is passed without ApiConfig.baseUrl, unlike the other two calls, so
        // postRequestGetawayUrl resolves it against its own host.
        postRequestGetawayUrl(
            "appoint/1v1/v2/appoint/change_teacher",
            params,
            object : StringCallback() {
                override fun onSuccessBiz(resp: String) {
                    handleResult(resp, "[changeTea]", callBack)
                }

                override fun onErrorBiz(code: Int, msg: String) {
                    AppLog.warn(TAG, "[changeTea] 请求异常 code=$code msg=$msg")
                    callBack.onError(msg)
                }
            })
    }

    /**
     * The parameter keys here are camelCase (appointId), unlike the snake_case keys of
     * changeTeacher, and must match what this endpoint reads.
     */
    fun changeTime(appointId: String, date: String, time: String, callBack: DataCallBack<String>) {
        val params = hashMapOf(
            "appointId" to appointId,
            "date" to date,
            "time" to time
        )
        AppLog.info(
            TAG,
            "[changeTime] 请求参数 appointId=$appointId , date=$date , time=$time"
        )
        postRequest(ApiConfig.baseUrl + "/Reserve/changeTime", params, object : StringCallback() {
            override fun onSuccessBiz(resp: String) {
                handleResult(resp, "[changeTime]", callBack)
            }

            override fun onErrorBiz(code: Int, msg: String) {
                AppLog.warn(TAG, "[changeTime] 请求异常 code=$code msg=$msg")
                callBack.onError(msg)
            }
        })
    }

    fun getTeacherGroup(tid: String, callBack: DataCallBack<String>) {
        val params = hashMapOf("tid" to tid)
        AppLog.info(TAG, "[getTeacherGroup] 请求参数 tid=$tid")
        // Uses GET with tid as a query parameter, while the two change calls use POST.
        getRequest(ApiConfig.baseUrl + "/Teacher/getTeacherGroup", params, object : StringCallback() {
            override fun onSuccessBiz(resp: String) {
                try {
                    val json = JSONObject(resp)
                    val code = json.optInt("code")
                    val msg = json.optString("message")
                    val resObj = json.optJSONObject("res")
                    // optString yields an empty string when res or its type key is missing. For
                    // example, {"code":10000,"res":{}} gives type "", so the call fails even
                    // though the code means success.
                    val type = resObj?.optString("type").orEmpty()
                    // Success needs both an accepted code and a non-empty type. Otherwise onError
                    // gets the server message, which is empty if the body has none.
                    if ((code == SUCCESS_CODE_ALT || code == SUCCESS_CODE) && type.isNotEmpty()) {
                        AppLog.info(TAG, "[getTeacherGroup] 成功 code=$code type=$type")
                        callBack.onSuc(type)
                    } else {
                        AppLog.warn(TAG, "[getTeacherGroup] 失败 code=$code message=$msg type=$type")
                        callBack.onError(msg)
                    }
                } catch (e: Exception) {
                    AppLog.warn(TAG, "[getTeacherGroup] 解析返回失败：$e")
                    // Unparseable bodies, such as an empty or HTML response, end here with an
                    // empty message. The exception is only logged.
                    callBack.onError("")
                }
            }

            override fun onErrorBiz(code: Int, msg: String) {
                AppLog.warn(TAG, "[getTeacherGroup] 请求异常 code=$code msg=$msg")
                callBack.onError(msg)
            }
        })
    }

    // Both result codes count as success; the server message is passed on either way.
    private fun handleResult(resp: String, tag: String, callBack: DataCallBack<String>) {
        try {
            val json = JSONObject(resp)
            val code = json.optInt("code")
            val msg = json.optString("message")
            // A missing or non-numeric code reads as 0 through optInt, so {"message":"ok"} is
            // treated as a failure with code 0.
            if (code == SUCCESS_CODE || code == SUCCESS_CODE_ALT) {
                AppLog.info(TAG, "$tag 成功 code=$code message=$msg")
                callBack.onSuc(msg)
            } else {
                AppLog.warn(TAG, "$tag 失败 code=$code message=$msg")
                // Only business failures carry the server code through onErrorWithCode. Transport
                // and parse failures use onError without a code.
                callBack.onErrorWithCode(code, msg)
            }
        } catch (e: Exception) {
            AppLog.warn(TAG, "$tag 解析返回失败：$e")
            // Invalid JSON makes the JSONObject constructor throw, and the caller sees onError
            // with an empty message.
            callBack.onError("")
        }
    }

    companion object {
        private const val TAG = "51Talk_CourseChangeRepository"
        private const val SUCCESS_CODE = 1
        private const val SUCCESS_CODE_ALT = 10000
        private const val OPERATOR_TYPE = "1"
        private const val CHANGE_REASON = "用户主动更换"
    }
}
