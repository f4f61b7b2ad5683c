/*
 * Lays out children in rows from left to right and wraps to a new row when a child no longer fits
 * the remaining width. A TextView that has more than one line gets a row to itself. onMeasure
 * counts the rows, stops at maxLines and records overflow; it reports the summed row heights plus
 * vertical spacing as the height. onLayout repeats the same wrapping to place every child and does
 * not check maxLines.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.basiclib.util.RtlUtils;

public class NewLineSequentialLayout extends LinearLayout {

	int verticalSpacing = 20;
	int horizontalSpacing = 1;

	/**
	 * Zero or below means no row limit.
	 */
	int maxLines = 0;// View 自己的maxLines

	int mlineCount = 1;
	/**
	 * Recomputed on each measure pass; it is true when a child other than the last could not fit
	 * within maxLines.
	 */
	boolean overflow = false;
	
	public NewLineSequentialLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		initView();
	}

	public NewLineSequentialLayout(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView() {
		RtlUtils.flipViewIfRtl(this);
	}

	public boolean isOverflow() {
		return overflow;
	}

	public void setSpacing(int horizontal, int vertical) {
		// A negative value keeps the current spacing. No relayout is requested here.
		if (vertical >= 0) {
			verticalSpacing = vertical;
		}

		if (horizontal >= 0) {
			horizontalSpacing = horizontal;
		}
	}

	public static final int DEFAULT_MAX_LINES = 1;
	public int getMaxLines() {
		return this.maxLines;
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getChildCount();
		int wrap_width = r - l;
		int x = 0;
		int y = 0;
		int line_height = 0;
		int remain_width = wrap_width;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			final int childw = child.getMeasuredWidth();
			final int childh = child.getMeasuredHeight();
			int lineCount = -1;
			//如果是textview的话，并且行数为多行的话，单独占一行。
			if(child instanceof TextView) {
				lineCount = ((TextView) child).getLineCount();
				// A multi-line TextView that does not start a row forces a break here, so it
				// begins a new row.
				if(lineCount > 1 && remain_width < wrap_width) {//换行
					remain_width = 0;
				}
			}
			// Example: width 300, spacing 1, children 100px wide. remaining width goes 300, 199,
			// 98, and the third child breaks to a new row because 98 < 100.
			if (remain_width < childw) {// 换行，绘制
				y += line_height + verticalSpacing;
				x = 0;
				line_height = 0;
				remain_width = wrap_width;
			}
			line_height = Math.max(line_height, childh);

			// Positions start at 0 and ignore the layout's padding. y grows by the tallest child
			// in the row plus verticalSpacing.
			child.layout(x, y, x + childw, y + childh);
			x += childw + horizontalSpacing;
			remain_width = remain_width - childw - horizontalSpacing;
			if(lineCount > 1) {//child占多行，下一个在新行
				remain_width = 0;
				x = 0;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int count = getChildCount();
		int wrap_width = MeasureSpec.getSize(widthMeasureSpec);
		mlineCount = 1;
		overflow = false;
		int padding_width = wrap_width;
		int remain_width = padding_width;
		int y = 0;
		int line_height = 0;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			RtlUtils.flipViewIfRtl(child);
			// Width is capped at the full width less one horizontal spacing, and the height is
			// left free. After this call the TextView line count is ready for the check below.
			child.measure(
					MeasureSpec.makeMeasureSpec(wrap_width
							- horizontalSpacing, MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

			int childw = child.getMeasuredWidth();
			int childh = child.getMeasuredHeight();
			
			int lineCount = -1;
			if(child instanceof TextView) {
				lineCount = ((TextView) child).getLineCount();
				if(lineCount > 1 && remain_width < padding_width) {//换行
					remain_width = 0;
				}
			}
			if (remain_width < childw) {// 换行，绘制
				// The first break that would go past maxLines stops measuring; if that child is
				// the last one, overflow stays false.
				if (maxLines > 0 && mlineCount >= maxLines ) {
					if(i != count-1) {
						overflow = true;
					}
					break;//满了停止添加
				}
				mlineCount++;
				
				y += line_height;
				remain_width = padding_width;
				line_height = 0;
			}
			line_height = Math.max(line_height, childh);
			remain_width = remain_width - childw-horizontalSpacing;
			if(lineCount > 1) {//child占多行，下一个在新行
				// Setting zero remaining width after a multi-line child forces the next child onto
				// a new row.
				remain_width = 0;
			}
		}
		// Spacing counts only the gaps between rows. Three rows of 40px with spacing 20 give 120 +
		// 2 * 20 = 160.
		setMeasuredDimension(
				wrap_width,
				y + line_height + (mlineCount - 1) * verticalSpacing);
	}

	public void setMaxLines(int maxlines) {
		this.maxLines = maxlines;
		requestLayout();
	}

}
