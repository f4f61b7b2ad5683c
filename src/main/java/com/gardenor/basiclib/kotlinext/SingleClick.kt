package com.gardenor.basiclib.kotlinext

import android.view.View

/**
 * Runs action on a click of view, ignoring clicks within 300 ms of the last one handled.
 */
fun onSingleClick(view: View, action: () -> Unit) {
    ClickThrottle.setThrottledClickListener(view, 1, 300, action)
}
