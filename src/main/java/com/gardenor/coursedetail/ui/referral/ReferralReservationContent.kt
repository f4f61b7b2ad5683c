package com.gardenor.coursedetail.ui.referral

/**
 * 转介绍预约成功态文案
 */
data class ReferralReservationContent(
    val title: String = "",
    val subtitle: String = "",
    val creditText: String = "",
    val footnote: String = "",
    val primaryActionText: String = "",
    val subtitleKeyword: String = "",
    val creditKeyword: String = "",
    val footnoteKeyword: String = "",
    /** 图标 URL */
    val iconUrl: String = ""
)
