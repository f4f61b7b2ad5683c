/*
 * Each public method sends a request with an empty parameter map through getRequest to a path
 * under ApiConfig.baseUrl. It hands the result to a DataCallBack through its own callback class.
 * All three callbacks share one rule: code 10000 with a non-null res counts as success. Any other
 * code, a null res or a transport error reaches onError with the response or error message. The
 * two course-list methods deliver only the list inside HomePageData, while getSchedule delivers
 * the whole object.
 */
package com.gardenor.course.homepage.repository

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.network.resp.FastBaseResp
import com.gardenor.course.homepage.model.HomePageData
import com.gardenor.course.homepage.model.HomePageItem
import network.callback.FastBaseRespCallback

/**
 * 首页 Repository：获取课表数据及免费、付费课程列表。
 */
class HomePageRepository : AbsRepository() {

    fun getFreeCourseList(callBack: DataCallBack<List<HomePageItem>>) {
        val api = ApiConfig.baseUrl + "/Homepage/getFreeCourseList"
        val params: MutableMap<String, String> = HashMap()
        // getRequest comes from AbsRepository; this method adds no parameters of its own to the
        // map.
        getRequest(api, params, FreeCourseCallback(callBack))
    }

    fun getSchedule(callBack: DataCallBack<HomePageData>) {
        val api = ApiConfig.baseUrl + "/Homepage/schedule"
        val params: MutableMap<String, String> = HashMap()
        getRequest(api, params, ScheduleCallback(callBack))
    }

    fun getPayCourseList(callBack: DataCallBack<List<HomePageItem>>) {
        val api = ApiConfig.baseUrl + "/Homepage/getPayCourseList"
        val params: MutableMap<String, String> = HashMap()
        getRequest(api, params, PayCourseCallback(callBack))
    }

    private class FreeCourseCallback(
        private val callBack: DataCallBack<List<HomePageItem>>
    ) : FastBaseRespCallback<FastBaseResp<HomePageData>>() {

        override fun onSuccessBiz(response: FastBaseResp<HomePageData>) {
            // 10000 is the success code checked by all three callbacks. For example, code 10000
            // with res present calls onSuc with data.list as it is, while code 10000 with a null
            // res calls onError.
            if (response.code == 10000) {
                val data = response.res
                if (data != null) {
                    callBack.onSuc(data.list)
                    return
                }
            }
            callBack.onError(response.message)
        }

        /**
         * The numeric code is dropped and only msg reaches the caller.
         */
        override fun onErrorBiz(code: Int, msg: String) {
            callBack.onError(msg)
        }
    }

    private class ScheduleCallback(
        private val callBack: DataCallBack<HomePageData>
    ) : FastBaseRespCallback<FastBaseResp<HomePageData>>() {

        override fun onSuccessBiz(response: FastBaseResp<HomePageData>) {
            if (response.code == 10000) {
                val data = response.res
                if (data != null) {
                    // Unlike the two list callbacks, this passes on the whole HomePageData rather
                    // than its list.
                    callBack.onSuc(data)
                    return
                }
            }
            callBack.onError(response.message)
        }

        override fun onErrorBiz(code: Int, msg: String) {
            callBack.onError(msg)
        }
    }

    private class PayCourseCallback(
        private val callBack: DataCallBack<List<HomePageItem>>
    ) : FastBaseRespCallback<FastBaseResp<HomePageData>>() {

        override fun onSuccessBiz(response: FastBaseResp<HomePageData>) {
            if (response.code == 10000) {
                val data = response.res
                if (data != null) {
                    callBack.onSuc(data.list)
                    return
                }
            }
            callBack.onError(response.message)
        }

        override fun onErrorBiz(code: Int, msg: String) {
            callBack.onError(msg)
        }
    }
}
