/*
 * Builds tag-style text views in code, each wrap-content with centered text, a background drawable
 * and a fixed text color, ready for a caller to add to a parent. The two factories differ in view
 * class, text size, padding, decoration and color source. Both give every view they create the
 * same id, R.id.tv_tag_id, so several tags in one parent share that id.
 */
package com.gardenor.bespoke.util

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.view.BaseTextView
import com.gardenor.basiclib.widget.MyTextView
import com.gardenor.bespoke.R
import annotations.ApiMarker

class TagViewFactory {
    companion object {
        /**
         * Creates a 13sp tag from MyTextView. Only the fourth slot passed to setCornerDrawables is
         * non-zero, so the bespoke_icon_selected drawable goes only there.
         * setUseDrawableSize(true) is called before that drawable is set.
         */
        @ApiMarker
        @JvmStatic
        fun createTag(context: Context, value: String): MyTextView {
            val textView = MyTextView(context)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            textView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textView.text = value
            textView.id = R.id.tv_tag_id
            textView.setUseDrawableSize(true)
            textView.setCornerDrawables(0, 0, 0, R.drawable.bespoke_icon_selected)
            textView.gravity = Gravity.CENTER
            textView.setBackgroundResource(R.drawable.tea_filter_bg_new)
            // The text color is a raw ARGB int. The same literal is the time view's color and the
            // unselected filter color in BespokeCheckView.
            textView.setTextColor(-14803426)
            return textView
        }

        /**
         * Creates a smaller 12sp tag from BaseTextView, returned as a plain TextView. It has 4dp
         * start/end and 2dp top/bottom padding, converted to pixels with ScreenUtils.dipToPx.
         */
        @ApiMarker
        @JvmStatic
        fun createBaseTag(context: Context, value: String): TextView {
            val textView = BaseTextView(context)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            textView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textView.text = value
            textView.id = R.id.tv_tag_id
            textView.gravity = Gravity.CENTER
            textView.setPaddingRelative(
                ScreenUtils.dipToPx(4f),
                ScreenUtils.dipToPx(2f),
                ScreenUtils.dipToPx(4f),
                ScreenUtils.dipToPx(2f)
            )
            textView.setBackgroundResource(R.drawable.book_calss_tag_bg)
            // Unlike createTag, the color comes from a color resource resolved through the passed
            // context, not from a literal.
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_26B7FF))
            return textView
        }
    }
}
