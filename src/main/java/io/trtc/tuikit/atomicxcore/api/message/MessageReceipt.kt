package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All fields have defaults, so MessageReceipt() means unread by the peer with zero counts.
 */
@Parcelize
data class MessageReceipt(
    var isPeerRead: Boolean = false,    // Whether the peer has read
    var readCount: Int = 0,             // Read user count
    var unreadCount: Int = 0            // Unread user count
) : Parcelable
