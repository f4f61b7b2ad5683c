/*
 * Circular progress bar that draws a ring in roundColor, an arc or pie for the current progress,
 * and optionally the percentage in the centre. Progress changes go through animateProgress, which
 * starts a Scroller from the old value to the new one and stores the new value at once. While the
 * scroller runs, onDraw reads its current value and keeps invalidating, so the arc sweeps toward
 * the target. Colours, sizes, text visibility and style come from styled attributes with defaults,
 * and the setters change fields without requesting a redraw.
 */
package com.gardenor.coursedetail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.Scroller;

import com.gardenor.basiclib.util.FontManager;
import com.gardenor.coursedetail.R;

/**
 * 自定义扇形百分比进度条
 */
public class RoundProgressBar extends ProgressBar {

    private Paint paint;
    private int roundColor; //圆环颜色
    private int roundProgressColor; //圆环进度颜色
    private int textColor; //对应圆环中心文字颜色
    private float textSize; //对应文字大小

    private float roundWidth; //对应圆环宽度
    private boolean textIsDisplayable;
    public static final int STYLE_STROKE = 0; //空心
    public static final int STYLE_FILL = 1; //填充

    private int style; //圆心样式，空心和填充
    /**
     * Animates the drawn progress value along its x coordinate; y is unused.
     */
    private Scroller scroller;

    public RoundProgressBar(Context context){
        this(context , null);
    }

    public RoundProgressBar(Context context , AttributeSet attrs){
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context , AttributeSet attrs , int defStyleAttr){
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);

        paint = new Paint();

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        //获取自定义属性和默认值
        roundColor = ta.getColor(R.styleable.RoundProgressBar_roundColor, Color.RED);
        roundProgressColor = ta.getColor(R.styleable.RoundProgressBar_roundProgressColor, Color.GREEN);
        textColor = ta.getColor(R.styleable.RoundProgressBar_textColor, Color.GREEN);
        textSize = ta.getDimension(R.styleable.RoundProgressBar_textSize, 15);

        roundWidth = ta.getDimension(R.styleable.RoundProgressBar_roundWidth, 5);
        textIsDisplayable = ta.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true);
        // 0 is STYLE_STROKE and 1 is STYLE_FILL; any other value draws only the background ring,
        // with no arc and no text.
        style = ta.getInt(R.styleable.RoundProgressBar_style, 0);

        ta.recycle();
    }

    public synchronized void animateProgress(int targetProgress, int duration) {
        final int prevProgress = getProgress();
        if (prevProgress == targetProgress) {
            return;
        }

        // Null only if this runs before the constructor assigns scroller, such as from an
        // overridden call made during the superclass constructor; the value is then stored without
        // animation.
        if (scroller != null) {
            scroller.startScroll(prevProgress, 0, targetProgress - prevProgress, 0, duration);
            // With duration 0 the scroller stops at once, so computeScrollOffset returns false and
            // onDraw draws the stored progress directly.
            if (duration == 0) {
                scroller.forceFinished(true);
                scroller.abortAnimation();
            }
        }

        // Calls the superclass setter directly, because the overridden setProgress would route
        // back here.
        super.setProgress(targetProgress);
    }

    public int getCricleColor() {
        return roundColor;
    }

    public int getCricleProgressColor() {
        return roundProgressColor;
    }

    public float getRoundWidth(){
        return roundWidth;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * 绘制圆环、进度条的百分比
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //绘制圆环
        int progress;
        if (scroller != null && scroller.computeScrollOffset()) {
            progress = scroller.getCurrX();
            // Requests another frame while the scroll is still running.
            postInvalidate();
        } else {
            progress = getProgress();
        }
        int max = getMax();
        // Guards the percentage and sweep divisions against a zero max.
        if (max == 0){
            max = 1;
        }

        //画最外层的大圆环，圆心的x、y坐标都取宽度的一半
        int centreX = getWidth() / 2; //获取圆心的x坐标
        // Insets by half the stroke so the ring fits inside the width: for a 200 px wide view with
        // roundWidth 10, centreX is 100 and radius is 95. The centre's y also uses centreX, so the
        // height is never consulted.
        int radius = (int) (centreX - roundWidth / 2); //圆环半径
        paint.setColor(roundColor); //圆环的颜色
        paint.setStyle(Paint.Style.STROKE); //空心
        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setAntiAlias(true); //消除锯齿
        canvas.drawCircle(centreX, centreX, radius, paint);

        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        FontManager.INSTANCE.setPaintTypeface(paint, Typeface.DEFAULT_BOLD);

        // Truncates toward zero: progress 37 of max 200 gives 18.5, shown as 18%.
        int percent = (int)(((float)progress / (float)max) * 100);
        float textWidth = paint.measureText(percent + "%");

        if (textIsDisplayable && percent != 0 && style == STYLE_STROKE){
            // Centres the text horizontally and places the baseline half a text size below the
            // centre.
            canvas.drawText(percent + "%", centreX - textWidth / 2, centreX + textSize / 2, paint);
        }

        //画圆弧 ，画圆环的进度
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundProgressColor);

        //用于定义圆弧的形状和大小的界限
        int left = centreX - radius;
        int top = centreX - radius;
        int right = centreX + radius;
        int bottom = centreX + radius;
        RectF oval = new RectF(left, top, right, bottom); //矩形

        paint.setStrokeCap(Paint.Cap.ROUND);

        switch (style){
            case STYLE_STROKE:{
                paint.setStyle(Paint.Style.STROKE);
                // Starts at the top and sweeps clockwise by integer division: 37 of 200 gives
                // 13320 / 200 = 66 degrees.
                canvas.drawArc(oval, -90, 360 * progress / max, false, paint); //用于绘制圆弧
                break;
            }
            case STYLE_FILL:{
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (progress != 0){
                    // Draws a pie slice through the centre, skipped at zero progress.
                    canvas.drawArc(oval, -90, 360 * progress / max, true, paint);
                }
                break;
            }
        }
    }

    public void setCricleColor(int cricleColor) {
        roundColor = cricleColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        roundProgressColor = cricleProgressColor;
    }

    @Override
    public synchronized void setProgress(int progress) {
        // Routes every plain progress change through animateProgress with duration 0, so the
        // change is immediate and never animated.
        animateProgress(progress, 0);
    }

    public void setRoundProgressColor(int roundProgressColor) {
        this.roundProgressColor = roundProgressColor;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
