/*
 * Sets per-item grid offsets so columns get equal spacing. With includeEdge, every column's two
 * sides add up to spacing, and the outer edges get spacing too. Without it, only the gaps between
 * items get spacing. RTL layouts mirror the left and right values.
 */
package app.cyvenix

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        val isRtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL

        if (includeEdge) {
            // Outer edges get spacing too; the first row also gets top spacing
            val left = spacing - column * spacing / spanCount
            val right = (column + 1) * spacing / spanCount
            if (isRtl) {
                outRect.right = left
                outRect.left = right
            } else {
                outRect.left = left
                outRect.right = right
            }

            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            // Spacing only between items; rows after the first get top spacing
            val left = column * spacing / spanCount
            val right = spacing - (column + 1) * spacing / spanCount
            if (isRtl) {
                outRect.right = left
                outRect.left = right
            } else {
                outRect.left = left
                outRect.right = right
            }
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
