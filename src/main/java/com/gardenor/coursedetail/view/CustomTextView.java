/*
 * A text view that shows a count as "+n" and can animate that count from 0 to a target value.
 */
package com.gardenor.coursedetail.view;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.gardenor.basiclib.view.BaseTextView;

public class CustomTextView extends BaseTextView {
    /**
     * Animation length in milliseconds, passed to ObjectAnimator.setDuration.
     */
    int duration = 600;
    /**
     * Stored as a float, but it is only ever set from the int setter.
     */
    float number;

    public CustomTextView(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context) {
        super(context);
    }

    public float getNumber() {
        return number;
    }

    // Animates the "number" property via setNumber from 0 up to the given value
    @TargetApi(11)
    public void animateNumber(int number) {
        // ofInt finds setNumber(int) by reflection from the property name "number", so renaming
        // that setter breaks the animation. Because both start and end values are given, no getter
        // is called.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "number", new int[]{0, number});
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }
    public void setNumber(int number) {
        this.number = number;
        // Each animation frame rewrites the text. For example, animateNumber(5) ends showing "+5"
        // after about 600 ms.
        setText("+"+number);
    }
}
