/*
 * Holds a mutable, parcelable user profile where only userID is non-null, defaulting to an empty
 * string; every other field defaults to null.
 */
package io.trtc.tuikit.atomicxcore.api.login

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserProfile(
    var userID: String = "",
    var nickname: String? = null,
    var avatarURL: String? = null,
    var selfSignature: String? = null,
    var gender: Gender? = null,
    var role: Int? = null,
    var level: Int? = null,
    var birthday: Long? = null,
    var allowType: AllowType? = null,
    var customInfo: Map<String, ByteArray>? = null,
): Parcelable
