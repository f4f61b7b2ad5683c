/*
 * Draws a level chart: one rounded bar per level with labels beneath, a ringed marker near the top
 * naming the current level, a triangle from the marker's centre to the current bar, and, when the
 * report flag is set, a button band at the bottom. setLevel stores the data, and updateLayout
 * turns it and the view size into pixel geometry for the nested items; onLayout reruns that
 * whenever the size changes. Size, Paint and corner radii are static and shared by every instance.
 * onTouchEvent records the touch-up point that onClick tests against the button before invoking
 * the callback.
 */
package com.gardenor.bespoke.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.util.FontManager;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.bespoke.bean.LevelBean;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class ReportView extends View implements View.OnClickListener {

	/**
	 * Divisor for the percentage arithmetic; integer division truncates, so 7% of 333 px is 23.
	 */
	private static final int PERCENT_BASE = 100;
	/**
	 * One Paint shared by all drawing in every instance; each draw sets the style, colour and size
	 * it needs, since earlier draws leave theirs on it.
	 */
	private static Paint paint = new Paint();
	private List<Integer> colors = null;
	private List<String> levelArr = null;
	private List<String> levelName = null;
	private List<String> levelNameE = null;
	private String currentLevel = null;
	/**
	 * Size from the latest layout, static so the nested items can read it; -1 means no layout yet,
	 * which setLevel checks.
	 */
	private static int viewWidth = -1;
	private static int viewHeight = -1;
	/**
	 * Radii as x/y pairs for top-left, top-right, bottom-right and bottom-left: bars get 10 px
	 * rounded tops and square bottoms.
	 */
	private static float[] cornerRadii = new float[]{10, 10, 10, 10, 0, 0, 0, 0};
	private List<BarItem> barItems;
	private MarkerItem marker;
	private Triangle pointer;
	private TitleBar titleBar;
	/**
	 * True only when the bean's hasReport equals "y"; gates both building and drawing the title
	 * bar.
	 */
	private boolean hasReport = false;
	public LevelBean level;
	private float lastTouchX;
	private float lastTouchY;
	private int currentItem;
	private int totalLevel;
	private int barStartX;
	private int barStep;
	private int barTopOffset;
	private int barWidth;
	private int markerRadius;
	private int markerInnerRadius;
	private int barGap;
	private int topPadding;
	private int titleHeight;
	private Context context;
	
	public ReportView(Context context) {
		super(context);
		this.context = context;
	}

	public ReportView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	public ReportView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}

	static int getViewHeight() {
		return viewHeight;
	}

	static int getViewWidth() {
		return viewWidth;
	}

	static Paint getPaint() {
		return paint;
	}

	static float[] getCornerRadii() {
		return cornerRadii;
	}

	/**
	 * The button's bottom edge sits at 90% of the height, with the first bar's horizontal inset;
	 * in a 1000 px tall view it spans 830 to 900.
	 */
	private void initTitleBar() {
		if (titleBar == null) {
			titleBar = new TitleBar();
		}
		titleBar.marginX = barStartX;
		titleBar.barHeight = titleHeight;
		titleBar.top = viewHeight * 90 / PERCENT_BASE;
	}

	/**
	 * Must run after initBars, because the pointer's tip is the top centre of the current bar.
	 */
	private void initMarker() {
		if (marker == null) {
			marker = new MarkerItem();
		}
		marker.centerX = viewWidth / 2;
		marker.outerRadius = markerRadius;
		marker.centerY = topPadding + markerRadius;
		marker.innerRadius = markerInnerRadius;
		marker.ringColor = colors.get(currentItem);
		marker.levelText = currentLevel;
		marker.subtitleText = levelName.get(currentItem) + " " + levelNameE.get(currentItem);
		// Replaces the stroke widths MarkerItem initialised from the height with 2% and 0.3% of
		// the width; its text sizes stay as computed when the marker was first built.
		marker.strokeWidth = viewWidth * 2 / PERCENT_BASE;
		marker.innerStrokeWidth = viewWidth * 3 / 1000;

		if (pointer == null) {
			pointer = new Triangle();
		}
		pointer.startX = marker.centerX;
		pointer.startY = marker.centerY;
		pointer.tipX = barItems.get(currentItem).width / 2 + barItems.get(currentItem).left;
		pointer.tipY = barItems.get(currentItem).baseline - barItems.get(currentItem).height;
		pointer.color = colors.get(currentItem);
	}

	/**
	 * Copies the bean's data, derives every dimension from the view size, then rebuilds bars,
	 * marker and pointer, plus the title bar when a report exists; with no bean it returns and
	 * keeps the old geometry.
	 */
	private void updateLayout() {
		if (level == null)
			return;
		colors = level.colors;
		levelArr = level.levelArr;
		levelName = level.levelName;
		currentLevel = level.currentLevel;
		levelNameE = level.levelNameE;
		hasReport = TextUtils.equals(level.hasReport, "y");
		totalLevel = level.toalLevel;
		currentItem = level.currentItem;
		topPadding = viewHeight * 8 / PERCENT_BASE;
		markerRadius = viewHeight * 16 / PERCENT_BASE;
		markerInnerRadius = viewHeight * 15 / PERCENT_BASE;
		barWidth = viewWidth * 10 / PERCENT_BASE;
		barTopOffset = viewHeight * 10 / PERCENT_BASE;
		barStep = viewHeight * 3 / PERCENT_BASE;
		// The width left after the bars is split into totalLevel+1 equal gaps. Example: width
		// 1000, barWidth 100 and 5 levels give (1000-500)/6 = 83, so bars start at 83, 266, 449,
		// 632 and 815, and the last ends at 915, leaving 85 on the right from rounding.
		barGap = (viewWidth - barWidth * totalLevel) / (totalLevel + 1);
		barStartX = barGap;
		titleHeight = viewHeight * 7 / PERCENT_BASE;

		initBars();
		initMarker();
		if (hasReport) {
			initTitleBar();
		}
	}

	/**
	 * Builds one BarItem per level, so colors, levelArr and levelName each need at least
	 * totalLevel entries; each new item takes its text size from the current height.
	 */
	private void initBars() {
		if (barItems == null) {
			barItems = new ArrayList<>(totalLevel);
		}
		// 重新布局时丢弃旧的柱子，避免绘制过期数据
		barItems.clear();
		for (int i = 0; i < totalLevel; ++i) {
			BarItem item = new BarItem();
			item.width = barWidth;
			// Heights grow by barStep per index: in a 1000 px tall view bar i is 100 + 30*i px
			// high, standing on a baseline at 650.
			item.height = barTopOffset + barStep * i;
			item.baseline = viewHeight * 65 / PERCENT_BASE;
			item.textOffset = viewHeight / 100;
			item.left = barStartX + barWidth * i + barGap*i;
			item.color = colors.get(i);
			
			item.valueText = levelArr.get(i);
			item.labelText = levelName.get(i);
			barItems.add(item);
		}
	}

	/**
	 * Calls the callback only when the last touch-up point lies strictly inside the title bar's
	 * rectangle; before the title bar exists it does nothing.
	 */
	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v);
		if (titleBar == null) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		int right = viewWidth - titleBar.marginX;
		int bottom = titleBar.top;
		int top = bottom - titleBar.barHeight;
		
		if(lastTouchX > titleBar.marginX && lastTouchX < right) {
			if(lastTouchY > top && lastTouchY < bottom) {
				if(clickCallBack!=null)
					clickCallBack.onClick();
			}
		}
		NBSActionInstrumentation.onClickEventExit();
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (canvas == null)
			return;

		for (int i = 0; i < totalLevel; ++i) {
			barItems.get(i).draw(canvas);
		}
		// Pointer before marker, so the marker's white disc covers the triangle's base at its
		// centre.
		if (pointer != null) {
			pointer.draw(canvas);
		}
		if (marker != null) {
			marker.draw(canvas);
		}
		if(hasReport) {
			titleBar.draw(canvas);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		int width = right - left;
		int height = bottom - top;

		// Only a real size change recomputes; the first layout replaces the -1 values and lets
		// setLevel lay out immediately.
		if(viewWidth == width && viewHeight == height)
			return;
		
		viewWidth = width;
		viewHeight = height;
		updateLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getActionMasked()==MotionEvent.ACTION_UP) {//记录抬起位置，供 onClick 判断点击区域
			lastTouchX = event.getX();
			lastTouchY = event.getY();
		}
		// super.onTouchEvent triggers the click on this up event, so the point is stored
		// beforehand.
		return super.onTouchEvent(event);
	}

	public void setLevel(LevelBean level) {
		this.level = level;
		if (viewWidth == -1 || viewHeight == -1) {
			return;
		}
		updateLayout();
	}

	private static class BarItem {
		private int textSize = ReportView.getViewHeight() * 2 / PERCENT_BASE;
		public int height;
		public int left;
		public int baseline;
		public int width;
		public int textOffset;
		public int color;
		public String valueText;
		public String labelText;

		public void draw(Canvas canvas) {
			ReportView.getPaint().setStyle(Paint.Style.FILL);
			ReportView.getPaint().setColor(color);
			FontManager.INSTANCE.setDefaultTypeface(ReportView.getPaint());
			RectF rect = new RectF();
			rect.left = left;
			rect.top = baseline - height;
			rect.right = left + width;
			rect.bottom = baseline;
			Path path = new Path();
			path.addRoundRect(rect, ReportView.getCornerRadii(), Path.Direction.CCW);
			canvas.drawPath(path, ReportView.getPaint());

			// Underline, value and name sit 1, 4 and 7 textOffsets below the baseline: at height
			// 1000 (textOffset 10, baseline 650) they fall at 660, 690 and 720.
			canvas.drawLine(rect.left, rect.bottom + textOffset, rect.right, rect.bottom + textOffset, ReportView.getPaint());

			ReportView.getPaint().setTextAlign(Paint.Align.CENTER);
			ReportView.getPaint().setTextSize(textSize);
			canvas.drawText(valueText, rect.left + width / 2, rect.bottom + textOffset * 4, ReportView.getPaint());
			canvas.drawText(labelText, rect.left + width / 2, rect.bottom + textOffset * 7, ReportView.getPaint());
		}
	}

	/**
	 * Text sizes and lineOffset are percentages of the height, read once when the object is built.
	 */
	private static class MarkerItem {

		private int subtitleSize = ReportView.getViewHeight() * 3 / PERCENT_BASE;
		private int levelSize = ReportView.getViewHeight() * 4 / PERCENT_BASE;
		private int labelSize = ReportView.getViewHeight() * 2 / PERCENT_BASE;
		private int lineOffset = ReportView.getViewHeight() * 5 / PERCENT_BASE;
		public float centerX;
		public float centerY;
		public float outerRadius;
		public float innerRadius;
		public int ringColor;
		public int strokeWidth = ReportView.getViewHeight() * 4 / PERCENT_BASE;
		public int innerStrokeWidth = ReportView.getViewHeight() / PERCENT_BASE;
		public String levelText;
		public String subtitleText;
		public float textBaseline;

		public void draw(Canvas canvas) {
			ReportView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
			ReportView.getPaint().setStyle(Paint.Style.FILL);
			ReportView.getPaint().setColor(Color.WHITE);

			canvas.drawCircle(centerX, centerY, outerRadius, ReportView.getPaint());
			ReportView.getPaint().setStyle(Paint.Style.STROKE);
			ReportView.getPaint().setColor(ringColor);
			ReportView.getPaint().setStrokeWidth(strokeWidth);
			canvas.drawCircle(centerX, centerY, outerRadius, ReportView.getPaint());
			ReportView.getPaint().setStrokeWidth(innerStrokeWidth);
			canvas.drawCircle(centerX, centerY, innerRadius, ReportView.getPaint());

			ReportView.getPaint().setTextAlign(Paint.Align.CENTER);
			Paint.FontMetrics fontMetrics = ReportView.getPaint().getFontMetrics();
			float fontTotalHeight = fontMetrics.descent - fontMetrics.ascent;
			// Half the font height minus the descent: added to a y, it centres text vertically
			// there. The metrics come from the Paint's text size at this point, before the sizes
			// below are set.
			float offY = fontTotalHeight / 2 - fontMetrics.descent;
			textBaseline = offY;

			ReportView.getPaint().setStyle(Paint.Style.FILL);
			ReportView.getPaint().setStrokeWidth(0);
			ReportView.getPaint().setTextSize(subtitleSize);
			ReportView.getPaint().setColor(Color.BLACK);
			FontManager.INSTANCE.setDefaultTypeface(ReportView.getPaint());
			canvas.drawText(ResUtils.getLocalizedString("bespoke_view_report_subtitle"), centerX, centerY + offY - lineOffset, ReportView.getPaint());

			ReportView.getPaint().setTextSize(levelSize);
			canvas.drawText("Level " + levelText, centerX, centerY + offY, ReportView.getPaint());

			// The divider sits 2/3 of lineOffset below centre and spans 2/3 of the outer radius on
			// each side; at height 1000, lineOffset 50 puts it about 33 px down.
			canvas.drawLine(centerX - 2 * outerRadius/3, centerY + 2 * lineOffset/3, centerX + 2 * outerRadius/3, centerY+ 2 * lineOffset/3, ReportView.getPaint());

			// Subtitles under 15 characters are enlarged to 3% of the height; longer ones keep 2%.
			if(subtitleText.length()<15) {
				labelSize = ReportView.getViewHeight() * 3 / PERCENT_BASE;
			}
			ReportView.getPaint().setTextSize(labelSize);
			ReportView.getPaint().setColor(ringColor);
			canvas.drawText(subtitleText, centerX, centerY + lineOffset * 3 / 2 + (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent, ReportView.getPaint());
		}

	}

	/**
	 * Filled triangle whose base is centred on (startX, startY), 2*halfWidth wide and
	 * perpendicular to the line towards the tip.
	 */
	private static class Triangle {

		public float startX;
		public float startY;
		public float tipX;
		public float tipY;
		public int color;
		public int halfWidth = ReportView.getViewHeight() * 4 / PERCENT_BASE;

		public void draw(Canvas canvas) {
			float x = startX - tipX;
			float y = tipY - startY;
			// With A = atan(x/y), (cosA, sinA)*halfWidth is perpendicular to the start-to-tip
			// direction (-x, y). Example: a tip straight below gives x = 0 and A = 0, so the base
			// runs horizontally from startX - halfWidth to startX + halfWidth.
			double sinA = halfWidth * Math.sin(Math.atan(x / y));
			double cosA = halfWidth * Math.cos(Math.atan(x / y));

			ReportView.getPaint().setColor(color);
			Path path = new Path();

			path.moveTo((float) (startX - cosA), (float) (startY - sinA));
			path.lineTo((float) (startX + cosA), (float) (startY + sinA));
			path.lineTo(tipX, tipY);
			path.close();
			
			canvas.drawPath(path, ReportView.getPaint());
		}
	}

	/**
	 * Draws a band from 75% of the height to the bottom, a rounded button inset by marginX and
	 * coloured by state, and a localized title centred on it.
	 */
	private static class TitleBar {
		private static final int STATE_NORMAL = 0;
		private static final int STATE_SELECTED = 1;
		private final int backgroundColor = 0x19475638;
		private int normalColor = 0xFFFF9E01;
		private int selectedColor = 0xFFC5C5C5;
		private final int textColor = 0xFFFFFFFF;
		private RectF bounds = new RectF();
		public int marginX;
		public int top;
		public int barHeight;
		public int state = STATE_NORMAL;

		private void drawBackground(Canvas canvas) {
			ReportView.getPaint().setStyle(Paint.Style.FILL);
			if (state == STATE_NORMAL) {
				ReportView.getPaint().setColor(normalColor);
			} else if (state == STATE_SELECTED) {
				ReportView.getPaint().setColor(selectedColor);
			}
			bounds.left = marginX;
			bounds.top = top - barHeight;
			bounds.right = ReportView.getViewWidth() - marginX;
			bounds.bottom = top;
			canvas.drawRoundRect(bounds, 10, 10, ReportView.getPaint());
		}

		public void draw(Canvas canvas) {
			ReportView.getPaint().setStyle(Paint.Style.FILL);
			ReportView.getPaint().setColor(backgroundColor);
			canvas.drawRect(0, ReportView.getViewHeight() * 75 / PERCENT_BASE, ReportView.getViewWidth(), ReportView.getViewHeight(), ReportView.getPaint());
			drawBackground(canvas);
			ReportView.getPaint().setColor(textColor);
			ReportView.getPaint().setTextSize(ReportView.getViewHeight() * 3 / PERCENT_BASE);
			ReportView.getPaint().setTextAlign(Paint.Align.CENTER);
			Paint.FontMetrics fontMetrics = ReportView.getPaint().getFontMetrics();
			float fontTotalHeight = fontMetrics.descent - fontMetrics.ascent;
			float offY = fontTotalHeight / 2 - fontMetrics.descent;
			FontManager.INSTANCE.setDefaultTypeface(ReportView.getPaint());
			canvas.drawText(ResUtils.getLocalizedString("bespoke_view_report_title"), ReportView.getViewWidth()/2, bounds.top + barHeight/2 + offY, ReportView.getPaint());
		}

	}
	
	public interface ButtonClickCallBack {
		void onClick();
	}
	/**
	 * Null means taps on the title bar are ignored.
	 */
	private ButtonClickCallBack clickCallBack;
	
	public void setOnClickButtonCallBack(ButtonClickCallBack callback) {
		clickCallBack = callback;
	}

}
