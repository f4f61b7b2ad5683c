/*
 * Holds an Int bit mask of message kinds, so filters combine with or and are tested with contains.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageFilterType(val value: Int) : Parcelable {
    companion object {
        @JvmField
        val All = MessageFilterType(1 shl 0)
        @JvmField
        val Image = MessageFilterType(1 shl 1)
        @JvmField
        val Video = MessageFilterType(1 shl 2)
    }

    fun contains(other: MessageFilterType): Boolean {
        // True when any bit overlaps: Image.or(Video) has value 6, which contains Video (4) but
        // not All (1).
        return (this.value and other.value) != 0
    }

    fun or(other: MessageFilterType): MessageFilterType {
        return MessageFilterType(this.value or other.value)
    }
}
