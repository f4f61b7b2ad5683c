/*
 * Draws a large header title that can shrink and slide upward when collapsed and return when
 * expanded. Both directions run the same update listener over a 0–1 value, so each animator just
 * drives that value the other way. The expanded flag makes repeated calls in the same direction do
 * nothing.
 */
package com.gardenor.openclass.school.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.view.BaseTextView;

/**
 * Desc 标题
 */
public class OpenClassTitleLayout extends BaseTextView  {
    float halfOffset = 0;
    /**
     * Both are derived once in init from the font metrics at construction time; a later text size
     * change does not update them.
     */
    float collapseOffset = 0;
    private ValueAnimator collapseAnimator;
    private ValueAnimator expandAnimator;
    private boolean expanded = true;
    private final ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            // At value 1 the text sits collapseOffset − halfOffset higher and is scaled to 0.85.
            // With a 112px offset at 3x density, that is (97 − 56) = 41px up.
            float var = (collapseOffset - halfOffset) * value;
            float scale = 1.0f - value*0.15f;
            setScaleX(scale);
            setScaleY(scale);
            setTranslationY(-var);
        }
    };

    public OpenClassTitleLayout(Context context) {
        super(context);
        init(context);
    }

    public OpenClassTitleLayout(Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OpenClassTitleLayout(Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // A top-left pivot makes scaling shrink the text toward its start edge instead of its
        // centre.
        setPivotX(0);
        setPivotY(0);

        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        // The room left in a 44dp bar after the text height; the title is first padded down by
        // this amount minus 5dp.
        float offset = ScreenUtils.dipToPx(44) - (metrics.descent - metrics.ascent);
        halfOffset = offset/2.0f;
        collapseOffset = offset - ScreenUtils.dipToPx(5);
        setPaddingRelative(ScreenUtils.dipToPx(20), (int) collapseOffset, 0, 0);
    }

    public void collapse() {
        // Calls while already collapsed are ignored, so the animator is not restarted.
        if (!expanded) {
            return;
        }
        expanded = false;
        // The opposite animation is cancelled first, so the two animators never drive the view at
        // once.
        if (expandAnimator != null) {
            expandAnimator.cancel();
        }
        // The animator is created on first use and reused after that; start() runs it again from
        // its initial value.
        if (collapseAnimator==null) {
            ValueAnimator  t = ValueAnimator.ofFloat(0,1);
            t.addUpdateListener(animatorUpdateListener);
            t.setDuration(300);
            t.start();
            collapseAnimator = t;
        }
        else {
            collapseAnimator.start();
        }
    }

    public void expand() {
        if (expanded) {
            return;
        }
        expanded = true;
        if (collapseAnimator != null) {
            collapseAnimator.cancel();
        }
        // Runs from 1 back to 0, so the shared listener returns scale and translation to their
        // resting values.
        if (expandAnimator==null) {
            ValueAnimator t = ValueAnimator.ofFloat(1, 0);
            t.addUpdateListener(animatorUpdateListener);
            t.setDuration(300);
            t.start();
            expandAnimator = t;
        }
        else {
            expandAnimator.start();
        }
    }
}
