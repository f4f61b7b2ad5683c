package io.trtc.tuikit.atomicx.widget.basicwidget.popover

import android.animation.Animator
import android.animation.ValueAnimator

/**
 * Listens for the end of an animation and executes an action when it ends.
 */
private fun ValueAnimator.doOnEnd(action: () -> Unit) {
    addListener(object : Animator.AnimatorListener {
        // Android also calls this after cancel(), so the action runs whether the animation
        // finishes or is cancelled.
        override fun onAnimationEnd(animation: Animator) {
            action()
        }

        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })
}
