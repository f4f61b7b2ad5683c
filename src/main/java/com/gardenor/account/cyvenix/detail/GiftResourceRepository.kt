/*
 * Fetches the gift resources of one package with one POST request and publishes progress as
 * LoadResult values through LiveData: Loading first, then Success with the response body or Error
 * with a code and message. Outside code gets only the read-only view.
 */
package com.gardenor.account.cyvenix.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gardenor.account.cyvenix.detail.model.GiftResourceList
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.network.callback.GsonCallback
import com.gardenor.basiclib.network.resp.FastBaseResp
import app.viewer.LoadResult

/**
 * 礼包资源列表仓库类
 */
class GiftResourceRepository : AbsRepository() {
    private val mutableResult = MutableLiveData<LoadResult<GiftResourceList>>()
    val result: LiveData<LoadResult<GiftResourceList>> = mutableResult  // 不可变result

    fun loadResourceList(packageId: String) {
        // Set before the request starts, so observers see Loading ahead of any outcome.
        mutableResult.value = LoadResult.Loading

        val url = ApiConfig.baseUrl + "/resources/Api/Gift_Resource/lists"
        // Only page 1 with up to 100 items is requested; later pages are never fetched here.
        val params = mapOf(
            "user_id" to GlobalParams.userId,
            "package_id" to packageId,
            "page_no" to "1",
            "page_size" to "100"
        )

        postRequest(
            url,
            params,
            object : GsonCallback<FastBaseResp<GiftResourceList>>() {
                override fun onSuccessBiz(response: FastBaseResp<GiftResourceList>) {
                    // A delivered response may still report failure; its code and message then
                    // become the Error.
                    if (response.isSuccessful) {
                        mutableResult.value = LoadResult.Success(response.res)
                    } else {
                        mutableResult.value = LoadResult.Error(response.code, response.message)
                    }
                }

                override fun onErrorBiz(code: Int, msg: String) {
                    mutableResult.value = LoadResult.Error(code, msg)
                }
            }
        )
    }
}
