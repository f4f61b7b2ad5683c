/*
 * Holds mutable call state in which every field defaults to empty, zero or null, and the invitee
 * IDs keep their insertion order in a LinkedHashSet.
 */
package io.trtc.tuikit.atomicxcore.api.call

data class CallInfo(
    var callId: String = "",
    var roomId: String = "",
    var inviterId: String = "",
    var inviteeIds: LinkedHashSet<String> = LinkedHashSet(),
    var chatGroupId: String = "",
    var mediaType: CallMediaType? = null,
    var result: CallDirection = CallDirection.Unknown,
    var startTime: Long = 0L,
    var duration: Long = 0L,
)
