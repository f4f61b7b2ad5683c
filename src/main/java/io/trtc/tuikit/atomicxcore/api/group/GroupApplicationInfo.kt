package io.trtc.tuikit.atomicxcore.api.group

import android.os.Parcelable
import com.tencent.imsdk.v2.V2TIMGroupApplication
import kotlinx.parcelize.Parcelize

/**
 * Group application info for join/invite application
 */
@Parcelize
data class GroupApplicationInfo(
    /**
     * Application ID
     */
    var applicationID: String,
    /**
     * Group ID
     */
    var groupID: String,
    /**
     * Applicant
     */
    var fromUser: String? = null,
    /**
     * Applicant nickname
     */
    var fromUserNickname: String? = null,
    /**
     * Applicant avatar URL
     */
    var fromUserAvatarURL: String? = null,
    /**
     * Target user
     */
    var toUser: String? = null,
    /**
     * Application timestamp
     */
    var addTime: Long = 0,
    /**
     * Request message
     */
    var requestMsg: String? = null,
    /**
     * Handled message
     */
    var handledMsg: String? = null,
    /**
     * Handled status
     */
    var handledStatus: GroupApplicationHandledStatus? = null,
    /**
     * Handled result
     */
    var handledResult: GroupApplicationHandledResult? = null,
    /**
     * Application type
     */
    var type: GroupApplicationType,
    internal var application: V2TIMGroupApplication
) : Parcelable
