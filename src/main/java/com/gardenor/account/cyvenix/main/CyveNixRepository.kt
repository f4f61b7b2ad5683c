package com.gardenor.account.cyvenix.main

import com.gardenor.account.cyvenix.main.model.CyveNixList
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.ApiConfig
import app.viewer.LoadResult

class CyveNixRepository : AbsRepository() {
    /**
     * page is sent as the string page_no, together with the current user_id; business and
     * transport failures both reach onResult as LoadResult.Error.
     */
    fun loadGiftPackages(page: Int, onResult: (LoadResult<CyveNixList>) -> Unit) {
        postRequest(
            ApiConfig.baseUrl + URL_GIFT_PACKAGE_LIST,
            mapOf(
                "user_id" to GlobalParams.userId,
                "page_no" to page.toString()
            ),
            CyveNixCallback(onResult)
        )
    }

    private companion object {
        /**
         * Appended directly to ApiConfig.baseUrl, so the leading slash must stay.
         */
        const val URL_GIFT_PACKAGE_LIST = "/resources/Api/Gift_Package/lists"
    }
}
