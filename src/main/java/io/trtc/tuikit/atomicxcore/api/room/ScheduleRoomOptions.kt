/*
 * Holds the mutable settings for scheduling a room, with start and end times, attendees and
 * all-member media and message limits, plus bit flags naming changed fields.
 */
package io.trtc.tuikit.atomicxcore.api.room

data class ScheduleRoomOptions(
    var roomName: String = "",
    var password: String = "",
    var scheduleStartTime: Long = 0,
    var scheduleEndTime: Long = 0,
    var reminderSecondsBeforeStart: Int = 0,
    var scheduleAttendees: List<String> = emptyList(),
    var isAllMicrophoneDisabled: Boolean = false,
    var isAllCameraDisabled: Boolean = false,
    var isAllScreenShareDisabled: Boolean = false,
    var isAllMessageDisabled: Boolean = false
) {
    /**
     * Each value is a distinct power of two, so flags combine with bitwise OR; for example
     * ROOM_NAME with SCHEDULE_END_TIME gives 1 or 4, which is 5.
     */
    enum class ModifyFlag(val value: UInt) {
        ROOM_NAME(1u shl 0),
        SCHEDULE_START_TIME(1u shl 1),
        SCHEDULE_END_TIME(1u shl 2)
    }
}
