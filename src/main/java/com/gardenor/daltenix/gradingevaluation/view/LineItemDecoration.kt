/*
 * Draws one horizontal line across the vertical middle of the RecyclerView, between its left and
 * right padding, beneath the item views.
 */
package com.gardenor.daltenix.gradingevaluation.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.gardenor.raccoon.common.utils.DisplayUtil

class LineItemDecoration(
    private val firstColor: Int = Color.parseColor("#FFFFFBDE"),
    private val secondColor: Int = Color.parseColor("#FFFFFBDE")
) : RecyclerView.ItemDecoration() {
    /**
     * The stroke is 1dp converted to pixels, so the line keeps the same physical thickness across
     * screen densities.
     */
    private val firstPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = firstColor
        strokeWidth = DisplayUtil.dpToPxApp(1f).toFloat()
    }

    private val secondPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = secondColor
        strokeWidth = DisplayUtil.dpToPxApp(1f).toFloat()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.bottom = DisplayUtil.dpToPxApp(0f)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Despite its name this is the list's vertical midpoint, not a row height; a list 180px
        // tall draws the line at y=90.
        val itemHeight = parent.height / 2f
        c.drawLine(
            parent.paddingLeft.toFloat(),
            itemHeight,
            (parent.width - parent.paddingRight).toFloat(),
            itemHeight,
            firstPaint
        )
        super.onDraw(c, parent, state)
    }
}
