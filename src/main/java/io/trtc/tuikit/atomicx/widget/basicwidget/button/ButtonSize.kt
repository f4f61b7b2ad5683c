package io.trtc.tuikit.atomicx.widget.basicwidget.button

import android.content.Context
import io.trtc.tuikit.atomicx.common.util.ScreenUtil

/**
 * Button size definition, fixed height
 *
 * @property heightDp Fixed height (dp)
 * @property minWidthDp Minimum width (dp)
 * @property iconSizeDp Icon size (dp)
 */
enum class ButtonSize(val heightDp: Float, val minWidthDp: Float, val iconSizeDp: Float) {
    /**
     * Each minimum width is twice its height, and M and L share a 20dp icon size.
     */
    XS(24f, 48f, 14f),
    S(32f, 64f, 16f),
    M(40f, 80f, 20f),
    L(48f, 96f, 20f);

    /**
     * Get icon size (pixels)
     */
    fun getIconSizePx(context: Context): Int {
        // toInt() truncates toward zero, so a fractional pixel result such as 38.5 becomes 38.
        return ScreenUtil.dp2px(iconSizeDp, context.resources.displayMetrics).toInt()
    }

    /**
     * Get height (pixels)
     */
    fun getHeightPx(context: Context): Int {
        return ScreenUtil.dp2px(heightDp, context.resources.displayMetrics).toInt()
    }

    /**
     * Get minimum width (pixels)
     */
    fun getMinWidthPx(context: Context): Int {
        return ScreenUtil.dp2px(minWidthDp, context.resources.displayMetrics).toInt()
    }
}
