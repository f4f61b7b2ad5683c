package io.trtc.tuikit.atomicxcore.api.room

/**
 * All fields are var, so mutating a RoomUser changes its equals and hashCode. A RoomUser changed
 * while held in a hash set can no longer be found there.
 */
data class RoomUser(
    /// User ID
    var userID: String = "",
    /// User display name
    var userName: String = "",
    /// User avatar URL
    var avatarURL: String = ""
)
