/*
 * Holds the texts, amounts and icon URLs for a referral reward, each defaulting to an empty
 * string, so callers set only what they have; as a data class, copy() changes single fields.
 */
package com.gardenor.coursedetail.ui.referral

data class ReferralRewardContent(
    val beanRewardAmount: String = "",
    val beanRewardText: String = "",
    val message: String = "",
    val keyword: String = "",
    val primaryActionText: String = "",
    val secondaryActionText: String = "",
    val beanRewardTitle: String = "",
    val beanRewardSubtitle: String = "",
    val beanRewardIconUrl: String = "",
    val beanChipAmount: String = "",
    val beanChipIconUrl: String = "",
    val resultTitle: String = "",
    val resultSubtitle: String = "",
    val iconUrl: String = ""
)
