package com.gardenor.basiclib.kotlinext

import android.os.SystemClock
import android.view.View

fun View.onClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

/**
 * Click listener that ignores taps closer than [intervalMs] to the last one handled.
 */
fun View.setDebouncedClickListener(intervalMs: Long = 500L, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= intervalMs) {
            lastClick = now
            action(it)
        }
    }
}
