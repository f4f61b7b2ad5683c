/*
 * Loads the data blocks of the paid course home page. Each suspend function moves to
 * Dispatchers.IO and runs one blocking request there, so callers can call it from the main thread.
 * Each returns the parsed response or null. Four use the older helpers that return ApiResponse.
 * The picture book list uses getRequestSync and returns FastBaseResp.
 */
package com.gardenor.course.schedule.repo

import app.api.ApiResponse
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.network.resp.FastBaseResp
import com.gardenor.course.bean.ExpClassBanner
import com.gardenor.course.bean.PayCourseClassRes
import com.gardenor.course.bean.PayCourseModulesRes
import com.gardenor.course.bean.PayCoursePlanBook
import com.gardenor.course.bean.RecPicBookRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PayCourseRepo : AbsRepository() {


    /**
     * banner
     */
    suspend fun getBannerData() : ApiResponse<ExpClassBanner>? {
        return withContext(Dispatchers.IO) {
            // A POST with no parameters. The withContext block's last expression becomes the
            // return value.
            val data = postRequestSyncOld(ApiConfig.baseUrl + "/PayHomepage/getTopBannerData", null, ExpClassBanner::class.java)
            data
        }
    }


    /**
     * course
     */
    suspend fun getCourseData() : ApiResponse<PayCourseClassRes>? {
        return withContext(Dispatchers.IO) {
            // Paths on baseUrl start with a slash while paths on userProfileUrl do not, so each
            // URL depends on how its base ends.
            val url = ApiConfig.baseUrl + "/PayHomepage/schedule"
            val data = postRequestSyncOld(url, null, PayCourseClassRes::class.java)
            data
        }
    }

    /**
     * planBook
     */
    suspend fun getPlanBookData() : ApiResponse<PayCoursePlanBook>? {
        return withContext(Dispatchers.IO) {
            val url = ApiConfig.userProfileUrl + "userprofile/v1/student/learning_plan/query_home_card_info"
            // Both values are read from GlobalParams at call time and may be null, which the map
            // type allows.
            val params = hashMapOf<String, String?>(
                Pair("stu_id", GlobalParams.lastMessage),
                Pair("appkey", GlobalParams.appType)
            )
            // Unlike the baseUrl endpoints, this is a GET that sends the map as its parameters.
            val data  = getRequestSyncOld(url, params, PayCoursePlanBook::class.java)
            data
        }
    }

    /**
     * picBook
     */
    suspend fun getRecPicBookData() : FastBaseResp<RecPicBookRes>? {
        return withContext(Dispatchers.IO) {
            val url = ApiConfig.userProfileUrl + "userprofile/user_picbook/v1/query_recommend_list"
            // Sends no parameters and returns FastBaseResp rather than ApiResponse, so callers
            // read this result with a different response type.
            val data = getRequestSync(url, null, RecPicBookRes::class.java)
            data
        }
    }



    /**
     * recommend
     */
    suspend fun getRecommendData() : ApiResponse<PayCourseModulesRes>? {
        return withContext(Dispatchers.IO) {
            val data = postRequestSyncOld(ApiConfig.baseUrl + "/PayHomepage/getModuleList", null, PayCourseModulesRes::class.java)
            data
        }
    }
}
