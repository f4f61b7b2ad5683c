/*
 * Parcelable title and optional abstract lines describing a merged message.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MergedMessageInfo(
    var title: String,
    var abstractList: List<String>? = null
) : Parcelable
