/*
 * Describes one room's identity, owner, type, participant and audience counts, timing and
 * schedule, optional password, and room-wide disable flags for microphone, camera, messages and
 * screen share.
 */
package io.trtc.tuikit.atomicxcore.api.room

/**
 * Every field has a default, so RoomInfo() yields an empty standard room in SCHEDULED status with
 * no password; only roomStatus can be reassigned.
 */
data class RoomInfo(
    val roomID: String = "",
    val roomName: String = "",
    val roomOwner: RoomUser = RoomUser(),

    val roomType: RoomType = RoomType.STANDARD,
    val participantCount: Int = 0,
    val audienceCount: Int = 0,
    val createTime: Long = 0L,
    var roomStatus: RoomStatus = RoomStatus.SCHEDULED,
    val scheduledStartTime: Long = 0L,
    val scheduledEndTime: Long = 0L,
    val startReminderInSeconds: Int = 0,
    val scheduleAttendees: List<RoomUser> = emptyList(),
    val password: String? = null,
    val isAllMicrophoneDisabled: Boolean = false,
    val isAllCameraDisabled: Boolean = false,
    val isAllMessageDisabled: Boolean = false,
    val isAllScreenShareDisabled: Boolean = false,
)
