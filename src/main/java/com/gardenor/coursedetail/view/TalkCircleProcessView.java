/*
 * Draws a circular arc stroke over the image, starting at the top and sweeping clockwise in
 * proportion to a progress value from 0 to 1. Progress is either set directly through setProcess
 * or driven by an inner Animation that copies its interpolated time into progress on every frame.
 * Stroke width and colour come from defaults, XML attributes, configure or updateBorder, and each
 * of these writes to one shared Paint used by onDraw.
 */
package com.gardenor.coursedetail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.coursedetail.R;

/**
 * 用于动画式显示进度条
 */
public class TalkCircleProcessView extends ImageView {
    /**
     * Shared stroke paint; each border setter writes its width and colour here so the next draw
     * uses them.
     */
    private Paint paint;
    /**
     * Arc bounds, built on the first draw and then reused; later size or borderSize changes do not
     * rebuild it.
     */
    private RectF tempRect;
    /**
     * Fraction of the full circle to draw, where 0 draws nothing and 1 draws a complete ring.
     */
    private float progress;
    private ProcessAnimation animation;
    /**
     * Duration in milliseconds used by startDefaultAnimation.
     */
    private int duration = 1500;
    private boolean repeat = false;

    private int borderColor = Color.parseColor("#fbe796");
    /**
     * This is the default stroke width. The styled constructor replaces it with the attribute
     * value, or keeps this default when the attribute is absent.
     */
    private int borderSize = ScreenUtils.dipToPx(2.0F);

    public TalkCircleProcessView(Context context) {
        super(context);
        // This constructor reads no XML attributes, so the default border size and colour stay in
        // effect.
        initPaint();
    }

    public TalkCircleProcessView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TalkCircleProcessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
        // Both XML constructors read styled attributes here and apply them to the paint that
        // initPaint set up.
        TypedArray ty =
                context.obtainStyledAttributes(attrs, R.styleable.talk_process_view);
        // When the attribute is absent, the current default is returned, so fields keep their
        // initial values.
        borderSize = ty.getDimensionPixelSize(R.styleable.talk_process_view_process_border_size, borderSize);
        borderColor = ty.getColor(R.styleable.talk_process_view_process_border_color, borderColor);
        // The TypedArray is recycled once both values are read, and before the paint is updated.
        ty.recycle();
        paint.setStrokeWidth(borderSize);
        paint.setColor(borderColor);
    }

    private void initPaint() {
        // The animation is created here as well, so every constructor has one ready before the
        // first play.
        animation = new ProcessAnimation();
        paint = new Paint();
        paint.setColor(borderColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // Round caps give the arc rounded ends instead of flat ones.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(borderSize);
    }

    //设置动画时长,线宽等基础信息
    public void configure(int duration, int borderSize, int borderColor) {
        // This stores the values and applies the border to the paint. The new
        // duration applies from the next startDefaultAnimation.
        this.duration = duration;
        this.borderSize = borderSize;
        this.borderColor = borderColor;
        paint.setStrokeWidth(borderSize);
        paint.setColor(borderColor);
    }

    //更新border,风格等信息
    public void updateBorder(int width, int color) {
        // Same effect on the paint as configure, but leaves the animation duration unchanged.
        this.borderSize = width;
        this.borderColor = color;
        paint.setStrokeWidth(width);
        paint.setColor(this.borderColor);
    }

    //使用默认动画,开始动画调用
    public void startDefaultAnimation() {
        playAnimation(duration);
    }

    //播放动画
    public void playAnimation(int duration) {
        // The animation is rebuilt here because onDetachedFromWindow clears it, so a reattached
        // view can still play.
        if (animation == null) animation = new ProcessAnimation();
        animation.setDuration(duration);
        if (repeat) {
            animation.setRepeatCount(Integer.MAX_VALUE);
        }
        // Each animation frame calls applyTransformation below, which updates progress and
        // requests a redraw.
        startAnimation(animation);
    }

    //停止动画,恢复至开始状态
    public void reset() {
        // Cancels a running animation first so its next frame cannot overwrite the zero set below.
        if (animation != null) animation.cancel();
        setProcess(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, reset skips the cancel call and the next playAnimation creates a fresh
        // animation.
        animation = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Converts the fraction to degrees; for example, progress 0.25 gives 0.25 * 2 * 180 = 90,
        // which is a quarter ring.
        float angle = progress * 2.0F * 180.0F;
        if (tempRect == null) {
            // Insets the rectangle by half the stroke so the whole stroke stays inside the view;
            // width 100 with borderSize 6 gives edges at 3 and 97, and odd sizes round down
            // through integer division.
            tempRect = new RectF(borderSize / 2, borderSize / 2, width - borderSize / 2, height - borderSize / 2);
        }
        // Starting at -90 degrees puts the arc's origin at 12 o'clock, and a positive sweep runs
        // clockwise.
        canvas.drawArc(tempRect, -90, angle, false, paint);
    }

    public void setProcess(float process) {
        this.progress = process;
        // postInvalidate lets this be called from a non-UI thread.
        postInvalidate();
    }

    private class ProcessAnimation extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Progress follows the interpolated time, reaching 1 when the animation ends.
            progress = interpolatedTime;
            postInvalidate();
        }
    }
}
