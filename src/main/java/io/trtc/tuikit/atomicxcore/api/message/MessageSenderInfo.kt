package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * userID defaults to empty and is never null; the name and avatar fields stay null when unset.
 */
@Parcelize
data class MessageSenderInfo(
    var userID: String = "",                // Sender user ID
    var avatarURL: String? = null,          // Sender avatar URL
    var nickname: String? = null,           // Sender nickname
    var friendRemark: String? = null,       // Sender friend remark
    var nameCard: String? = null            // Sender group name card
) : Parcelable
