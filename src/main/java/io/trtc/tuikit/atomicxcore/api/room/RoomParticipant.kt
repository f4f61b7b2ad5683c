package io.trtc.tuikit.atomicxcore.api.room

import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus

/**
 * Room participant information.
 *
 * @property userID Participant user ID
 * @property userName Participant nickname
 * @property avatarURL Participant avatar URL
 * @property nameCard Participant name card
 * @property role Participant role
 * @property roomStatus Participant room status
 * @property microphoneStatus Microphone status
 * @property cameraStatus Camera status
 * @property screenShareStatus Screen sharing status
 * @property isMessageDisabled Whether messaging is disabled for the participant
 * @property metaData Custom metadata map
 */
data class RoomParticipant(
    var userID: String = "",
    var userName: String = "",
    var avatarURL: String = "",
    var nameCard: String = "",
    var role: ParticipantRole = ParticipantRole.GENERAL_USER,
    var roomStatus: RoomParticipantStatus = RoomParticipantStatus.SCHEDULED,
    var microphoneStatus: DeviceStatus = DeviceStatus.OFF,
    var cameraStatus: DeviceStatus = DeviceStatus.OFF,
    var screenShareStatus: DeviceStatus = DeviceStatus.OFF,
    var isMessageDisabled: Boolean = false,
    var metaData: Map<String, String> = mutableMapOf()
)
