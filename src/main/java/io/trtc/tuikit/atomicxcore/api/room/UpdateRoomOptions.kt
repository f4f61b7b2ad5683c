package io.trtc.tuikit.atomicxcore.api.room

/**
 * Room update options.
 */
data class UpdateRoomOptions(
    /**
     * Room name.
     */
    var roomName: String = "",

    /**
     * Room password.
     */
    var password: String = ""
) {
    /**
     * Flags that identify which room fields the caller is submitting for update.
     */
    enum class ModifyFlag(val value: Int) {
        /**
         * Single bits, so both combine with or: ROOM_NAME or PASSWORD gives 8200.
         */
        ROOM_NAME(1 shl 3),
        PASSWORD(1 shl 13)
    }
}
