/*
 * Builds and binds a home-page row made of a title bar above a horizontal list of teacher cards.
 * The factory methods inflate the row, optionally apply a dp margin to both the title and the
 * list, and configure the inner RecyclerView once. bindViewHolder and bindItem then fill the title
 * through ScheduleTitleBinder and submit item.list to a TeacherRecommendAdapter. An optional touch
 * listener decides per gesture whether the parent may take over scrolling, and a decoration spaces
 * the cards.
 */
package com.gardenor.course.homepage.ui

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import annotations.Factory
import com.gardenor.basiclib.kotlinext.dpToPx
import com.gardenor.course.homepage.adapter.TeacherRecommendAdapter
import com.gardenor.course.homepage.model.TeacherRecommendItem
import com.gardenor.course.databinding.HorizontalScrollBinding
import kotlin.math.abs

class TeacherRecommendListBinder {

    private fun setupRecyclerView(binding: HorizontalScrollBinding, enableParentClickIntercept: Boolean) {
        // A non-null layoutManager marks that setup already ran. Because bindItem calls this on
        // every bind, the check stops decorations and touch listeners from stacking up.
        if (binding.scrollCards.layoutManager != null) return
        binding.scrollCards.apply {
            layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            adapter = TeacherRecommendAdapter()
            setHasFixedSize(false)
            setItemViewCacheSize(10)
            addItemDecoration(ItemSpacingDecoration())
            if (enableParentClickIntercept) {
                addOnItemTouchListener(ParentInterceptTouchListener())
            }
        }
    }

    @Factory
    fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return inflateViewHolder(parent)
    }

    @Factory
    fun createInterceptingViewHolder(parent: ViewGroup, disallowParent: Boolean): RecyclerView.ViewHolder {
        // disallowParent is passed through as enableParentClickIntercept.
        return inflateViewHolder(parent, enableParentClickIntercept = disallowParent)
    }

    @Factory
    fun inflateViewHolder(
        parent: ViewGroup,
        enableParentClickIntercept: Boolean = false,
        horizontalMarginDp: Int? = null
    ): RecyclerView.ViewHolder {
        val binding = HorizontalScrollBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // The margin is converted from dp to pixels. A null value leaves the inflated layout
            // unchanged.
            horizontalMarginDp?.let { margin -> applyHorizontalMargin(this, margin.dpToPx()) }
            setupRecyclerView(this, enableParentClickIntercept)
        }
        return TeacherRecommendViewHolder(binding)
    }

    fun bindViewHolder(holder: RecyclerView.ViewHolder, item: TeacherRecommendItem?) {
        // A null item leaves the holder as it was.
        val model = item ?: return
        // The holder must come from these factory methods; any other holder type makes this cast
        // throw.
        bindItem((holder as TeacherRecommendViewHolder).binding, model)
    }

    private fun applyHorizontalMargin(binding: HorizontalScrollBinding, margin: Int) {
        val root = binding.itemTitle.root
        // The cast requires the title root's layout params to be MarginLayoutParams.
        val params = root.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = margin
        params.rightMargin = margin
        root.layoutParams = params
        // The list's side padding equals the title margin, so the first card lines up with the
        // title. Top and bottom padding are kept.
        binding.scrollCards.setPadding(
            margin,
            binding.scrollCards.paddingTop,
            margin,
            binding.scrollCards.paddingBottom
        )
    }

    fun bindItem(binding: HorizontalScrollBinding, item: TeacherRecommendItem) {
        // 确保 RecyclerView 正确设置
        setupRecyclerView(binding, false)

        // 绑定标题
        ScheduleTitleBinder.bind(binding.itemTitle, item)

        // 设置内容
        val adapter = (binding.scrollCards.adapter as? TeacherRecommendAdapter)
            ?: TeacherRecommendAdapter().also { binding.scrollCards.adapter = it }
        adapter.submitList(item.list)
    }

    /**
     * 条目间距装饰器，统一控制横向滚动列表项的间隔。
     */
    private class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return

            // With no adapter attached, the count comes from the layout state instead.
            val itemCount = parent.adapter?.itemCount ?: state.getItemCount()
            val lastIndex = itemCount - 1
            // With zero or one item there is no spacing at all.
            if (lastIndex <= 0) return

            val spacing = 4.dpToPx()
            // Each inner edge gets 4dp, so neighbouring cards sit 8dp apart, while the outer edges
            // stay flush. For example, with 3 items and lastIndex 2: item 0 gets right 4dp, item 1
            // gets 4dp on both sides, and item 2 gets left 4dp.
            when (position) {
                0 -> outRect.right = spacing
                lastIndex -> outRect.left = spacing
                else -> {
                    outRect.left = spacing
                    outRect.right = spacing
                }
            }
        }
    }

    /**
     * 监听横向列表的触摸事件，根据移动方向决定是否拦截父容器滑动。
     */
    private class ParentInterceptTouchListener : RecyclerView.SimpleOnItemTouchListener() {
        /**
         * touchSlop and the start point are captured on each ACTION_DOWN and used by handleMove
         * for the rest of the gesture.
         */
        private var touchSlop = 0
        private var startX = 0f
        private var startY = 0f

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    startX = e.x
                    startY = e.y
                    touchSlop = ViewConfiguration.get(rv.context).scaledTouchSlop
                    // At the start of a gesture the parent is told not to intercept, so the list
                    // receives the early moves.
                    rv.parent?.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> handleMove(rv, e)
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> rv.parent?.requestDisallowInterceptTouchEvent(false)
            }
            // It always returns false, so the list still handles the touch itself; this listener
            // only steers the parent.
            return false
        }

        private fun handleMove(rv: RecyclerView, e: MotionEvent) {
            val deltaX = e.x - startX
            val deltaY = e.y - startY
            val absDeltaX = abs(deltaX)
            val absDeltaY = abs(deltaY)
            // Once movement passes the slop, the parent stays blocked only while horizontal
            // movement is larger. For example, dx 30 and dy 10 keep it blocked, while dx 5 and dy
            // 20 let the parent scroll. Equal distances also release the parent.
            if (absDeltaX > touchSlop || absDeltaY > touchSlop) {
                rv.parent?.requestDisallowInterceptTouchEvent(absDeltaX > absDeltaY)
            }
        }
    }

    /**
     * The holder keeps the binding so bindViewHolder can reach the title and the list.
     */
    private class TeacherRecommendViewHolder(val binding: HorizontalScrollBinding) :
        RecyclerView.ViewHolder(binding.root)
}
