/*
 * Starts a pre-download of course resources when the home page items arrive. preloadFromHomeItems
 * takes the first schedule entry found and continues only when its bookType is 2 and its appointId
 * is not empty. fetchResourceList then requests that lesson's resource list. ResourceListCallback
 * passes a successful, non-null result to downloadResources, which hands any packages or resources
 * to CocosDownloadHelper.startUrgentDownload with a CocosPreloadListener. The caller gets no
 * result; request errors and empty results are only logged.
 */
package com.gardenor.course.homepage.preload

import android.text.TextUtils
import com.gardenor.basiclib.bean.cocos.CocosDownloadBean
import com.gardenor.basiclib.bean.cocos.CocosTemplateResourceBean
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.network.HttpClientManager
import com.gardenor.basiclib.network.resp.FastBaseResp
import com.gardenor.basiclib.network.utils.JsonHelper
import com.gardenor.basiclib.util.cocos.CocosDownloadHelper
import com.gardenor.course.homepage.model.HomePageItem
import com.gardenor.course.homepage.model.RecentScheduleItem
import network.callback.FastBaseRespCallback

internal object CocosHomePreloader {

    private const val TAG = "CocosHomePreloader"
    /**
     * Value of bookType that marks a course as Cocos; any other value skips the preload.
     */
    private const val COCOS_BOOK_TYPE = 2

    @JvmStatic
    fun preloadFromHomeItems(items: List<HomePageItem>?) {
        AppLog.info(TAG, "items=${JsonHelper.toJsonString(items)}")
        if (items.isNullOrEmpty()) {
            AppLog.info(TAG, "preloadFromHomeItems 无数据")
            return
        }

        // Exceptions thrown while finding the schedule, checking it or building and sending the
        // request are logged here instead of reaching the caller.
        kotlin.runCatching {
            // runCatching is inline, so this return leaves preloadFromHomeItems itself; having no
            // schedule means no preload and no log line.
            val firstSchedule = findFirstSchedule(items) ?: return
            if (firstSchedule.bookType!=COCOS_BOOK_TYPE) {
                AppLog.info(TAG, "非Cocos课程，不进行预加载逻辑，跳过")
                return
            }
            preloadCourse(firstSchedule)
        }.onFailure { e ->
            AppLog.warn(TAG, "preloadFromHomeItems 异常：${e.message}")
        }
    }

    /**
     * Scans in list order and returns element 0 of the first RecentScheduleItem whose list is not
     * null or empty, skipping all other item types. Example: [other, RecentScheduleItem(list=[]),
     * RecentScheduleItem(list=[a, b])] gives a.
     */
    private fun findFirstSchedule(list: List<HomePageItem>): RecentScheduleItem.CourseScheduleBean? {
        for (item in list) {
            if (item is RecentScheduleItem) {
                val scheduleList = item.list
                if (!scheduleList.isNullOrEmpty()) {
                    return scheduleList[0]
                }
            }
        }
        return null
    }

    private fun preloadCourse(schedule: RecentScheduleItem.CourseScheduleBean) {
        val appointId = schedule.appointId
        // The appointId is sent as appoint_id and becomes part of the preload key, so a schedule
        // with a null or empty one is not preloaded.
        if (TextUtils.isEmpty(appointId)) return

        AppLog.info(TAG, "开始获取资源列表 appoint=$appointId courseID=${schedule.courseID}")
        fetchResourceList(schedule)
    }

    private fun fetchResourceList(schedule: RecentScheduleItem.CourseScheduleBean) {
        // The parameters identify the user, with role fixed to student, and the lesson; in_class
        // matches the module later passed to the download helper.
        val params: MutableMap<String, String> = HashMap()
        params["user_id"] = GlobalParams.userId
        params["role"] = "student"
        params["start_time_stamp"] = schedule.startTimestamp.toString()
        params["appoint_id"] = schedule.appointId
        params["lesson_module"] = "in_class"
        params["textbook_lesson_id"] = schedule.courseID
        params["use_point"] = schedule.usePoint
        HttpClientManager.newRequest(ApiConfig.midPlatformUrl + "midplatform_textbook/front/lesson/materials/get_resource_list")
            .params(params)
            .tag(CocosHomePreloader::class.java)
            .execute(ResourceListCallback(schedule))
    }

    /**
     * Keeps the schedule so that the download and every log line can be tied back to its
     * appointId.
     */
    private class ResourceListCallback(
        private val schedule: RecentScheduleItem.CourseScheduleBean
    ) : FastBaseRespCallback<FastBaseResp<CocosDownloadBean>>() {

        override fun onSuccessBiz(resp: FastBaseResp<CocosDownloadBean>) {
            // Only a successful response with a non-null res leads to a download; every other
            // outcome falls through to the warning below.
            if (resp.isSuccessful()) {
                val data = resp.res
                if (data != null) {
                    CocosHomePreloader.downloadResources(schedule, data)
                    return
                }
            }
            AppLog.warn(TAG, "get_resource_list 业务失败 appoint=${schedule.appointId} msg=${resp.message}")
        }

        override fun onErrorBiz(code: Int, msg: String?) {
            AppLog.warn(TAG, "get_resource_list 网络失败 appoint=${schedule.appointId} code=$code msg=$msg")
        }
    }

    /**
     * The key is built from the appointId; for example, appointId A1 gives home_preload_A1.
     */
    private fun downloadResources(schedule: RecentScheduleItem.CourseScheduleBean, data: CocosDownloadBean) {
        val preloadKey = "home_preload_" + schedule.appointId
        val resources: List<CocosTemplateResourceBean>? = data.resources

        val downloadResourceCount =  data.downloadResourceCount

        // The download is skipped only when all three are absent: templatePackage null or empty,
        // mainPackage null, and resources null or empty. Any one of them being present is enough
        // to start it.
        if ((data.templatePackage == null || data.templatePackage.isEmpty() ) && data.mainPackage == null &&  (resources == null || resources.isEmpty())
        ) {
            AppLog.info(TAG, "资源列表为空，跳过下载 appoint=${schedule.appointId}")
            return
        }

        AppLog.info(TAG, "触发预下载 appoint=${schedule.appointId} resources=${downloadResourceCount}")
        val downloadListener = CocosPreloadListener(
            TAG,  schedule.appointId)
        CocosDownloadHelper.startUrgentDownload(
            preloadKey,  schedule.appointId, "in_class",
            data.templatePackage, data.mainPackage,
            resources, downloadResourceCount, downloadListener, false
        )
    }


}
