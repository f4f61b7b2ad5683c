package com.gardenor.account.cyvenix.detail.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 礼包资源列表响应
 */
@Keep
data class GiftResourceList(
    @SerializedName("last_page_no")
    val lastPageNo: Int = 0,
    val total: Int = 0,
    @SerializedName("page_no")
    val pageNo: Int = 0,
    val list: List<GiftResourceItem> = emptyList()
) {
    /**
     * 礼包资源项
     */
    @Keep
    data class GiftResourceItem(
        @SerializedName("rcmd_high_age")
        val rcmdHighAge: Int = 0,
        @SerializedName("rcmd_low_age")
        val rcmdLowAge: Int = 0,
        @SerializedName("is_have")
        val isHave: String = "",
        val content: ContentDetails = ContentDetails(),
        val tag: List<String> = emptyList(),
        val size: String = "",
        @SerializedName("is_online_play")
        val isOnlinePlay: String = "",
        @SerializedName("is_downloadable")
        val isDownloadable: String = "",
        val type: GiftResourceType = GiftResourceType.UNKNOWN,
        @SerializedName("category_id")
        val categoryId: String = "",
        @SerializedName("cover_img")
        val coverImg: String = "",
        val title: String = "",
        val id: String = ""
    ) {
        /**
         * 内容详情
         */
        @Keep
        data class ContentDetails(
            @SerializedName("pdf_url")
            val pdfUrl: String = "",
            @SerializedName("image_url")
            val imageUrl: String = "",
            @SerializedName("audio_url")
            val audioUrl: String = "",
            @SerializedName("video_url")
            val videoUrl: String = ""
        )
    }
}
