/*
 * Holds one extension key and value pair; it is parcelable so it can be passed between Android
 * components.
 */
package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageExtension(
    var extensionKey: String? = null,
    var extensionValue: String? = null
) : Parcelable {
    /**
     * Gives the same format as the data class default toString.
     */
    override fun toString(): String {
        return "MessageExtension(" +
                "extensionKey=$extensionKey, " +
                "extensionValue=$extensionValue)"
    }
}
