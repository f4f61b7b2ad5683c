/*
 * View that draws one dashed line through its centre, horizontal by default or vertical when the
 * orientation attribute is 1. init copies the color, orientation and stroke width from XML
 * attributes into a single paint. onDraw rebuilds the path from the current size on every draw, so
 * the line always spans the view's full width or height.
 */
package com.gardenor.ecstudy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.gardenor.ecstudy.R;

public class ElfDashLineView extends View {
    public Context context;

    private static final int VERTICAL = 1;
    private static final int HORIZONTAL = 0;
    private float dashWidth;
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int orientation = HORIZONTAL;

    public ElfDashLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public ElfDashLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    public static int dpToPx(Context context, float dp) {
        // Adds 0.5 before truncating, which rounds positive values: 1dp at density 2.75 gives
        // 3.25, so 3px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;

        dashWidth = dpToPx(context, 1);

        int defColor = Color.parseColor("#D9D9D9");
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ElfDashLineView);
        int indexCount = a.getIndexCount();
        // Only attributes present in XML are visited, so absent ones keep the defaults set above:
        // light gray, 1dp and horizontal.
        for (int i = 0; i < indexCount; i++) {
            int index = a.getIndex(i);
            if (index == R.styleable.ElfDashLineView_dash_color) {
                defColor = a.getInteger(i, defColor);
            } else if (index == R.styleable.ElfDashLineView_dash_orientation) {
                orientation = a.getInteger(i, HORIZONTAL);
            } else if (index == R.styleable.ElfDashLineView_dash_width) {
                // getDimension returns pixels; its fallback of 1 is 1px, unlike the 1dp default
                // above.
                dashWidth = a.getDimension(i, 1);
            }
        }
        a.recycle();

        paint.setColor(defColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dashWidth);
        // Intervals are in pixels and not scaled by density: 5px dash, 2px gap.
        paint.setPathEffect(new DashPathEffect(new float[]{5, 2}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only 1 selects vertical; any other integer draws horizontally.
        if (orientation == VERTICAL) {
            int x = getWidth() / 2;
            path.reset();
            path.moveTo(x, 0);
            path.lineTo(x, getHeight());
        } else {
            int y = getHeight() / 2;
            path.reset();
            path.moveTo(0, y);
            path.lineTo(getWidth(), y);
        }
        canvas.drawPath(path, paint);
    }
}
