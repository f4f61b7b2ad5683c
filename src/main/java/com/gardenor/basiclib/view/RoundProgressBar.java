/*
 * Draws a ProgressBar as a circle: a background ring, an arc or pie wedge for the progress, and an
 * optional centred percentage. setProgressWithDuration sets the real progress at once and starts a
 * Scroller whose x offset stands in for the drawn progress. onDraw polls the scroller and keeps
 * redrawing until it finishes, so the picture catches up over the given duration. Colours, widths,
 * text size and style come from styled attributes and can be changed through setters.
 */
package com.gardenor.basiclib.view;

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

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.util.FontManager;

public class RoundProgressBar extends ProgressBar {
    /**
     * These values match the integer read from the style attribute, and any other value draws no
     * progress.
     */
    public static final int STYLE_STROKE = 0;
    public static final int STYLE_FILL = 1;
    private Scroller scroller;                     // 提供滚动功能
    private Paint paint;                           // 画笔
    private int roundColor;                        // 圆环的颜色
    private int roundProgressColor;                // 圆环进度的颜色
    private int textColor;                         // 中间进度百分比的字符串的颜色
    private float textSize;                        // 中间进度百分比的字符串的字体大小
    private float roundWidth;                      // 圆环的宽度
    private boolean textIsDisplayable;             // 是否显示中间的进度
    private int style;                             // 进度条的样式

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        scroller = new Scroller(context);

        paint = new Paint();

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);

        //获取自定义属性和默认值
        roundColor = mTypedArray.getColor(R.styleable.RoundProgressBar_roundColor, Color.RED);
        roundProgressColor = mTypedArray.getColor(R.styleable.RoundProgressBar_roundProgressColor, Color.GREEN);
        textColor = mTypedArray.getColor(R.styleable.RoundProgressBar_textColor, Color.GREEN);
        textSize = mTypedArray.getDimension(R.styleable.RoundProgressBar_textSize, 15);
        roundWidth = mTypedArray.getDimension(R.styleable.RoundProgressBar_roundWidth, 5);
        textIsDisplayable = mTypedArray.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true);
        style = mTypedArray.getInt(R.styleable.RoundProgressBar_style, STYLE_STROKE);

        mTypedArray.recycle();
    }

    /**
     * getProgress returns the target at once; only the drawing is animated. Equal values return
     * early without calling super.
     */
    public synchronized void setProgressWithDuration(int progress, int duration) {
        int startPlace = getProgress();
        int endPlace = progress;

        if (startPlace == endPlace) {
            return;
        }

        // scroller is assigned only after super(...) returns, so a call that arrives during the
        // superclass constructor finds it null and sets progress without animation.
        if (scroller != null) {
            // startScroll takes a distance, not an end position
            scroller.startScroll(startPlace, 0, endPlace - startPlace, 0, duration);
            // A zero duration ends the scroll at once, so onDraw falls back to getProgress.
            if (duration == 0) {
                scroller.forceFinished(true);
                scroller.abortAnimation();
            }
        }

        super.setProgress(progress);
    }

    public int getCricleColor() {
        return roundColor;
    }

    public int getCricleProgressColor() {
        return roundProgressColor;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int curProgress;
        // While the scroll runs, its current x is the displayed progress, and another redraw is
        // posted to continue it.
        if (scroller != null && scroller.computeScrollOffset()) {
            curProgress = scroller.getCurrX();
            postInvalidate();
        } else {
            curProgress = getProgress();
        }

        int max = getMax();

        // Guards the divisions below against a max of 0.
        if (max == 0) {
            max = 1;
        }

        int centre = getWidth() / 2; //获取圆心的x坐标
        // Keeps the stroke inside the view: width 200 and roundWidth 10 give centre 100 and radius
        // 95. The y centre also uses the width.
        int radius = (int) (centre - roundWidth / 2); //圆环的半径
        paint.setColor(roundColor); //设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); //设置空心
        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setAntiAlias(true);  //消除锯齿
        canvas.drawCircle(centre, centre, radius, paint); //画出圆环

        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        FontManager.INSTANCE.setPaintTypeface(paint, Typeface.DEFAULT_BOLD); //设置字体

        int percent = (int) (((float) curProgress / (float) max) * 100);  //中间的进度百分比，先转换成float在进行除法运算，不然都为0
        float textWidth = paint.measureText(percent + "%"); //测量字体宽度，我们需要根据字体的宽度设置在圆环中间

        // Example: progress 37 of max 200 gives 18.5, truncated to 18%. A result of 0% draws no
        // text, and fill style never draws text.
        if (textIsDisplayable && percent != 0 && style == STYLE_STROKE) {
            // The baseline is lowered by half the text size to roughly centre the digits.
            canvas.drawText(percent + "%", centre - textWidth / 2, centre + textSize / 2, paint); //画出进度百分比
        }

        //设置进度是实心还是空心
        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setColor(roundProgressColor);  //设置进度的颜色
        RectF oval = new RectF(centre - radius, centre - radius, centre
                + radius, centre + radius);  //用于定义的圆弧的形状和大小的界限

        paint.setStrokeCap(Paint.Cap.ROUND);

        switch (style) {
            case STYLE_STROKE: {
                paint.setStyle(Paint.Style.STROKE);
                // The sweep uses integer maths and starts at the top: 360 * 37 / 200 = 66 degrees.
                canvas.drawArc(oval, -90, 360 * curProgress / max, false, paint);  //根据进度画圆弧
                break;
            }

            case STYLE_FILL: {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // useCenter true closes the arc into a pie slice, and nothing is drawn at zero
                // progress.
                if (curProgress != 0)
                    canvas.drawArc(oval, -90, 360 * curProgress / max, true, paint);  //根据进度画圆弧
                break;
            }
        }
    }

    /**
     * These setters only store the value, and it shows on the next redraw.
     */
    public void setCricleColor(int cricleColor) {
        this.roundColor = cricleColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.roundProgressColor = cricleProgressColor;
    }

    @Override
    public synchronized void setProgress(int progress) {
        setProgressWithDuration(progress, 0);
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
