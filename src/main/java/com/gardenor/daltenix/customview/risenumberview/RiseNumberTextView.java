/*
 * A TextView implementing RiseNumberAnimator: start runs a ValueAnimator from 0 to 1 over the
 * duration, and each frame maps that fraction onto the range from startNum to endNum and shows it
 * as a whole number. When the animation ends, it sets the final value and calls the end listener.
 * Set the start number, end number and duration before start, because each frame reads those
 * fields as it runs.
 */
package com.gardenor.daltenix.customview.risenumberview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A number that counts up from the start number to the end number over the duration.
 */
public class RiseNumberTextView extends AppCompatTextView implements RiseNumberAnimator {

    public interface OnEndListener {
        void onEndFinish();
    }

    private int startNum;
    private int endNum;
    private long duration = 1000;
    private OnEndListener endListener;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setProgress(float progress) {
        // The cast truncates toward zero: with start 0, end 10 and progress 0.55, the value 5.5 is
        // shown as 5; an end below the start counts down instead.
        setText(String.valueOf((int) (startNum + (endNum - startNum) * progress)));
    }

    @Override
    public void setEndNum(int num) {
        endNum = num;
    }

    @Override
    public void setStartNum(int num) {
        startNum = num;
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setProgress((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Forcing progress to 1 makes the final text exactly endNum, whatever the last
                // frame showed.
                setProgress(1f);
                if (endListener != null) {
                    endListener.onEndFinish();
                }
            }
        });
        animator.start();
    }

    @Override
    public void setOnEndListener(OnEndListener endListener) {
        this.endListener = endListener;
    }
}
