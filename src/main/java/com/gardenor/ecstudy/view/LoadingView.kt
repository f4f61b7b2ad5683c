/*
 * Shows a loading overlay made of a Lottie animation and a caption, and fades it in and out by
 * animating its own alpha. The constructor inflates the layout, applies the optional loadingText,
 * loadingTextColor and loadingTextSize attributes, and leaves the view GONE at alpha 0. show() and
 * hide() both cancel the two stored animators before starting a new 200 ms fade from the current
 * alpha, so an interrupted fade carries on from where it stopped. The Lottie animation plays while
 * the overlay is shown and is stopped when the view ends up GONE or is detached.
 */
package com.gardenor.ecstudy.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.airbnb.lottie.LottieAnimationView
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.ecstudy.R

class LoadingView : ConstraintLayout {

    private lateinit var animationView: LottieAnimationView
    private lateinit var loadingContainer: FrameLayout
    private lateinit var loadingTextView: TextView

    /**
     * Kept so the next show(), hide() or detach can cancel a fade that is still running; each call
     * replaces the reference with a new animator.
     */
    private var showAnimator: ValueAnimator? = null
    private var hideAnimator: ValueAnimator? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_loading, this, true)
        loadingContainer = findViewById(R.id.fl_loading)!!
        animationView = findViewById(R.id.iv_loading_anim)!!
        loadingTextView = findViewById(R.id.tv_loading)!!

        // Text size is read in pixels, with a default of 15sp converted through the display
        // metrics (30 px at a scaled density of 2). It is then set with COMPLEX_UNIT_PX so it is
        // not scaled a second time.
        context.obtainStyledAttributes(attrs, R.styleable.LoadingView).apply {
            val loadingText = getString(R.styleable.LoadingView_loadingText)
                ?: ResourceUtil.getLocalizedString("elf_island_loading_title")
            val textColor = getColor(R.styleable.LoadingView_loadingTextColor, Color.WHITE)
            val textSize =
                getDimension(
                    R.styleable.LoadingView_loadingTextSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, resources.displayMetrics)
                )

            loadingTextView.text = loadingText
            loadingTextView.setTextColor(textColor)
            loadingTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }.recycle()

        // Starts hidden and fully transparent, so the first show() fades in from 0.
        visibility = View.GONE
        alpha = 0f
    }

    fun show() {
        // A fade-out in progress has already pushed alpha below 1, so show() still runs then and
        // reverses it.
        if (visibility == View.VISIBLE && alpha == 1f) return
        showAnimator?.cancel()
        // Cancelling the hide animator fires its onAnimationEnd, which sets GONE and stops the
        // Lottie animation. That is why this cancel comes before playAnimation(), and why
        // visibility is set again when the new fade starts.
        hideAnimator?.cancel()
        animationView.playAnimation()
        // Runs from the current alpha, so a show that interrupts a fade-out at 0.4 animates from
        // 0.4 to 1 over the full 200 ms.
        val showAnimator = ValueAnimator.ofFloat(alpha, 1f)
        showAnimator.duration = 200
        showAnimator.interpolator = FastOutSlowInInterpolator()
        showAnimator.addUpdateListener {
            alpha = it.animatedValue as Float
        }
        showAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                visibility = View.VISIBLE
            }
        })
        showAnimator.start()
        this.showAnimator = showAnimator
    }

    fun hide(immediately: Boolean = false) {
        if (visibility == View.GONE) return
        showAnimator?.cancel()
        hideAnimator?.cancel()
        // Skips the fade and leaves the view in the same state a finished fade-out does: GONE,
        // alpha 0, animation stopped.
        if (immediately) {
            visibility = View.GONE
            alpha = 0f
            animationView.cancelAnimation()
            return
        }
        val hideAnimator = ValueAnimator.ofFloat(alpha, 0f)
        hideAnimator.duration = 200
        hideAnimator.interpolator = FastOutSlowInInterpolator()
        hideAnimator.addUpdateListener {
            alpha = it.animatedValue as Float
        }
        hideAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
                animationView.cancelAnimation()
            }
        })
        hideAnimator.start()
        this.hideAnimator = hideAnimator
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        showAnimator?.cancel()
        hideAnimator?.cancel()
        animationView.cancelAnimation()
    }

    fun setLoadingText(loadingText: String) {
        loadingTextView.text = loadingText
    }

}
