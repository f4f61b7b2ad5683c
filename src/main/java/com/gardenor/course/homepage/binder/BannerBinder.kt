/*
 * Binds a home-feed banner section: a ViewPager2 of cards with indicator dots and timed
 * auto-scrolling. bindView lays out the pager in the old or new style, builds the dots, picks a
 * start page and hands the row to an AutoPlayController stored per ViewHolder in autoScrolls. Each
 * controller advances the page every three seconds, but only while the host is resumed, the row is
 * still bound to the same item and the view is visible; it rechecks these conditions before every
 * draw. The host sets the shared resumed flag through resumeAll, stopAll and releaseAll, and
 * recycling a row releases its controller.
 */
package com.gardenor.course.homepage.binder

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.gardenor.course.databinding.ItemBannerBinding
import app.ui.util.ViewVisibilityUtil
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.DensityUtil
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.course.R
import com.gardenor.course.homepage.adapter.BannerAdapter
import com.gardenor.course.homepage.adapter.HomePageAdapter
import com.gardenor.course.homepage.model.BannerItem

class BannerBinder :
    BaseBinder<BannerItem, ItemBannerBinding>(ItemBannerBinding::inflate) {

    companion object {
        private const val AUTO_SCROLL_DELAY_MS = 3000L
        private const val BANNER_HEIGHT_OLD_UI = 140f
        private const val BANNER_HEIGHT_NEW_UI = 248f
    }

    override fun getLayoutId(): Int = 11

    /**
     * One main-thread handler is shared by all controllers; each one removes only its own
     * scrollTask object, so rows never cancel each other's timers.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * At most one controller per holder; bindView and onViewRecycled release the old one before it
     * is replaced or dropped.
     */
    private val autoScrolls = mutableMapOf<RecyclerView.ViewHolder, AutoPlayController>()
    /**
     * Gate for every controller's canAutoPlay; it stays false until resumeAll runs.
     */
    private var resumed = false

    private fun updateLayout(binding: ItemBannerBinding, newUi: Boolean, cardCount: Int) {
        val resources = binding.root.resources
        val bannerPager = binding.vpBanner
        // The container gets 16dp side padding for the old style or a single card. Only the new
        // style with two or more cards drops it and uses peeking instead.
        val noPaging = !newUi || cardCount <= 1
        val horizontalPadding =
            if (noPaging) DensityUtil.dpToPx(binding.root.context, 16f) else 0
        binding.clViewpager.setPaddingRelative(
            horizontalPadding, binding.clViewpager.paddingTop,
            horizontalPadding, binding.clViewpager.paddingBottom
        )
        val bannerRecyclerView = bannerPager.getChildAt(0) as RecyclerView
        val peekEnabled = newUi && cardCount > 1
        val transformGap = resources.getDimensionPixelSize(R.dimen.banner_new_gap)
        val transformPeek =
            if (peekEnabled) resources.getDimensionPixelSize(R.dimen.banner_new_peek) + transformGap
            else 0
        // Padding of peek plus gap on the inner RecyclerView, with clipping off, lets neighbouring
        // cards show at both edges. The offscreen limit of 1 keeps those neighbours laid out.
        bannerRecyclerView.setPadding(transformPeek, 0, transformPeek, 0)
        bannerRecyclerView.setClipToPadding(!peekEnabled)
        bannerPager.offscreenPageLimit =
            if (peekEnabled) 1 else ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        bannerPager.setPageTransformer(
            if (peekEnabled) MarginPageTransformer(transformGap) else null
        )
        // A single card cannot be swiped.
        bannerPager.isUserInputEnabled = cardCount > 1
        binding.viewSpace.visibility = if (newUi) View.GONE else View.VISIBLE
        val indicatorParams = binding.llIndicator.layoutParams as ConstraintLayout.LayoutParams
        // New style: the dots float over the pager's bottom edge with a bottom margin. Old style:
        // they sit below viewSpace with an 8dp top margin.
        indicatorParams.topToBottom =
            if (newUi) ConstraintLayout.LayoutParams.UNSET else binding.viewSpace.id
        indicatorParams.bottomToBottom = if (newUi) bannerPager.id else ConstraintLayout.LayoutParams.UNSET
        indicatorParams.topMargin = if (newUi) 0 else DensityUtil.dpToPx(binding.root.context, 8f)
        indicatorParams.bottomMargin =
            if (newUi) resources.getDimensionPixelSize(R.dimen.banner_new_indicator_bottom) else 0
        binding.llIndicator.layoutParams = indicatorParams
        val indicatorPaddingX =
            if (newUi) resources.getDimensionPixelSize(R.dimen.banner_new_indicator_padding_horizontal)
            else 0
        val indicatorPaddingY =
            if (newUi) resources.getDimensionPixelSize(R.dimen.banner_new_indicator_padding_vertical)
            else 0
        binding.llIndicator.setPadding(
            indicatorPaddingX,
            indicatorPaddingY,
            indicatorPaddingX,
            indicatorPaddingY
        )
        // Resource 0 clears any background left from a previous new-style bind.
        binding.llIndicator.setBackgroundResource(
            if (newUi) R.drawable.bg_banner_new_indicator_background else 0
        )
    }

    private fun createIndicatorDots(binding: ItemBannerBinding, cardCount: Int, newUi: Boolean) {
        // Old dots are cleared first so repeated binds do not pile up dots. Fewer than two cards
        // shows no indicator.
        binding.llIndicator.removeAllViews()
        if (cardCount <= 1) {
            binding.llIndicator.visibility = View.GONE
            return
        }
        binding.llIndicator.visibility = View.VISIBLE
        val context = binding.root.context
        val normalWidth =
            if (newUi) binding.root.resources.getDimensionPixelSize(R.dimen.banner_new_indicator_dot)
            else DensityUtil.dpToPx(context, 6f)
        val dotHeight = DensityUtil.dpToPx(context, 4f)
        val dotMargin = DensityUtil.dpToPx(context, 4f)

        repeat(cardCount) { index ->
            val dot = ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    normalWidth,
                    dotHeight
                ).apply {
                    // Every dot except the first gets a 4dp start margin, so N dots have N-1 gaps.
                    if (index > 0) {
                        marginStart = dotMargin
                    }
                }
                setImageResource(
                    if (newUi) R.drawable.bg_banner_new_indicator_normal
                    else R.drawable.bg_indicator_normal
                )
            }
            binding.llIndicator.addView(dot)
        }
    }

    /**
     * Widens the dot at selectedPosition and resets every other dot to normal width, so the
     * previously selected dot shrinks back. An out-of-range position leaves every dot normal.
     */
    private fun updateIndicatorSelection(
        binding: ItemBannerBinding,
        selectedPosition: Int,
        newUi: Boolean
    ) {
        val context = binding.root.context
        val normalWidth =
            if (newUi) binding.root.resources.getDimensionPixelSize(R.dimen.banner_new_indicator_dot)
            else DensityUtil.dpToPx(context, 6f)
        val selectedWidth =
            if (newUi) binding.root.resources.getDimensionPixelSize(R.dimen.banner_new_indicator_selected)
            else DensityUtil.dpToPx(context, 8f)
        for (index in 0 until binding.llIndicator.childCount) {
            val dot = binding.llIndicator.getChildAt(index) as? ImageView
            val isSelected = index == selectedPosition
            if (isSelected) {
                dot?.layoutParams?.width = selectedWidth
                dot?.setImageResource(
                    if (newUi) R.drawable.bg_banner_new_indicator_selected
                    else R.drawable.bg_indicator_selected
                )
            } else {
                dot?.layoutParams?.width = normalWidth
                dot?.setImageResource(
                    if (newUi) R.drawable.bg_banner_new_indicator_normal
                    else R.drawable.bg_indicator_normal
                )
            }
            // The width was changed on the existing params object, so a layout pass has to be
            // requested for it to show.
            dot?.requestLayout()
        }
    }

    override fun bindView(
        holder: RecyclerView.ViewHolder,
        binding: ItemBannerBinding,
        item: BannerItem
    ) {
        // The position and the hasPrevious flag are read before the old controller's release sets
        // the pager adapter to null.
        val previousPosition = binding.vpBanner.currentItem
        val hasPrevious = holder in autoScrolls
        autoScrolls.remove(holder)?.release()

        bindItemTitle(binding.layoutItemTitle, item)

        val newUi = item.scheduleNewUi == 1
        updateLayout(binding, newUi, item.list.size)
        // With no cards the row keeps only its title and gets no controller. updateLayout has
        // already run with a count of 0.
        if (item.list.isEmpty()) {
            binding.vpBanner.visibility = View.GONE
            binding.llIndicator.visibility = View.GONE
            binding.llIndicator.removeAllViews()
            return
        }

        binding.vpBanner.visibility = View.VISIBLE
        // The height depends on GlobalParams.isLocked, not on newUi: 248dp when it is set, 140dp
        // otherwise.
        binding.vpBanner.updateLayoutParams<ViewGroup.LayoutParams> {
            height = DensityUtil.dpToPx(
                binding.root.context,
                if (GlobalParams.isLocked) BANNER_HEIGHT_NEW_UI else BANNER_HEIGHT_OLD_UI
            )
        }

        val adapter = BannerAdapter(item.list, item.scheduleNewUi)
        binding.vpBanner.adapter = adapter

        // 同一Holder重新绑定时保留原位置，否则使用适配器给出的起始位置。
        val initialPosition = if (hasPrevious && previousPosition > 0) {
            // A rebind of the same holder restores its page, clamped to the new adapter. For
            // example, previous 12 with 10 items gives 9. Position 0 or a fresh holder uses
            // getVirtualItemCount().
            previousPosition.coerceAtMost(adapter.itemCount - 1)
        } else {
            adapter.getVirtualItemCount()
        }
        binding.vpBanner.setCurrentItem(initialPosition, false)

        createIndicatorDots(binding, item.list.size, newUi)
        // Maps the pager position to a card index; with 3 cards, position 7 selects dot 1.
        updateIndicatorSelection(binding, initialPosition % item.list.size, newUi)

        // attach starts playback at once if the conditions already hold; otherwise the pre-draw
        // check starts it later.
        val controller = AutoPlayController(holder, binding, item)
        autoScrolls[holder] = controller
        controller.attach()
    }

    override fun onItemShown(item: BannerItem, position: Int) {

    }

    fun releaseAll() {
        resumed = false
        // Loops over a snapshot of the values, then empties the map so no released controller can
        // be resumed.
        autoScrolls.values.toList().forEach { it.release() }
        autoScrolls.clear()
    }

    fun stopAll() {
        // Controllers stay in the map, so resumeAll can restart them later.
        resumed = false
        autoScrolls.values.toList().forEach { it.stop() }
    }

    fun resumeAll() {
        // The flag is set before start so that canAutoPlay can pass.
        resumed = true
        autoScrolls.values.toList().forEach { it.start() }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder, binding: ItemBannerBinding) {
        autoScrolls.remove(holder)?.release()
        binding.llIndicator.removeAllViews()
    }

    /**
     * Drives timed paging for one bound row and listens for attach and detach of the row's root
     * view. Once release sets destroyed, start and tryStart do nothing.
     */
    private inner class AutoPlayController(
        private val holder: RecyclerView.ViewHolder,
        private val binding: ItemBannerBinding,
        private val item: BannerItem
    ) : View.OnAttachStateChangeListener {
        private val pager: ViewPager2 = binding.vpBanner
        private val newUi = item.scheduleNewUi == 1
        private val visibleRect = Rect()
        private var running = false
        private var destroyed = false
        private var viewTreeObserver: ViewTreeObserver? = null
        /**
         * The last card index reported as a page view; -1 makes the next updatePage report again.
         */
        private var lastPosition = -1
        /**
         * Runs tryStart before every draw and returns true so drawing continues. This starts or
         * stops playback as visibility or the resumed flag changes.
         */
        private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
            tryStart()
            true
        }

        private val scrollTask = object : Runnable {
            override fun run() {
                if (!canAutoPlay() || item.list.size <= 1) {
                    stop()
                    return
                }
                // Steps one page forward. Past the adapter's last item it jumps to
                // getVirtualItemCount(), or to 0 if the adapter is not a BannerAdapter.
                val next = if (pager.currentItem + 1 < (pager.adapter?.itemCount ?: 0)) {
                    pager.currentItem + 1
                } else {
                    (pager.adapter as? BannerAdapter)?.getVirtualItemCount() ?: 0
                }
                pager.setCurrentItem(next, true)
                scheduleScroll()
            }
        }

        private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updatePage(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (!running || !canAutoPlay()) return
                when (state) {
                    // Dragging cancels the pending auto-step so it does not fight the user. Idle
                    // restarts the full three-second delay.
                    ViewPager2.SCROLL_STATE_DRAGGING -> handler.removeCallbacks(scrollTask)
                    ViewPager2.SCROLL_STATE_IDLE -> scheduleScroll()
                }
            }
        }

        fun attach() {
            binding.root.addOnAttachStateChangeListener(this)
            start()
        }

        /**
         * Marks the controller destroyed before stopping so that a pre-draw or attach callback
         * cannot restart it.
         */
        fun release() {
            destroyed = true
            stop()
            removePreDrawListener()
            binding.root.removeOnAttachStateChangeListener(this)
            pager.adapter = null
        }

        override fun onViewAttachedToWindow(view: View) {
            start()
        }

        /**
         * The listener is removed first because the observer may change by the next attach, where
         * start registers again.
         */
        override fun onViewDetachedFromWindow(view: View) {
            removePreDrawListener()
            stop()
        }

        fun start() {
            if (destroyed || !binding.root.isAttachedToWindow) {
                return
            }
            // 视图树观察者变化时，改在新的观察者上注册预绘制监听。
            val observer = binding.root.viewTreeObserver
            // The root's observer object can differ after reattaching, so the listener moves to
            // the current one and is never registered twice.
            if (viewTreeObserver !== observer) {
                removePreDrawListener()
                observer.addOnPreDrawListener(preDrawListener)
                viewTreeObserver = observer
            }
            tryStart()
        }

        private fun tryStart() {
            if (destroyed) {
                return
            }
            // A running controller that loses a condition, such as going off screen, is stopped
            // here from the pre-draw check.
            if (!canAutoPlay()) {
                if (running) {
                    stop()
                }
                return
            }
            if (running) {
                return
            }
            // Registration happens only on the transition to running, which stop undoes, so the
            // callback is never added twice.
            pager.registerOnPageChangeCallback(pageCallback)
            running = true
            updatePage(pager.currentItem)
            scheduleScroll()
        }

        fun stop() {
            running = false
            // Resetting this makes the current page report a page view again after a restart.
            lastPosition = -1
            pager.unregisterOnPageChangeCallback(pageCallback)
            handler.removeCallbacks(scrollTask)
            (pager.getChildAt(0) as RecyclerView).stopScroll()
        }

        private fun removePreDrawListener() {
            // isAlive is checked because removing a listener from a dead ViewTreeObserver throws.
            viewTreeObserver?.takeIf { it.isAlive }?.removeOnPreDrawListener(preDrawListener)
            viewTreeObserver = null
        }

        private fun canAutoPlay(): Boolean {
            return resumed && isBoundToCurrent() && item.list.isNotEmpty() &&
                    ViewVisibilityUtil.isVisibleInRect(binding.root, visibleRect)
        }

        /**
         * Stale when released, replaced in autoScrolls, unpositioned, or when the HomePageAdapter
         * item at the holder's position no longer equals this item.
         */
        private fun isBoundToCurrent(): Boolean {
            val homeAdapter = holder.bindingAdapter as? HomePageAdapter ?: return false
            val position = holder.bindingAdapterPosition
            return !destroyed && autoScrolls[holder] === this && position != RecyclerView.NO_POSITION &&
                    homeAdapter.items.getOrNull(position) == item
        }

        private fun scheduleScroll() {
            // Removing first keeps at most one pending step per controller.
            handler.removeCallbacks(scrollTask)
            if (canAutoPlay() && item.list.size > 1) {
                handler.postDelayed(scrollTask, AUTO_SCROLL_DELAY_MS)
            }
        }

        private fun updatePage(position: Int) {
            if (!running || !canAutoPlay()) {
                return
            }
            // With 3 cards, position 8 gives card 2.
            val realPosition = position % item.list.size
            updateIndicatorSelection(binding, realPosition, newUi)
            // The page view is logged only when the real card changes, so re-selecting the same
            // card does not log it twice.
            if (lastPosition != realPosition) {
                lastPosition = realPosition
                DataCollect.onPvEvent(
                    AppDeviceInfo.getAppContext(),
                    "PG_BANNER",
                    Pair.create("newUi", item.scheduleNewUi.toString()),
                    Pair.create("id", item.list[realPosition].id)
                )
            }
        }
    }
}
