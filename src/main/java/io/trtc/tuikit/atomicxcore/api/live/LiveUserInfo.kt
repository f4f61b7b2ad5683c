/*
 * Mutable live-room user record whose three fields all default to empty strings.
 */
package io.trtc.tuikit.atomicxcore.api.live

data class LiveUserInfo(
    var userID: String = "",
    var userName: String = "",
    var avatarURL: String = ""
)
