/*
 * Maps integer codes to keyword-list match modes, OR (0) or AND (1).
 */
package io.trtc.tuikit.atomicxcore.api.search

import annotations.ApiMarker

enum class KeywordListMatchType(val value: Int) {
    OR(0x0),
    AND(0x1),
    ;

    companion object {
        @JvmStatic
        @ApiMarker
        fun parse(value: Int): KeywordListMatchType {
            // Unknown codes fall back to OR, so parse(5) returns OR.
            return valueMap[value] ?: OR
        }
        
        /**
         * Built once from entries when the companion loads; each code is distinct, so no mode is
         * lost.
         */
        private val valueMap: Map<Int, KeywordListMatchType> = entries.associateBy { it.value }
    }
}
