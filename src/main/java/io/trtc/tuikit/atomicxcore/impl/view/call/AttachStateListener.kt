/*
 * Starts the owner GifDrawable's frame loop on the first attach, recording uptime as the start and
 * posting frameRunnable. Detach clears started, drops pending frames and unregisters this
 * listener, so reattaching needs a new registration.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call

import android.os.SystemClock
import android.view.View

class AttachStateListener(private val owner: GifDrawable) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        if (!owner.started) {
            owner.started = true
            owner.startTime = SystemClock.uptimeMillis()
            owner.handler.post(owner.frameRunnable)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        owner.started = false
        owner.handler.removeCallbacks(owner.frameRunnable)
        owner.imageView.removeOnAttachStateChangeListener(this)
    }
}
