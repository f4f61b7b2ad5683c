/*
 * Parcelable options for a merged forward: a required title, optional abstract lines, compatible
 * text defaulting to empty, and receipt, extension and push settings.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MergedForwardInfo(
    var title: String,
    var abstractList: List<String>? = null,
    var compatibleText: String = "",
    var needReadReceipt: Boolean = false,
    var supportExtension: Boolean = false,
    var offlinePushInfo: OfflinePushInfo? = null
) : Parcelable
