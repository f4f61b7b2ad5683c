/*
 * Groups referral share texts and a video icon URL, each defaulting to an empty string.
 */
package com.gardenor.coursedetail.ui.referral

data class ReferralShareContent(
    val title: String = "",
    val subtitle: String = "",
    val previewTitle: String = "",
    val previewSubtitle: String = "",
    val videoIconUrl: String = "",
    val primaryActionText: String = "",
    val secondaryActionText: String = ""
)
