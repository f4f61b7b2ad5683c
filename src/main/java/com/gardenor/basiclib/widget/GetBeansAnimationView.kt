/*
 * Plays a reward sequence. playLottieAnimation runs the Lottie clip to 81% progress and shows the
 * bean count. When that clip ends, or is cancelled by a click, playBeanFlyAnimation moves the
 * Lottie view along a curve toward endPosition while shrinking it. It then hides the Lottie view,
 * calls onValueAnimatorEnd, pulses the elf image and hides the whole view. endPosition comes from
 * the elf image's position on each layout pass. If it is still null, the flight is skipped and
 * playingAnim stays true.
 */
package com.gardenor.basiclib.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.gardenor.basiclib.R
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.util.ImageLoader2
import app.animation.BezierPointEvaluator

class GetBeansAnimationView : FrameLayout {

    private val rootView: View
    private val lottieView: LottieAnimationView
    private val beanNumberText: TextView
    private val elfImageView: ImageView

    /**
     * Set when the load is requested, not when it finishes; it gates the elf pulse after the
     * flight.
     */
    private var gifLoaded: Boolean = false

    /**
     * Parent coordinates of the elf image; every global layout overwrites any value set from
     * outside.
     */
    var endPosition: Point? = null
    var beanNumber: Int = 0

    var playingAnim: Boolean = false
    /**
     * Called once the flight ends, before the elf pulse.
     */
    var onValueAnimatorEnd: EndCallback? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        rootView = View.inflate(context, R.layout.view_beans_animation, this)
        lottieView = rootView.findViewById(R.id.lottie_anim)!!
        beanNumberText = rootView.findViewById(R.id.tv_bean_num)!!
        elfImageView = rootView.findViewById(R.id.iv_elf_system)!!

        // A click anywhere cancels the Lottie clip, and its cancel listener starts the flight
        // early.
        rootView.setOnClickListener {
            lottieView.cancelAnimation()
        }
        // The listener is never removed, so endPosition follows the elf image through every
        // layout.
        elfImageView.viewTreeObserver
                    .addOnGlobalLayoutListener { updateEndPosition() }

        loadGif()
    }

    private fun loadGif() {
        gifLoaded = true
        // Shows the gif_down_task drawable as a placeholder while GlobalParams.pendingUrl loads
        // into the elf image.
        ImageLoader2.loadImageWithPlaceholder(AppDeviceInfo.getAppContext(), GlobalParams.pendingUrl, elfImageView, R.drawable.gif_down_task)

    }

    private fun playBeanFlyAnimation() {
        if (endPosition == null) {
            return
        }

        beanNumberText.visibility = View.INVISIBLE

        // 设置飞行的起点和控制点
        val startPosition = Point(lottieView.x.toInt(), lottieView.y.toInt())
        // Middle point given to BezierPointEvaluator: x halfway to the end, y 30dp above the
        // start. For example, start (100,400), end (300,200) and 30dp = 90px give (200,310).
        val percentPosition = Point((startPosition.x + endPosition!!.x) / 2,
                                    startPosition.y - ScreenUtils.dipToPx(30f))


        // - 贝壳飞行动画
        val beanFlyAnimator = ValueAnimator.ofObject(
                BezierPointEvaluator(percentPosition), startPosition, endPosition)
        beanFlyAnimator.interpolator = AccelerateDecelerateInterpolator()
        // - 缩放动画
        val scaleXAnimator = ObjectAnimator.ofFloat(lottieView, "scaleX", 1.0f, 0.2f)
        val scaleYAnimator = ObjectAnimator.ofFloat(lottieView, "scaleY", 1.0f, 0.2f)
        // A pivot of 0 keeps the top-left corner on the point the fly animator sets, so shrinking
        // does not shift the view off its path.
        lottieView.pivotX = 0f
        lottieView.pivotY = 0f

        beanFlyAnimator.addUpdateListener { animator ->
            val point = animator.animatedValue as Point
            lottieView.x = point.x.toFloat()
            lottieView.y = point.y.toFloat()
        }

        val beanAnimatorSet = AnimatorSet()
        // The set's duration overrides each child's own, so all three run for 1000 ms together.
        beanAnimatorSet.duration = 1000
        beanAnimatorSet.play(beanFlyAnimator).with(scaleXAnimator).with(scaleYAnimator)
        beanAnimatorSet.start()

        // Attached after start, which works because onAnimationEnd fires later; it listens to the
        // fly animator only.
        beanFlyAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                lottieView.visibility = View.GONE
                if (onValueAnimatorEnd != null) {
                    onValueAnimatorEnd!!.onEnd()
                }

                if (gifLoaded) {
                    // Shrinks to 70% about the centre for 200 ms; without fillAfter the image
                    // returns to full size when it ends.
                    val anim = ScaleAnimation(1.0f, 0.7f, 1.0f, 0.7f,
                                              Animation.RELATIVE_TO_SELF, 0.5f,
                                              Animation.RELATIVE_TO_SELF, 0.5f)
                    anim.duration = 200
                    elfImageView.startAnimation(anim)
                    anim.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {

                        }

                        override fun onAnimationEnd(animation: Animation) {
                            // playingAnim is reset only here, after the elf pulse.
                            playingAnim = false
                            clearAnimations()
                            visibility = View.GONE
                        }

                        override fun onAnimationRepeat(animation: Animation) {

                        }
                    })
                }
            }
        })
    }

    fun clearAnimations() {
        lottieView.clearAnimation()
        elfImageView.clearAnimation()

    }

    fun playLottieAnimation() {
        // The clip stops at 81% of its length, and the end listener fires there.
        lottieView.setMaxProgress(0.81f)
        // Clearing old listeners on replay keeps the flight from being started once per earlier
        // call.
        lottieView.removeAllAnimatorListeners()
        lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                playingAnim = true
                // beanNumber is read 200 ms after the clip starts, so it can still be set just
                // after this call.
                beanNumberText.postDelayed({ beanNumberText.text = "x" + beanNumber }, 200)
            }

            override fun onAnimationEnd(animation: Animator) {
                playBeanFlyAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {
                playBeanFlyAnimation()
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        lottieView.playAnimation()
    }


    private fun updateEndPosition() {
        // The elf image's top-left corner in parent coordinates is the flight's target.
        endPosition = Point(elfImageView.x.toInt(), elfImageView.y.toInt())
    }

    interface EndCallback {

        fun onEnd()
    }
}
