/*
 * Draws a horizontal row of day cells, each with a large day number above the middle and a smaller
 * weekday below. setDates builds the cells from schedule beans, taking the cell width from a
 * DatePickerView and writing the cell count into DatePickerView.B. onMeasure sizes the view from
 * that count, and onDraw paints each cell plus an optional top divider. Font sizes, metrics and
 * cell height and width live in static DateCell fields set by DateCell.init in the constructor, so
 * they are shared by every instance.
 */
package com.gardenor.bespoke.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.FontManager;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.TeacherScheduleInfoBean;
import com.gardenor.bespoke.bean.search.SearchClassTimeBean;

import java.util.ArrayList;
import java.util.List;

public class TimePickerView extends View {

	private boolean showDivider;
	private int dividerColor;
	private Paint dividerPaint;
	private List<DateCell> dateCells;

	public TimePickerView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimePickerView);
		// Divider settings come from the styleable; its Paint is built only when the divider is
		// on, and onDraw draws it only then.
		showDivider = a.getBoolean(R.styleable.TimePickerView_divider_line, false);
		dividerColor = a.getColor(R.styleable.TimePickerView_divider_color, 0xffe3e3e3);
		if (showDivider) {
			initDivider();
		}
		a.recycle();
		// Must run before any cell draws: it sets the static cell height, text sizes and font
		// metrics.
		DateCell.init(context);
	}

	private void initDivider() {
		dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dividerPaint.setColor(dividerColor);
		dividerPaint.setStrokeWidth(ScreenUtils.dipToPx(1.0F));
	}

	// 按日期列表生成每一天的单元格
	public void setDates(DatePickerView pickerView, List<TeacherScheduleInfoBean.DatePickerViewBean> dates) {
		DateCell.setCellWidth(pickerView.getBlockWidth());
		if (dates == null) {
			return;
		}
		DatePickerView.B = dates.size();
		int len = dates.size();
		// Every entry gets a cell, including null ones, which have no text and draw nothing but
		// still take a slot; cells are appended to dateCells. Example: cellWidth 200 and
		// TEXT_PADDING_X 16 give offsets 32, 232, 432.
		for (int i=0;i<len;++i) {
			DateCell dateCell = new DateCell();
			SearchClassTimeBean item = dates.get(i);
			if(item!=null) {
				dateCell.setDateText(DateTimeUtils2.extractDay(item.date));
				dateCell.setWeekText(item.week);
				dateCell.setWeekend(item.is_weekend==1);
			}
			dateCell.setOffsetX(DateCell.getCellWidth() * i + DateCell.TEXT_PADDING_X * 2);
			if (dateCells == null) {
				dateCells = new ArrayList<>(DatePickerView.B);
			}
			dateCells.add(dateCell);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (canvas == null) {
			return;
		}
		if (dateCells == null || dateCells.size() <= 0) {
			return;
		}
		for (DateCell cell : dateCells) {
			cell.draw(canvas);
		}
		if (showDivider) {
			canvas.drawLine(0, 0, getWidth(), 0, dividerPaint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = 0, height = 0;
		if (dateCells == null || dateCells.size() <= 0) {
			width = height = 0;
		} else {
			// Width covers every cell plus three paddings: 7 cells of 200 with padding 16 give
			// 1448; height is the fixed row height.
			width = DateCell.getCellWidth() * DatePickerView.B + DateCell.TEXT_PADDING_X * 3;
			height = DateCell.getCellHeight();
		}
		setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}

	private static class DateCell {

		private static final int ROW_HEIGHT_DP = 60;
		public static final int TEXT_PADDING_X = ScreenUtils.dipToPx(8.0F);
		public static final int TEXT_PADDING_Y = ScreenUtils.dipToPx(4.0F);
		private static float largeTextSize;
		private static float smallTextSize;
		private static float ascent;
		private static float descent;
		private static float baselineGap;
		private static int cellWidth = 0;
		private static int cellHeight = 0;
		private static Paint labelPaint;
		private String dateText;
		private String weekText;
		private boolean weekend;
		private int offsetX;

		public static void init(Context context) {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			// 60 dp rounded to whole pixels; at density 2.0 that is 120.
			cellHeight = (int) (ROW_HEIGHT_DP * metrics.density + 0.5f);
			baselineGap = 3f * metrics.density;

			labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			labelPaint.setColor(0xFFFFFFFF);

			largeTextSize = 17 * metrics.scaledDensity;
			labelPaint.setTextSize(largeTextSize);
			labelPaint.setTextAlign(Paint.Align.CENTER);
			// descent comes from the Paint at the large text size; ascent is then replaced by
			// the small size's value.
			Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
			descent = fontMetrics.descent;
			ascent = fontMetrics.ascent;

			smallTextSize = 12 * metrics.scaledDensity;
			labelPaint.setTextSize(smallTextSize);
			Paint.FontMetrics fontMetrics2 = labelPaint.getFontMetrics();
			ascent = fontMetrics2.ascent;
		}


		private static void drawLabel(Canvas canvas, String text, Paint paint, DateCell dateCell, boolean isLarge) {
			if (TextUtils.isEmpty(text))
				return;
			if (isLarge) {
				paint.setTextSize(largeTextSize);
				// The large text's baseline is placed so its descent ends baselineGap above the
				// middle; the small text (ascent is negative) starts baselineGap below it, leaving
				// 2*baselineGap between the lines. Both are centred at offsetX + cellWidth/2 -
				// TEXT_PADDING_X.
				canvas.drawText(text, dateCell.offsetX + cellWidth / 2 - TEXT_PADDING_X, cellHeight / 2 - baselineGap - descent, paint);
			} else {
				paint.setTextSize(smallTextSize);
				canvas.drawText(text, dateCell.offsetX + cellWidth / 2 - TEXT_PADDING_X, cellHeight / 2 + baselineGap - ascent, paint);
			}
		}

		static int getCellWidth() {
			return cellWidth;
		}

		static void setCellWidth(int w) {
			cellWidth = w;
		}

		static int getCellHeight() {
			return cellHeight;
		}

		void setDateText(String text) {
			this.dateText = text;
		}

		void setWeekText(String text) {
			this.weekText = text;
		}

		void setOffsetX(int offsetX) {
			this.offsetX = offsetX;
		}

		void setWeekend(boolean weekend) {
			this.weekend = weekend;
		}

		public void draw(Canvas canvas) {
			// Skips cells wholly outside the clip, so only visible cells in a wide row do any text
			// work.
			if (canvas.quickReject(offsetX, 0, offsetX + cellWidth, cellHeight, Canvas.EdgeType.AA)) {
				return;
			}
			int labelColor;
			labelPaint.setColor(0xFF1E1E1E);
			FontManager.INSTANCE.setDefaultTypeface(labelPaint);
			drawLabel(canvas, dateText, labelPaint, this, true);

			// Weekend weekdays get the accent colour unless GlobalParams.isArabic() is true; the
			// day number always uses the dark colour.
			if (!GlobalParams.isArabic() && weekend) {
				labelColor = 0xFFC28700;
			} else {
				labelColor = 0xFF666666;
			}
			labelPaint.setColor(labelColor);
			drawLabel(canvas, weekText, labelPaint, this, false);
		}

	}
}
