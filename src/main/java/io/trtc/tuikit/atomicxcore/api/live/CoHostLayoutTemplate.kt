package io.trtc.tuikit.atomicxcore.api.live

/**
 *  Layout design for connection template
 *
 */
enum class CoHostLayoutTemplate(val value: Int) {
    /**
     *  Voice Co-Host (2 Seats, audio-only)
     */
    HOST_VOICE_CONNECTION(2),

    /**
     *  Video Connection 1v1 -Standard 16:9 Window Mode (Fixed 2 Seats, Horizontal Layout)
     */
    HOST_VIDEO_LANDSCAPE_FIXED_2_SEATS(400),

    /**
     *  Video Connection Dynamic Grid Mode
     */
    HOST_DYNAMIC_GRID(600),

    /**
     *  Video Connection 1v6 (Host Focus Mode)
     */
    HOST_DYNAMIC_1V6(601),

    /**
     *  Video Connection Left Side Focus (9 Seats)
     */
    HOST_VIDEO_LEFT_FOCUS_9_SEATS(602),

    /**
     *  Video Connection Uniform Grid (3x3 Table Mode)
     */
    HOST_VIDEO_UNIFORM_GRID_9_SEATS(603);

    companion object {
        /**
         * Keyed by value; every entry has a distinct value, so no entry hides another.
         */
        private val valueMap = entries.associateBy { it.value }

        @JvmStatic
        fun parse(value: Int): CoHostLayoutTemplate {
            // Unknown values such as 0 or 401 fall back to HOST_VOICE_CONNECTION, so parse never
            // returns null or throws.
            return valueMap[value] ?: HOST_VOICE_CONNECTION
        }
    }
}
