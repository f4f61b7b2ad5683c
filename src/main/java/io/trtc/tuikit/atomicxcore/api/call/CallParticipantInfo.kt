/*
 * Mutable record of one call participant: identity, display fields, status, and microphone and
 * camera flags, all defaulting to empty or off.
 */
package io.trtc.tuikit.atomicxcore.api.call

data class CallParticipantInfo(
    var id: String = "",
    var name: String = "",
    var avatarURL: String = "",
    var remark: String = "",
    var status: CallParticipantStatus = CallParticipantStatus.None,
    var isMicrophoneOpened: Boolean = false,
    var isCameraOpened: Boolean = false,
) {
    /**
     * Overwrites all seven fields from other in place, so this same instance, and every reference
     * to it, then holds other's values.
     */
    fun copyFrom(other: CallParticipantInfo) {
        id = other.id
        name = other.name
        avatarURL = other.avatarURL
        remark = other.remark
        status = other.status
        isMicrophoneOpened = other.isMicrophoneOpened
        isCameraOpened = other.isCameraOpened
    }
}
