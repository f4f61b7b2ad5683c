/*
 * Draws a horizontal strip of fixed-size cells, each showing a date above a count, and reports
 * which cell was tapped. setTimes turns the time list into TimeItem cells placed side by side,
 * onMeasure sizes the view to exactly fit them, and onDraw hands each cell the canvas. The cell
 * size, font metrics and Paint are static fields of TimeItem shared by all cells and views, filled
 * by initResources. onTouchEvent records where a finger lifts, and onClick turns that x into a
 * cell index for the listener.
 */
package com.gardenor.bespoke.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.util.FontManager;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.bean.ColTeaInfoBean;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MyTeaTimesView extends View implements View.OnClickListener {
	/**
	 * Cells in left-to-right order; null until the first setTimes, after which the same list is
	 * cleared and refilled.
	 */
	private List<TimeItem> items = null;
	private Context context;
	
	public interface OnTimeClickListener {
		void onTimeClick(int pos, ColTeaInfoBean.CtItemBean bean);
	}
	private OnTimeClickListener clickListener;
	/**
	 * Coordinates of the last ACTION_UP, written by onTouchEvent and read by onClick to find the
	 * tapped cell.
	 */
	private float touchX;
	private float touchY;
	/**
	 * Passed back unchanged with every click; the view itself never reads it.
	 */
	private ColTeaInfoBean.CtItemBean selectedItem;
	
	/**
	 * Static, so shared by every instance; set only by the two-argument constructor when
	 * GlobalParams.isChinese() is true, otherwise zero. drawText uses them to push the labels
	 * either side of the count.
	 */
	private static int commonLabelWidth;
	private static int lastLabelWidth;
	
	static int getLastLabelWidth() {
		return lastLabelWidth;
	}
	
	static int getCommonLabelWidth() {
		return commonLabelWidth;
	}

	public MyTeaTimesView(Context context) {
		super(context);
		this.context = context;
	}

	public MyTeaTimesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Fills TimeItem's static sizes and paint, which setTimes, onMeasure and draw all read, so
		// it must run before any of them; only this constructor calls it.
		TimeItem.initResources(context);
		Rect rect = new Rect();
		if (GlobalParams.isChinese()) {
			// Measuring range 0..1 takes the bounds of the first character only, at the text size
			// initResources last left on the shared paint (dateFontSize minus 6 px).
			TimeItem.getPaint().getTextBounds(ResourceUtil.getLocalizedString("common_course_times"), 0, 1, rect);
			commonLabelWidth = rect.width();
			TimeItem.getPaint().getTextBounds(ResourceUtil.getLocalizedString("tab_course_last_times"), 0, 1, rect);
			lastLabelWidth = rect.width();
		}
	}

	public MyTeaTimesView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}
	
	/**
	 * Cell i is placed at x = itemWidth * i, so with itemWidth 158 px the third cell starts at
	 * 316; requestLayout lets onMeasure resize the view to the new count.
	 */
	public void setTimes(List<ColTeaInfoBean.TimeInfoBean> timeInfos) {
		List<String[]>  times = toStringPairs(timeInfos);
		int timesSize = times.size();
		
		if (items == null) {
			items = new ArrayList<TimeItem>();
		} else {
			items.clear();
		}
		
		TimeItem item;
		String[] data;
		for (int i = 0; i < timesSize; ++i) {
			item = new TimeItem();
			data = times.get(i);
			// A null pair keeps the empty strings from the TimeItem constructor.
			if (data != null) {
				TimeItem.setDate(item, data[0]);
				TimeItem.setNum(item, data[1]);
			}
			TimeItem.setLeft(item, TimeItem.getItemWidth() * i);
			items.add(item);
		}
		requestLayout();
	}
	
	public void setClickListener(OnTimeClickListener listener, ColTeaInfoBean.CtItemBean bean) {
		this.clickListener = listener;
		this.selectedItem = bean;
	}
	
	/**
	 * Copies each entry's date into index 0 and num into index 1, keeping input order; a null list
	 * gives null.
	 */
	public List<String[]> toStringPairs(List<ColTeaInfoBean.TimeInfoBean> timeInfos) {
		if (timeInfos == null) return null;
		
		int resultSize = timeInfos.size();
		
		List<String[]> result = new ArrayList<String[]>(resultSize);
		String[] data;
		ColTeaInfoBean.TimeInfoBean timeInfo;
		for (int i = 0; i < resultSize; ++i) {
			data = new String[2];
			timeInfo = timeInfos.get(i);
			data[0] = timeInfo.date;
			data[1] = timeInfo.num;
			result.add(data);
		}
		return result;
		
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if (canvas == null || items == null || items.size() <= 0) return;
		
		for (TimeItem item : items) {
			item.draw(context, canvas);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (items != null && items.size() > 0) {
			// The size is forced to one cell high and count × cell width whatever the parent
			// offers: 7 cells of 158 px give 1106 px. Without cells the parent's specs pass
			// through.
			int measuredWidth = TimeItem.getItemWidth() * items.size();
			int measuredHeight = TimeItem.getItemHeight();
			int widthMeasureSize = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
			int heightMeasureSize = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);
			setMeasuredDimension(widthMeasureSize, heightMeasureSize);
		} else {
			setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
		}
	}
	

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Recorded before super.onTouchEvent, which is where a click is triggered on ACTION_UP, so
		// onClick sees this tap's coordinates.
		if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			touchX = event.getX();
			touchY = event.getY();
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view);
		// A tap at x = 250 with itemWidth 120 gives cell 2; a null or empty cell list gives -1.
		int clicked = TimeItem.getClickedIndex(touchX, touchY, items);
		clickListener.onTimeClick(clicked, selectedItem);
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * One cell with a date, a count and a horizontal offset; size, metrics and Paint are static
	 * and shared by every cell in every MyTeaTimesView.
	 */
	private static class TimeItem {
		private static final int DEFAULT_WIDTH_DP = 60;
		private static final int DEFAULT_HEIGHT_DP = 60;
		
		private static int itemWidth;
		private static int itemHeight;
		private static Paint paint;
		private static float descent;
		private static float offset;
		private static float ascent;
		private static float dateFontSize;
		private static float numFontSize;
		
		private String date;
		private String num;
		private int left;
		 
		private Context context;
		
		public static void initResources(Context context) {
			// retrieve resources
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			
			// Rounds dp to the nearest pixel: 60 dp at density 2.625 is 157.5, plus 0.5 truncates
			// to 158.
			itemWidth = (int)(DEFAULT_WIDTH_DP * metrics.density + 0.5f);
			itemHeight = (int)(DEFAULT_HEIGHT_DP * metrics.density + 0.5f);
			// Gap in pixels kept between the cell's middle line and each text row.
			offset = 6.5f * metrics.density; // vertical offset
			
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.WHITE);
			// Font sizes use scaledDensity so they follow the user's font scale, unlike the cell
			// size.
			dateFontSize = 15.00f * metrics.scaledDensity;
			numFontSize = 12.00f * metrics.scaledDensity;
			paint.setTextAlign(Paint.Align.CENTER);
			
			// Descent is read at dateFontSize, the size the date is drawn at.
			// Ascent is then re-read at dateFontSize minus 6 px.
			paint.setTextSize(dateFontSize);
			Paint.FontMetrics fm = paint.getFontMetrics();
			descent = fm.descent;
			ascent = fm.ascent;

			paint.setTextSize(dateFontSize - 6.0f);
			fm = paint.getFontMetrics();
			ascent = fm.ascent;
		}
		
		public static void setLeft(TimeItem item, int left) {
			item.left = left;
		}
		
		public static void setNum(TimeItem item, String num) {
			item.num = num == null ? "" : num;
		}
		
		public static void setDate(TimeItem item, String date) {
			item.date = date == null ? "" : date;
		}
		
		private TimeItem() {
			date = "";
			num = "";
		}
		
		public static int getClickedIndex(float x, float y, List<TimeItem> items) {
			if (items == null || items.size() <= 0) return -1;
			
			return (int)x / itemWidth;
		}
		
		/**
		 * Draws either the date row above the middle or the count row below it with its labels; it
		 * changes the shared paint's size and colour and leaves them changed.
		 */
		private static void drawText(Canvas canvas, String text, Paint paint, TimeItem item, boolean isDate, Context context) {
			paint.setTextSize(dateFontSize);
			// With CENTER alignment x is the cell's centre; the baseline sits descent above the
			// line offset px over the middle, so the date's lowest pixels end on that line.
			if (isDate) 
				canvas.drawText(text, item.left + itemWidth / 2, itemHeight / 2 - offset - descent, paint);
			else {
				if (TextUtils.equals("0", text))
					paint.setColor(0xff999999);
				else
					paint.setColor(0xffff7171);
					
				Rect textBound = new Rect();
				paint.getTextBounds(text, 0, text.length(), textBound);
				// ascent is negative, so subtracting it drops the baseline by the text height and
				// the count's top lands roughly offset below the middle; it is drawn at
				// dateFontSize, not numFontSize.
				canvas.drawText(text, item.left + itemWidth / 2, itemHeight / 2 + offset - ascent, paint);
				paint.setTextSize(numFontSize);
				if (TextUtils.equals("0", text))
					paint.setColor(0xff999999);
				else
					paint.setColor(0xff666666);

				// Outside Chinese both labels stay empty strings, so the draws below put nothing
				// visible on screen.
				String commonTimes = "";
				String lastTimes = "";
				if (GlobalParams.isChinese()) {
					commonTimes = ResourceUtil.getLocalizedString("common_course_times");
					lastTimes = ResourceUtil.getLocalizedString("tab_course_last_times");
				}
				// Labels are drawn centred around points beyond the measured widths; a
				// one-character count gets a 2 px gap and a longer one 12 px to clear the wider
				// number.
				if (text.length() == 1) {
					canvas.drawText(commonTimes,
							item.left + itemWidth / 2 - getCommonLabelWidth() - 2, itemHeight / 2 + offset - ascent, paint);
					canvas.drawText(lastTimes,
							item.left + itemWidth / 2 + getLastLabelWidth() + 2, itemHeight / 2 + offset - ascent, paint);
				} else {
					canvas.drawText(commonTimes,
							item.left + itemWidth / 2 - getCommonLabelWidth() - 12, itemHeight / 2 + offset - ascent, paint);
					canvas.drawText(lastTimes,
							item.left + itemWidth / 2 + getLastLabelWidth() + 12, itemHeight / 2 + offset - ascent, paint);
				}
			}
		}
		public void draw(Context context, Canvas canvas) {
			this.context = context;
			
			/**** draw date and num ****/
			// should not draw or calculate item that is out of canvas area
			if (canvas.quickReject(left, 0, left + itemWidth, itemHeight, Canvas.EdgeType.AA)) {
				return;
			}
			// Typeface and colour are set on every draw because drawText leaves the shared paint
			// altered.
			FontManager.INSTANCE.setDefaultTypeface(paint);
			// A count of "0" dims the date to mid grey; any other count draws it near black.
			if (TextUtils.equals("0", num))
				paint.setColor(0xff666666);
			else
				paint.setColor(0xff1e1e1e);
			
			drawText(canvas, date, paint, this, true, context);
			paint.setColor(0xff666666);
			drawText(canvas, num, paint, this, false, context);
		}
		
		/**** getters and setters ****/
		public static int getItemWidth() {
			return itemWidth;
		}

		public static int getItemHeight() {
			return itemHeight;
		}
		
		public static Paint getPaint() {
			return paint;
		}
	}

}
