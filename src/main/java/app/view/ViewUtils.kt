/*
 * Keeps a view's top margin clear of the status bar and formats millisecond durations as clock
 * text. bindStatusBarOffset stores the status bar height in a Ref.IntRef that its listeners and
 * one recompute Runnable share. The insets and layout listeners each post that Runnable, which
 * then calls applyTopOffset.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Ref

fun applyInsetsAndRecompute(
    statusBarHeight: Ref.IntRef,
    recompute: Runnable,
    v: View,
    insets: WindowInsetsCompat,
): WindowInsetsCompat {
    statusBarHeight.element = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
    // Removing before posting keeps at most one recompute queued, so a burst of insets and layout
    // events leads to a single applyTopOffset run.
    v.removeCallbacks(recompute)
    v.post(recompute)
    return insets
}

fun onLayoutChangeRecompute(
    recompute: Runnable,
    v: View, left: Int, top: Int, right: Int, bottom: Int,
    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
) {
    v.removeCallbacks(recompute)
    v.post(recompute)
}

fun formatDuration(ms: Int): String {
    // Integer division drops leftover milliseconds, so 3725999 ms becomes 3725 s.
    val totalSec = ms / 1000
    val h = totalSec / 3600
    val m = (totalSec % 3600) / 60
    val s = totalSec % 60
    // Hours appear only when nonzero: 3725 s prints 1:02:05 and 65 s prints 1:05.
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}

/**
 * 让 view 的 topMargin 避开状态栏, insets 或布局变化后重新计算
 */
fun bindStatusBarOffset(view: View, extraDp: Int) {
    val statusBarHeight = Ref.IntRef()
    // Starts from the root window insets, or 0 while none are available, until the insets listener
    // replaces it.
    statusBarHeight.element = ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0

    val recompute = Runnable { applyTopOffset(view, statusBarHeight, extraDp) }

    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        applyInsetsAndRecompute(statusBarHeight, recompute, v, insets)
    }
    view.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        onLayoutChangeRecompute(recompute, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
    }
}

fun applyTopOffset(
    view: View,
    statusBarHeight: Ref.IntRef,
    extraDp: Int,
) {
    // Views whose params carry no margins are left unchanged.
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return

    val parentLoc = IntArray(2)
    view.getLocationInWindow(parentLoc)
    // Subtracting the current margin gives the view's top as it would sit with zero margin, so the
    // result does not depend on the margin already applied. For example, a view at y=100 with a
    // margin of 40 gives 60; with a status bar of 72 and extraDp of 8, diff is 12 and the target
    // is 20.
    val parentTopMargin = parentLoc[1] - params.topMargin
    val diff = statusBarHeight.element - parentTopMargin

    val target = diff.coerceAtLeast(0) + extraDp
    // Writing only on change ends the cycle in which new params cause a layout change that posts
    // another recompute.
    if (params.topMargin != target) {
        params.topMargin = target
        view.layoutParams = params
    }
}
