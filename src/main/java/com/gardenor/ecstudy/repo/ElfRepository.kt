/*
 * Fetches Spirit Island and pet data from the backend for the MVVM layer. Each method builds a
 * string parameter map from its arguments and, in most cases, GlobalParams.lastMessage, then sends
 * it with the inherited getRequest or postRequest to a path under ApiConfig.baseUrl. The outcome
 * reaches the caller's DataCallBack asynchronously through an anonymous callback: a successful
 * response passes its payload to onSuc, while a null or unsuccessful response, or an error
 * delivered to onErrorBiz, goes to onError. The first three loaders parse FastBaseResp and log
 * codes to file; the rest parse ApiResponse and log nothing. No state is kept between calls.
 */
package com.gardenor.ecstudy.repo

import android.text.TextUtils
import app.api.ApiResponse
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.LogUtil
import com.gardenor.basiclib.common.utils.Md5Util
import com.gardenor.basiclib.network.resp.FastBaseResp
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.ecstudy.bean.ElfInfoBean
import com.gardenor.ecstudy.bean.ElfUnitLessonObjBean
import com.gardenor.ecstudy.bean.LevelListObjBean
import com.gardenor.ecstudy.bean.LevelTestBean
import com.gardenor.ecstudy.bean.DalteNixBean
import com.gardenor.ecstudy.bean.PreviewOrReviewBean
import com.gardenor.ecstudy.bean.ReviewBean
import com.gardenor.ecstudy.bean.ReviewResultBean
import com.gardenor.ecstudy.bean.TreasureChestBean
import com.gardenor.ecstudy.bean.UnitListObjBean
import com.gardenor.ecstudy.bean.UnitTestBean
import network.callback.FastBaseRespCallback
import network.callback.ParsedCallback

/**
 * Holds no fields of its own, so one instance can serve several requests at once; each call gets
 * its own parameter map and callback object.
 */
class ElfRepository:AbsRepository() {
    companion object{
        /**
         * Tag for every LogUtil call in this class, so file logs from the three FastBaseResp
         * loaders can be filtered together.
         */
        const val TAG ="ElfLessonResp"
    }

    /**
     * 获取某一级下的列表信息
     */
    fun loadElfLessonList(
        levelId: String,
        unit_id: String,
        callBack: DataCallBack<ElfUnitLessonObjBean>
    ) {
        LogUtil.logInfo(TAG, "getElfLessonListInfo")
        val params: MutableMap<String, String> = HashMap()
        // The FastBaseResp endpoints take the current user value as stu_id, whereas the
        // ApiResponse endpoints below send the same GlobalParams.lastMessage as userId.
        params["stu_id"] = GlobalParams.lastMessage
        params["level_top_id"] = levelId
        params["unit_id"] = unit_id
        // Unlike the next two loaders, there is no empty check here, so empty levelId or unit_id
        // values are still sent to the server.
        getRequest(ApiConfig.baseUrl + "/SpiritIsland/Index",params,object :
            FastBaseRespCallback<FastBaseResp<ElfUnitLessonObjBean>>() {
            override fun onSuccessBiz(resp: FastBaseResp<ElfUnitLessonObjBean>?) {
                // Code and message are joined with no separator, so code 200 with message "ok" is
                // logged as "200ok". A null response logs "nullnull".
                LogUtil.logFileOnly(TAG, "${resp?.code}${resp?.message}")
                // Only a non-null response flagged as successful reaches onSuc. Its res is passed
                // on unchecked and may itself be null.
                if (resp != null && resp.isSuccessful) {
                    callBack.onSuc(resp.res)
                } else {
                    // The server message wins when present, even if it is an empty string. The
                    // localized net_error_data_again text is used only when the response or its
                    // message is null.
                    val msg = if (resp?.message != null) resp.message else ResUtils.getLocalizedString("net_error_data_again")
                    callBack.onError(msg)
                }
            }

            // Errors reported by the callback framework are logged and forwarded with their
            // message; the numeric code is not passed to the caller.
            override fun onErrorBiz(code: Int, msg: String) {
                LogUtil.logFileOnly(TAG, "$code$msg")
                callBack.onError(msg)
            }
        })
    }

