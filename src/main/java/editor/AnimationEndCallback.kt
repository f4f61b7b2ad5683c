/*
 * Clears the zoom layout's animator reference, then runs the supplied callback, whenever an
 * animation finishes.
 */
package editor

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.imageedit.ImageZoomLayout

/** 动画结束回调监听器 */
class AnimationEndCallback(
    val view: ImageZoomLayout,
    private val callback: () -> Unit
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.animator = null
        callback()
    }
}
