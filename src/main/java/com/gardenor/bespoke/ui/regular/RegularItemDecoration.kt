/*
 * Spaces the items of one horizontal row of spanCount items, giving the outer edges 16dp and each
 * inner side 6dp, so neighbouring items end up 12dp apart.
 */
package com.gardenor.bespoke.ui.regular

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.basiclib.common.utils.DensityUtil

class RegularItemDecoration(val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {

        // The last-item check runs first, so with spanCount 1 the single item at position 0 gets
        // 6dp left and 16dp right.
        when {
            (parent.getChildPosition(view) == spanCount - 1) -> {//最后一个
                outRect.right = DensityUtil.dipToPx(16f)
                outRect.left = DensityUtil.dipToPx(6f)
            }
            (parent.getChildPosition(view) != 0) -> {
                outRect.right = DensityUtil.dipToPx(6f)
                outRect.left = DensityUtil.dipToPx(6f)
            }
            else -> {
                outRect.right = DensityUtil.dipToPx(6f)
                outRect.left = DensityUtil.dipToPx(16f)
            }
        }
    }
}