    /**
     * 获取某一本课程下的级别信息
     * @param level_top_id
     */
    fun loadBookLevelList(
        level_top_id: String,
        callBack: DataCallBack<LevelListObjBean>
    ) {
        // With an empty or null-equivalent id this returns before any request, so the caller's
        // callback is never invoked. A UI waiting for onSuc or onError will get neither.
        if (TextUtils.isEmpty(level_top_id)) return
        LogUtil.logInfo(TAG, "getElfLevelListInfo")
        val params = mutableMapOf<String, String>()
        params["stu_id"] = GlobalParams.lastMessage
        params["level_top_id"] = level_top_id
        getRequest(ApiConfig.baseUrl + "/SpiritIsland/getBookLevelList", params, object : FastBaseRespCallback<FastBaseResp<LevelListObjBean>>() {
            override fun onSuccessBiz(resp: FastBaseResp<LevelListObjBean>?) {
                LogUtil.logFileOnly(TAG, "${resp?.code}${resp?.message}")
                // Comparing with true folds the null response and the unsuccessful response into
                // the same else branch.
                if (resp?.isSuccessful==true) {
                    callBack.onSuc(resp.res)
                } else {
                    val msg = if (resp?.message != null) resp.message else ResUtils.getLocalizedString("net_error_data_again")
                    callBack.onError(msg)
                }
            }

            override fun onErrorBiz(code: Int, msg: String) {
                LogUtil.logFileOnly(TAG, "$code$msg")
                callBack.onError(msg)
            }

        })
    }

    /**
     * 获取某一级别下的单元信息
     * @param level_top_id
     */
    fun loadUnitList(
        level_top_id: String,
        callBack: DataCallBack<UnitListObjBean>
    ) {
        // Same early return as loadBookLevelList: an empty level_top_id means no request and no
        // callback at all.
        if (TextUtils.isEmpty(level_top_id)) return
        LogUtil.logInfo(TAG, "getElfLevelListInfo")
        val params = mutableMapOf<String, String>()
        params["stu_id"] = GlobalParams.lastMessage
        params["level_top_id"] = level_top_id
        getRequest(ApiConfig.baseUrl + "/SpiritIsland/getUnitList", params, object : FastBaseRespCallback<FastBaseResp<UnitListObjBean>>() {
            override fun onSuccessBiz(resp: FastBaseResp<UnitListObjBean>?) {
                LogUtil.logFileOnly(TAG, "${resp?.code}${resp?.message}")
                if (resp?.isSuccessful==true) {
                    callBack.onSuc(resp.res)
                } else {
                    val msg = if (resp?.message != null) resp.message else ResUtils.getLocalizedString("net_error_data_again")
                    callBack.onError(msg)
                }
            }

            override fun onErrorBiz(code: Int, msg: String) {
                LogUtil.logFileOnly(TAG, "$code$msg")
                callBack.onError(msg)
            }

        })
    }

    /**
     * 获取文件的根目录
     */
    fun getFilesDirPath(): String? {
        // Returns the app-private internal files directory of the application context. It does not
        // depend on sliceUrl, so callers combine it with getSliceGifPath themselves.
        return AppDeviceInfo.getAppContext().filesDir.path
    }

    /**
     * 获取gif的本地文件名
     */
    fun getSliceGifPath(sliceUrl: String): String?{
        // Produces only a file name, not a full path. It is derived from an MD5 hex digest of the
        // URL, so the same slice URL always maps to the same cached GIF name and different URLs
        // are very unlikely to collide.
        return Md5Util.md5Hex(sliceUrl)+".gif"
    }

