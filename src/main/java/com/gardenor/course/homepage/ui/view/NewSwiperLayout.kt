/*
 * Rotates message rows vertically, one child view per message. `setMessages` builds the children,
 * each tagged with its `MessageBean`. While there are two or more children, a runnable posted
 * every `interval + duration` starts a `ValueAnimator` from 0 to 1. Each animated fraction
 * triggers a layout pass that slides the current row up and the next row in beneath it. When a
 * slide completes, `onLayout` advances `currentIndex` and reports the new row to the listener, at
 * most once per message. Attaching, detaching and window visibility start or stop the cycle.
 */
package com.gardenor.course.homepage.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.gardenor.course.R
import com.gardenor.course.homepage.model.MessageNotificationItem.MessageBean
import com.gardenor.course.databinding.ItemMessageNotificationRowBinding

/**
 * 消息通知上下轮播 view
 *
 */
class NewSwiperLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 默认5000
    private val interval = 5000L
    /**
     * Ended and cancelled before a replacement is created, and again on every stop.
     */
    private var animator: ValueAnimator? = null
    /**
     * In milliseconds; replaced only when the `duration` attribute is present.
     */
    private var duration: Long = 500

    /**
     * 翻页滚动方向  默认往上滚动
     */
    private var direction: Int = 0

    /**
     * 当前动画的位置  0~1
     */
    private var animationFraction: Float = 0f

    /**
     * 是否正在自动滚动
     */
    private var autoScrolling = false

    /**
     * 已经显示过的弹窗
     */
    private val shownMessages = mutableSetOf<MessageBean>()

    /**
     * 当前显示的是哪个view 默认先第一个view
     */
    private var currentIndex: Int = 0

    /**
     * 弹窗具体数据
     */
    private var messages: List<MessageBean>? = null

    /**
     * 弹窗显示及点击事件
     */
    private var actionListener: ((msg: MessageBean, shown: Boolean) -> Unit)? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NewSwiperLayout, defStyleAttr, 0)
        if (typedArray.hasValue(R.styleable.NewSwiperLayout_duration)) {
            duration = typedArray.getInt(R.styleable.NewSwiperLayout_duration, 400).toLong()
        }
        if (typedArray.hasValue(R.styleable.NewSwiperLayout_v_direction)) {
            direction = typedArray.getInt(R.styleable.NewSwiperLayout_v_direction, 0)
        }
        // A freshly constructed layout has no children, so scrolling actually starts from
        // `addView` or `setMessages` later.
        startAutoScrollIfNeeded()
        typedArray.recycle()
    }

    fun getOnActionListener(): ((msg: MessageBean, shown: Boolean) -> Unit)? {
        return actionListener
    }

    fun setOnActionListener(l: ((msg: MessageBean, shown: Boolean) -> Unit)?) {
        actionListener = l
    }

    fun setMessages(messages: List<MessageBean>?) {
        // `==` compares the lists by content, so an equal list keeps the current index and the set
        // of already-reported messages.
        if (messages == this.messages) {
            startAutoScrollIfNeeded()
            return
        }
        this.messages = messages
        // Clearing the shown set means every message of a new list is reported again.
        removeAllViews()
        stopAutoScroll()
        shownMessages.clear()
        if (messages.isNullOrEmpty()) return
        messages.forEach {
            val binding: ItemMessageNotificationRowBinding = createItemView(it)
            // The `addView` override re-checks scrolling after each child. Once the second child
            // is added `autoScrolling` is true, so later children do not restart the timer.
            addView(binding.root)
        }
        // The first slide runs only after `interval`, so resetting here still happens before any
        // animation.
        currentIndex = 0
        animationFraction = 0f
        startAutoScrollIfNeeded()
        if (messages.isNotEmpty()) {
            notifyCurrentShown()
        }
    }

    private fun notifyCurrentShown() {
        if (childCount == 0) return
        val child = getChildAt(currentIndex) ?: return
        val message = child.tag as? MessageBean ?: return
        // `add` returns false for a message equal to one already shown, so each message reaches
        // the listener with `shown = true` at most once per list.
        val added = shownMessages.add(message)
        if (added) {
            actionListener?.invoke(message, true)
        }
    }

    private fun createItemView(message: MessageBean): ItemMessageNotificationRowBinding {
        val binding = ItemMessageNotificationRowBinding.inflate(LayoutInflater.from(context), this, false)
        binding.root.tag = message
        binding.tvContent.text = message.msgDesc
        binding.tvContent.isSelected = true
        // A tap reports the message with `shown = false`.
        binding.root.setOnClickListener {
            actionListener?.invoke(message, false)
        }
        return binding
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoScrollIfNeeded()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoScroll()
    }

    private fun startAutoScrollIfNeeded() {
        // A single message never scrolls. The flag stops repeated triggers from re-posting the
        // timer.
        if (childCount > 1 && !autoScrolling) {
            startAutoScroll()
        }
    }

    override fun addView(child: View?) {
        super.addView(child)
        startAutoScrollIfNeeded()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val count = childCount
        if (count == 0) {
            return
        }
        if (count == 1) {
            super.onLayout(changed, left, top, right, bottom)
            return
        }

        // Only the current and next children are positioned; the others keep their last layout.
        val currentChild = getChildAt(currentIndex) ?: return
        val currentParams = currentChild.layoutParams as LayoutParams

        val i = nextIndex()
        val nextChild = getChildAt(i) ?: return
        val nextParams = nextChild.layoutParams as LayoutParams

        // Moves up by the full row height as the fraction grows. Example: zero margins and
        // padding, height 40, fraction 0.5 gives top -20; fraction 1 gives -40, fully out of view.
        val currentTop =
            (currentParams.topMargin + paddingTop - (currentParams.topMargin + paddingTop + currentParams.bottomMargin + currentChild.measuredHeight) * animationFraction).toInt()
        currentChild.layout(
            currentParams.marginStart + paddingLeft,
            currentTop,
            paddingLeft + currentParams.marginStart + currentChild.measuredWidth,
            currentTop + currentChild.measuredHeight
        )

        // Sits directly under the current row. Continuing the example: -20 + 40 = 20 at fraction
        // 0.5, and 0 at fraction 1.
        val nextTop = currentTop + currentChild.measuredHeight + currentParams.bottomMargin + paddingTop + nextParams.topMargin
        //进入 滑动到 底部 外部
        nextChild.layout(
            nextParams.marginStart + paddingLeft,
            nextTop, paddingLeft + nextParams.marginStart + nextChild.measuredWidth,
            nextTop + nextChild.measuredHeight
        )

        // Ending the animator delivers a final fraction of exactly 1. The swap then happens here,
        // and the next pass draws the new current row at the top.
        if (animationFraction == 1f) {
            currentIndex = nextIndex()
            animationFraction = 0f
            notifyCurrentShown()
        }
    }

    /**
     * 获取下一个要显示的 页
     */
    private fun nextIndex(): Int {
        // Wraps around: with 3 children and current index 2, the next is 0.
        var next = currentIndex
        val count = childCount
        if (count == 0) {
            next = 0
        } else {
            next++
            if (next >= count) {
                next = 0
            }
        }
        return next
    }

    private fun startAnimation() {
        // `end()` first jumps the running slide to fraction 1, so the swap completes instead of
        // freezing mid-slide.
        animator?.let {
            it.end()
            it.cancel()
        }
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = this@NewSwiperLayout.duration
            addUpdateListener {
                animationFraction = it.animatedFraction
                requestLayout()
            }
            start()
        }
    }

    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            startAnimation()
            // Re-posts with period `duration + interval`, e.g. 500 + 5000 = 5500 ms, so each pause
            // starts after the previous slide ends.
            postDelayed(this, duration + interval)
        }
    }

    /**
     * 开启滚动
     */
    private fun startAutoScroll() {
        // Clears any pending runnable so only one timer is ever queued.
        stopAutoScroll()
        postDelayed(autoScrollRunnable, interval)
        autoScrolling = true
    }

    /**
     *  取消滚动
     */
    private fun stopAutoScroll() {
        removeCallbacks(autoScrollRunnable)
        // Ending finishes any slide in progress, leaving rows in a settled position.
        animator?.let {
            it.end()
            it.cancel()
        }
        autoScrolling = false
    }

    /**
     *  窗口可见性发生改变
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Any state other than VISIBLE, such as INVISIBLE or GONE, pauses rotation until the
        // window is visible again.
        when (visibility) {
            VISIBLE -> {
                startAutoScrollIfNeeded()
            }

            else -> {
                stopAutoScroll()
            }
        }
    }
}
