/*
 * Draws a red dot with a white ring and a drop shadow at a point set by setPosition, which redraws
 * only when the point actually changes.
 */
package com.gardenor.baseclass.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RedPointView extends View {

	private Paint paint;
	
	private int centerY;
	private int centerX;
	
	public RedPointView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStrokeWidth(5);
		paint.setStyle(Paint.Style.FILL);
	}
	
	public void setPosition(int x, int y) {
		if (centerX != x || centerY != y) {
			centerX = x;
			centerY = y;
			invalidate();
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		
		if (canvas == null) {
			return;
		}
		
		paint.setColor(Color.BLACK);
		// The black disc sits 7 pixels lower and is mostly covered by the white one, so only its
		// lower edge shows. The red disc of radius 15 then leaves a 4-pixel white ring.
		canvas.drawCircle(centerX, centerY + 7 , 19, paint);
		
		paint.setColor(Color.WHITE);
		canvas.drawCircle(centerX, centerY , 19, paint);
		
		paint.setColor(Color.RED);
		canvas.drawCircle(centerX, centerY , 15, paint);
	}

	
}
