/*
 * Turns three callback-based HTTP requests into suspending functions for granting credit, fetching
 * referral activity info and fetching share-dialog info. Each method reads the same localized
 * fallback error text and builds a parameter map that includes GlobalParams.lastMessage as userId.
 * It then hands a GsonCallback to getRequestCall inside suspendCancellableCoroutine. A successful
 * business response resumes the caller with resp.res. A failed response or a callback error
 * resumes it with a RepositoryException carrying the code and message. Cancelling the waiting
 * coroutine cancels the underlying call.
 */
package com.gardenor.coursedetail.repo

import com.google.gson.JsonElement
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsCoroutineRepository
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.network.callback.GsonCallback
import com.gardenor.basiclib.network.resp.FastBaseResp
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.coursedetail.bean.referral.ReferralActivityInfo
import com.gardenor.coursedetail.bean.referral.WonderfulDialogInfo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class ReferralRepository : AbsCoroutineRepository() {

    /**
     * 加积分
     */
    suspend fun addCredit(num: String) {
        // The fallback text is read before suspending and passed to resp.errorMessage as its
        // default when the business response fails.
        val defaultErrorMsg = ResourceUtil.getLocalizedString("net_error_data_again")
        // The resumed value is thrown away, so addCredit returns Unit on success and reports
        // failure only by throwing RepositoryException.
        suspendCancellableCoroutine<JsonElement?> { cont ->
            val call = getRequestCall<FastBaseResp<JsonElement>>(
                ApiConfig.baseUrl + "/Credit/add",
                hashMapOf(
                    "userId" to GlobalParams.lastMessage,
                    "type" to creditType,
                    "num" to num
                ),
                object : GsonCallback<FastBaseResp<JsonElement>>() {
                    override fun onSuccessBiz(resp: FastBaseResp<JsonElement>) {
                        // A late callback after cancellation or an earlier resume is ignored,
                        // because resuming a completed continuation would throw
                        // IllegalStateException.
                        if (!cont.isActive) return
                        if (resp.isSuccessful()) {
                            // res may be null, which the JsonElement? type argument allows.
                            cont.resume(resp.res)
                        } else {
                            val errorMsg = resp.errorMessage(defaultErrorMsg)
                            cont.resumeWithException(RepositoryException(resp.code, errorMsg))
                        }
                    }

                    override fun onErrorBiz(code: Int, msg: String) {
                        if (!cont.isActive) return
                        // The code and message from the callback error path are passed through
                        // unchanged, so callers see the same values the network layer reported.
                        cont.resumeWithException(RepositoryException(code, msg))
                    }
                })
            // This ties the request's lifetime to the coroutine: if the caller's scope is
            // cancelled, the call is cancelled too, and the isActive guards drop any callback that
            // still arrives.
            cont.invokeOnCancellation {
                call.cancel()
            }
        }
    }

    /**
     * 获取可用活动信息
     */
    suspend fun getAvailableActivity(source: String): ReferralActivityInfo? {
        val defaultErrorMsg = ResourceUtil.getLocalizedString("net_error_data_again")
        // A successful response with a null res returns null instead of throwing, so callers must
        // handle both null and RepositoryException.
        return suspendCancellableCoroutine { cont ->
            val call = getRequestCall<FastBaseResp<ReferralActivityInfo>>(
                ApiConfig.baseUrl + "/User/getAvailableActivity",
                hashMapOf(
                    "userId" to GlobalParams.lastMessage,
                    "source" to source
                ),
                object : GsonCallback<FastBaseResp<ReferralActivityInfo>>() {
                    override fun onSuccessBiz(resp: FastBaseResp<ReferralActivityInfo>) {
                        if (!cont.isActive) return
                        if (resp.isSuccessful()) {
                            cont.resume(resp.res)
                        } else {
                            val errorMsg = resp.errorMessage(defaultErrorMsg)
                            cont.resumeWithException(RepositoryException(resp.code, errorMsg))
                        }
                    }

                    override fun onErrorBiz(code: Int, msg: String) {
                        if (!cont.isActive) return
                        cont.resumeWithException(RepositoryException(code, msg))
                    }
                })
            cont.invokeOnCancellation {
                call.cancel()
            }
        }
    }

    /**
     * 获取分享精彩浮窗信息
     */
    suspend fun getWonderfulDialog(
        appointId: String,
        isVc: Int,
        lastShareTime: Long,
        lastShowTime: Long
    ): WonderfulDialogInfo? {
        val defaultErrorMsg = ResourceUtil.getLocalizedString("net_error_data_again")
        // The numbers are turned into strings because the map holds only strings; for example isVc
        // = 1 and lastShareTime = 0 are sent as "1" and "0".
        return suspendCancellableCoroutine { cont ->
            val call = getRequestCall<FastBaseResp<WonderfulDialogInfo>>(
                ApiConfig.baseUrl + "/User/getWonderfulDialog",
                hashMapOf(
                    "appointId" to appointId,
                    "isVc" to isVc.toString(),
                    "lastShareTime" to lastShareTime.toString(),
                    "userId" to GlobalParams.lastMessage,
                    "lastShowTime" to lastShowTime.toString()
                ),
                object : GsonCallback<FastBaseResp<WonderfulDialogInfo>>() {
                    override fun onSuccessBiz(resp: FastBaseResp<WonderfulDialogInfo>) {
                        // Same guard as the other methods; the success and error branches below
                        // follow the same resume-or-throw pattern.
                        if (!cont.isActive) return
                        if (resp.isSuccessful()) {
                            cont.resume(resp.res)
                        } else {
                            val errorMsg =
                                resp.errorMessage(defaultErrorMsg)
                            cont.resumeWithException(RepositoryException(resp.code, errorMsg))
                        }
                    }

                    override fun onErrorBiz(code: Int, msg: String) {
                        if (!cont.isActive) return
                        cont.resumeWithException(RepositoryException(code, msg))
                    }
                })
            cont.invokeOnCancellation {
                call.cancel()
            }
        }
    }

    companion object {

        /**
         * 积分类型，固定传3
         */
        private const val creditType = "3"
    }
}
