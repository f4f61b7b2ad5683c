package app.ui.util

import android.graphics.Rect
import android.view.View

/** 视图在屏幕上的可见性判断, rect 由调用方传入复用 */
object ViewVisibilityUtil {

    /** 视图已挂在窗口上、可见, 且有一部分落在屏幕内 */
    @JvmStatic
    fun isVisibleInRect(view: View, rect: Rect): Boolean {
        if (!view.isAttachedToWindow || !view.isShown) return false
        return view.getGlobalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0
    }

    /** 视图整块可见: 可见区域不小于它的测量宽高 */
    @JvmStatic
    fun isFullyVisible(view: View, rect: Rect): Boolean {
        if (!isVisibleInRect(view, rect)) return false
        return rect.width() >= view.measuredWidth && rect.height() >= view.measuredHeight
    }
}
