package com.gardenor.basiclib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 显示数字的 TextView
 */
public class NumberAnimTextView extends AppCompatTextView {

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Counts the shown number up (or down) from one value to the other; text that is no whole
     * number is shown as it is.
     */
    public void animateCount(String from, String to) {
        long start;
        long end;
        try {
            start = Long.parseLong(from.trim());
            end = Long.parseLong(to.trim());
        } catch (RuntimeException e) {
            setText(to);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(a -> {
            float fraction = (float) a.getAnimatedValue();
            setText(String.valueOf(fraction >= 1f ? end : start + Math.round(((double) end - start) * fraction)));
        });
        animator.start();
    }
}
