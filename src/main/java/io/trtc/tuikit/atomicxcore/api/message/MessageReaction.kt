package io.trtc.tuikit.atomicxcore.api.message

import android.os.Parcelable
import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; reactionID has no default, so every instance must
 * supply it.
 */
@Parcelize
data class MessageReaction(
    var reactionID: String,                                     // Reaction ID
    var totalUserCount: Int = 0,                                // Total user count
    var partialUserList: List<UserProfile> = emptyList(),       // Partial user list
    var reactedByMyself: Boolean = false                        // Whether current user reacted
) : Parcelable
