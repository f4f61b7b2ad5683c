/*
 * Parcelable forward settings that default to separate forwarding, with merged-forward info left
 * null unless set.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageForwardOption(
    var forwardType: MessageForwardType = MessageForwardType.SEPARATE,
    var mergedForwardInfo: MergedForwardInfo? = null
) : Parcelable
