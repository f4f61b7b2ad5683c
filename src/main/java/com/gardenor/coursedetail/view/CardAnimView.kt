/*
 * Plays a full-screen reward card animation over an activity, then flies the card into a target
 * rectangle. show attaches the view to the window's decor view and starts the after Lottie
 * animation. 300 ms later the big icon is set, and the entrance runs alongside the before Lottie
 * animation. 600 ms after that the finished image fades in and the plain card image is cleared.
 * The finish animation then moves and shrinks the card toward the bounds while the dim background
 * fades, calls mAnimEndFun and detaches the view. All delayed steps go through one lazily created
 * Handler whose callbacks are cleared on detach.
 */
package com.gardenor.coursedetail.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import com.airbnb.lottie.LottieAnimationView
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.coursedetail.R
import com.gardenor.coursedetail.R2

class CardAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    @BindView(R2.id.iv_card) lateinit var mIvCard: ImageView
    @BindView(R2.id.iv_card_finished) lateinit var mIvCardFinished: ImageView
    @BindView(R2.id.bigAnimView) lateinit var mBeforeAnimView: LottieAnimationView
    @BindView(R2.id.afterAnimView) lateinit var mAfterAnimView: LottieAnimationView

    /**
     * Handler() with no looper argument binds to the looper of the thread that first reads this
     * property, which is the main thread when show is called from UI code.
     */
    private val mHandler by lazy { Handler() }
    /**
     * Set by show and used at the end of the finish animation to remove this view; while it is
     * null the removal is skipped.
     */
    private var mDecorView: ViewGroup? = null
    /**
     * Both drawable ids are read only when the delayed steps run, so they must be set before those
     * steps fire.
     */
    var mBigIconId: Int = 0
    var mBitIconFinishedId: Int = 0
    /**
     * Invoked once the finish set ends, just before the view is removed from the decor view.
     */
    var mAnimEndFun: (() -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.view_card_animation, this)
        ButterKnife.bind(this)
        //禁止页面穿透点击
        setOnTouchListener { _, _ ->
            true
        }
    }

    /**
     * Two chained scale phases: 0 to 1.2 over 300 ms, then 1.2 to 1.0 over 100 ms, so the card
     * settles at 400 ms. The finished-card step is posted at 600 ms, independent of the animator
     * set, which leaves 200 ms at full size.
     */
    private fun playEntranceAnimation(bounds: Rect) {
        mIvCard.pivotY = ScreenUtils.dipToPx(93.5f).toFloat()
        mIvCard.pivotX = ScreenUtils.dipToPx(75f).toFloat()
        var animationSet = AnimatorSet()
        var mAniScaleUpX = ObjectAnimator.ofFloat(mIvCard, "scaleX", 0f, 1.2f)
        var mAniScaleUpY = ObjectAnimator.ofFloat(mIvCard, "scaleY", 0f, 1.2f)
        animationSet.play(mAniScaleUpX).with(mAniScaleUpY)
        animationSet.duration = 300

        var animationSet2 = AnimatorSet()
        var mAniScaleDownX = ObjectAnimator.ofFloat(mIvCard, "scaleX", 1.2f, 1.0f)
        var mAniScaleDownY = ObjectAnimator.ofFloat(mIvCard, "scaleY", 1.2f, 1.0f)
        animationSet2.play(mAniScaleDownX).with(mAniScaleDownY)
        animationSet2.duration = 100

        var al = ValueAnimator.ofInt(0, 150)
        al.addUpdateListener {
            val alphaValue: Int = it.animatedValue as Int
            setBackgroundColor(Color.argb(alphaValue, 0, 0, 0))
        }
        al.duration = 300

        var totalAnimationSet = AnimatorSet()

        // before and with attach to different anchors: the background alpha ramp from 0 to 150
        // runs with the first scale set, not the second.
        totalAnimationSet.play(animationSet).before(animationSet2).with(al)
        totalAnimationSet.interpolator = LinearInterpolator();
        totalAnimationSet.start()

        mHandler.postDelayed(
                {
                    showFinishedCard(bounds)
                },
                600
        )
    }

    /**
     * Fades the finished image in over 400 ms; only when the fade ends is the plain card image
     * cleared and the finish animation started.
     */
    private fun showFinishedCard(bounds: Rect) {
        mIvCardFinished.setImageResource(mBitIconFinishedId)
        ObjectAnimator.ofFloat(mIvCardFinished, "alpha", 0f, 1f).apply {
            duration = 400
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    mIvCard.setImageResource(0)
                    playFinishAnimation(bounds)
                }
            })
        }.start()
    }

    private fun playFinishAnimation(bounds: Rect) {
        LevelLogger.logFileOnly("CardAnim", "bounds = $bounds")
        // Example: a 60 px wide target and a 150 px wide image give scale 0.4, and the bounce
        // later peaks at 0.45. If both widths are 0, 0/0 is NaN and the scale falls back to 1.
        var scale = bounds.width().toFloat() / mIvCardFinished.width
        if (scale.isNaN()) {
            scale = 1F
        }
        // Offsets are the target center minus the image center in the image's parent coordinates.
        // An image at left 0 with width 150 has center 75, so a bounds centerX of 300 gives
        // offsetX 225.
        var cCourseLeft = mIvCardFinished.left + mIvCardFinished.width / 2
        var cCourselTop = mIvCardFinished.top + mIvCardFinished.height / 2
        var destCx = bounds.centerX()
        var destCy = bounds.centerY()
        val offsetX = destCx - cCourseLeft
        val offsetY = destCy - cCourselTop

        val set = AnimatorSet()
        var scaleUpAnim = ObjectAnimator.ofFloat(mIvCardFinished, "scaleX", 1.0f, scale)
        var scaleUpYAnim = ObjectAnimator.ofFloat(mIvCardFinished, "scaleY", 1.0f, scale)
        scaleUpAnim.duration = 400
        scaleUpYAnim.duration = 400

        var translationXAnim = ObjectAnimator.ofFloat(mIvCardFinished, "translationX", 0F, offsetX.toFloat())
        var translationYAnim = ObjectAnimator.ofFloat(mIvCardFinished, "translationY", 0F, offsetY.toFloat())
        translationXAnim.duration = 400
        translationYAnim.duration = 400

        val bounceSet = AnimatorSet()
        var bounceScaleUp = ObjectAnimator.ofFloat(mIvCardFinished, "scaleX", scale, 1.125f * scale, scale)
        var bounceScaleUpY = ObjectAnimator.ofFloat(mIvCardFinished, "scaleY", scale, 1.125f * scale, scale)
        bounceSet.duration = 200
        bounceSet.play(bounceScaleUp).with(bounceScaleUpY)

        val al = ValueAnimator.ofInt(150, 0)
        al.addUpdateListener {
            val alphaValue: Int = it.animatedValue as Int
            setBackgroundColor(Color.argb(alphaValue, 0, 0, 0))
        }
        al.duration = 400

        // Move, shrink and the background fade from 150 to 0 all run together for 400 ms, followed
        // by the 200 ms bounce. With the 3000 ms start delay, the set ends about 3.6 s after start
        // is called.
        set.play(scaleUpAnim).with(scaleUpYAnim).with(translationXAnim).with(translationYAnim).before(bounceSet).with(al)
        set.interpolator = LinearInterpolator();
        set.startDelay = 3000
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                mAnimEndFun?.invoke()
                mDecorView?.removeView(this@CardAnimView)
            }
        })
        set.start()


    }

    /**
     * The cast expects the decor view to be a ViewGroup. The after animation starts at once, while
     * the card waits 300 ms.
     */
    fun show(act: Activity, bounds: Rect) {
        mDecorView = act.window.decorView as ViewGroup?
        mDecorView?.addView(this)
        mHandler.postDelayed(
                {
                    startCardAnimation(bounds)
                },
                300)
        mAfterAnimView.playAnimation()
    }

    private fun startCardAnimation(bounds: Rect) {
        mIvCard.setImageResource(mBigIconId)
        playEntranceAnimation(bounds)
        mBeforeAnimView.playAnimation()
    }

    /**
     * Clearing pending callbacks keeps the delayed card and finished-card steps from running after
     * the view leaves the window; animators that have already started are not cancelled here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler.removeCallbacksAndMessages(null)
    }
}
