/*
 * Makes a layout that sinks by 4dp while pressed and springs back on release, and fires a click
 * only when the finger lifts inside its bounds. onTouchEvent drives an 80 ms translationY
 * animation through animateTranslationY, which cancels any earlier one so a press and its release
 * never run at the same time. setTouchable(false) passes every event back to the ConstraintLayout
 * default and makes the view non-clickable.
 */
package com.gardenor.ecstudy.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardenor.basiclib.common.utils.DensityUtils

class TouchAnimationLayout : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        isClickable = true
    }

    private var touchable = true
    private val pressOffset: Float = DensityUtils.dpToPx(context, 4f).toFloat()
    private var pressAnimator: ObjectAnimator? = null

    private fun animateTranslationY(y: Float) {
        pressAnimator?.cancel()
        val pressAnimator = ObjectAnimator.ofFloat(this, "translationY", y)
        pressAnimator.duration = 80
        pressAnimator.start()
        this.pressAnimator = pressAnimator
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchable) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                animateTranslationY(pressOffset)
                // Consuming DOWN is what makes the later UP or CANCEL of the same gesture arrive
                // here.
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                animateTranslationY(0f)
                if (event.action == MotionEvent.ACTION_UP) {
                    // Bounds are inclusive and in the view's own coordinates. With width 200,
                    // lifting at x = 210 resets the offset but fires no click, and CANCEL never
                    // clicks.
                    if (event.x in 0f..width.toFloat()
                        && event.y in 0f..height.toFloat()
                    ) {
                        performClick()
                    }
                }
                return true
            }
            else -> return super.onTouchEvent(event)
        }
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    fun setTouchable(touchable: Boolean) {
        this.touchable = touchable
        isClickable = touchable
    }
}
