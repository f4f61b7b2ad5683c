/*
 * Binds a home-feed section with a nested vertical list of study items under a shared title row.
 * bindView hides the inner RecyclerView when the item's list is empty. Otherwise it reuses or
 * attaches an ExclusiveStudyAdapter, sets up the layout manager and a spacing decoration once per
 * view, and passes the list to the adapter with submitList. The private BottomSpaceDecoration puts
 * a fixed gap between rows but none after the last one, and onItemShown logs a page-view event.
 */
package com.gardenor.course.homepage.binder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.course.databinding.ExclusiveStudyBinding as ItemExclusiveStudyBinding
import com.gardenor.course.homepage.adapter.ExclusiveStudyAdapter
import com.gardenor.course.homepage.model.ExclusiveStudyItem

class ExclusStudyBinder : BaseBinder<ExclusiveStudyItem, ItemExclusiveStudyBinding>(ItemExclusiveStudyBinding::inflate) {

    override fun getLayoutId(): Int = 14

    override fun bindView(holder: RecyclerView.ViewHolder, binding: ItemExclusiveStudyBinding, item: ExclusiveStudyItem) {
        bindItemTitle(binding.itemTitle, item)
        if (item.list.isEmpty()) {
            binding.studyList.visibility = View.GONE
            // An empty list skips all adapter work; the list is made VISIBLE again on the next
            // non-empty bind.
            return
        }

        binding.studyList.visibility = View.VISIBLE
        // Reuse the adapter already attached to a recycled view
        val adapter = if (binding.studyList.adapter is ExclusiveStudyAdapter) {
            binding.studyList.adapter as ExclusiveStudyAdapter
        } else {
            val adapter = ExclusiveStudyAdapter()
            binding.studyList.adapter = adapter
            adapter
        }
        // A null layout manager means this view has not been set up yet, so the layout manager,
        // scrolling flags and decoration are added only on its first bind. Turning off nested
        // scrolling keeps the inner list out of nested scrolling with the outer feed.
        if (binding.studyList.layoutManager == null) {
            binding.studyList.layoutManager= LinearLayoutManager(holder.itemView.context)
            binding.studyList.isNestedScrollingEnabled = false
            binding.studyList.setHasFixedSize(true)
            // The count check stops a repeated setup from stacking a second decoration, which
            // would double the gap.
            if (binding.studyList.itemDecorationCount == 0) {
                val bottomSpace = ScreenUtils.dpToPx(binding.studyList.context, 12f)
                binding.studyList.addItemDecoration(BottomSpaceDecoration(bottomSpace))
            }
        }
        adapter.submitList(item.list)
    }

    override fun onItemShown(item: ExclusiveStudyItem, position: Int) {
        DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_HOME_LEARNING_TASK_VIEW")
    }

    /** Adds a bottom gap below every item except the last one. */
    private class BottomSpaceDecoration(
        private val spacing: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // A view that is being removed or is not yet bound reports NO_POSITION and gets no
            // offset.
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) {
                return
            }

            val itemCount = state.itemCount
            // Example: with 4 items, positions 0 to 2 get the bottom gap and position 3, the last,
            // gets none, so no space trails the list.
            if (position < itemCount - 1) {
                outRect.bottom = spacing
            }
        }
    }
}
