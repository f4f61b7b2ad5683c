/*
 * Models the referral "wonderful" popup payload that Gson fills from JSON, bundling prize details,
 * the activity info reused from ReferralActivityInfo.ActInfo, and the video and button content
 * with its share data. Every constructor parameter has a default, so Kotlin generates a
 * no-argument constructor and keys missing from the JSON keep their empty-string or empty-object
 * defaults instead of null.
 */
package com.gardenor.coursedetail.bean.referral

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WonderfulDialogInfo(
        @SerializedName("prizeInfo") val prizeInfo: PrizeInfo = PrizeInfo(),
        @SerializedName("actInfo") val actInfo: ReferralActivityInfo.ActInfo = ReferralActivityInfo.ActInfo(),
        @SerializedName("wonderfulInfo") val wonderfulInfo: WonderfulInfo = WonderfulInfo(),
        // 精彩弹窗是否进行弹出
        @SerializedName("isShowDialog")
        var isShowDialog: String = "",
) {

    /**
     * The property imageUrl is read from the JSON key "imagUrl", so the key must keep that
     * spelling even if the property is renamed.
     */
    @Keep
    data class PrizeInfo(
            @SerializedName("title")
            val title: String = "",
            @SerializedName("prizeDesc")
            val prizeDesc: String = "",
            @SerializedName("prizeNum")
            val prizeNum: String = "",
            @SerializedName("imagUrl")
            val imageUrl: String = "",
            @SerializedName("subTitle")
            val subTitle: String = ""
    )

    /**
     * videoShare defaults to an empty VideoShare, so callers can read its fields without a null
     * check when the key is absent.
     */
    @Keep
    data class WonderfulInfo(
            @SerializedName("videoUrl")
            val videoUrl: String = "",
            @SerializedName("subTitle")
            val subTitle: String = "",
            @SerializedName("title")
            val title: String = "",
            @SerializedName("videoCover")
            val videoCover: String = "",
            @SerializedName("videoTitle")
            val videoTitle: String = "",
            @SerializedName("btnText")
            val btnText: String = "",
            @SerializedName("btnJumpUrl")
            val btnJumpUrl: String = "",
            @SerializedName("deferBtnText")
            val deferBtnText: String = "",
            @SerializedName("videoSubTitle")
            val videoSubTitle: String = "",
            @SerializedName("videoIcon")
            val videoIcon: String = "",
            @SerializedName("videoShare")
            val videoShare: VideoShare = VideoShare(),
            //分享渠道链接
            @SerializedName("shareChannel")
            val shareChannel: String = "",
    )

    /**
     * Holds the title, text, link and picture for sharing the popup video, each defaulting to an
     * empty string.
     */
    @Keep
    data class VideoShare(
            @SerializedName("title") val title: String = "",
            @SerializedName("content") val content: String = "",
            @SerializedName("url") val url: String = "",
            @SerializedName("pic") val pic: String = "",
    )
}
