/*
 * Once the animator finishes, clears both fade flags, leaving the view marked as neither fading
 * out nor having a fade scheduled.
 */
package album.picker.grid

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import scroller.AutoHideScrollView

internal class AnimationResetListener(private val scrollView: AutoHideScrollView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        scrollView.isFadingOut = false
        scrollView.isFadeScheduled = false
    }
}
