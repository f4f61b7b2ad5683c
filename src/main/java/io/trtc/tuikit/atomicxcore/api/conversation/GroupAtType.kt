/*
 * Group mention kinds keyed by integer code, with a lookup from raw codes.
 */
package io.trtc.tuikit.atomicxcore.api.conversation

enum class GroupAtType(val value: Int) {
    AT_ME(1),
    AT_ALL(2),
    AT_ALL_AT_ME(3);

    companion object {

        @JvmStatic
        fun parse(value: Int): GroupAtType {
            // Any unknown code falls back to AT_ME.
            return valueMap[value] ?: AT_ME
        }

        private val valueMap = entries.associateBy { it.value }

    }
}
