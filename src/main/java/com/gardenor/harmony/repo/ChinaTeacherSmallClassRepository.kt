/*
 * Requests the student's small-class timetable and hands the parsed ChinaTeacherSmallClassBean to
 * a DataCallBack. loadSmallClassList sends a GET with the student id, a millisecond timestamp and
 * the app key. The nested callback turns the response into onSuc or onError. On success it also
 * records the server time in the companion field and pushes it to the JumpClassRoomController
 * singleton.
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
import com.gardenor.harmony.bean.ChinaTeacherSmallClassBean
import com.gardenor.harmony.util.JumpClassRoomController

class ChinaTeacherSmallClassRepository : AbsRepository() {

    fun loadSmallClassList(callBack: DataCallBack<ChinaTeacherSmallClassBean>) {
        // The timestamp here is in milliseconds, unlike HarmonyCourseMoreRepository, which sends
        // seconds.
        getRequest(ApiConfig.baseUrl + "timetable/v2/student/harmony/front/query_timetable_v2",
            hashMapOf(
                "stu_id" to GlobalParams.lastMessage,
                "timestamp" to System.currentTimeMillis().toString(),
                "appkey" to GlobalParams.appType
            ), ChinaTeacherSmallClassCallback(callBack))
    }


    class ChinaTeacherSmallClassCallback(private val callBack: DataCallBack<ChinaTeacherSmallClassBean>) :
        FastBaseRespCallback<FastBaseResp<ChinaTeacherSmallClassBean>>() {

        override fun onSuccessBiz(listResp: FastBaseResp<ChinaTeacherSmallClassBean>?) {
            LevelLogger.logFileOnly(LOG_TAG, "${listResp?.code}${listResp?.message}")
            if (listResp != null && listResp.isSuccessful) {
                // 更新服务器时间
                serviceTime = if (listResp.timestamp != 0L) listResp.timestamp else System.currentTimeMillis()
                JumpClassRoomController.getInstance()?.setServiceTime(serviceTime)
                callBack.onSuc(listResp.res)
            } else {
                // Reached for both a null response and one whose isSuccessful is false; a null
                // message falls back to a localized retry string.
                callBack.onError(
                    listResp?.message ?: ResourceUtil.getLocalizedString("net_error_data_again")
                )
            }
        }

        override fun onErrorBiz(code: Int, msg: String) {
            LevelLogger.logFileOnly(LOG_TAG, "$code$msg")
            callBack.onError(msg)
        }
    }


    companion object {

        const val LOG_TAG = "ChinaTeacherSmallClassListRespository"

        /**
         * Shared by every instance; holds the server time from the last successful response, and
         * stays 0 until then.
         */
        var serviceTime: Long = 0L
    }
}
