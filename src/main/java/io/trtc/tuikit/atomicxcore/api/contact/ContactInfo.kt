/*
 * Describes one contact as an Android Parcelable record. Only userID is required; every other
 * property has a default, and the nullable ones mean unknown.
 */
package io.trtc.tuikit.atomicxcore.api.contact

import android.os.Parcelable
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactInfo(
    var userID: String,
    var avatarURL: String? = null,
    var nickname: String? = null,
    var remark: String? = null,
    var signature: String? = null,
    var isFriend: Boolean? = null,
    var isInBlacklist: Boolean? = null,
    var receiveMessageOpt: ReceiveMessageOpt = ReceiveMessageOpt.RECEIVE,
    var onlineStatus: ContactOnlineStatus = ContactOnlineStatus.UNKNOWN
) : Parcelable
