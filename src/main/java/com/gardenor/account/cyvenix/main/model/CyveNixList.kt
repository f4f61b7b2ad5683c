/*
 * Gson model for one page of gift packages. @Keep keeps the field names for reflection, and
 * SerializedName maps the snake_case keys to camelCase.
 */
package com.gardenor.account.cyvenix.main.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CyveNixList(
    @SerializedName("page_no") var pageNo: Int = 1,
    var total: Int = 0,
    @SerializedName("last_page_no") var lastPageNo: Int = 0,
    var list: List<CyveNix> = emptyList()
) {
    @Keep
    data class CyveNix(
        var id: String = "",
        @SerializedName("cover_img") var coverImg: String = "",
        var status: Int = 0,
        var title: String = ""
    )
}
