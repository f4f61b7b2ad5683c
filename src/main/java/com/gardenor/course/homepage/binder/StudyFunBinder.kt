/*
 * Binds the study-resource card, a two-column grid of resource cards under a title. The adapter is
 * reused across binds and receives each new list. The GridLayoutManager, its span rule and the
 * spacing decoration are set up only when the RecyclerView has no layout manager yet. The span
 * rule makes the first card full width whenever the count is odd. SpacingDecoration reads that
 * same rule to place gaps between columns and rows, mirrored for Arabic.
 */
package com.gardenor.course.homepage.binder

import android.graphics.Rect
import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.DensityUtil
import com.gardenor.basiclib.common.utils.UserPrefs
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.course.databinding.ItemStudyFunBinding
import com.gardenor.course.homepage.adapter.StudyFunAdapter as StudyCardAdapter
import com.gardenor.course.homepage.model.HomePageItem
import com.gardenor.course.homepage.model.StudyFunItem

/**
 * 好玩好学（资源区）绑定器
 * 使用网格布局展示资源卡片
 */
class StudyFunBinder :
    BaseBinder<StudyFunItem, ItemStudyFunBinding>(ItemStudyFunBinding::inflate) {

    override fun getLayoutId(): Int = 9

    override fun onMoreClick(item: HomePageItem) {
        // Unlike the schedule card, this card takes the pay or free status from UserPrefs.isBuy.
        DataCollect.onClickEvent(
            AppDeviceInfo.getAppContext(),
            "CK_HOME_RESOURCE_MORE_CLICK",
            Pair.create("user_status", if (UserPrefs.isBuy()) "pay" else "free")
        )
    }

    override fun bindView(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        binding: ItemStudyFunBinding,
        item: StudyFunItem
    ) {
        // 绑定标题和跳转更多
        bindItemTitle(binding.itemTitle, item)

        // When a recycled view is bound, the attached adapter is reused, so only the list changes.
        val adapter = binding.studyCards.adapter as? StudyCardAdapter
            ?: StudyCardAdapter().also { binding.studyCards.adapter = it }
        adapter.submitList(item.list)
        // 配置网格布局（仅一次）
        if (binding.studyCards.layoutManager == null) {
            val spanCount = 2
            val grid = GridLayoutManager(holder.itemView.context, spanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val count = adapter.itemCount
                        // itemCount is read at query time, so the rule follows later lists.
                        // Example with 5 cards: 5 % 2 == 1, so position 0 spans 2 columns and
                        // positions 1 to 4 fill two rows of pairs. With 4 cards, every card spans
                        // 1.
                        return if (count % spanCount == 1 && position == 0) spanCount else 1
                    }
                }
            }
            binding.studyCards.layoutManager = grid
            binding.studyCards.setHasFixedSize(true)
            binding.studyCards.setItemViewCacheSize(10)
            // This guard keeps a second SpacingDecoration from being added, which would double
            // every gap.
            if (binding.studyCards.itemDecorationCount == 0) {
                val hGap = DensityUtil.dpToPx(
                    binding.studyCards.context,
                    12f
                )
                val vGap = DensityUtil.dpToPx(
                    binding.studyCards.context,
                    12f
                )
                binding.studyCards.addItemDecoration(SpacingDecoration(spanCount, hGap, vGap))
            }
        }
    }

    override fun onItemShown(item: StudyFunItem, position: Int) {
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_HOME_RESOURCE_AREA_VIEW")
    }

    /**
     * 简单的网格间距装饰器（适配 RTL）。
     */
    private class SpacingDecoration(
        private val spanCount: Int,
        private val horizontalSpacing: Int,
        private val verticalSpacing: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Views that are being removed can report NO_POSITION, and they get no offsets.
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return

            val lp = parent.layoutManager as? GridLayoutManager ?: return
            val spanSizeLookup = lp.spanSizeLookup
            val spanSize = spanSizeLookup.getSpanSize(position)
            // Span index and group index come from the same lookup that lays out the grid, so the
            // gaps follow the odd-count rule.
            val spanIndex = spanSizeLookup.getSpanIndex(position, spanCount)
            val spanGroupIndex = spanSizeLookup.getSpanGroupIndex(position, spanCount)

            // Only rows after the first get the vertical gap above them, which leaves no extra
            // space at the top of the grid.
            if (spanGroupIndex > 0) {
                outRect.top = verticalSpacing
            }

            // A full-width card, such as the first card of an odd-sized list, gets no horizontal
            // inset.
            if (spanSize == spanCount) {
                return
            }

            // Example: if the 12 dp gap converts to 36 px, half is 18. The left column then gets 0
            // start and 18 end, and the right column 18 start and 0 end. That gives 36 px between
            // the columns and nothing at the outer edges. An odd pixel gap loses one pixel to
            // integer division.
            val half = horizontalSpacing / 2
            val isFirst = spanIndex == 0
            val isLast = spanIndex + spanSize == spanCount

            val start = if (isFirst) 0 else half
            val end = if (isLast) 0 else half

            // For Arabic, start and end map to right and left, so the outer edges stay flush in
            // the mirrored grid.
            if (GlobalParams.isArabic()) {
                outRect.right = start
                outRect.left = end
            } else {
                outRect.left = start
                outRect.right = end
            }
        }
    }
}
