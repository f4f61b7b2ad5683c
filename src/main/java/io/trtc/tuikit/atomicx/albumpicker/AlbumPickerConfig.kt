package io.trtc.tuikit.atomicx.albumpicker

import io.trtc.tuikit.albumpickercore.api.CompressQuality
import io.trtc.tuikit.albumpickercore.api.AlbumPickerCoreLanguage.Language

/**
 * How AlbumPickerView is set up: its style, language (null: SYSTEM), selection limit (null: 9), and
 * the limits and quality its store applies to the picked media.
 */
data class AlbumPickerConfig @JvmOverloads constructor(
    var style: AlbumPickerStyle = AlbumPickerStyle.LIKE_WECHAT,
    var language: Language? = null,
    var maxSelectionCount: Int? = null,
    var maxVideoDurationInSeconds: Int = 600,
    var maxOutputFileSizeInMB: Int = 100,
    var compressQuality: CompressQuality = CompressQuality.STANDARD
)
