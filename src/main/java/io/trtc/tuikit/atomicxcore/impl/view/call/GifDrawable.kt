/*
 * Wraps a decoded Movie as a Drawable that animates itself inside one ImageView. Construction
 * sizes the bounds to the movie, starts a main-thread loop that advances the movie clock and
 * invalidates the view, and registers an attach listener. The listener restarts the loop on
 * reattach and stops it on detach. The loop and the listener both stand down once the view shows a
 * different drawable. draw scales the current frame to fit the bounds and centers it.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Movie
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.ImageView
import kotlin.math.min

/**
 * GIF 动画 Drawable
 */
class GifDrawable(
    @JvmField internal val movie: Movie,
    @JvmField internal val imageView: ImageView
) : Drawable() {

    /**
     * Bound to the main looper, so the frame loop and invalidate() run on the UI thread.
     */
    @JvmField internal val handler = Handler(Looper.getMainLooper())
    /**
     * Uptime when the loop last started. Frame time is measured from it, so each restart plays
     * from the first frame.
     */
    @JvmField internal var startTime = 0L
    /**
     * Guards against posting the runnable twice. It is cleared on detach and when the view
     * switches to another drawable.
     */
    @JvmField internal var started = false
    private var attachListener: android.view.View.OnAttachStateChangeListener? = null

    /**
     * Reposts itself every 16 ms only while the view still shows this drawable and the movie has a
     * positive duration; a zero-duration movie is never advanced or redrawn by this loop.
     */
    internal val frameRunnable: Runnable = object : Runnable {
        override fun run() {
            // Identity check: once the view holds another drawable, the loop ends and the attach
            // listener is dropped.
            if (imageView.drawable !== this@GifDrawable) {
                started = false
                attachListener?.let { imageView.removeOnAttachStateChangeListener(it) }
                return
            }
            val duration = movie.duration()
            if (duration > 0) {
                val now = SystemClock.uptimeMillis()
                // Elapsed time modulo duration loops playback; with a 1000 ms movie, 2500 ms after
                // start sets frame time 500.
                movie.setTime(((now - startTime) % duration).toInt())
                imageView.invalidate()
                handler.postDelayed(this, 16)
            }
        }
    }

    init {
        // Initial bounds equal the movie's own size; later resizes arrive through onBoundsChange.
        setBounds(0, 0, movie.width(), movie.height())
        
        if (!started) {
            started = true
            startTime = SystemClock.uptimeMillis()
            handler.post(frameRunnable)
        }
        
        val listener = object : android.view.View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: android.view.View) {
                // The listener removes itself once this drawable is no longer shown, so replaced
                // drawables stop reacting to attach events.
                if (imageView.drawable !== this@GifDrawable) {
                    v.removeOnAttachStateChangeListener(this)
                    return
                }
                if (!started) {
                    started = true
                    startTime = SystemClock.uptimeMillis()
                    handler.post(frameRunnable)
                }
            }
            
            override fun onViewDetachedFromWindow(v: android.view.View) {
                // Clearing started lets the next attach post the loop again.
                started = false
                handler.removeCallbacks(frameRunnable)
            }
        }
        attachListener = listener
        imageView.addOnAttachStateChangeListener(listener)
    }

    override fun draw(canvas: Canvas) {
        val bounds = getBounds()
        if (bounds.isEmpty) return

        val movieWidth = movie.width()
        val movieHeight = movie.height()
        val boundsWidth = bounds.width()
        val boundsHeight = bounds.height()

        // Fit-inside scale that keeps the aspect ratio: a 200x100 movie in 400x400 bounds gives
        // min(2, 4) = 2, a 400x200 frame, left 0, top 100.
        val scale = min(
            boundsWidth.toFloat() / movieWidth,
            boundsHeight.toFloat() / movieHeight
        )

        val scaledWidth = movieWidth * scale
        val scaledHeight = movieHeight * scale
        val left = (boundsWidth - scaledWidth) / 2f
        val top = (boundsHeight - scaledHeight) / 2f

        // Save and restore keep the translate and scale from affecting other drawing on the same
        // canvas.
        canvas.save()
        canvas.translate(left, top)
        canvas.scale(scale, scale)
        movie.draw(canvas, 0f, 0f)
        canvas.restore()
    }

    /**
     * Alpha and color filters are ignored; opacity is reported as translucent so the view does not
     * treat the frame as covering what lies behind it.
     */
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = movie.width()
    override fun getIntrinsicHeight(): Int = movie.height()

    /**
     * Redraw so draw() recomputes scale and centering for the new bounds.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        imageView.invalidate()
    }

}
