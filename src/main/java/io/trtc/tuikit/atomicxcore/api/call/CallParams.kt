/*
 * Holds the options for placing a call, which default to a timeout of 30, a non-ephemeral call and
 * a cloud record policy that follows the console configuration.
 */
package io.trtc.tuikit.atomicxcore.api.call

data class CallParams(
    var roomId: String = "",
    var timeout: Int = 30,
    var userData: String = "",
    var chatGroupId: String = "",
    var isEphemeralCall: Boolean = false,
    var cloudRecordPolicy: CloudRecordPolicy = CloudRecordPolicy.FollowConsoleConfig,
    var offlinePushTitle: String = "",
    var offlinePushDescription: String = "",
)
