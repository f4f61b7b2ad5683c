/*
 * Holds one friend search result, pairing friendship details with the user profile; only userID
 * and userInfo have no defaults.
 */
package io.trtc.tuikit.atomicxcore.api.search

import io.trtc.tuikit.atomicxcore.api.login.UserProfile

data class FriendSearchInfo(
    var userID: String,
    var friendRemark: String? = null,
    var friendAddTime: Long = 0,
    var friendCustomInfo: Map<String, ByteArray>? = null,
    var userInfo: UserProfile,
)
