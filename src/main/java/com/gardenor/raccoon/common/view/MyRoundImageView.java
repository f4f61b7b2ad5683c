/*
 * Clips the image to a rounded rectangle covering the whole view before the normal image drawing;
 * the corner radius defaults to 6 dp, converted to pixels.
 */
package com.gardenor.raccoon.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.gardenor.raccoon.common.utils.DisplayUtil;

public class MyRoundImageView extends androidx.appcompat.widget.AppCompatImageView {

    private int radius = DisplayUtil.dpToPxApp(6f);

    public MyRoundImageView(Context context){
        this(context,null);
    }

    public MyRoundImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyRoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        // The path and rect are built on every draw, so a new size or radius is picked up at the
        // next onDraw.
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public void setRadius(int radius) {
        // Does not invalidate, so the new radius appears only at the next redraw.
        this.radius = radius;
    }
}
