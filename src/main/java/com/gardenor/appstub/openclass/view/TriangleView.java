/*
 * Draws a filled triangle across the view's bounds in a color and direction read from XML
 * attributes. Direction 0 puts the apex at the bottom center and 1 puts it at the top center.
 * Direction 2 draws a right triangle with its right angle at the bottom-left corner.
 */
package com.gardenor.appstub.openclass.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.gardenor.appstub.R;

public class TriangleView extends View {

	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int mBgcolor = 0xFFFFE7CC;
	private static final int EQUILATERAL_DOWN = 0x0;// 下
	private static final int EQUILATERAL_UP = 0x1;// 上
	private static final int RIGHT_ANGLE = 0x2;// 左
	private Path mPath = new Path();
	private int mDirection;// 方向

	public TriangleView(Context context) {
		super(context);
		init(context, null);
	}

	public TriangleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public TriangleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TriangleView);
		int indexCount = typedArray.getIndexCount();
		for (int i = 0; i < indexCount; i++) {
			int attr = typedArray.getIndex(i);
			// Only attributes set in XML are visited, so missing ones keep the field defaults:
			// color 0xFFFFE7CC and direction 0.
			if (attr == R.styleable.TriangleView_backgroundcolor) {
				
				mBgcolor = typedArray.getColor(i, 0xFF8200);
			} else if (attr == R.styleable.TriangleView_direction) {
				mDirection = typedArray.getInt(i, 0);
			}
		}
		// The TypedArray is returned to the system once both values have been read.
		typedArray.recycle();

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		mPaint.setStyle(Paint.Style.FILL);// 画实心还是空心
		mPaint.setColor(mBgcolor);
		int width = getWidth();
		int height = getHeight();
		// The path is cleared on each draw so triangles from earlier frames do not pile up.
		mPath.reset();
		switch (mDirection) {
		case RIGHT_ANGLE:
			mPath.moveTo(0, 0);
			mPath.lineTo(0, height);
			mPath.lineTo(width, height);
			break;
		case EQUILATERAL_UP:
			// For width 40 and height 20, the apex is at (20,0) and the base runs from (0,20) to
			// (40,20).
			mPath.moveTo(width / 2, 0);
			mPath.lineTo(0, height);
			mPath.lineTo(width, height);
			break;
		case EQUILATERAL_DOWN:
			mPath.moveTo(width / 2, height);
			mPath.lineTo(0, 0);
			mPath.lineTo(width, 0);
			break;
		// An unknown direction leaves the path empty, so nothing is drawn.
		default:
			break;
		}
		mPath.close();
		canvas.drawPath(mPath, mPaint);
	}
}
