/*
 * Sends the account screen's network requests through the getRequest helper inherited from
 * AbsRepository, each with an anonymous callback that reads the response. The ad request hands its
 * result or an error text to the caller's DataCallBack. The certificate and recommend-stats
 * requests return nothing and instead write a flag into AppReviewManager. Failures of those two
 * requests are dropped, so the flag keeps whatever value it had before the call.
 */
package com.gardenor.account

import network.callback.FastBaseRespCallback
import network.callback.StringCallback
import com.alibaba.fastjson.JSON
import com.gardenor.account.bean.MyCertificateListBean
import com.gardenor.account.bean.UserRecommendStatsBean
import com.gardenor.basiclib.ads.AdConfigResponse
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.network.resp.FastBaseResp
import com.gardenor.basiclib.util.AppReviewManager
import com.gardenor.basiclib.util.ResUtils

class AccountRepository : AbsRepository() {

    /**
     * Fetches ad configuration for a fixed pageId. A null body, or one that is not successful,
     * becomes the localized net_error_data_again message, so onSuc is reached only after the
     * response passes both checks.
     */
    fun loadPositionAds(callBack: DataCallBack<AdConfigResponse>) {
        val params = HashMap<String, String>()
        val url = "${ApiConfig.baseUrl}/Ads/getPositionAds"
        params["pageId"] = "29"
        getRequest(url, params, object : FastBaseRespCallback<FastBaseResp<AdConfigResponse>>() {
            override fun onSuccessBiz(resp: FastBaseResp<AdConfigResponse>?) {
                if (resp == null || !resp.isSuccessful) {
                    callBack.onError(ResUtils.getLocalizedString("net_error_data_again"))
                    return
                }
                callBack.onSuc(resp.res)
            }

            // Transport or business errors pass the server's message to the caller unchanged.
            override fun onErrorBiz(code: Int, msg: String) {
                callBack.onError(msg)
            }

        })
    }

    fun loadCertificateList() {
        getRequest(
            "https://junior.learning.example/Mobile/Certificate/getCertificateList",
            mapOf("type" to "5,6,7,8,9,10,11,12,13,14,15"),
            object : StringCallback() {
                override fun onSuccessBiz(responseString: String) {
                    val resp = JSON.parseObject(responseString, MyCertificateListBean::class.java)
                    // Both the status code and the info text must match. A matching response with
                    // an empty data list turns certificates off, while any other status leaves the
                    // setting untouched.
                    if (resp.status == 10000 && resp.info == "success") {
                        AppReviewManager.setCertificatesEnabled(resp.data.isNotEmpty())
                    }
                }

                // Errors are ignored, so a failed request changes nothing in AppReviewManager.
                override fun onErrorBiz(code: Int, msg: String) = Unit
            },
        )
    }

    fun loadRecommendStats() {
        getRequest(
            "${ApiConfig.baseUrl}/User/getUserRecommendStats",
            mapOf("userId" to GlobalParams.lastMessage),
            object : FastBaseRespCallback<FastBaseResp<UserRecommendStatsBean>>() {
                override fun onSuccessBiz(response: FastBaseResp<UserRecommendStatsBean>) {
                    if (response.isSuccessful) {
                        // The tuandui setting follows isFinishRecommend directly, and an
                        // unsuccessful response leaves it as it was.
                        AppReviewManager.setTuanduiEnabled(response.res.isFinishRecommend)
                    }
                }

                override fun onErrorBiz(code: Int, msg: String) = Unit
            },
        )
    }
}
