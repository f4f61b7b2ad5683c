/*
 * When the animation ends, clears the owner CropView's animating flag and animator reference, then
 * invalidates the view so it redraws in its final state.
 */
package app.imagecrop

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import albumpicker.crop.CropView

/**
 * 动画结束时重置动画状态并重绘
 */
class CropAnimatorListener(val owner: CropView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        owner.animating = false
        owner.animator = null
        owner.invalidate()
    }
}
