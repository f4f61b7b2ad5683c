/*
 * Loads one page of a timetable whose endpoint is chosen by course type, and returns a
 * HarmonyBaseBean through a DataCallBack. queryTimetable maps the type to a URL and sends the
 * student id, page number, a timestamp in seconds, the app key and the type. The nested callback
 * converts the response into onSuc or onError.
 */
package com.gardenor.harmony.repo

import network.callback.FastBaseRespCallback
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.basiclib.network.resp.FastBaseResp
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.harmony.bean.HarmonyBaseBean

object HarmonyCourseMoreRepository : AbsRepository() {

    const val LOG_TAG = "HarmonyCourseMoreRepository"
    const val STU_ID_KEY = "stu_id"
    const val PAGE_NO_KEY = "page_no"
    const val TIMESTAMP_KEY = "timestamp"
    const val APPKEY_KEY = "appkey"
    const val COURSE_TYPE_KEY = "course_type"

    var serviceTime: Long = 0L

    fun queryTimetable(courseType: Int, pageNo: Int, callBack: DataCallBack<HarmonyBaseBean>) {
        // Type 1 uses the coaching endpoint, 23 and 30 the class endpoint, and 10001 and 10002 the
        // AI endpoint; any other type gives an empty URL string, which is still passed to
        // getRequest.
        val url =
            when (courseType) {
                1 -> ApiConfig.baseUrl + "timetable/v2/student/harmony/front/query_coaching_timetable"

                23, 30 -> ApiConfig.baseUrl + "timetable/v2/student/harmony/front/query_class_timetable"

                10001, 10002 -> ApiConfig.baseUrl + "timetable/v2/student/harmony/front/query_ai_timetable"

                else -> ""
            }
        getRequest(url,
            hashMapOf(
                STU_ID_KEY to GlobalParams.lastMessage,
                PAGE_NO_KEY to pageNo.toString(),
                TIMESTAMP_KEY to (System.currentTimeMillis() / 1000).toString(),
                APPKEY_KEY to GlobalParams.appType,
                COURSE_TYPE_KEY to courseType.toString()
            ),
            HarmonyCourseMoreCallback(callBack))
    }


    class HarmonyCourseMoreCallback(private val callBack: DataCallBack<HarmonyBaseBean>) :
        FastBaseRespCallback<FastBaseResp<HarmonyBaseBean>>() {
        override fun onSuccessBiz(listResp: FastBaseResp<HarmonyBaseBean>?) {
            // Logs under ChinaTeacherSmallClassRepository.LOG_TAG, so entries from both
            // repositories share that tag.
            LevelLogger.logFileOnly(ChinaTeacherSmallClassRepository.LOG_TAG, "${listResp?.code}${listResp?.message}")
            if (listResp != null && listResp.isSuccessful) {
                callBack.onSuc(listResp.res)
            } else {
                // Reached on a null or unsuccessful response; a missing message is replaced by a
                // localized retry string.
                callBack.onError(
                    listResp?.message ?: ResourceUtil.getLocalizedString("net_error_data_again")
                )
            }

        }

        override fun onErrorBiz(code: Int, msg: String) {
            LevelLogger.logFileOnly(ChinaTeacherSmallClassRepository.LOG_TAG, "$code$msg")
            callBack.onError(msg)
        }
    }
}
