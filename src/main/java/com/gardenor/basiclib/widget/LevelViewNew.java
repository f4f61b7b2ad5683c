/*
 * Draws a horizontal rounded bar: a grey track across the whole view, then a green fill from the
 * left edge whose width follows the stored percentage. setPercentage stores a new value and
 * invalidates, and onDraw turns it into a pixel width through drawLevel.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.ScreenUtils;

public class LevelViewNew extends View {

	private Paint paint;
	private int radius;
	private RectF rect;
	/**
	 * drawLevel reads this as a fraction when it is from 0 to 1, or as a percent when it is above
	 * 1 and up to 100; for any other value nothing is drawn.
	 */
	private float percentage;
	private int bgColor = Color.parseColor("#D8D8D8");
	private int fgColor = Color.parseColor("#7ED321");

	public LevelViewNew(Context context) {
		this(context, null);
	}

	public LevelViewNew(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LevelViewNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void drawLevel(Canvas canvas) {
		int fgSpot;
		// The fraction test runs first, so setPercentage(1) fills the whole width rather than 1%.
		// 50 in a 200px view gives 200 * (50 / 100) = 100px of fill.
		if (percentage <= 1.0 && percentage >= 0.0) {
			fgSpot = (int) (percentage * getWidth());
		} else if (percentage >= 0 && percentage <= 100) {
			fgSpot = (int) (getWidth() * (percentage / 100f));
		} else {
			return;
		}
		paint.setColor(bgColor);
		rect.set(0f, 0f, getWidth(), getHeight());
		// The track is drawn before the fill so the fill covers it; both use the same radius.
		canvas.drawRoundRect(rect, radius, radius, paint);
		rect.set(0f, 0f, fgSpot, getHeight());
		paint.setColor(fgColor);
		canvas.drawRoundRect(rect, radius, radius, paint);
	}

	private void initView() {
		paint = new Paint();
		paint.setAntiAlias(true);
		rect = new RectF();
		radius = ScreenUtils.dipToPx(10f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawLevel(canvas);
	}

	public void setPercentage(int percentage) {
		if (this.percentage != percentage) {
			this.percentage = percentage;
			invalidate();
		}
	}
}
