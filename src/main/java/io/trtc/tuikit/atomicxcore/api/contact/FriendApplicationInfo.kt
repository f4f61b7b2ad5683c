/*
 * Holds one friend application as a parcelable data class, keeping the SDK's
 * V2TIMFriendApplication next to the fields copied from it; only applicationID and type lack
 * defaults.
 */
package io.trtc.tuikit.atomicxcore.api.contact

import android.os.Parcelable

import com.tencent.imsdk.v2.V2TIMFriendApplication

import kotlinx.parcelize.Parcelize

@Parcelize
data class FriendApplicationInfo(
    internal var application: V2TIMFriendApplication,
    var applicationID: String,
    var avatarURL: String? = null,
    var title: String? = null,
    var source: String? = null,
    var type: FriendApplicationType,
    var addWording: String? = null
) : Parcelable
