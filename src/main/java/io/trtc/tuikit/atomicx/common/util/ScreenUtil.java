/*
 * Converts density-independent pixels to pixels for the given display metrics without rounding, so
 * 16 dp at a density of 2.0 gives 32.0.
 */
package io.trtc.tuikit.atomicx.common.util;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static float dp2px(float dp, DisplayMetrics metrics) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }
}
