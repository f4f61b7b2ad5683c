/*
 * Returns the sequence as a String when it is non-empty; otherwise it returns the localized string
 * looked up by the given key, or "" if that lookup returns null.
 */
package com.gardenor.bespoke.util

import android.text.TextUtils
import com.gardenor.basiclib.util.ResUtils
import annotations.ApiMarker

object TextOrFallback {
    @ApiMarker
    @JvmStatic
    fun textOrFallback(sequence: CharSequence?, fallbackResId: String): String {
        return if (TextUtils.isEmpty(sequence)) {
            ResUtils.getLocalizedString(fallbackResId) ?: ""
        } else {
            sequence.toString()
        }
    }
}
