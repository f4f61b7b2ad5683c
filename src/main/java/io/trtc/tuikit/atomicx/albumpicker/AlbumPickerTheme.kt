package io.trtc.tuikit.atomicx.albumpicker

import android.graphics.drawable.Drawable

/** Colours, radii (dp), font sizes (sp) and confirm icon of AlbumPickerView; null keeps the default. */
data class AlbumPickerTheme @JvmOverloads constructor(
    var currentPrimaryColor: Int? = null,
    var backgroundColor: Int? = null,
    var backgroundColorSecondary: Int? = null,
    var textColor: Int? = null,
    var textColorSecondary: Int? = null,
    var smallRadius: Int? = null,
    var normalRadius: Int? = null,
    var bigRadius: Int? = null,
    var bigFontSize: Float? = null,
    var normalFontSize: Float? = null,
    var smallFontSize: Float? = null,
    var confirmButtonIcon: Drawable? = null
)
