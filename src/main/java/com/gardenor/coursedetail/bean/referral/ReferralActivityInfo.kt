/*
 * Describes a referral activity payload read by Gson: a dialog flag string plus two nested
 * sections, one for the activity and one for the defer offer. Every property is a String with an
 * empty default, so each class has a no-argument constructor and a key absent from the JSON leaves
 * its empty default.
 */
package com.gardenor.coursedetail.bean.referral

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming or removing these classes, since Gson finds fields by
 * reflection and matches them to the SerializedName keys.
 */
@Keep
data class ReferralActivityInfo(
    @SerializedName("isShowDialog")
    val isShowDialog: String = "",

    @SerializedName("actInfo")
    val actInfo: ActInfo = ActInfo(),

    @SerializedName("deferInfo")
    val deferInfo: DeferInfo = DeferInfo(),
) {
    @Keep
    data class ActInfo(
        @SerializedName("actId")
        val actId: String = "",

        @SerializedName("isShowDefer")
        val isShowDefer: String = "",

        @SerializedName("btnJumpUrl")
        val btnJumpUrl: String = "",

        @SerializedName("btnText")
        val btnText: String = "",

        @SerializedName("deferBtnText")
        val deferBtnText: String = "",

        @SerializedName("subPrizeNum")
        val subPrizeNum: String = "",

        @SerializedName("subImageUrl")
        val subImageUrl: String = "",

        @SerializedName("title")
        val title: String = "",

        @SerializedName("subTitle")
        val subTitle: String = "",

        @SerializedName("imageUrl")
        val imageUrl: String = "",

        @SerializedName("prizeNum")
        val prizeNum: String = "",

        @SerializedName("prizeDesc")
        val prizeDesc: String = "",
    ) {
        companion object {
            /**
             * A shared all-empty instance; as a data class it equals any ActInfo built with no
             * arguments.
             */
            val EMPTY: ActInfo = ActInfo()
        }
    }

    @Keep
    data class DeferInfo(
        @SerializedName("prizeNum")
        val prizeNum: String = "",

        @SerializedName("tipsMatch")
        val tipsMatch: String = "",

        @SerializedName("btnJumpUrl")
        val btnJumpUrl: String = "",

        @SerializedName("btnText")
        val btnText: String = "",

        @SerializedName("tips")
        val tips: String = "",

        @SerializedName("prizeDesc")
        val prizeDesc: String = "",

        @SerializedName("imageUrl")
        val imageUrl: String = "",

        @SerializedName("title")
        val title: String = "",

        @SerializedName("subTitle")
        val subTitle: String = "",

        @SerializedName("subTitleMatch")
        val subTitleMatch: String = "",
    ) {
        companion object {
            /**
             * Same role for DeferInfo: it is structurally equal to DeferInfo().
             */
            val EMPTY: DeferInfo = DeferInfo()
        }
    }
}
