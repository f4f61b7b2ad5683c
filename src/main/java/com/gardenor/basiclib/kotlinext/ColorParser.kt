package com.gardenor.basiclib.kotlinext

import android.graphics.Color

/**
 * Colours sent by the server as text ("#RRGGBB", "#AARRGGBB"); a blank or unreadable value gives
 * the fallback.
 */
object ColorParser {

    @JvmStatic
    fun parseColor(color: String?, defaultColor: Int): Int {
        if (color.isNullOrBlank()) return defaultColor
        return try {
            Color.parseColor(color.trim())
        } catch (e: IllegalArgumentException) {
            defaultColor
        }
    }

    @JvmStatic
    fun parseOrDefault(color: String?, fallback: Int): Int = parseColor(color, fallback)
}

fun parseColorOrDefault(color: String?, defaultColor: Int): Int = ColorParser.parseColor(color, defaultColor)
