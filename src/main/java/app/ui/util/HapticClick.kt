/*
 * Wraps a click action so that each click plays haptic feedback before running the action.
 */
package app.ui.util

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View

/** 带触觉反馈的 click listener */
fun View.setHapticClickListener(action: () -> Unit) {
    setOnClickListener {
        // CONFIRM exists only from API 30 (R), so older devices fall back to KEYBOARD_TAP.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            performHapticFeedback(HapticFeedbackConstants.CONFIRM)
        } else {
            performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        }
        action()
    }
}