    /**
     * 获取级别测试数据
     */
    fun loadLevelTest(
        level_top_id: String,
        callBack: DataCallBack<LevelTestBean>
    ) {
        // The ApiResponse endpoints that carry the user send it as userId. level_top_id is sent as
        // given, with no empty check.
        val params = mutableMapOf<String, String>()
        params["userId"] = GlobalParams.lastMessage
        params["level_top_id"] = level_top_id
        // ParsedCallback differs from the FastBaseResp path: success is read from isSuccess() and
        // the payload from data, and nothing is logged.
        getRequest(ApiConfig.baseUrl + "/SpiritIsland/getLevelTest",params,object : ParsedCallback<ApiResponse<LevelTestBean>>() {
            override fun onSuccessBiz(response: ApiResponse<LevelTestBean>?) {
                // A null response and one whose isSuccess() is false both take the else branch
                // with the same message fallback.
                if (response?.isSuccess()==true) {
                    callBack.onSuc(response.data)
                } else {
                    val msg = if (response?.message != null) response.message else ResUtils.getLocalizedString("net_error_data_again")
                    callBack.onError(msg)
                }
            }

            // msg is nullable here and is forwarded unchanged, so onError may receive null.
            override fun onErrorBiz(code: Int, msg: String?) {
                callBack.onError(msg)
            }

        })
    }

    /**
     * 获取精灵信息
     */
    fun loadElfInfo(
        callBack: DataCallBack<ElfInfoBean>
    ) {
        val params = mutableMapOf<String, String>()
        params["userId"] = GlobalParams.lastMessage
        // The fixed user_type and from_source values are sent on every call; only userId varies.
        params["user_type"] = "2"
        params["from_source"] = "app_elven_companion"
        // This is a POST, while the Spirit Island loaders except doTreasureChest use GET.
        postRequest(ApiConfig.baseUrl + "/Pet/index",params,object : ParsedCallback<ApiResponse<ElfInfoBean>>() {
            override fun onSuccessBiz(response: ApiResponse<ElfInfoBean>?) {
                if (response?.isSuccess()==true) {
                    callBack.onSuc(response.data)
                } else {
                    val msg = if (response?.message != null) response.message else ResUtils.getLocalizedString("net_error_data_again")
                    callBack.onError(msg)
                }
            }

            override fun onErrorBiz(code: Int, msg: String?) {
                callBack.onError(msg)
            }

        })
    }

    /**
     * 获取绘本数据
     */
    fun loadDalteNix(
        unit_id: String,
        callBack: DataCallBack<DalteNixBean>
    ) {
        val params = mutableMapOf<String, String>()
        params["userId"] = GlobalParams.lastMessage
        params["unit_id"] = unit_id
        getRequest(ApiConfig.baseUrl + "/SpiritIsland/getDalteNix",params,object : ParsedCallback<ApiResponse<DalteNixBean>>() {
            override fun onSuccessBiz(response: ApiResponse<DalteNixBean>?) {
                if (response?.isSuccess()==true) {
                    callBack.onSuc(response.data)
                } else {
                    val msg = if (response?.message != null) response.message else ResUtils.getLocalizedString("net_error_data_again")
                    callBack.onError(msg)
                }
            }

            override fun onErrorBiz(code: Int, msg: String?) {
                callBack.onError(msg)
            }

        })
    }


    /**
     * Fetches preview or review content for a book. The caller's island_type is passed through
     * as-is, and the server decides which content it selects.
     */
    fun loadPreviewOrReview(
        book_id: String,
        island_type: String,
        callBack: DataCallBack<PreviewOrReviewBean>
    ) {
        val params = mutableMapOf<String, String>()
        params["userId"] = GlobalParams.lastMessage
        params["book_id"] = book_id
        params["island_type"] = island_type
        getRequest(ApiConfig.baseUrl + "/SpiritIsland/getPreviewOrReview",params,object : ParsedCallback<ApiResponse<PreviewOrReviewBean>>() {
            override fun onSuccessBiz(response: ApiResponse<PreviewOrReviewBean>?) {
                if (response?.isSuccess()==true) {
                    callBack.onSuc(response.data)
                } else {
                    val msg = if (response?.message != null) response.message else ResUtils.getLocalizedString("net_error_data_again")
                    callBack.onError(msg)
                }
            }

            override fun onErrorBiz(code: Int, msg: String?) {
                callBack.onError(msg)
            }

        })
    }

