/*
 * Horizontal strip of date cells, each one fifth of the screen's short side wide, drawing a date
 * with its weekday below it. setSlots turns the slot list into cells placed side by side and
 * requests a layout. onMeasure sizes the view to all cells plus 8dp, or to zero when there are
 * none, and onDraw paints each cell.
 */
package com.gardenor.coursedetail.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.FontManager;
import com.gardenor.coursedetail.bean.OCOpenTimeResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 每屏显示五天的日期选择器
 * 
 */

public class OcDatePickerView extends View {

	/**
	 * Five cells fill the short side of the screen, so longer lists need a scrolling parent.
	 */
	private static final int VISIBLE_COUNT = 5;

	private int cellCount = 0;// 实际格子的数量

	public OcDatePickerView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置日期对象
	 * 
	 * @param slotList
	 *            时间表集合
	 */

	public void setSlots(List<OCOpenTimeResp.SlotListBean> slotList) {
		if (cells != null) {
			cells.clear();
		}

		// A null list gives zero cells, the same as an empty one.
		cellCount = slotList == null ? 0 : slotList.size();

		for (int i = 0; i < cellCount; i++) {
			DateCell cell = new DateCell();
			OCOpenTimeResp.SlotListBean slotItem = slotList.get(i);
			// Cell i is centered at i * width + width / 2, for example with a 216px cell width
			// cell 2 is centered at 540.
			DateCell.setCenterX(cell, DateCell.getCellWidth() * i + DateCell.getCellWidth() / 2);
			DateCell.setDate(cell, slotItem.date);
			DateCell.setWeekday(cell, slotItem.dayOfWeek);
			DateCell.setWeekend(cell, slotItem.is_weekend);

			if (cells == null) {
				cells = new ArrayList<>(cellCount);
			}

			cells.add(cell);
		}

		// Layout is requested only when cells exist, so clearing to an empty list does not trigger
		// remeasuring by itself.
		if (!CollectionUtils.isEmpty(cells)) {
			requestLayout();
		}

	}

	private List<DateCell> cells;

	/** 格子类 **/
	private static class DateCell {

		/**
		 * Static values are computed once when the class loads, so they keep the screen metrics
		 * read at that time.
		 */
		private static final int cellWidth = (int) AppDeviceInfo.screenShortSide / VISIBLE_COUNT;

		private static final int cellHeight = ScreenUtils.dipToPx(72f);

		/**
		 * Baseline of the date text, measured from the view top.
		 */
		private int dateY = ScreenUtils.dipToPx(39f);

		private int margin = ScreenUtils.dipToPx(12f);

		private int centerX = cellWidth / 2;

		private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		private int dateTextSize = ScreenUtils.spToPxFromApp(18);

		private int weekTextSize = ScreenUtils.spToPxFromApp(12);

		private String date, weekday;

		/**
		 * Any nonzero value draws the weekday in the accent color.
		 */
		private int weekend = 0;

		static void setWeekend(DateCell cell, int weekend) {
			cell.weekend = weekend;
		}

		static void setCenterX(DateCell cell, int centerX) {
			cell.centerX = centerX;
		}

		static void setWeekday(DateCell cell, String weekdayIndex) {
			cell.weekday = weekdayIndex;
		}

		static void setDate(DateCell cell, String date) {
			cell.date = date;
		}

		static int getCellHeight() {
			return cellHeight;
		}

		static int getCellWidth() {
			return cellWidth;
		}

		/**
		 * Both texts are centered on centerX; the weekday baseline sits margin above the cell
		 * bottom, at 60dp for a 72dp cell.
		 */
		public void drawCell(Canvas canvas) {
			// 先画日期
			paint.setColor(0xFF000000);
			paint.setTextSize(dateTextSize);
			paint.setTextAlign(Paint.Align.CENTER);
			FontManager.INSTANCE.setDefaultTypeface(paint);
			canvas.drawText(date, centerX, dateY, paint);

			// 再画星期几
			if (weekend == 0) {
				paint.setColor(0xFF000000);
			} else {
				paint.setColor(0xffc28700);
			}
			paint.setTextSize(weekTextSize);
			canvas.drawText(weekday, centerX, cellHeight - margin, paint);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Nothing is drawn before setSlots supplies cells.
		if (canvas == null || cells == null || cells.size() <= 0) {
			return;
		}

		for (DateCell item : cells) {
			item.drawCell(canvas);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (CollectionUtils.isEmpty(cells)) {
			setMeasuredDimension(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
		} else {
			// Width is cellCount cells plus 8dp, ignoring the parent's constraints; height is one
			// cell.
			int maxMeasureWidthWithPadding = DateCell.getCellWidth() * cellCount + ScreenUtils.dipToPx(8);
			int maxMeasureHeightWithPadding = DateCell.getCellHeight();
			setMeasuredDimension(MeasureSpec.makeMeasureSpec(maxMeasureWidthWithPadding, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(maxMeasureHeightWithPadding, MeasureSpec.EXACTLY));
		}

	}
}
