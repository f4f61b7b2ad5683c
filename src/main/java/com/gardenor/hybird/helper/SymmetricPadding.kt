/*
 * Caps a title's width so it stays centred without running under a button. After layout, the first
 * referenced view is taken as the button and the second as the title TextView; the button's reach
 * from its nearer edge, plus a padding dimension, is reserved on both sides.
 */
package com.gardenor.hybird.helper

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardenor.hybird.R

class SymmetricPadding(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) :
    ConstraintHelper(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // Hidden, since the helper only adjusts the views it references.
        visibility = GONE
    }

    override fun updatePostLayout(container: ConstraintLayout) {
        val parentWidth = container.width

        // Both a button reference and a title reference are needed; with fewer, nothing is
        // changed.
        if (mCount < 2) {
            return
        }
        val viewArray = getViews(container)

        val leftButton = viewArray[0]
        val title = viewArray[1]

        if (title !is TextView) {
            return
        }

        if (leftButton.visibility == GONE) { // leftButton消失了，则不需要留出左侧位置
            return
        }

        val horizontalPadding =
            resources.getDimensionPixelSize(R.dimen.webview_title_padding_horizontal)

        val titleCenter = (leftButton.left + leftButton.right).toFloat() / 2

        // 标题居中，两侧都要留出按钮占用的宽度
        val sideWidth = if (titleCenter < parentWidth / 2F) {
            leftButton.right
        } else {
            parentWidth - leftButton.left
        }

        val newWidth = parentWidth - (sideWidth + horizontalPadding) * 2


        // Non-positive widths are skipped, and an unchanged width is not set again.
        if (newWidth > 0 && title.maxWidth != newWidth) {
            title.maxWidth = newWidth
        }
    }
}
