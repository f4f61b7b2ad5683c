/*
 * Converts integer codes to AllowType entries through a lookup built once from the entries;
 * unknown codes parse as NEED_CONFIRM.
 */
package io.trtc.tuikit.atomicxcore.api.login

enum class AllowType(val value: Int) {
    ALLOW_ANY(0),
    NEED_CONFIRM(1),
    DENY_ANY(2);

    companion object {
        private val valueMap = values().associateBy { it.value }
        
        @JvmStatic
        fun parse(value: Int): AllowType {
            return valueMap[value] ?: NEED_CONFIRM
        }
    }
}
