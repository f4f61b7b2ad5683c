/*
 * Gives each home-page row a horizontal inset from home_horizontal_padding on both sides. Rows of
 * view type 10 or 16, and type 11 rows whose BannerItem has scheduleNewUi equal to 1, stay full
 * width.
 */
package com.gardenor.course.homepage.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.course.R
import com.gardenor.course.homepage.adapter.HomePageAdapter
import com.gardenor.course.homepage.model.BannerItem

class BannerItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Both sides are zeroed first, so every early return below leaves the row with no
        // horizontal inset.
        outRect.left = 0
        outRect.right = 0
        
        val viewHolder = parent.getChildViewHolder(view)
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        
        val adapter = viewHolder.bindingAdapter ?: return
        val type = adapter.getItemViewType(position)
        // This is null when the adapter is not a HomePageAdapter or the position is out of range,
        // so such a type 11 row gets the padding.
        val item = (adapter as? HomePageAdapter)?.items?.getOrNull(position) as? BannerItem
        
        // 特定类型的item不加padding
        if (type == 10 ||
            type == 16 ||
            (type == 11 && item?.scheduleNewUi == 1)) {
            return
        }
        
        // 其他item添加水平padding
        val padding = parent.resources.getDimensionPixelSize(R.dimen.home_horizontal_padding)
        outRect.left = padding
        outRect.right = padding
    }
}
