/*
 * Draws an orange stroked arc that starts at the top and sweeps clockwise by the progress
 * percentage of a full circle. setProgress either jumps straight to the value or runs a
 * ValueAnimator from the current value, depending on the animating flag and the duration. Any
 * earlier animation is cancelled first, so a new value always starts from where the arc currently
 * is.
 */
package com.gardenor.daltenix.customview.microphone;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring round the microphone button: shows the recording's progress (0-100), moving to a new
 * value over the animation time while animating is on.
 */
public class CircleProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private long animDuration;
    private boolean animating;
    private ValueAnimator animator;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FA6400"));
        // The stroke is 6 dp, converted to pixels with the display density.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public void setAnimDuration(long animDuration) {
        this.animDuration = animDuration;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
        // Turning animation off cancels a running animation and leaves the arc where it stopped,
        // not at its target value.
        if (!animating && animator != null) {
            animator.cancel();
        }
    }

    public void setProgress(int value) {
        if (animator != null) {
            animator.cancel();
        }
        // Animating needs both the flag on and a positive duration; otherwise the value is set and
        // redrawn at once.
        if (!animating || animDuration <= 0) {
            progress = value;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(progress, value);
        animator.setDuration(animDuration);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the ring from being clipped at the view's edge; for
        // example, progress 25 sweeps 90 degrees, from 12 o'clock to 3 o'clock.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, -90, 360 * progress / 100f, false, paint);
    }
}
