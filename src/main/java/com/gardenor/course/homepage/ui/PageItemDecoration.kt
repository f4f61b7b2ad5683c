/*
 * Sets each home card's top offset from its adapter position.
 */
package com.gardenor.course.homepage.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.course.R

/**
 * Vertical gap above every home card but the first.
 */
class PageItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Position 0, or -1 (NO_POSITION) for a view being removed, gets 0. Position 3 gets the
        // spacing dimension.
        outRect.top = if (position > 0) parent.resources.getDimensionPixelSize(R.dimen.home_item_spacing) else 0
    }
}
