/*
 * Provides a full-screen overlay that a video controller attaches as a control component. It
 * starts hidden and reacts only to play-state changes: it comes to the front and shows on state
 * -1, and hides on state 0. Its replay button hides the overlay and asks the attached wrapper to
 * replay. Its back button forwards a back press to the hosting activity. Touch dispatch keeps the
 * parent from intercepting until movement passes the system touch slop, so taps stay here while
 * drags go to the parent.
 */
package com.gardenor.account.cyvenix.viewer.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Animation
import android.widget.LinearLayout
import com.gardenor.basiclib.util.ResourceUtil
import xyz.doikki.videoplayer.controller.IControlComponent as ControlComponent
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.util.PlayerUtils
import com.gardenor.account.databinding.FullscreenErrorViewBinding
import kotlin.math.abs

/**
 * 视频播放错误的View
 */
class FullscreenErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ControlComponent {

    private val binding = FullscreenErrorViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set only by attach; until then it is null and the replay click hides the overlay without
     * replaying.
     */
    private var controlWrapper: ControlWrapper? = null

    /**
     * Lazy, so the ViewConfiguration lookup happens on the first move event, not during
     * construction.
     */
    private val touchSlop: Int by lazy { computeTouchSlop(context) }

    init {
        visibility = GONE
        setupViews()
        // Being clickable makes the layout consume the touches it receives, so taps on the overlay
        // do not reach views underneath.
        isClickable = true
    }

    private fun setupViews() {
        binding.messageText.text = ResourceUtil.getLocalizedString("tips_tea_video_fail")
        binding.ivReplay.setOnClickListener { onCloseClicked() }
        binding.ivBack.setOnClickListener { onBackClicked() }
    }


    private fun onCloseClicked() {
        visibility = GONE
        controlWrapper?.replay(false)
    }

    private fun onBackClicked() {
        val act = PlayerUtils.scanForActivity(context)
        act?.onBackPressed()
    }


    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            -1 -> {
                // Raises the overlay above sibling components in the same parent so other
                // controller views do not cover the error message.
                bringToFront()
                visibility = VISIBLE
            }
            0 -> {
                visibility = GONE
            }
        }
    }

    private var downX = 0f
    private var downY = 0f
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                // Claims the gesture at once, so a scrolling parent cannot take it before it is
                // known whether it is a tap or a drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x
                val moveY = ev.y
                val deltaX = abs(moveX - downX)
                val deltaY = abs(moveY - downY)
                // Either axis alone is enough: with a slop of 16 px, a move of 10 px in x and 20
                // px in y exceeds it on y and hands the gesture back.
                if (deltaX > touchSlop || deltaY > touchSlop) {
                    // 不拦截,交给父View来处理
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun computeTouchSlop(context: Context): Int {
        val configuration = ViewConfiguration.get(context)
        return configuration.scaledTouchSlop
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
    }

    override fun setProgress(duration: Int, position: Int) {
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }


    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View {
        return this@FullscreenErrorView
    }

}