    /**
     * Unlike loadPreviewOrReview, this sends no user value, only book_id and island_type.
     */
    fun loadReview(
        book_id: String,
        island_type: String,
        callBack: DataCallBack<ReviewBean>
    ) {
        val params = mutableMapOf<String, String>()
        params["book_id"] = book_id
        params["island_type"] = island_type
        getRequest(ApiConfig.baseUrl + "/SpiritIsland/getReview",params,object : ParsedCallback<ApiResponse<ReviewBean>>() {
            override fun onSuccessBiz(response: ApiResponse<ReviewBean>?) {
                if (response?.isSuccess()==true) {
                    callBack.onSuc(response.data)
                } else {
                    val msg = if (response?.message != null) response.message else ResUtils.getLocalizedString("net_error_data_again")
                    callBack.onError(msg)
                }
            }

            override fun onErrorBiz(code: Int, msg: String?) {
                callBack.onError(msg)
            }

        })
    }

    /**
     * Takes no arguments and sends an empty parameter map, so the request carries only what
     * getRequest itself adds.
     */
    fun loadReviewResult(
        callBack: DataCallBack<ReviewResultBean>
    ) {
        val params = mutableMapOf<String, String>()
        getRequest(ApiConfig.baseUrl + "/SpiritIsland/getReviewResult",params,object : ParsedCallback<ApiResponse<ReviewResultBean>>() {
            override fun onSuccessBiz(response: ApiResponse<ReviewResultBean>?) {
                if (response?.isSuccess()==true) {
                    callBack.onSuc(response.data)
                } else {
                    val msg = if (response?.message != null) response.message else ResUtils.getLocalizedString("net_error_data_again")
                    callBack.onError(msg)
                }
            }

            override fun onErrorBiz(code: Int, msg: String?) {
                callBack.onError(msg)
            }

        })
    }

    /**
     * 开宝箱接口
     */
    fun doTreasureChest(book_id: String, callBack: DataCallBack<TreasureChestBean>) {
        // Opens the treasure chest for the given book on behalf of the current user.
        val params = mutableMapOf<String, String>()
        params["userId"] = GlobalParams.lastMessage
        params["book_id"] = book_id
        // Sent as a POST, unlike the read-only Spirit Island loaders. Each call issues a new
        // request, and the server's result for repeated calls is whatever the endpoint returns.
        postRequest(ApiConfig.baseUrl + "/SpiritIsland/doTreasureChest",params,object : ParsedCallback<ApiResponse<TreasureChestBean>>() {
            override fun onSuccessBiz(response: ApiResponse<TreasureChestBean>?) {
                if (response?.isSuccess()==true) {
                    callBack.onSuc(response.data)
                } else {
                    val msg = if (response?.message != null) response.message else ResUtils.getLocalizedString("net_error_data_again")
                    callBack.onError(msg)
                }
            }

            override fun onErrorBiz(code: Int, msg: String?) {
                callBack.onError(msg)
            }

        })
    }

    /**
     * 进入阶段测试
     */
    fun loadUnitTest(unit_id: String, callBack: DataCallBack<UnitTestBean>) {
        // Loads the unit test for one unit. The user is sent as userId, and unit_id is not checked
        // for emptiness before the GET request.
        val params = mutableMapOf<String, String>()
        params["userId"] = GlobalParams.lastMessage
        params["unit_id"] = unit_id
        getRequest(ApiConfig.baseUrl + "/SpiritIsland/getUnitTest",params,object : ParsedCallback<ApiResponse<UnitTestBean>>() {
            override fun onSuccessBiz(response: ApiResponse<UnitTestBean>?) {
                if (response?.isSuccess()==true) {
                    callBack.onSuc(response.data)
                } else {
                    val msg = if (response?.message != null) response.message else ResUtils.getLocalizedString("net_error_data_again")
                    callBack.onError(msg)
                }
            }

            override fun onErrorBiz(code: Int, msg: String?) {
                callBack.onError(msg)
            }

        })
    }
}
