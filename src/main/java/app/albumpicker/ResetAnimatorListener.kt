/*
 * Clears the image preview's animator reference when an animation ends, so a finished animator is
 * not kept.
 */
package app.albumpicker

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import app.album.view.ImagePreviewView

class ResetAnimatorListener(private val view: ImagePreviewView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.animator = null
    }
}
