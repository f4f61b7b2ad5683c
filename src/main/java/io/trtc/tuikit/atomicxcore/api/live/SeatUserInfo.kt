/*
 * Describes a seat's occupant. Its fields are immutable and default to blank strings, the general
 * role, both devices off but allowed to open, and no suspension.
 */
package io.trtc.tuikit.atomicxcore.api.live

import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus

data class SeatUserInfo(
    val userID: String = "",
    val userName: String = "",
    val avatarURL: String = "",
    val role: Role = Role.GENERAL_USER,
    val liveID: String = "",
    val microphoneStatus: DeviceStatus = DeviceStatus.OFF,
    val allowOpenMicrophone: Boolean = true,
    val cameraStatus: DeviceStatus = DeviceStatus.OFF,
    val allowOpenCamera: Boolean = true,
    val userSuspendStatus: SuspendStatus = SuspendStatus.NONE
)
