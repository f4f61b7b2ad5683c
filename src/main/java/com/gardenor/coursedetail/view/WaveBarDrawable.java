/*
 * Draws a strip of twelve rounded bars whose heights scroll like a live level meter. Each push
 * shifts every height one slot left or right, drops the oldest value, inserts the new value after
 * adjustHeight reshapes it, and invalidates so that draw repaints. Pushes that arrive within the
 * throttle interval are ignored. A gradient overlay, built on the first accepted push, fades out
 * the side where bars leave.
 */
package com.gardenor.coursedetail.view;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.coursedetail.drawable.BasePaintDrawable;
import com.gardenor.coursedetail.util.RefreshThrottle;

public class WaveBarDrawable extends BasePaintDrawable {

    /**
     * Height used by resetBars; it equals the value adjustHeight returns for inputs under 45.
     */
    private static int defaultBarValue = 20;

    /**
     * 当前柱形高度值
     */
    private int[] barHeights = {45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45};

    /**
     * Shared by both push directions, so the interval limits their combined rate.
     */
    private RefreshThrottle throttle = new RefreshThrottle();
    /**
     * 柱形颜色
     */
    private int barColor;
    /**
     * 渐变颜色的起始颜色
     */
    private int gradientStartColor;
    /**
     * 渐变结束颜色
     */
    private int gradientEndColor;
    /**
     * 柱形宽度
     */
    private int barWidth = 16;

    private Paint gradientPaint;
    /**
     * 渐变着色器
     */
    private LinearGradient gradient;
    /**
     * 每个矩形左上角圆角 rx, ry 右上角 rx, ry 右下角 rx, ry 左下角 rx, ry
     */
    private float[] cornerRadii = new float[]{30, 30, 30, 30, 30, 30, 30, 30};
    /**
     * Right edge of the last bar and also the width of the gradient overlay; set in initPaints.
     */
    public int contentWidth = 0;

    public WaveBarDrawable() {
        barColor = 0xFFFCC800;
        gradientStartColor = 0xFFFFFFFF;
        gradientEndColor = 0x00FFFFFF;

        initPaints();
    }

    private void initPaints(){
        // Bar slots are 3 dp apart, and each bar fills half a slot, leaving a gap of the same
        // size.
        barWidth = DensityUtil.dipToPx(3);
        // Pushes that arrive while throttle.isTooFrequent() reports true are dropped, not queued.
        throttle.setInterval(100);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(barColor);
        paint.setStrokeWidth(0.5f);
        paint.setStrokeCap(Paint.Cap.ROUND);

        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);
        // Until a gradient exists, the overlay paint uses the fully transparent end color, so draw
        // adds nothing visible over the bars.
        gradientPaint.setColor(gradientEndColor);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setStrokeWidth(0.5f);
        gradientPaint.setStrokeCap(Paint.Cap.ROUND);

        // Twelve slots minus the trailing half-slot gap: with barWidth 6 px this is 72 - 3 = 69,
        // the right edge of the last bar, which is drawn from 66 to 69.
        contentWidth = barHeights.length * barWidth - barWidth / 2;
    }

    /**
     * Reshapes raw values: below 45 becomes 20, 45 to 59 are lowered by 15, 10 or 5 in bands of
     * five, 60 to 64 pass through unchanged, and 65 and above gain 5; for example 47 becomes 32
     * and 70 becomes 75.
     */
    public int adjustHeight(int val) {
        if (val < 45) {
            return 20;
        } else if (val < 50) {
            val -= 15;
        } else if (val < 55) {
            val -= 10;
        } else if (val < 60) {
            val -= 5;
        } else if (val >= 65) {
            val += 5;
        }

        return val;
    }

    /**
     * 将所有柱重置为默认高度
     */
    public void resetBars() {
        // A fresh array replaces the old one, and its length stays twelve, which contentWidth
        // depends on.
        barHeights = new int[]{defaultBarValue, defaultBarValue, defaultBarValue, defaultBarValue, defaultBarValue, defaultBarValue, defaultBarValue, defaultBarValue, defaultBarValue, defaultBarValue, defaultBarValue, defaultBarValue};
        invalidateDrawable(this);
    }

    /**
     * 从右侧往左推入一个新的柱，表现出左右滚动的效果
     *
     * @param val 柱形高度值
     */
    public void pushBarLeft(int val) {
        if (throttle.isTooFrequent()) {
            return;
        }

        // The gradient is built only once, so whichever push direction runs first fixes its
        // orientation for all later pushes in either direction.
        if (gradient == null) {
            // Opaque white at the left edge fades to transparent one third of the way across,
            // covering the side where bars leave on a left push.
            gradient = new LinearGradient(
                    0, 0,
                    contentWidth / 3, 0,
                    gradientStartColor, gradientEndColor,
                    Shader.TileMode.CLAMP);
            gradientPaint.setColor(gradientStartColor);
            gradientPaint.setShader(gradient);
        }

        val = adjustHeight(val);

        // Shifts heights toward index 0 and writes the new bar at the right end.
        for (int i = 0; i < barHeights.length - 1; ++i) {
            barHeights[i] = barHeights[i + 1];
        }
        barHeights[barHeights.length - 1] = val;

        invalidateDrawable(this);
    }

    @Override
    public void draw(Canvas canvas) {
        int heightTotal = (int)rect.height();
        for (int i = 0; i < barHeights.length; ++i) {
            // Centers each bar vertically: in bounds 100 px tall, a 30 px bar starts at 35.
            int renderTop = (heightTotal - barHeights[i]) / 2;

            Path path = new Path();
            // Bar i starts i slot widths from the left and extends half a slot, so bars and gaps
            // alternate.
            RectF rectF = new RectF(barWidth * i, renderTop, barWidth * i + (barWidth / 2), renderTop + barHeights[i]);
            path.addRoundRect(rectF, cornerRadii, Path.Direction.CCW);
            canvas.drawPath(path, paint);
        }

        // The overlay covers only the width of the bars and the full height, and it is drawn on
        // top of the bars just painted.
        canvas.drawRect(0, 0, (float) contentWidth, rect.height(), gradientPaint);
    }

    /**
     * 从左侧往右推入一个新的柱，表现出左右滚动的效果
     *
     * @param val 柱形高度值
     */
    public void pushBarRight(int val) {
        if (throttle.isTooFrequent()) {
            return;
        }

        if (gradient == null) {
            // Mirrors the left case: transparent two thirds of the way across and opaque at the
            // right edge, where bars leave on a right push.
            gradient = new LinearGradient(
                    contentWidth / 3 * 2, 0,
                    contentWidth, 0,
                    gradientEndColor, gradientStartColor,
                    Shader.TileMode.CLAMP);
            gradientPaint.setColor(gradientStartColor);
            gradientPaint.setShader(gradient);
        }

        val = adjustHeight(val);

        // Runs from the end so that each slot copies its left neighbor before that neighbor is
        // overwritten.
        for (int i = barHeights.length - 1; i > 0; --i) {
            barHeights[i] = barHeights[i - 1];
        }
        barHeights[0] = val;

        invalidateDrawable(this);
    }

}
