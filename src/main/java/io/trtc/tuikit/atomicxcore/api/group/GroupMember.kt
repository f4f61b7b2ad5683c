/*
 * Holds one group member's profile, role and mute deadline as a Parcelable record, and checks
 * muting against the IM server's clock.
 */
package io.trtc.tuikit.atomicxcore.api.group

import android.os.Parcelable
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupMember(
    var userID: String,
    var nickname: String? = null,
    var remark: String? = null,
    var nameCard: String? = null,
    var avatarURL: String? = null,
    var role: GroupMemberRole = GroupMemberRole.MEMBER,
    var muteUntil: Long = 0
) : Parcelable {
    
    fun isMuted(): Boolean {
        // Zero means no mute is set, so the server time is not read.
        if (muteUntil == 0L) return false

        val serverTime = V2TIMManager.getInstance().serverTime
        // A deadline equal to the server time counts as no longer muted.
        return muteUntil > serverTime
    }
}
