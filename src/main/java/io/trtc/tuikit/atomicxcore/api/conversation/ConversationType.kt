package io.trtc.tuikit.atomicxcore.api.conversation

enum class ConversationType(val value: Int) {
    /**
     * Unknown
     */
    UNKNOWN(0),
    /**
     * One-on-one conversation
     */
    C2C(1),
    /**
     * Group conversation
     */
    GROUP(2);

    companion object {
        /**
         * Built once from entries. Values must stay unique, because associateBy keeps only the
         * last entry for a repeated key.
         */
        private val valueMap = entries.associateBy { it.value }
        /**
         * Parse ConversationType from type value
         *
         * @param value Type value
         * @return ConversationType or null
         */
        @JvmStatic
        fun parse(value: Int): ConversationType? {
            // An unmapped value returns null, so parse(3) is null, while parse(0) is UNKNOWN.
            return valueMap[value]
        }
    }
}
