package io.trtc.tuikit.albumpickercore.api

import android.content.Context
import android.util.TypedValue

object DimensionUtils {
    /** value in the given unit (TypedValue.COMPLEX_UNIT_*) as pixels; name is the caller's label. */
    fun applyDimension(context: Context, name: String, unit: Int, value: Number): Float =
        TypedValue.applyDimension(unit, value.toFloat(), context.resources.displayMetrics)
}

/** dp as pixels. */
internal fun Context.applyDimension(dp: Float): Float =
    DimensionUtils.applyDimension(this, "context", TypedValue.COMPLEX_UNIT_DIP, dp)
