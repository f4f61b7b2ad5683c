package io.trtc.tuikit.atomicxcore.api.room

/**
 * Room creation options.
 */
data class CreateRoomOptions(
    /** Room name. */
    var roomName: String = "",
    /** Room password. */
    var password: String = "",
    /** Disable all microphones. */
    var isAllMicrophoneDisabled: Boolean = false,
    /** Disable all cameras. */
    var isAllCameraDisabled: Boolean = false,
    /** Disable all screen sharing. */
    var isAllScreenShareDisabled: Boolean = false,
    /** Disable all messages. */
    var isAllMessageDisabled: Boolean = false,
)
