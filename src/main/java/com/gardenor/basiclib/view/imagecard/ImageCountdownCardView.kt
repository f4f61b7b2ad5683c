/*
 * Shows an image card that can carry an hours/minutes/seconds countdown. bind() resets the view,
 * loads the card image and, while time remains, the countdown background, then creates a private
 * ImageCardBinding that owns every per-bind resource. That binding loads digit backgrounds through
 * DigitImageLoader and drives a CountdownTicker whose ticks are posted on the root view. It runs
 * the ticker only while the root is attached to a window and its lifecycle owner is at least
 * RESUMED. reset() and recycle() dispose that binding and blank the views so the card can be bound
 * again.
 */
package com.gardenor.basiclib.view.imagecard

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.gardenor.basiclib.R
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.util.ImageLoader2 as ImageLoader
import com.gardenor.basiclib.databinding.ImageCountdownCardBinding

/**
 * 图片卡片 + 倒计时数字。
 */
class ImageCountdownCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Three-argument inflate with attachToParent true, so the layout's views become children of
     * this FrameLayout.
     */
    private val binding: ImageCountdownCardBinding =
        ImageCountdownCardBinding.inflate(LayoutInflater.from(context), this, true)

    /** 当前卡片的请求级绑定。bind() 创建，reset() 释放。 */
    private var imageCardBinding: ImageCardBinding? = null

    /** @param lifecycleOwner: nullable —— 找不到 owner 时由内部 binding 拿 ViewTreeLifecycleOwner。 */
    fun bind(
        item: ImageCardData?,
        lifecycleOwner: LifecycleOwner?,
        clickListener: OnClickListener?
    ) {
        // Disposes any earlier binding first, so a rebind never leaves an old ticker or Glide
        // target writing into these views; every early return below leaves the card GONE.
        reset()
        if (item == null || !item.hasImageUrl()) return
        val state = lifecycleOwner?.lifecycle?.currentState
        // A null owner gives a null state and passes; only an owner already DESTROYED stops the
        // bind.
        if (state == Lifecycle.State.DESTROYED) return

        visibility = VISIBLE
        // isTablet is passed to every resolve* call as well as choosing the layout ratios.
        val isTablet = ScreenUtils.isLargeScreen(context)
        applyLayoutSizes(binding, isTablet)
        // This RequestManager is handed to the binding, which loads digit backgrounds with it and
        // clears the card image and background on dispose.
        val requestManager = Glide.with(this)

        ImageLoader.loadImageFromView(item.resolveImageUrl(isTablet), binding.cardImage)
        // Measured against elapsedRealtime, which counts from boot through deep sleep and ignores
        // wall-clock changes; the background loads only while time is left.
        if (item.remainingSeconds(SystemClock.elapsedRealtime()) > 0L) {
            ImageLoader.loadImageFromView(item.resolveCountdownBgUrl(isTablet), binding.countdownBackground)
        }
        binding.countdownLabel.text = item.countdownText
        // Hidden for null, empty or whitespace-only text.
        binding.countdownLabel.isVisible = !item.countdownText.isNullOrBlank()
        binding.root.setOnClickListener(clickListener)

        // also() stores the binding before attach(), so if attach() disposes at once (owner found
        // DESTROYED), onDisposed clears the field it just set.
        ImageCardBinding(
            binding = binding,
            item = item,
            glideRequests = requestManager,
            countdownBgUrl = item.resolveCountdownDigitUrl(isTablet),
            lifecycleOwner = lifecycleOwner,
            onDisposed = { imageCardBinding = null }
        ).also { imageCardBinding = it }.attach()
    }

    /**
     * Works in any state: with no binding the dispose call is skipped, and the card always ends
     * GONE with the countdown hidden.
     */
    fun reset() {
        imageCardBinding?.dispose()
        imageCardBinding = null
        binding.root.setOnClickListener(null)
        binding.cardImage.setImageDrawable(null)
        binding.countdownBackground.setImageDrawable(null)
        binding.countdownContainer.isVisible = false
        visibility = GONE
    }

    /** 仅清绑定，不销毁 root view。 */
    fun recycle() {
        // Same as reset(); the inflated children stay in place for a later bind().
        reset()
    }

    // ============================================================
    // 内部请求级绑定
    // ============================================================

    private class ImageCardBinding(
        private val binding: ImageCountdownCardBinding,
        item: ImageCardData,
        private val glideRequests: RequestManager,
        countdownBgUrl: String?,
        private val lifecycleOwner: LifecycleOwner?,
        private val onDisposed: () -> Unit
    ) : View.OnAttachStateChangeListener, DefaultLifecycleObserver {

        /**
         * The owner actually observed; it is the view-tree owner when lifecycleOwner is null.
         */
        private var attachedLifecycleOwner: LifecycleOwner? = null
        /**
         * Makes dispose() run once and stops attach callbacks from restarting anything afterwards.
         */
        private var disposed: Boolean = false
        private val digitImageLoader = DigitImageLoader(binding, glideRequests)
        /**
         * Posting and cancelling both go through binding.root, so cancel finds tasks posted by
         * post; second updates go to updateCountdown.
         */
        private val countdownTicker = CountdownTicker(
            item = item,
            nowMillis = SystemClock::elapsedRealtime,
            post = { task, delayMs -> binding.root.postDelayed(task, delayMs) },
            cancel = { task -> binding.root.removeCallbacks(task) },
            onSecondsChanged = { remainingSeconds -> updateCountdown(binding, remainingSeconds) }
        )
        /**
         * Fixed at construction: with no time left now, no digit background URL is loaded for this
         * binding.
         */
        private val activeCountdownBgUrl = if (item.remainingSeconds(SystemClock.elapsedRealtime()) > 0L) {
            countdownBgUrl
        } else {
            null
        }

        /**
         * observeLifecycleOwner() must run before updateRunState(), which reads
         * attachedLifecycleOwner; with no owner the ticker stays stopped.
         */
        fun attach() {
            digitImageLoader.load(activeCountdownBgUrl)
            countdownTicker.refresh()
            binding.root.addOnAttachStateChangeListener(this)
            observeLifecycleOwner()
            updateRunState()
        }

        /**
         * Releases ticker, digit targets and image requests, drops both listeners and the click
         * listener, then calls onDisposed so the outer view forgets this binding.
         */
        fun dispose() {
            if (disposed) return
            disposed = true
            countdownTicker.dispose()
            digitImageLoader.clearTargets()
            glideRequests.clear(binding.cardImage)
            glideRequests.clear(binding.countdownBackground)
            detachLifecycle()
            binding.root.removeOnAttachStateChangeListener(this)
            binding.root.setOnClickListener(null)
            onDisposed.invoke()
        }

        /**
         * Re-resolves the owner on each attach, because the view-tree lookup walks parents, which
         * can differ after reattachment.
         */
        override fun onViewAttachedToWindow(view: View) {
            if (disposed) return
            observeLifecycleOwner()
            updateRunState()
        }

        /**
         * Only stops ticking; the binding survives, so a later attach restarts it.
         */
        override fun onViewDetachedFromWindow(view: View) {
            countdownTicker.stop()
        }

        /**
         * Restarts only if the root is also attached.
         */
        override fun onResume(owner: LifecycleOwner) {
            updateRunState()
        }

        override fun onPause(owner: LifecycleOwner) {
            countdownTicker.stop()
        }

        /**
         * Owner destruction ends this binding for good; a later bind() creates a new one.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            dispose()
        }

        private fun observeLifecycleOwner() {
            // An explicit owner wins; otherwise the nearest view-tree owner, which can be null.
            val resolvedOwner = lifecycleOwner ?: ViewTreeLifecycleOwner.get(binding.root)
            // Same owner as now, including both null: already observing.
            if (resolvedOwner === attachedLifecycleOwner) return
            detachLifecycle()
            attachedLifecycleOwner = resolvedOwner
            // Disposes instead of observing a destroyed lifecycle.
            if (resolvedOwner?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                dispose()
                return
            }
            // addObserver replays events up to the current state, so an already RESUMED owner
            // triggers onResume immediately.
            resolvedOwner?.lifecycle?.addObserver(this)
        }

        private fun detachLifecycle() {
            attachedLifecycleOwner?.lifecycle?.removeObserver(this)
            attachedLifecycleOwner = null
        }

        /**
         * Example: attached but owner only STARTED gives canRun false, so the ticker stops and
         * refresh() is called; attached and RESUMED starts it; a null owner never runs it.
         */
        private fun updateRunState() {
            if (disposed) return
            val currentOwner = attachedLifecycleOwner
            val canRun = binding.root.isAttachedToWindow &&
                currentOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true
            if (canRun) {
                countdownTicker.start()
            } else {
                countdownTicker.stop()
                countdownTicker.refresh()
            }
        }

        companion object {
            private fun updateCountdown(binding: ImageCountdownCardBinding, remainingSeconds: Long) {
                // Zero or negative hides the digits and skips formatting.
                binding.countdownContainer.isVisible = remainingSeconds > 0L
                if (remainingSeconds <= 0L) return
                // Indices 0, 1, 2 feed hours, minutes and seconds.
                val countdownParts = CountdownFormatter.toTimeParts(remainingSeconds)
                // Each digit is set only when its text differs, so unchanged digits are not re-set
                // on every tick.
                if (binding.countdownHours.text.toString() != countdownParts[0]) {
                    binding.countdownHours.setText(countdownParts[0])
                }
                if (binding.countdownMinutes.text.toString() != countdownParts[1]) {
                    binding.countdownMinutes.setText(countdownParts[1])
                }
                if (binding.countdownSeconds.text.toString() != countdownParts[2]) {
                    binding.countdownSeconds.setText(countdownParts[2])
                }
            }
        }
    }

    /**
     * Loads one background URL into all three digit views with a Glide target per view, keeping
     * the targets so clearTargets() can cancel them.
     */
    private class DigitImageLoader(
        private val binding: ImageCountdownCardBinding,
        private val glideRequests: RequestManager
    ) {
        private val digitViews = listOf(
            binding.countdownHours,
            binding.countdownMinutes,
            binding.countdownSeconds
        )
        /**
         * Grows with each load(); only clearTargets() empties it.
         */
        private val targets = mutableListOf<CustomViewTarget<TextView, Drawable>>()

        fun load(backgroundUrl: String?) {
            digitViews.forEach { view ->
                view.setBackgroundResource(R.drawable.img_digit_bg)
                if (backgroundUrl == null) return@forEach
                val digitTarget = object : CustomViewTarget<TextView, Drawable>(view) {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // 每个数字位使用独立的 Drawable 副本
                        val backgroundDrawable = when (val constantState = resource.constantState) {
                            // Without a constant state the drawable cannot be copied and is shared
                            // as-is; otherwise mutate() keeps one digit's state changes off the
                            // others.
                            null -> resource
                            else -> constantState.newDrawable(view.resources)?.mutate() ?: resource
                        }
                        view.background = backgroundDrawable
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        view.setBackgroundResource(R.drawable.img_digit_bg)
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                        view.setBackgroundResource(R.drawable.img_digit_bg)
                    }
                }
                targets += digitTarget
                // dontTransform() skips Glide transformations, so the loaded image is used as the
                // background unchanged.
                glideRequests.load(backgroundUrl).dontTransform().into(digitTarget)
            }
        }

        fun clearTargets() {
            // Clearing a target restores img_digit_bg through its onResourceCleared.
            targets.forEach { glideRequests.clear(it) }
            targets.clear()
        }
    }

    private fun applyLayoutSizes(binding: ImageCountdownCardBinding, isTablet: Boolean) {
        // ConstraintLayout ratio syntax: "H,24:7" derives height from width, so a 960px-wide
        // tablet card is 280px tall; "W,..." derives width from height.
        binding.cardImage.setConstraintDimension(if (isTablet) "H,24:7" else "H,686:350")
        binding.countdownBackground.setConstraintDimension(if (isTablet) "W,624:91" else "W,411:70")
        // From height: a 45px-tall tablet digit is 59px wide, a 17px-tall phone digit 23px wide.
        val digitSize = if (isTablet) "W,59:45" else "W,23:17"
        binding.countdownHours.setConstraintDimension(digitSize)
        binding.countdownMinutes.setConstraintDimension(digitSize)
        binding.countdownSeconds.setConstraintDimension(digitSize)
    }

    private fun View.setConstraintDimension(dimension: String) {
        // The cast requires each view to be a direct ConstraintLayout child; otherwise it throws.
        val params = layoutParams as ConstraintLayout.LayoutParams
        // Skips reassigning an unchanged ratio, since setting layoutParams requests a new layout.
        if (params.dimensionRatio == dimension) return
        params.dimensionRatio = dimension
        layoutParams = params
    }

}
