package com.gardenor.basiclib.kotlinext

import android.graphics.Color

/**
 * Colour strings from the server ("#RRGGBB", "#AARRGGBB", named colours) to colour ints; a
 * missing or unparsable string gives the fallback.
 */
object ColorParser {

    @JvmStatic
    fun parseColor(color: String?, fallback: Int): Int = parseOrDefault(color, fallback)

    @JvmStatic
    fun parseOrDefault(color: String?, fallback: Int): Int {
        if (color.isNullOrBlank()) return fallback
        return try {
            Color.parseColor(color.trim())
        } catch (e: IllegalArgumentException) {
            fallback
        }
    }
}
