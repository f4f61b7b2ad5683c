/*
 * A View that draws one dashed line through its centre, vertical by default or horizontal if
 * configured. Colour, orientation and stroke width come from XML attributes and are read once into
 * the Paint at construction. onDraw then rebuilds a single two-point path from the current width
 * and height, so the line always spans the view's full length.
 */
package com.gardenor.coursedetail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.coursedetail.R;

public class DashLineView extends View {

    /**
     * The attribute integer is compared only against HORIZONTAL. Any other value, including
     * VERTICAL, draws a vertical line.
     */
    private static final int HORIZONTAL = 0; //  水平
    private static final int VERTICAL = 1; //  垂直

    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Context context;
    private int orientation = VERTICAL;
    /**
     * Field initialisers run after View's constructor, so getResources() is already usable here.
     */
    private int color = getResources().getColor(R.color.color_E8E8E8);
    /**
     * The default width is 2dp converted to pixels. The XML dimension, when set, replaces it.
     */
    private float strokeWidth = ScreenUtils.dipToPx(2.0F);

    public DashLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public DashLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashLineView);
        // getIndexCount covers only attributes present in the XML, so any attribute left out keeps
        // its field default.
        for (int i = 0, count = typedArray.getIndexCount(); i < count; i++) {
            int attribute = typedArray.getIndex(i);
            if (attribute == R.styleable.DashLineView_dash_color) {
                // The colour is read as a plain integer, so the XML value should be a colour
                // literal rather than a colour resource reference.
                color = typedArray.getInteger(i, 0);
            } else if (attribute == R.styleable.DashLineView_dath_orientation) {
                orientation = typedArray.getInteger(i, 0);
            } else if (attribute == R.styleable.DashLineView_dath_width) {
                strokeWidth = typedArray.getDimension(i, 0);
            }
        }
        // Recycled only after every read, since a recycled TypedArray must not be accessed again.
        typedArray.recycle();

        paint.setColor(color);

        paint.setStyle(Paint.Style.STROKE);

        paint.setStrokeWidth(strokeWidth);

        // Draws 30px dashes with 10px gaps, starting at phase 0. These values are fixed pixels,
        // not dp.
        paint.setPathEffect(new DashPathEffect(new float[]{30, 10}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (orientation == HORIZONTAL) {
            // Integer division centres the line. For example, a height of 5 puts the line at y =
            // 2.
            int verticalY = getHeight() / 2;
            // The path is a reused field. Resetting it stops segments from earlier frames from
            // accumulating.
            path.reset();
            path.moveTo(0, verticalY);
            path.lineTo(getWidth(), verticalY);
        } else {
            int horizontalX = getWidth() / 2;
            path.reset();
            // 2个点,画一条往下的直线(x不变y增加)
            path.moveTo(horizontalX, 0);
            path.lineTo(horizontalX, getHeight());
        }

        // The Paint's STROKE style makes the two-point path render as a dashed line instead of a
        // filled shape.
        canvas.drawPath(path, paint);
    }

}
