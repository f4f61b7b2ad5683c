/*
 * Custom view that draws a circular progress ring: a full background circle, then a clockwise arc
 * covering progress/maxProgress of 360 degrees from the top, right, bottom or left. The
 * constructor reads XML attributes and builds three paints. onSizeChanged sets the arc bounds to
 * the view size inset by half the stroke, and onDraw draws into those bounds, so drawing depends
 * on a layout pass having happened. Setters clamp or store values and call invalidate to redraw.
 */
package com.gardenor.ecstudy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.gardenor.ecstudy.R;

public class ArcProgressView extends View {

    /**
     * 总进度
     */
    private int maxProgress = 3;
    /**
     * 当前进度
     */
    private int progress = 0;
    /**
     * 背景颜色
     */
    private int backgroundColor = Color.GRAY;
    /**
     * 中心颜色
     */
    private int centerColor = Color.WHITE;
    /**
     * 进度颜色
     */
    private int progressColor = Color.GREEN;
    /**
     * 圆环宽度
     */
    private int strokeWidth = 20;
    /**
     * 起始绘制位置
     */
    private int startAngle = 0;
    private RectF arcRect;
    private Paint progressPaint;
    private Paint backgroundPaint;
    private Paint centerPaint;

    public ArcProgressView(Context context) {
        this(context, null);
    }

    public ArcProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Only XML inflation supplies attrs; a view created in code keeps the field defaults (max
        // 3, gray, white, green, 20px, top).
        if (attrs != null) {
            // 读取自定义属性
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircularProgressBar, 0, 0);
            try {
                maxProgress = ta.getInt(R.styleable.CircularProgressBar_maxProgress, 100);
                progress = ta.getInt(R.styleable.CircularProgressBar_progress, 0);
                backgroundColor = ta.getColor(R.styleable.CircularProgressBar_circleBackgroundColor, getResources().getColor(R.color.color_E2E2E2));
                centerColor = ta.getColor(R.styleable.CircularProgressBar_circleCenterColor, Color.WHITE);
                progressColor = ta.getColor(R.styleable.CircularProgressBar_progressColor, getResources().getColor(R.color.elf_review_blue));
                strokeWidth = ta.getDimensionPixelSize(R.styleable.CircularProgressBar_circleWidth, 20);

                // 读取起始绘制位置，并转换为对应的角度值
                int startAngleValue = ta.getInt(R.styleable.CircularProgressBar_startAngle, 0);// 0表示顶部，顺时针方向增大
                // Only 90, 180 and 270 are kept; any other value, such as 45, falls back to 0
                // (top).
                switch (startAngleValue) {
                    case 90: // 右侧开始顺时针绘制
                        startAngle = 90;
                        break;
                    case 180: // 底部开始顺时针绘制
                        startAngle = 180;
                        break;
                    case 270: // 左侧开始顺时针绘制
                        startAngle = 270;
                        break;
                    default: // 顶部开始顺时针绘制
                        startAngle = 0;
                        break;
                }
            } finally {
                // Recycling in finally returns the TypedArray even if a lookup throws.
                ta.recycle();
            }
        }

        // 初始化画笔
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setAntiAlias(true);
        // 初始化画笔
        centerPaint = new Paint();
        centerPaint.setColor(centerColor);
        centerPaint.setStyle(Paint.Style.STROKE);
        // Two pixels wider than the ring, so this halo shows past the progress arc's edges.
        centerPaint.setStrokeWidth(strokeWidth + 2);
        centerPaint.setStrokeCap(Paint.Cap.ROUND);
        centerPaint.setAntiAlias(true);


        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setAntiAlias(true);

        arcRect = new RectF();
    }


    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制背景圆环
        canvas.drawArc(arcRect, 0, 360, false, backgroundPaint);
        // 绘制进度圆环
        float sweepAngle = (360F * progress) / maxProgress;
        // Canvas angles put 0 at 3 o'clock and grow clockwise, so each top-based start maps by
        // subtracting 90 (top 0 becomes -90, right 90 becomes 0); the sweep scales linearly, so
        // progress 1 of max 3 gives 360*1/3 = 120 degrees.
        float offsetAngle;
        switch (startAngle) {
            case 90: // 右侧开始顺时针绘制
                offsetAngle = 0;
                break;
            case 180: // 底部开始顺时针绘制
                offsetAngle = 90;
                break;
            case 270: // 左侧开始顺时针绘制
                offsetAngle = 180;
                break;
            default: // 顶部开始顺时针绘制
                offsetAngle = -90;
                break;
        }
        // The halo is skipped at 0 and at full progress; otherwise it reaches 4 degrees past each
        // end, so a 120-degree arc from -90 gets a halo from -94 spanning 128 degrees, drawn first
        // so the progress arc covers its middle.
        if (progress > 0 && progress < maxProgress) {
            //加白光效果
            canvas.drawArc(arcRect, offsetAngle - 4, sweepAngle + 8, false, centerPaint);
        }
        canvas.drawArc(arcRect, offsetAngle, sweepAngle, false, progressPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Strokes are centred on the oval's edge, so insetting by half the stroke keeps the whole
        // ring inside the view; integer division halves first, so a 25px stroke insets by 12.
        super.onSizeChanged(w, h, oldw, oldh);
        // 计算矩形边界，使得环形进度条居中显示
        float left = strokeWidth / 2;
        float top = strokeWidth / 2;
        float right = w - strokeWidth / 2;
        float bottom = h - strokeWidth / 2;
        arcRect.set(left, top, right, bottom);
    }

    /**
     * 设置最大进度
     */
    public void setMaxProgress(float maxProgress) {
        // Truncates toward zero, so 2.9 becomes 2; the stored progress is left as it is.
        this.maxProgress = (int) maxProgress;
        invalidate();
    }

    public void setProgress(float progressIn) {
        // Values above the maximum clamp to it, negatives become 0, and fractions truncate: with
        // max 3, 5 gives 3, -1 gives 0 and 2.7 gives 2.
        if (progressIn > maxProgress) {
            progress = maxProgress;
        } else {
            progress = (int) (Math.max(progressIn, 0));
        }
        invalidate();
    }

    public void setProgressColor(int color) {
        // The paint must change too because paints are built once in the constructor; the other
        // colors have no setter.
        progressColor = color;
        progressPaint.setColor(color);
        invalidate();
    }

}
