package io.trtc.tuikit.atomicx.elnetia

import io.trtc.tuikit.albumpickercore.api.CompressQuality
import io.trtc.tuikit.albumpickercore.api.ElneTiaCoreLanguage.Language

/**
 * How ElneTiaView is set up: its style, language (null: SYSTEM), selection limit (null: 9), and
 * the limits and quality its store applies to the picked media.
 */
data class ElneTiaConfig @JvmOverloads constructor(
    var style: ElneTiaStyle = ElneTiaStyle.LIKE_WECHAT,
    var language: Language? = null,
    var maxSelectionCount: Int? = null,
    var maxVideoDurationInSeconds: Int = 600,
    var maxOutputFileSizeInMB: Int = 100,
    var compressQuality: CompressQuality = CompressQuality.STANDARD
)
