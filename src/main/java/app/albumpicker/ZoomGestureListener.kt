/*
 * Forwards pinch gestures to the static scale handlers of ImagePreviewView. When a pinch starts,
 * it calls beginScale and asks the parent not to intercept touches, so a scrolling parent does not
 * take over the pinch.
 */
package app.albumpicker

import android.view.ScaleGestureDetector

import app.album.view.ImagePreviewView

class ZoomGestureListener(private val view: ImagePreviewView) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean = ImagePreviewView.handleScale(view, detector)

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        view.beginScale()
        view.parent?.requestDisallowInterceptTouchEvent(true)
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        ImagePreviewView.handleScaleEnd(view, detector)
    }
}
