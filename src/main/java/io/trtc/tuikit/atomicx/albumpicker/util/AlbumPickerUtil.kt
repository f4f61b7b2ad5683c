/*
 * Converts dp to pixels, truncating toward zero: 56 dp at density 2.625 gives 147.0, so 147; 1 dp
 * at density 1.5 gives 1.
 */
package io.trtc.tuikit.atomicx.albumpicker.util

import android.content.Context
import android.util.TypedValue

object AlbumPickerUtil {
    /** dp as whole pixels. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}
