/*
 * Parcelable record pairing a message sequence number with the kind of group mention it carries.
 */
package io.trtc.tuikit.atomicxcore.api.conversation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupAtInfo(
    val msgSeq: Long,
    val atType: GroupAtType
) : Parcelable
