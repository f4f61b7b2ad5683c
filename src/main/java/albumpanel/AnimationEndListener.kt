package albumpanel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs onEnd when the animator ends (also after a cancel). */
class AnimationEndListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}
